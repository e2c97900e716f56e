// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.util;

import android.content.Context;

import com.mob.MobSDK;

public class StringResUtil {
    /** The text of the string resource, empty for id 0. */
    public static String getString(int resId) {
        Context context = MobSDK.getContext();
        return resId == 0 || context == null ? "" : context.getString(resId);
    }
}
