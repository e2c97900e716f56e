/*
 * Reads a response body as a string and routes a null response, an empty body or a read error to
 * onResponseFailure with code 0. Otherwise it runs beforePostToUIThread on the calling thread,
 * then hands the same string to onStr through a Handler.
 */
package com.lorlanex.android.tiku.net.callback;

import android.os.Handler;

import com.lorlanex.android.tiku.utils.StringUtils;

import java.io.IOException;

import okhttp3.Response;

/**
 * 如果想获取到接口返回响应中的data部分的json字符串，可以使用此接口的回调，得到字符串后在后台线程解析json。
 * 最后在onStr中，即ui线程中处理解析后的对象。
 */

public abstract class BaseStringCallback extends BaseCallback {
  /**
   * The no-arg Handler binds to the looper of the thread that constructs the callback, so onStr
   * runs on that thread.
   */
  private Handler mHandler = new Handler();

  @Override
  public void onResponseFailure(Response response, int responseCode, String errorMessage) {
    super.onResponseFailure(response, responseCode, errorMessage);
  }

  @Override
  public void onResponseSuccessful(Response response) {
    if (response == null) {
      onResponseFailure(response, 0, null);
      return;
    }
    try {
      // string() consumes the body, so it can be read only once.
      final String content = response.body().string();
      if (StringUtils.isEmpty(content)) {
        onResponseFailure(response, 0, null);
        return;
      }
      // This runs synchronously before the post, so any parsing done here finishes before onStr is
      // queued.
      beforePostToUIThread(content);
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          onStr(content);
        }
      });

    } catch (IOException e) {
      e.printStackTrace();
      onResponseFailure(response, 0, null);
    }
  }

  /**
   * 此方法能在子线程中执行
   * @param content
   */
  public void beforePostToUIThread(String content) {

  }

  //提供一个abstract方法，使得外面的匿名内部类必须实现这一个抽象方法
  public abstract void onStr(String content);
}
