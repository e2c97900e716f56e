// Stand-in for WMRouter (com.sankuai.waimai.router), a library no registry serves: written from the
// project's callers. The route table: the generated UriAnnotationInit_* classes register each path
// with its target Activity (class name or class) and interceptors; a request whose scheme, host and
// path match a route runs that route's interceptors and opens its Activity.
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.components.RouterComponents;
import com.sankuai.waimai.router.components.UriSourceTools;
import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;
import com.sankuai.waimai.router.service.ServiceLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UriAnnotationHandler extends UriHandler {

    /** Opens one Activity, given by class or by class name. */
    private static class ActivityHandler extends UriHandler {
        private final String mClassName;
        private final Class<?> mClass;
        private final boolean mExported;

        ActivityHandler(String className, Class<?> clazz, boolean exported) {
            mClassName = className;
            mClass = clazz;
            mExported = exported;
        }

        @Override
        protected boolean shouldHandle(@NonNull UriRequest request) {
            return true;
        }

        @Override
        protected void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
            if (!mExported && UriSourceTools.getSource(request, UriSourceTools.FROM_INTERNAL)
                    == UriSourceTools.FROM_EXTERNAL) {
                request.setErrorMessage("route is not exported");
                callback.onComplete(UriResult.CODE_FORBIDDEN);
                return;
            }
            Intent intent = new Intent();
            if (mClass != null) {
                intent.setClass(request.getContext(), mClass);
            } else {
                intent.setClassName(request.getContext(), mClassName);
            }
            callback.onComplete(RouterComponents.startActivity(request, intent));
        }

        @Override
        public String toString() {
            return "ActivityHandler(" + (mClass != null ? mClass.getName() : mClassName) + ")";
        }
    }

    private final String mDefaultScheme;
    private final String mDefaultHost;
    /** "scheme://host" -> (path -> handler). */
    private final Map<String, Map<String, UriHandler>> mRoutes = new HashMap<>();
    private boolean mInitDone;

    public UriAnnotationHandler(String defaultScheme, String defaultHost) {
        mDefaultScheme = defaultScheme == null ? "" : defaultScheme;
        mDefaultHost = defaultHost == null ? "" : defaultHost;
    }

    private static String key(String scheme, String host) {
        return (scheme == null ? "" : scheme) + "://" + (host == null ? "" : host);
    }

    private static String normalizePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "/";
        }
        return path.startsWith("/") ? path : "/" + path;
    }

    /**
     * @param handler an Activity class name (String), an Activity class, or a UriHandler
     */
    public void register(String scheme, String host, String path, Object handler, boolean exported,
                         UriInterceptor... interceptors) {
        UriHandler target;
        if (handler instanceof String) {
            target = new ActivityHandler((String) handler, null, exported);
        } else if (handler instanceof Class && Activity.class.isAssignableFrom((Class<?>) handler)) {
            target = new ActivityHandler(null, (Class<?>) handler, exported);
        } else if (handler instanceof UriHandler) {
            target = (UriHandler) handler;
        } else {
            Debugger.fatal("UriAnnotationHandler: bad target %s for %s", handler, path);
            return;
        }
        target.addInterceptors(interceptors);
        String k = key(TextUtils.isEmpty(scheme) ? mDefaultScheme : scheme,
                TextUtils.isEmpty(host) ? mDefaultHost : host);
        Map<String, UriHandler> paths = mRoutes.get(k);
        if (paths == null) {
            paths = new HashMap<>();
            mRoutes.put(k, paths);
        }
        String p = normalizePath(path);
        if (paths.containsKey(p)) {
            Debugger.fatal("UriAnnotationHandler: path %s registered twice", p);
        }
        paths.put(p, target);
    }

    /** Loads the generated route tables once. */
    public synchronized void lazyInit() {
        if (mInitDone) {
            return;
        }
        mInitDone = true;
        List<IUriAnnotationInit> inits = ServiceLoader.load(IUriAnnotationInit.class).getAll();
        for (IUriAnnotationInit init : inits) {
            init.init(this);
        }
    }

    private UriHandler find(UriRequest request) {
        Uri uri = request.getUri();
        Map<String, UriHandler> paths = mRoutes.get(key(uri.getScheme(), uri.getHost()));
        return paths == null ? null : paths.get(normalizePath(uri.getPath()));
    }

    @Override
    protected boolean shouldHandle(@NonNull UriRequest request) {
        lazyInit();
        return find(request) != null;
    }

    @Override
    protected void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
        UriHandler handler = find(request);
        if (handler == null) {
            callback.onNext();
        } else {
            handler.handle(request, callback);
        }
    }
}
