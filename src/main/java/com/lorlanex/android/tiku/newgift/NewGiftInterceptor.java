package com.lorlanex.android.tiku.newgift;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.lorlanex.android.tiku.ui.browse.interceptor.WebInterceptor;

public class NewGiftInterceptor implements WebInterceptor {

    @Override
    public boolean shouldIntercept(Context context, WebView view, String url) {
        if (url.startsWith("app://share")) {
            Uri uri = Uri.parse(url);
            String from = uri.getQueryParameter("from");
            if (TextUtils.equals("xinrenlibao", from)) {
                String groupId = uri.getQueryParameter("groupId");
                // The goods parameter name is all lowercase, unlike groupId.
                String goodsId = uri.getQueryParameter("goodsid");
                if (context != null && context instanceof NewGiftActivity) {
                    ((NewGiftActivity) context).requestPoster(groupId, goodsId);
                }
                // The URL counts as handled even when the context is not a NewGiftActivity and no
                // request is made.
                return true;
            }
        }
        return false;
    }
}
