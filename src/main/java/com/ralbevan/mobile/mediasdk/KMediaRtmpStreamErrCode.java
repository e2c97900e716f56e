package com.ralbevan.mobile.mediasdk;

/**
 * Error code paired with KMediaRtmpStreamState in state reports. OK means no error.
 */
public enum KMediaRtmpStreamErrCode {
    /**成功 */
    OK,
    /**参数非法 */
    INVALID_PARAMETERS,
    /**服务器内部错误。*/
    INTERNAL_SERVER_ERROR,
    /**直播流已经结束，或 URL 错误。*/
    STREAM_NOT_EXIST,
    /**连接RTMP 服务器失败。*/
    CONNECT_RTMP_FAIL,
    /**请求直播流发生超时。*/
    RTMP_TIMEOUT,
    /**被其他频道占用。*/
    OCCUPIED_BY_OTHERCHANNEL;
}
