/*
 * Holds one shared chain of twelve web interceptors that decides whether a URL in a WebView is
 * claimed by one of them. The private constructor fills the list once in a fixed order, and
 * shouldIntercept asks each interceptor in that order, stopping at the first that claims the URL.
 * Callers reach the chain only through getInstance.
 */
package com.lorlanex.android.tiku.ui.browse;

import android.content.Context;
import android.webkit.WebView;

import com.lorlanex.android.tiku.ui.browse.interceptor.AppCountDownInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.AppOpenAppInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.AppRedirectInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.AppShareInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.HttpApkFileInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.HttpInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.HttpKeClassInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.HttpLiveClassInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.QQJumpInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.SysAppLinkInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.TMallTaoBaoAppShopInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.TelInterceptor;
import com.lorlanex.android.tiku.ui.browse.interceptor.WebInterceptor;

import java.util.ArrayList;
import java.util.List;

/**
 * 拦截器链
 */

class InterceptorManager implements WebInterceptor {

    /**
     * Built eagerly when the class loads, so the chain already exists before the first getInstance
     * call.
     */
    private final static InterceptorManager INSTANCE = new InterceptorManager();
    /**
     * Only the constructor adds to this list; the zero capacity simply grows on the first add.
     */
    private final List<WebInterceptor> interceptors = new ArrayList<>(0);

    static InterceptorManager getInstance() {
        return INSTANCE;
    }

    /**
     * Insertion order is the order of consultation, so moving an entry changes which interceptor
     * gets a URL that more than one would accept.
     */
    private InterceptorManager() {
        interceptors.add(new HttpKeClassInterceptor());
        interceptors.add(new HttpLiveClassInterceptor());
        interceptors.add(new QQJumpInterceptor());//QQ跳转拦截
        interceptors.add(new HttpApkFileInterceptor());//下载.apk的文件
        interceptors.add(new HttpInterceptor());
        interceptors.add(new AppShareInterceptor());//分享网页拦截
        interceptors.add(new AppOpenAppInterceptor());
        interceptors.add(new AppCountDownInterceptor());//倒计时
        interceptors.add(new TMallTaoBaoAppShopInterceptor());
        interceptors.add(new TelInterceptor());//拨打电话
        interceptors.add(new AppRedirectInterceptor());//站内页面跳转
        interceptors.add(new SysAppLinkInterceptor());//系统应用跳转
    }

    @Override
    public boolean shouldIntercept(Context context, WebView view, String url) {
        // The first interceptor to return true wins, and the later ones are not called for that
        // URL.
        for (WebInterceptor interceptor : interceptors) {
            if (interceptor.shouldIntercept(context, view, url)) {
                return true;
            }
        }
        // Reached when no interceptor claims the URL.
        return false;
    }

}
