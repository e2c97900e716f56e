// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mob.MobSDK;
import com.mob.tools.utils.ResHelper;

public class MessageUtils {
    /** The app's string resource of that name, else the fallback. */
    public static String getString(String name, String fallback) {
        int id = ResHelper.getStringRes(MobSDK.getContext(), name);
        return id == 0 ? fallback : StringResUtil.getString(id);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
