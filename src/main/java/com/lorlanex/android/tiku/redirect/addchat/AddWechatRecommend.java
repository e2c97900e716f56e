package com.lorlanex.android.tiku.redirect.addchat;

import android.content.Context;
import android.net.Uri;

import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.utils.URLUtils;

public class AddWechatRecommend extends SimpleRedirect {

    @Override
    public boolean redirectWithParams(Context context, String url, String param1, String param2, String param3) {
        boolean match = url.startsWith("app://redirect/assistTeacher");
        if (match) {
            Uri uri = Uri.parse(url);
            long bannerId = URLUtils.getLongQueryParameter(uri, "bannerId");
            String title = uri.getQueryParameter("title");
            // title is null when the query has no title key, because Uri.getQueryParameter returns
            // null for a missing key.
            AppRouter.openBannerDetailLegacy(context, bannerId, title);
        }
        return match;
    }
}
