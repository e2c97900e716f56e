// Stand-in for Umeng Share (com.umeng.socialize), a share service that no registry serves and that
// is not rebuilt: written from the project's callers. The share SDK's log.
package com.umeng.socialize.utils;

import android.util.Log;

public class SLog {
    private static final String TAG = "umengsocial";

    public static void error(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
