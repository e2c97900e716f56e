/*
 * Router interceptor that gates opening a shared live class. When the routed intent extras carry a
 * share info bean and a non-empty share key, it asks the server whether the current user may
 * access that class and then shows a dialog. Routing continues only through callback.onNext:
 * either directly when those extras are missing, or after the user confirms. Every other outcome
 * stops the route with onComplete(-1).
 */
package com.lorlanex.android.liveplatform;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.ShareInfo;
import com.velrono.data.server.response.CheckAuthorityRes;
import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareCommandAuthInterceptor implements UriInterceptor {

    /**
     * Set for each intercepted request and read later by the buy button to write cookies, so it
     * holds the key of the most recent intercepted request.
     */
    private String shareKey;

    @Override
    public void intercept(@NonNull final UriRequest request, @NonNull final UriCallback callback) {

        // The router keeps intent extras under this field key; without a bundle there is nothing
        // to check and routing continues.
        Bundle bundle = request.getField(Bundle.class, "com.sankuai.waimai.router.activity.intent_extra", null);
        if (bundle == null) {
            callback.onNext();
            return;
        }

        final ShareInfo.ListBean bean = bundle.getParcelable("extra_share_info_bean");
        shareKey = bundle.getString("extra_share_key", null);
        if (bean == null || TextUtils.isEmpty(shareKey)) {
            callback.onNext();
            return;
        }

        // The cast requires the request to come from an Activity context; later dialogs are
        // attached to this activity.
        final Activity activity = (Activity) request.getContext();
        checkShareAuthority(activity, bean, request, callback);
    }

    /**
     * 检查鉴权情况
     */
    public void checkShareAuthority(final Activity activity, final ShareInfo.ListBean bean, @NonNull final UriRequest request, @NonNull final UriCallback callback) {
        // The request runs on a new thread, and results are observed on the main thread because
        // onNext may show dialogs.
        DataApiFactory.getInstance().getServerApi().checkAuthority(bean.clsId,
                ServiceFactory.getAccountService().getToken())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckAuthorityRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The route is always ended with an error message; only the logging is
                        // skipped when the activity is finishing.
                        if (!activity.isFinishing()) {
                            YLog.error(this, e);
                        }
                        request.setErrorMessage("鉴权异常，无法进入直播");
                        callback.onComplete(-1);
                    }

                    @Override
                    public void onNext(CheckAuthorityRes authRes) {
                        // If the activity finished while the check was running, no dialog is shown
                        // and the route is ended.
                        if (!activity.isFinishing()) {
                            showAuthDialog(activity, request, callback, bean, authRes);
                        } else {
                            callback.onComplete(-1);
                        }
                    }
                });
    }

    /**
     * 鉴权弹窗
     */
    private void showAuthDialog(Activity activity, @NonNull final UriRequest request, @NonNull final UriCallback callback, final ShareInfo.ListBean bean, CheckAuthorityRes authRes) {
        // For authorised users the default message names the course. Before start_time it is
        // replaced by one showing the start time in the device locale. Choosing No ends the route
        // and Yes continues it.
        if (authRes.isAuthority()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String message = activity.getString(R.string.message_enter_channel, bean.course_name);
            if (System.currentTimeMillis() < bean.start_time) {
                message = "该课程将于" + format.format(new Date(bean.start_time)) + "开始,是否现在进入直播间";
            }
            //授权弹框功能
            new CommonDialog.Builder(activity)
                    .setTitle(R.string.tips)
                    .setMessage((CharSequence) message)
                    .setLeftButton("否", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dlg, int which) {
                            callback.onComplete(-1);
                        }
                    })
                    .setRightButton("是", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dlg, int which) {
                            callback.onNext();
                        }
                    }).show();
        } else {
            // For unauthorised users with no activity_url, an info dialog is shown and its OK
            // button ends the route. Otherwise a buy dialog is shown.
            if (TextUtils.isEmpty(bean.activity_url)) {
                new CommonDialog.Builder(activity)
                        .setTitle(R.string.tips)
                        .setMessage((CharSequence) activity.getString(R.string.message_official_buy_course))
                        .setRightButton(activity.getString(R.string.ok), new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                callback.onComplete(-1);
                            }
                        }).show();
            } else {
                new CommonDialog.Builder(activity)
                        .setTitle(R.string.tips)
                        .setMessage((CharSequence) activity.getString(R.string.message_buy_course))
                        .setRightButton(activity.getString(R.string.buy),
                                new CommonDialog.OnButtonClickListener() {
                                    @Override
                                    public void onClick(CommonDialog dialog, int which) {
                                        // The share key is written as a cookie for two domains
                                        // before the purchase page opens, so that page can receive
                                        // it.
                                        CookieManager cookieManager = CookieManager.getInstance();
                                        String cookieHqwx = "shareInfoKey=" + shareKey + "; Domain=.learnhub.example;";
                                        String cookieEdu24 = "shareInfoKey=" + shareKey + "; Domain=.studyonline.example;";
                                        cookieManager.setCookie("learnhub.example", cookieHqwx);
                                        cookieManager.setCookie("studyonline.example", cookieEdu24);
                                        // On API 21 and later, flush persists cookies; older
                                        // versions need CookieSyncManager.sync instead.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            cookieManager.flush();
                                        } else {
                                            CookieSyncManager.getInstance().sync();
                                        }

                                        AppRouter.openBrowse(activity, bean.activity_url);
                                        // The route is ended after handing off to the purchase
                                        // page, which takes the place of entering the class.
                                        callback.onComplete(-1);
                                    }
                                }).show();
            }

        }
    }
}
