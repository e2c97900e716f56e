/*
 * Hosts a live-room web page and lets that page ask for a fresh login token. After the base
 * activity starts, onCreate registers a JavaScript bridge named "android". When the page calls
 * updateToken, the saved username and password are used to log in again on an IO thread. On
 * success the returned user is saved, and relaunchWithToken rebuilds the current url with the new
 * passport as its token parameter, opens a new instance of this activity and finishes the old one.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.repo.AccountRepoFactory;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.tiku.common.base.BaseWebViewActivity;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.http.message.BasicNameValuePair;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用来打开直播间用的WebView
 */
public class WebLiveActivity extends BaseWebViewActivity implements IEnvironment {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView.addJavascriptInterface(new LiveInterface(), "android");
    }

    /**
     * 用新的token替换原地址中的token参数后重新打开页面
     */
    private void relaunchWithToken() {

        String path = url.substring(0, url.indexOf("?"));
        Uri uri = Uri.parse(url);
        // Names come back as a set, and getQueryParameter returns the first value, so a repeated
        // key is carried over once with its first value.
        Set<String> set = uri.getQueryParameterNames();
        String value;

        List<BasicNameValuePair> pairs = new ArrayList<>();

        // Every parameter keeps its value except "token", which takes the newly saved passport;
        // with room=7&token=a and passport b, the pairs are room=7 and token=b, and if there is no
        // token key no token is added.
        for (String key : set) {
            if (key.equals("token")) {
                value = UserHelper.getUserPassport(getApplicationContext());
            } else {
                value = uri.getQueryParameter(key);
            }

            pairs.add(new BasicNameValuePair(key, value));
        }

        // The new instance loads the rebuilt url, and finish drops the page that still holds the
        // old token.
        WebLiveActivity.this.start(this, HttpUtils.appendParams(path, pairs));
        finish();
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebLiveActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public class LiveInterface {

        /**
         * Does nothing unless both a username and a password are stored; the subscription is kept
         * in subscriptions, which belongs to the base activity.
         */
        @JavascriptInterface
        public void updateToken() {
            String uName = EduPrefStore.getInstance().getUserName(getApplicationContext());
            String passwd = EduPrefStore.getInstance().getPassword(getApplicationContext());
            if (!TextUtils.isEmpty(uName) && !TextUtils.isEmpty(passwd)) {
                // Login runs on an IO thread and results are delivered on the main thread, so
                // saving the user and relaunching the activity happen on the UI thread.
                subscriptions.add(AccountRepoFactory.getInstance().getAccountRepo()
                        .login(uName, passwd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UserResponseRes>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed re-login is only logged; the page stays loaded with its
                                // old token.
                                YLog.error(this, "Weblive relogin fail");
                            }



                            @Override
                            public void onNext(UserResponseRes userResponseRes) {
                                if (userResponseRes != null
                                        && userResponseRes.isSuccessful()) {
                                    User user = userResponseRes.getUser();
                                    UserHelper.saveUser(getApplicationContext(),
                                            user);

                                    // Only runs after saveUser, so relaunchWithToken reads the new
                                    // passport.
                                    relaunchWithToken();

                                } else {
                                    YLog.error(this,"Weblive relogin fail");
                                }
                            }
                        }));

            }
        }
    }

}
