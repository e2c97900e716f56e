package com.lorlanex.android.tiku.redirect.material;

import android.content.Context;
import android.net.Uri;

import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.tiku.ui.material.MaterialGroupListActivity;
import com.lorlanex.android.tiku.utils.URLUtils;

public class MaterialGroupon extends SimpleRedirect {

    @Override
    public boolean redirectWithParams(Context context, String url, String param1, String param2, String param3) {
        boolean match = url.startsWith("app://material/groupon");
        if (match) {
            Uri uri = Uri.parse(url);
            int categoryId = URLUtils.getIntQueryParameter(uri, "categoryId");
            MaterialGroupListActivity.start(context, categoryId);
        }
        return match;
    }
}
