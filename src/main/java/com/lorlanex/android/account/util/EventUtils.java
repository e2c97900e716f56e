/*
 * Posts sticky AppMessage events on the default greenrobot EventBus to announce a manual or
 * automatic login. Being sticky, the most recent one is also delivered to subscribers that
 * register after the post.
 */
package com.lorlanex.android.account.util;

import com.lorlanex.android.platform.AppMessage;

import de.greenrobot.event.EventBus;

public class EventUtils {

    public static void postLoginSuccess() {
        EventBus.getDefault().postSticky(AppMessage.create("account_login_success", null));
    }

    public static void postLoginSuccess(Object data) {
        EventBus.getDefault().postSticky(AppMessage.create("account_login_success", data));
    }

    public static void postAutoLoginSuccess() {
        EventBus.getDefault().postSticky(AppMessage.create("account_auto_login_success", null));
    }
}
