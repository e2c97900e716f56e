// Stand-in for the China Mobile account SDK (com.cmic.sso.sdk), a carrier sign-in service that no
// registry serves: written from the project's callers.
package com.cmic.sso.sdk.network;

import android.util.Log;

public class HttpLogger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
