// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), a service that no registry serves
// and that is not rebuilt: written from the project's callers. There is no customer-service backend: no session can be opened (the attempt
// is logged), and the unread count stays 0, so its listeners are never called.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Unicorn {
    private static final String TAG = "Unicorn";
    private static final List<UnreadCountChangeListener> LISTENERS = new ArrayList<>();

    /**
     * Always false here; the Qiyu SDK returns true once init succeeds.
     */
    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Log.i(TAG, "init: no customer-service backend in this build");
        return false;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.w(TAG, "openServiceActivity(" + title + "): no customer-service backend in this build");
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        synchronized (LISTENERS) {
            if (add) {
                if (!LISTENERS.contains(listener)) {
                    LISTENERS.add(listener);
                }
            } else {
                LISTENERS.remove(listener);
            }
        }
    }
}
