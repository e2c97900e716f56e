/*
 * Keeps log storage bounded by trimming old files. Each run starts a background thread that pools
 * the files from both directories, sorts them with FileComparator and deletes all but the last
 * keepCount in that order. It then reposts itself on WorkHandler.handler to run again five minutes
 * later.
 */
package app.logging;

import java.io.File;
import java.util.Arrays;

import app.audio.MediaUtils;
import app.sdk.common.runtime.WorkHandler;

public final class FileTrimTask implements Runnable {

    public final String firstDir;

    public final String secondDir;

    public final int keepCount;

    public FileTrimTask(String firstDir, String secondDir, int keepCount) {
        this.firstDir = firstDir;
        this.secondDir = secondDir;
        this.keepCount = keepCount;
    }

    @Override
    public void run() {
        // 开子线程去执行删除文件的任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any Throwable from listing, sorting or deleting ends only this pass; the repost
                // below runs on the calling thread regardless.
                try {
                    File[] first = MediaUtils.listLibraryFiles(firstDir);
                    File[] second = MediaUtils.listLibraryFiles(secondDir);
                    File[] small = new File[first.length + second.length];
                    System.arraycopy(first, 0, small, 0, first.length);
                    System.arraycopy(second, 0, small, first.length, second.length);
                    // 排序后只保留最后 keepCount 个文件
                    Arrays.sort(small, new FileComparator());
                    // If keepCount is at least the total, count is zero or negative and nothing is
                    // deleted; e.g. 12 files with keepCount 10 deletes small[0] and small[1].
                    for (int i = 0, count = small.length - keepCount; i < count; i++) {
                        small[i].delete();
                    }
                } catch (Throwable t) {
                }
            }
        }).start();
        // 设置为五分钟检查一次
        WorkHandler.handler.postDelayed(this,5 * 60 * 1000);
    }
}
