package com.ixlelor.web.debug;

import com.ixlelor.base.Logger2;
import com.ixlelor.web.base.AppEnv;

/**
 * H5调试日志：调试模式下输出JS桥调用过程
 */
public class DebugDialog {

    private static volatile DebugDialog instance;

    private DebugDialog() {
    }

    public static DebugDialog getInstance() {
        if (instance == null) {
            synchronized (DebugDialog.class) {
                if (instance == null) {
                    instance = new DebugDialog();
                }
            }
        }
        return instance;
    }

    /**
     * 是否处于H5调试模式
     */
    public static boolean isDebugEnabled() {
        return AppEnv.isDebug();
    }

    public void addLog(String tag, String msg) {
        if (!isDebugEnabled()) {
            return;
        }
        Logger2.debug(tag, String.valueOf(msg));
    }
}
