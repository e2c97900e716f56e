/*
 * Runnable that performs one log upload from an UploadConfig on whichever thread runs it.
 */
package xlog.upload;

public class UploadTask implements Runnable{


    public final XlogUploader.UploadConfig config;

    public UploadTask(XlogUploader.UploadConfig config) {
        this.config = config;
    }

    @Override
    public void run() {
         // Arguments map by position: flags becomes the log tag, count the sequence number,
         // timeoutMs the version and extra the access token.
         XlogUploader.upload(
                 config.callback,
                 config.flags,
                 config.count,
                 config.timeoutMs,
                 config.baseUrl,
                 config.extra,
                 config.fileFilter
         );
    }
}
