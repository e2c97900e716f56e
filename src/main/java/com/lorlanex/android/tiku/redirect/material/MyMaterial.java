package com.lorlanex.android.tiku.redirect.material;

import android.content.Context;

import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.tiku.ui.material.MaterialPackageListActivity;

public class MyMaterial extends SimpleRedirect {

    @Override
    public boolean redirectWithParams(Context context, String url, String param1, String param2, String param3) {
        boolean match = url.startsWith("app://material/my");
        if (match) {
            MaterialPackageListActivity.start(context);
        }
        return match;
    }
}
