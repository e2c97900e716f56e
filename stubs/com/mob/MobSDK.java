// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static volatile Context context;
    private static volatile boolean policyGranted;

    /**
     * The application context, taken from the running app.
     */
    public static Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                context = (Context) app;
            } catch (Exception e) {
                return null;
            }
        }
        return context;
    }

    /**
     * The callback is never called here, unlike MobSDK, which reports the outcome of submitting
     * the grant to it.
     */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }

    public static boolean isMob() {
        return policyGranted;
    }
}
