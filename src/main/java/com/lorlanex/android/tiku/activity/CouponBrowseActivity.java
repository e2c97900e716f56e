/*
 * Browser screen for claiming a coupon, reached through the /couponBrowse route, which first
 * passes LoginInterceptor. openUrlWithTitle starts it with the page URL, a title, sharing turned
 * on and coupon share text. onCreate extracts activity_id from that URL, builds the share link
 * from it and the app id, and loads the coupon icon that both share paths attach.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

@RouterUri(
        path = {"/couponBrowse"},
        interceptors = {LoginInterceptor.class}
)
public class CouponBrowseActivity extends BrowseActivity {
    private String activityId;
    private Bitmap couponIcon;
    // Builds the route request with URL, title and share extras; extra_url is read back in
    // onCreate to find activity_id.
    public static void openUrlWithTitle(Context context, String title, @NonNull String url) {
        (new DefaultUriRequest(context, "/couponBrowse")).setIntentFlags(268435456).putExtra("extra_url", url).putExtra("title", title).putExtra("extra_show_share", true).putExtra("extra_share_title", context.getResources().getString(R.string.share_coupon_title)).putExtra("extra_share_desc", context.getResources().getString(R.string.share_coupon_desc)).start();
    }

    @Override
    protected void shareToFriendCircle() {
        // Uses the coupon icon decoded in onCreate as the thumbnail, together with the inherited
        // share title, URL and description.
        this.shareHelper.shareFriendCircleWebPage(this, this.shareTitle, this.shareUrl, this.couponIcon, this.shareDesc);
    }

    @Override
    protected void shareMore() {
        super.shareMore();
    }

    @Override
    protected void shareWechat() {
        this.shareHelper.shareWechatWebPage(this, this.shareTitle, this.shareUrl, this.couponIcon, this.shareDesc);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        String url = intent.getStringExtra("extra_url");
        // Example: for a URL ending ?activity_id=42&x=1, the value starts one character past the
        // key, skipping the separator, which gives 42&x=1; it is then cut at the first & to give
        // 42. With no following & the rest of the URL is taken. If the key is absent, activityId
        // stays null.
        if(url != null && url.contains("activity_id")) {
            String sub1 = url.substring(url.indexOf("activity_id") + "activity_id".length() + 1, url.length());
            if(sub1.contains("&")) {
                this.activityId = sub1.substring(0, sub1.indexOf("&"));
            } else {
                this.activityId = sub1;
            }
        }

        this.setTitle("优惠卷领取");
        UserHelper.getUserPassport(this);

        String appId = Manifest.getAppId(this);
        // Replaces the share URL with the coupon page link carrying activity_id and the app id.
        this.shareUrl = "http://mapp.coupons.example/qbox/active/get_coupons?activity_id=" + this.activityId + "&_appid=" + appId;
        this.couponIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_get_coupon);
    }

    @Override
    public void onEventMainThread(CommonMessage msg) {
        switch(msg.type.ordinal()) {
            case 1:
        }

    }

    @Override
    protected void onWebPageFinished(WebView view, String url) {
        super.onWebPageFinished(view, url);
    }
}
