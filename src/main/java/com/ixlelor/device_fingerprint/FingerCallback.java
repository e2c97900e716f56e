package com.ixlelor.device_fingerprint;

/**
 * 设备指纹检查结果
 */
public interface FingerCallback {
    void onError(String errorMessage);

    /**
     * @param canOpenWebviews 设备指纹已就绪，可以打开支付页面
     */
    void onResult(boolean canOpenWebviews);
}
