package com.lorlanex.android.tiku.redirect.live;

import android.content.Context;
import android.net.Uri;

import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.tiku.ui.live.CategoryLiveListActivity;
import com.lorlanex.android.tiku.utils.URLUtils;

public class CategoryLiveList extends SimpleRedirect {

    @Override
    public boolean redirectWithParams(Context context, String url, String param1, String param2, String param3) {
        boolean match = url.startsWith("app://live/category");
        if (match) {
            Uri uri = Uri.parse(url);
            // The value when "id" is absent or unparsable is whatever
            // URLUtils.getIntQueryParameter returns.
            int categoryId = URLUtils.getIntQueryParameter(uri, "id");
            CategoryLiveListActivity.start(context, categoryId);
        }
        return match;
    }
}
