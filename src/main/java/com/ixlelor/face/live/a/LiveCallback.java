/*
 * Reports a detector run: data and key on success, else code and message.
 */
package com.ixlelor.face.live.a;

/*
    拍照结果回调
 */

public interface LiveCallback {
    /**
     *
     * @param identity_str 数据上报文件路径或者字符串
     */
    void onSuccess(String identity_str, String enAES_key);
    void onError(int statusCode, String errorMsg);
}
