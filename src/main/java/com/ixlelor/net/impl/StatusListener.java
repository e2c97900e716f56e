package com.ixlelor.net.impl;

/**
 * Notified as a request moves between states, keyed by request type and interface path.
 */
public interface StatusListener {

  /**
   * 请求状态监听
   * @param requestType 请求类型
   * @param apiPath 请求的接口名。
   */
  void onStatusChanged(int requestType, String apiPath);
}
