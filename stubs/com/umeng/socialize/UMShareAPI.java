// Stand-in for Umeng Share (com.umeng.socialize), a share service that no registry serves and that
// is not rebuilt: written from the project's callers. The share service's entry; it keeps the application context and has no
// platform result to deliver (no share is ever sent).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.utils.ContextUtil;

public class UMShareAPI {
    /** Marks a share SDK of 7.1.0 or later: Umeng common 9.4.4 (UMConfigure) looks this field up. */
    private static boolean isZyb = true;

    private static UMShareAPI sInstance;

    private UMShareAPI(Context context) {
        ContextUtil.setContext(context);
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI(context);
        }
        return sInstance;
    }

    /** A platform's result screen returned: nothing was shared, so there is nothing to deliver. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
