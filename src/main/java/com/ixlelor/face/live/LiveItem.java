package com.ixlelor.face.live;

/**
 * 一次刷脸的控制参数（服务端下发 + 调用方传入）
 */
public class LiveItem {
    /**
     * 刷脸类型，决定使用哪一种活体方式和上报字段
     */
    public String verifyType = "";
    /**
     * Text fields default to "" rather than null; invoker defaults to 0.
     */
    public String sign = "";
    public String orderNo = "";
    public String nonceStr = "";
    public String livenessType = "";
    public String bizToken = "";
    public String comparisonType = "";
    /**
     * 刷脸数据上报方式：DIRECT 直接上报，FILE 先上传文件
     */
    public String uploadMode = "FILE";
    public String extParams = "";
    public String scene = "";
    public int invoker;
    public String orderId = "";
}
