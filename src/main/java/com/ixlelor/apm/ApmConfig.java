package com.ixlelor.apm;

/**
 * APM上报开关
 */
public class ApmConfig {

    private static final ApmConfig INSTANCE = new ApmConfig();

    /**
     * 错误上报配置，ApmManager.init 后开启
     */
    public final ReportConfig reportConfig = new ReportConfig();

    public static ApmConfig getInstance() {
        return INSTANCE;
    }

    public static class ReportConfig {
        /**
         * Volatile, so a flag set by ApmManager.init on one thread is seen by reporters on other
         * threads.
         */
        public volatile boolean enabled = false;
    }
}
