// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. The app's root handler: the generated route table first, then the plain
// ACTION_VIEW start as fallback; the app adds its own handlers with addChildHandler.
package com.sankuai.waimai.router.common;

import android.content.Context;

import com.sankuai.waimai.router.core.RootUriHandler;

public class DefaultRootUriHandler extends RootUriHandler {
    private final UriAnnotationHandler mUriAnnotationHandler;

    public DefaultRootUriHandler(Context context) {
        this(context, null, null);
    }

    public DefaultRootUriHandler(Context context, String defaultScheme, String defaultHost) {
        super(context);
        mUriAnnotationHandler = new UriAnnotationHandler(defaultScheme, defaultHost);
        // Unlike WMRouter's, no page or regex handler is added here.
        addChildHandler(mUriAnnotationHandler, 200);
        addChildHandler(new StartUriHandler(), -100);
    }

    public UriAnnotationHandler getUriAnnotationHandler() {
        return mUriAnnotationHandler;
    }

    public void lazyInit() {
        mUriAnnotationHandler.lazyInit();
    }
}
