package com.ixlelor.face.live.a;

/**
 * 上传文件返回
 *
 */
public interface FaceResultCallback {
    /**
     * 成功
     * @param file   刷脸数据提交后返回的结果
     */
    void onSuccess(String file);

    /**
     * 失败
     * @param statusCode 错误码
     * @param errMsg 错误信息
     */
    void onError(int statusCode, String errMsg);
}
