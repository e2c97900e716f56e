package com.ixlelor.face.live.a;

/**
 * 外部提供文件上传的接口，到时host调用上传接口
 *
 */
public interface FaceDataListener {
    /**
     * 具体实现
     * @param data 刷脸SDK提供的数据（文件或者图片）
     * @param callback 上报后回调
     */
    void upload(String data, FaceResultCallback callback);


}
