/*
 * Detects whether the device has a secure screen lock and records changes in AntiConfigStore.
 * isScreenLockSecure uses KeyguardManager on API 16 and above, and on older devices tries
 * LockPatternUtils by reflection before falling back to a system setting. syncScreenLockState
 * compares that result with the stored 1/0 value and reports only a change.
 */
package com.ixlelor.risk_manage;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 屏幕锁 工具类
 */
public class ScreenLockUtils {

    // 屏幕锁状态与上次保存的不同时保存并返回新状态, 相同时返回空串
    public static String syncScreenLockState(Context context) {
        AntiConfigStore store = AntiConfigStore.getInstance();
        int lastSaveHasSecLock = store.getSecurityLock();

        // 屏幕锁是否为安全的
        boolean hasSecLock = isScreenLockSecure(context);
        int nowHasSecLock = (hasSecLock ? 1 : 0);
        // The stored default is -1, so the first call always differs and returns "1" or "0"; later
        // calls return "" until the state changes.
        if (lastSaveHasSecLock == nowHasSecLock) {
            return "";
        }

        store.setSecurityLock(nowHasSecLock);
        return nowHasSecLock + "";
    }

    // 屏幕锁是否安全
    public static boolean isScreenLockSecure(Context context) {
        boolean securesLocked = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                securesLocked = ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure();
            } else {
                try {
                    Class<?> lockPatternClass = Class.forName("com.android.internal.widget.LockPatternUtils");
                    Constructor<?> constructor = lockPatternClass.getConstructor(Context.class);
                    constructor.setAccessible(true);
                    Object lockPatternUtils = constructor.newInstance(context);
                    Method method = lockPatternClass.getMethod("isSecure", int.class);
                    method.setAccessible(true);
                    securesLocked = (Boolean) method.invoke(lockPatternUtils, android.os.Process.myUid());
                } catch (Exception e) {
                    // If reflection fails, this setting is used instead, and it counts as secure
                    // only when it equals 1.
                    securesLocked = Settings.System.getInt(context.getContentResolver(), "lock_pattern_autolock", 0) == 1;
                }
            }
        } catch (Exception e) {
            // Any other failure is reported and the result stays false.
            DeviceInfo2.reportError(e);
        }
        return securesLocked;
    }

}
