// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. The app's entry: init() sets the root handler, startUri() opens a path through
// the route table (interceptors first), getService() looks up a registered service.
package com.sankuai.waimai.router;

import android.content.Context;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.service.ServiceLoader;

import java.util.List;

public class Router {
    private static RootUriHandler sRootHandler;

    public static void init(@NonNull RootUriHandler rootUriHandler) {
        // A repeat call replaces the handler here; WMRouter keeps the first and reports it as
        // fatal.
        sRootHandler = rootUriHandler;
        ServiceLoader.setContext(rootUriHandler.getContext());
    }

    public static RootUriHandler getRootHandler() {
        if (sRootHandler == null) {
            throw new RuntimeException("Router.init() was not called");
        }
        return sRootHandler;
    }

    public static void startUri(UriRequest request) {
        getRootHandler().startUri(request);
    }

    public static void startUri(Context context, String uri) {
        startUri(new DefaultUriRequest(context, uri));
    }

    /** The implementation of clazz registered under key, or null (logged) when there is none. */
    public static <T> T getService(Class<T> clazz, String key) {
        T service = ServiceLoader.load(clazz).get(key);
        if (service == null) {
            Debugger.w("no service %s under key %s", clazz.getName(), key);
        }
        return service;
    }

    public static <T> List<T> getAllServices(Class<T> clazz) {
        return ServiceLoader.load(clazz).getAll();
    }
}
