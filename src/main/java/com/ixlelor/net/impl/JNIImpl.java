package com.ixlelor.net.impl;

import android.content.Context;

/**
 * Contract for a native signing helper; initialize is expected to run before sign is called.
 */
public interface JNIImpl {

  /**
   * 初始化JNI。
   * @param context 上下文
   */
  void initialize(Context context);


  /**
   * 加密方法
   * @param url 服务端url
   * @param timestamp 时间戳
   * @param data 被加密文本
   * @return 加密后文本
   */
  String sign(String url, String timestamp, String data);
}
