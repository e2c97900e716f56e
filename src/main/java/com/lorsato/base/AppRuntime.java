/*
 * Lazily created singleton holding a weak reference to the current BaseCommonActivity, so storing
 * it here does not keep that Activity alive. getActivity returns null until one is set or after it
 * is collected.
 */
package com.lorsato.base;

import java.lang.ref.WeakReference;

/**
 * 运行时变量，维护应用程序运行时状态。
 */
public class AppRuntime {
    private static AppRuntime instance = null;
    /**
     * 当前实际显示的Activity
     */
    private WeakReference<BaseCommonActivity> activityRef;

    public static AppRuntime getInstance() {
        if (instance == null) {
            instance = new AppRuntime();
        }

        return instance;
    }

    public BaseCommonActivity getActivity() {
        if (activityRef == null) {
            return null;
        }
        return activityRef.get();
    }

    public void setActivity(BaseCommonActivity activity) {
        if (activityRef != null) {
            activityRef.clear();
        }

        activityRef = new WeakReference<BaseCommonActivity>(activity);
    }
}
