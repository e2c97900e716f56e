// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {
    /** The id of the app's string resource of that name, 0 when there is none. */
    public static int getStringRes(Context context, String name) {
        return context == null ? 0 : context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
