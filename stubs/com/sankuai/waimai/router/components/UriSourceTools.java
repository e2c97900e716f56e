// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. Where a request comes from (inside the app or from outside), kept in the
// request and handed to the started Activity as an intent extra.
package com.sankuai.waimai.router.components;

import android.content.Intent;

import com.sankuai.waimai.router.core.UriRequest;

public class UriSourceTools {
    public static final String FIELD_FROM = "com.sankuai.waimai.router.from";
    public static final String INTENT_KEY_URI_FROM = "com.sankuai.waimai.router.from";

    public static final int FROM_INVALID = 0;
    public static final int FROM_EXTERNAL = 1;
    public static final int FROM_INTERNAL = 2;

    public static void setSource(UriRequest request, int from) {
        if (request != null) {
            request.putField(FIELD_FROM, from);
        }
    }

    public static int getSource(UriRequest request, int defaultSource) {
        return request == null ? defaultSource : request.getIntField(FIELD_FROM, defaultSource);
    }

    /** Puts the request's source (internal unless set) into the intent. */
    public static void setIntentSource(Intent intent, UriRequest request) {
        if (intent != null && request != null) {
            intent.putExtra(INTENT_KEY_URI_FROM, getSource(request, FROM_INTERNAL));
        }
    }

    public static int getSource(Intent intent, int defaultSource) {
        return intent == null ? defaultSource : intent.getIntExtra(INTENT_KEY_URI_FROM, defaultSource);
    }
}
