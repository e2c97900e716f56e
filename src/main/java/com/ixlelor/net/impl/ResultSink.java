package com.ixlelor.net.impl;

import androidx.annotation.NonNull;

/**
 * Carries per-request identity fields; getExtra is declared never to return null.
 */
public interface ResultSink {

  /**
   * 设置resultCode字段
   * @see ResultCode
   */
  void setResultCode(int resultCode);

  /**
   * 设置userId字段
   */
  void setUserId(String userId);

  /**
   * 设置deviceId字段
   */
  void setDeviceId(String deviceId);

  /**
   * 设置appVersion字段
   */
  void setAppVersion(String appVersion);

  /**
   * 获取userId字段
   * @return userId
   */
  String getUserId();

  /**
   * 获取deviceId字段
   * @return deviceId
   */
  String getDeviceId();

  /**
   * 获取appVersion字段
   * @return appVersion
   */
  String getAppVersion();

  /**
   * 获取额外放进来的参数
   * @return extra
   */
  @NonNull
  Object getExtra();
}
