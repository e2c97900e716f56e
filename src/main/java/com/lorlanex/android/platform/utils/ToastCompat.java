package com.lorlanex.android.platform.utils;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Android 7.1 上 Toast 显示时窗口 token 可能已失效而抛 BadTokenException 导致崩溃：
 * 给 Toast 内部的 Handler 包一层，吞掉该异常
 */
class ToastCompat {

    /**
     * Must run before show(); messages are sent through mHandler, which is replaced here. Any
     * reflection failure leaves the toast unchanged.
     */
    static void fixToast(Toast toast) {
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(handler));
        } catch (Exception ignored) {
            // 其它系统版本没有这些字段，无需修复
        }
    }

    private static class SafeHandler extends Handler {
        private final Handler impl;

        SafeHandler(Handler impl) {
            // Same looper as the original handler, so messages still run on the toast's thread.
            super(impl.getLooper());
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException ignored) {
                // 窗口已失效，放弃本次显示
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Forwards to the original handler, so only the exception handling changes.
            impl.handleMessage(msg);
        }
    }
}
