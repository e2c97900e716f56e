/*
 * Registers the single /liveProxy route to LiveActivityProxy with two interceptors: a
 * LoginInterceptor and then a ShareCommandAuthInterceptor.
 */
package com.sankuai.waimai.router.generated;

import com.lorlanex.android.liveplatform.ShareCommandAuthInterceptor;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_397317a9a36ee060f86adda32b41a859
        implements IUriAnnotationInit {
    @Override
    public void init(final UriAnnotationHandler handler) {
        // Swapping the two interceptor arguments changes the order in which they are handed to the
        // handler.
        handler.register("", "", "/liveProxy", "com.lorlanex.android.liveplatform.LiveActivityProxy", false, new LoginInterceptor(), new ShareCommandAuthInterceptor());
    }
}
