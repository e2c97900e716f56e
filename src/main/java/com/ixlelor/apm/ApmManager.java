package com.ixlelor.apm;

/**
 * APM初始化
 */
public class ApmManager {

    private ApmManager() {
    }

    /**
     * 开启APM错误上报
     */
    public static void init() {
        // Only turns reporting on; nothing here turns it back off.
        ApmConfig.getInstance().reportConfig.enabled = true;
    }
}
