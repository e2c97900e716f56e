package com.ixlelor.face.live.a;

/**
 * 刷脸状态回调
 *
 */
public interface StatusListener {
    /**
     * 刷脸开始
     * @param verify_type 刷脸类型
     */
    void onStart(String verify_type);

    /**
     * 失败回调
     * @param verify_type 刷脸类型
     * @param error_code 错误码
     * @param error_msg 对应错误信息
     */
    void onError(String verify_type, int error_code, String error_msg);

    /**
     * 拍照成功回调拿到RequestTime
     * @param verify_type 刷脸类型
     * @param requestTime 请求时间
     */
    void onResult(String verify_type, String requestTime);
}
