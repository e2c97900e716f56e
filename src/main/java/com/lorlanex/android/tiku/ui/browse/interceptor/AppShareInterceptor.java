package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.WebView;

import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.WxShareUtil;
import com.lorlanex.android.platform.utils.WxShareUtilV2;
import com.lorlanex.android.platform.widgets.SharePopWindow;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.newgift.NewGiftActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yy.android.educommon.log.YLog;

public class AppShareInterceptor implements WebInterceptor {

    @Override
    public boolean shouldIntercept(Context context, WebView webView, String url) {
        if (url.startsWith("app://share")) {
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            // Sharing needs an Activity, so a non-Activity context only logs a warning, yet the
            // URL is still reported as handled.
            if (activity == null) {
                YLog.warn(this, "AppShareInterceptor: context must be a Activity Instance");
                return true;
            }
            Uri uri = Uri.parse(url);
            final String title = uri.getQueryParameter("title");
            final String desc = uri.getQueryParameter("desc");
            final String shareUrl = uri.getQueryParameter("url");
            YLog.info(this, "shareUrl: " + shareUrl);
            String from = uri.getQueryParameter("from");
            // Default icon for the direct web shares; pintuan overrides it below, while the popup
            // callbacks pass ic_launcher directly and ignore this value.
            int shareIcon = R.drawable.ic_launcher;

            // Checked before media, so a xinrenlibao URL never shares whatever its media; if the
            // host is not a NewGiftActivity, nothing happens but true is still returned.
            if (android.text.TextUtils.equals("xinrenlibao", from)) {
                String groupId = uri.getQueryParameter("groupId");
                String goodsId = uri.getQueryParameter("goodsid");
                if (context != null && context instanceof NewGiftActivity) {
                    ((NewGiftActivity) context).requestPoster(groupId, goodsId);
                }
                return true;
            }

            if (android.text.TextUtils.equals("pintuan", from)) {
                shareIcon = R.drawable.ic_share_pintuan;
            }

            String media = uri.getQueryParameter("media");

            if (android.text.TextUtils.equals("wx", media)) {
                if (android.text.TextUtils.equals("pintuan", from)) {
                    Uri shareUri = Uri.parse(shareUrl);
                    String roomId = shareUri.getQueryParameter("roomId");
                    String pintuanId = shareUri.getQueryParameter("pintuan_id");
                    // Both ids are required for the mini-program share; if either is missing, it
                    // falls back to a plain web share to WEIXIN.
                    if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(pintuanId)) {
                        String path = "packageGroup/pages/groupDetail/groupDetail?share=1&roomId=" + roomId + "&groupId=" + pintuanId;
                        YLog.info(this, "pintuan share path: " + path);
                        // The cover bitmap is decoded from resources on every share, and the app
                        // id comes from ServiceFactory's app service.
                        WxShareUtil.shareMiniProgram(activity, ServiceFactory.getAppService().getWxAppId(), title, path, "YOUR_MINI_PROGRAM_ID", BitmapFactory.decodeResource(context.getResources(), R.mipmap.pintuan_minipro_share_cover), true);
                    } else {
                        WxShareUtilV2.shareWeb(activity, SHARE_MEDIA.WEIXIN, title, desc, shareUrl, shareIcon);
                    }
                } else {
                    WxShareUtilV2.shareWeb(activity, SHARE_MEDIA.WEIXIN, title, desc, shareUrl, shareIcon);
                }
                return true;
            } else if (android.text.TextUtils.equals("wxc", media)) {
                WxShareUtilV2.shareWeb(activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, desc, shareUrl, shareIcon);
                return true;
            }

            // Reached only when media is neither wx nor wxc, including when it is absent.
            SharePopWindow sharePopWindow = new SharePopWindow(activity);
            sharePopWindow.setShareListener(new SharePopWindow.CommonSharePopListener() {
                @Override
                public void onFriendsClick() {
                    // Casting context is valid here because it was checked to be an Activity
                    // before the popup was built.
                    WxShareUtilV2.shareWeb((Activity) context,
                            SHARE_MEDIA.WEIXIN_CIRCLE,
                            title,
                            desc,
                            shareUrl,
                            R.drawable.ic_launcher);
                    // Each popup choice logs a share event with the page label, the target label
                    // and the title.
                    StatAgent.onAppShare(context, "内部浏览器页", "朋友圈", 0, title);
                }

                @Override
                public void onWeChatClick() {
                    WxShareUtilV2.shareWeb((Activity) context,
                            SHARE_MEDIA.WEIXIN,
                            title,
                            desc,
                            shareUrl,
                            R.drawable.ic_launcher);
                    StatAgent.onAppShare(context, "内部浏览器页", "微信好友", 0, title);
                }

                // The content and cancel choices do nothing here.
                @Override
                public void onContentClick() {

                }

                @Override
                public void onCancelClick() {

                }
            });
            // Anchored to the WebView's window at the bottom with no offset.
            sharePopWindow.showAtLocation(webView, Gravity.BOTTOM, 0, 0);
            return true;
        }
        return false;
    }
}
