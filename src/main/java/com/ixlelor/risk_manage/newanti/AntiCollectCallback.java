package com.ixlelor.risk_manage.newanti;

/**
 * 反欺诈场景配置加载结果
 */
public interface AntiCollectCallback {
    /**
     * @return 调用方是否已不再需要结果
     */
    boolean isEnabled();

    /**
     * 场景配置可用
     *
     * @param canWork 是否可以采集上报
     */
    void setEnabled(boolean canWork);

    /**
     * 场景配置加载失败
     */
    void setMessage(String message);
}
