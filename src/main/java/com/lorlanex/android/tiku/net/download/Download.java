/*
 * Downloads an update file into a per-version destination file and reports start, progress,
 * failure and finish to a DownloadListener. start recreates the destination file and enqueues an
 * asynchronous request, and DownloadCallback then streams the response body into the file with
 * Okio. The status field is shared between the network worker thread and onProgress, and progress
 * reaches the listener only while status is downloading. Start and failure events are posted
 * through a Handler, while progress and finish are delivered on the worker thread.
 */
package com.lorlanex.android.tiku.net.download;

import android.os.Handler;
import android.util.Log;

import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.utils.StringUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

/**
 * 使用说明：
 * 1、初始化并设置下载监听回调
 * 2、调用start启动下载
 * 3、下载进度回调onProgress，下载结束回调onFinish，
 */
public class Download implements ProgressChangeListener, IEnvironment {
      /**
       * This tag is passed to the request builder in startRequest.
       */
      @Override
      public String getEnvironmentTag() {
        return "appUpgrade";
      }

      // 更新失败信息
      public enum DownloadFailure {
        /**
         * Each constant carries a message and a numeric code used by toString; for example,
         * ResponseBodyIsNull prints "download failure , error code is 3 , because response body is
         * null".
         */
        CreateDestFileFailure("create dest file failure", 1),
        OpenDownloadUrlFailure("open download url failure", 2),
        ResponseBodyIsNull("response body is null", 3),
        CretFileMd5Error("安装文件校验失败", 4);


        DownloadFailure(String msg) {
          mMsg = msg;
        }

        DownloadFailure(String msg, int code) {
          this(msg);
          mErrorCode = code;
        }

        /**
         * This changes the code on the shared enum constant itself, so it affects every later
         * toString of that constant.
         */
        public void setErrorCode(int code) {
          this.mErrorCode = code;
        }

        public String toString() {
          return "download failure , error code is " + mErrorCode +" , because " + mMsg;
        }

        private String mMsg;
        private int mErrorCode;
      }

  //Download callback
  public interface DownloadListener {
    void onDownloadStart();
    void onDownloadProgress(long currentLength, long totalLength);
    void onDownloadFail(DownloadFailure failure);
    void onDownloadFinish(File apkFile);
  }

  /**
   * The no-arg Handler binds to the looper of the thread that first loads Download.
   */
  private static Handler uiHandler = new Handler();
  private final int statusIdle = 0;
  private final int statusDownloading = 1;
  private final int statusFinished = 2;
  private final int statusFailed = 3;
  /**
   * Status moves from idle to downloading to finished, or to failed. It is written on the OkHttp
   * worker thread and read in onProgress.
   */
  private int status = statusIdle;
  private DownloadListener listener;
  private String downloadUrl;
  private DownloadCallback callback;
  private UpgradeRequest upgradeRequest;
  private OkHttpClient httpClient;
  private String version;
  private File destFile;

  /**
   *
   * @param version update version
   * @param url update url
   */
  public Download(String version, String url) {
    this.downloadUrl = url;
    this.version = version;
    this.httpClient = HttpUtils.getDownloadClient(this);
    this.upgradeRequest = new UpgradeRequest(this.downloadUrl);
    this.callback = new DownloadCallback();
  }

  /**
   * Returns null when no writable storage root exists or the file cannot be created. A leftover
   * file from an earlier attempt is deleted first, so each download writes into a fresh empty
   * file.
   */
  private File createDestFile() {
    File file = DownloadFileHelper.getDestFile(this.version);
    if (file == null) {
      return null;
    }
    if(file.exists()) {
      file.delete();
    }
    try {
      if (file.createNewFile()) {
        return file;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }


  public void start() {
    this.destFile = createDestFile();
    // The request starts only when the file was created and both url and version are non-empty.
    // The exception for missing url or version is thrown only when a listener is set.
    if (destFile != null && destFile.exists()) {
      if (!StringUtils.isEmpty(downloadUrl) && !StringUtils.isEmpty(version)) {
        startRequest();
      } else {
        if(listener != null)
          throw new IllegalArgumentException("download url or version info is null");
      }
    } else {
      // This failure is reported synchronously on the caller's thread, not posted.
      if(listener != null)
        listener.onDownloadFail(DownloadFailure.CreateDestFileFailure);
    }
  }

  public boolean isDownloading() {
    return this.status == statusDownloading;
  }

  public  void startRequest() {
    // The client was built with this instance passed to getDownloadClient.
    Call downloadCall = httpClient.newCall(upgradeRequest.buildRequest(getEnvironmentTag()));
    // enqueue returns at once, and DownloadCallback later runs on an OkHttp worker thread.
    downloadCall.enqueue(callback);//在这里执行异步网络请求的时候，会在新开的子线程中执行
  }

  public void setDownloadListener(DownloadListener listener) {
    this.listener = listener;
  }

  /**
   * Progress is forwarded only while status is downloading. A call with completeDownload true
   * switches status to finished, so any later progress calls are ignored.
   */
  @Override
  public void onProgress(long currentLength, long totalLength, boolean completeDownload) {
    if (listener != null) {
      if (status == statusDownloading) {
        //// [downloading]
        listener.onDownloadProgress(currentLength, totalLength);//注意，在okhttp中回调的的函数和所有处理都是在子线程中的
        if (completeDownload) {
          status = statusFinished;
        }
      }
    }
  }



  private class DownloadCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
      // A connection failure reuses OpenDownloadUrlFailure after setting its code to 3.
      final DownloadFailure failure = DownloadFailure.OpenDownloadUrlFailure;
      failure.setErrorCode(3);
      postFailure(failure);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

      // A non-2xx response is closed here because its body will never be read.
      if (!response.isSuccessful()) {
        response.close();
        status = statusFailed;
        postFailure(DownloadFailure.OpenDownloadUrlFailure);
        return;
      }
      ResponseBody body = response.body();
      BufferedSink sink = null;
      try {
        if (body != null) {
          body.contentLength();
        }
        if (!destFile.canWrite()) {
          destFile.setWritable(true);
        }
        //使用OKIO讲流写文件
        sink = Okio.buffer(Okio.sink(destFile));//创建一个okio的buffered sink类
        if (listener != null) {
          // set here, before the body is read: the progress of the read counts only while downloading
          status = statusDownloading;
          // postAtFrontOfQueue puts onDownloadStart ahead of messages already queued on the
          // handler's looper.
          uiHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
              listener.onDownloadStart();
            }
          });
        }

        // writeAll pulls the whole body into the file and blocks this worker thread until the
        // stream ends or fails.
        sink.writeAll(body.source());//将body装在sink中
        sink.flush();//将数据写入
        sink.close();//关闭
        if (listener != null) {
          ////[download finish]
          status = statusFinished;
          Log.e("Download", "DOWNLOAD_STATUS_FINISH");
          // onDownloadFinish is called directly on the worker thread, unlike failures, which are
          // posted.
          listener.onDownloadFinish(destFile);
        }

      } catch (IOException e) {
        // Any read or write error closes the sink if it was opened, marks status failed and posts
        // OpenDownloadUrlFailure.
        e.printStackTrace();
        if (sink != null) {
          try {
            status = statusFailed;
            sink.close();
          } catch (IOException ex) {
            ex.printStackTrace();
          }
        }
        status = statusFailed;
        postFailure(DownloadFailure.OpenDownloadUrlFailure);
      }
    }

    /**
     * The listener is checked when the posted runnable runs, so a listener cleared before then
     * receives nothing.
     */
    private void postFailure(final DownloadFailure failure) {
      uiHandler.post(new Runnable() {
        @Override
        public void run() {
          if (listener != null) {
            listener.onDownloadFail(failure);
          }
        }
      });
    }
  }

}
