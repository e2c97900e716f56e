/*
 * Routes shop links between two shop apps by package name. A tmall shop URL opens in
 * com.tmall.wireless if present, or else is rewritten for com.taobao.taobao; a taobao shop URL is
 * rewritten the other way and still prefers the tmall app. Other tbopen and tmall scheme URLs open
 * only in their own app. Each matched prefix returns true even when no app is present and only a
 * warning is logged.
 */
package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.lorlanex.android.tiku.utils.AppUtils;
import com.yy.android.educommon.log.YLog;

/**
 *拦截scheme tmall://和taobao:// 的处理方式
 */

public class TMallTaoBaoAppShopInterceptor implements WebInterceptor {

    @Override
    public boolean shouldIntercept(Context context, WebView webView, String url) {
        // Checked before the generic tmall prefix below, which would otherwise take shop URLs
        // without the fallback.
        if (url.startsWith("tmall://page.tm/shop?shopId")) {
            Uri uri = Uri.parse(url);
            // A non-null result from isAppInstalled counts as installed.
            if (AppUtils.isAppInstalled(context, "com.tmall.wireless") != null) {
                Utils.openLink(context, url);
            } else {
                YLog.warn(TAG, "您还没有安装天猫客户端！");
                String shopId = uri.getQueryParameter("shopId");
                if (AppUtils.isAppInstalled(context, "com.taobao.taobao") != null) {
                    // For example, shopId=88 gives the taobao shop URL ending in shop_id=88.
                    String taobaoLink = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=" + shopId;
                    Utils.openLink(context, taobaoLink);
                } else {
                    YLog.warn(TAG, "您还没有安装淘宝客户端！");
                }
            }
            return true;
        }
        if (url.startsWith("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id")) {
            Uri uri = Uri.parse(url);
            String shopId = uri.getQueryParameter("shop_id");
            if (AppUtils.isAppInstalled(context, "com.tmall.wireless") != null) {
                // The tmall form is preferred even for a taobao shop link: shop_id=88 becomes a
                // tmall shop URL with shopId=88.
                String tmallUrl = "tmall://page.tm/shop?shopId=" + shopId;
                Utils.openLink(context, tmallUrl);
            } else {
                YLog.warn(TAG, "您还没有安装天猫客户端！");
                if (AppUtils.isAppInstalled(context, "com.taobao.taobao") != null) {
                    Utils.openLink(context, url);
                } else {
                    YLog.warn(TAG, "您还没有安装淘宝客户端！");
                }
            }
            return true;
        }
        // tbopen goes only to com.taobao.taobao, with no cross-app fallback.
        if (url.startsWith("tbopen")) {
            if (AppUtils.isAppInstalled(context, "com.taobao.taobao") != null) {
                Utils.openLink(context, url);
            } else {
                YLog.warn(TAG, "您还没有安装淘宝客户端！");
            }
            return true;
        }
        if (url.startsWith("tmall")) {
            if (AppUtils.isAppInstalled(context, "com.tmall.wireless") != null) {
                Utils.openLink(context, url);
            } else {
                YLog.warn(TAG, "您还没有安装天猫客户端！");
            }
            return true;
        }
        return false;
    }

    private static final String TAG = "TMallTaoBaoAppShopInterceptor";
}
