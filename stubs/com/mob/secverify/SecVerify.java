// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify;

import android.os.Handler;
import android.os.Message;

import com.mob.secverify.common.exception.VerifyErr;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.tools.utils.UIHandler;

/** Entry of the one-tap login: with no carrier SDK every request fails on the main thread. */
public class SecVerify {
    private static UiSettings uiSettings;

    public static void setUiSettings(UiSettings settings) {
        uiSettings = settings;
    }

    public static void preVerify(final PreVerifyCallback callback) {
        fail(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                callback.onFailure(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
                return false;
            }
        });
    }

    public static void verify(final VerifyCallback callback) {
        fail(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                callback.onFailure(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
                return false;
            }
        });
    }

    /** No authorization page is ever shown, so there is nothing to close. */
    public static void finishOAuthPage() {
    }

    private static void fail(Handler.Callback callback) {
        UIHandler.sendEmptyMessage(0, callback);
    }
}
