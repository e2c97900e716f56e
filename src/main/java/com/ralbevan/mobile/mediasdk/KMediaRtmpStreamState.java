package com.ralbevan.mobile.mediasdk;

/**
 * Push-stream connection state. FAILURE is normally paired with a non-OK error code.
 */
public enum KMediaRtmpStreamState {
    /**空闲状态。*/
    IDLE,
    /**正在连接推流服务器 Url。*/
    CONNECTING,
    /**已经连接推流服务器 Url。*/
    RUNNING,
    /**推流服务器 Url 连接失败。*/
    FAILURE;
}
