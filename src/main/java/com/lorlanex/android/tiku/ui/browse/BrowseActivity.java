/*
 * A general in-app browser screen that loads a URL passed in its launch intent, then wires up the
 * title bar, a share menu, a progress bar and a retry layout around the WebView. The static
 * helpers decide which screen a URL opens in: the router path, createIntent's fixed prefix checks,
 * or a direct intent. At load time, onCreate adds query parameters to the URL, and every link the
 * page follows goes through handleUrlOverride. The pageErrored and networkError flags are set by
 * the WebView error callbacks. They later decide whether the retry layout stays visible and
 * whether requests are fetched by hand through a DNS lookup.
 */
package com.lorlanex.android.tiku.ui.browse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltenex.android.hqdns.HQDns;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.CouponBrowseActivity;
import com.lorlanex.android.tiku.activity.RecommendCourseBrowseActivity;
import com.lorlanex.android.tiku.activity.brushquestion.ShareMenuWindow;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.base.WebActivity;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.newgift.NewGiftActivity;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;
import com.lorlanex.android.tiku.ui.browse.interceptor.WebInterceptor;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.lorlanex.android.tiku.utils.ShareHelper;
import com.lorlanex.android.tiku.utils.URLUtils;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 简单封装的浏览器 Activity.
 */
@RouterUri(path = "/browse")
public class BrowseActivity extends WebActivity {

    private static final String TAG = "BrowseActivity";
    protected ShareMenuWindow shareMenuWindow;

    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    protected WebView webView;
    /**
     * True between a received error and the next page start; onWebPageFinished reads it so the
     * retry layout shown on error is not hidden again.
     */
    private boolean pageErrored;
    private ProgressBar progressBar;

    private LoadingLayout loadingLayout;

    private View closeView;
    private View backView;
    private TextView titleView, shareButton;
    /**
     * Set by onWebReceivedError, true only for host lookup, connect and IO errors; while true,
     * interceptWebRequest fetches http(s) resources itself. Only a later error of another kind
     * sets it back to false.
     */
    private boolean networkError = false;
    private boolean showShare = false;
    protected String title;
    protected String shareTitle;
    protected String shareImageUrl;
    protected ShareHelper shareHelper;
    protected String shareUrl;
    protected String shareDesc;
    private BaseActivity.UIHandler uiHandler;

    protected List<WebInterceptor> interceptors = new ArrayList<>(0);

    /**
     * 是否是礼包url
     */
    public static boolean isLibaoUrl(String url) {
        // Matches the gift-pack activity path on the portal host over either http or https; a null
        // or empty URL is never a match.
        return !TextUtils.isEmpty(url) && (url.startsWith("http://m.learning-portal.example/wap/activity/libao")
                || url.startsWith("https://m.learning-portal.example/wap/activity/libao"));
    }

    /**
     * 返回上一级，无法后退时关闭页面
     */
    private void goBackOrFinish() {
        // After onWebPageFinished clears history on order or success pages, canGoBack is false, so
        // the back button closes the screen instead.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    protected void hideShareButton() {
        if (shareButton != null) {
            shareButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Passes an empty title, so onCreate leaves the title view for the page's own title.
     */
    public static void openUrl(Context hostActivity, @NonNull String url) {
        openUrlWithTitle(hostActivity, url, "");
    }

    public static void startBrowse(Context context, @NonNull String url) {
        // Always targets this class directly, skipping the gift-URL routing and the extra
        // parameters that openUrlWithTitle and createIntent apply.
        Intent intent = new Intent(context, BrowseActivity.class);
        intent.putExtra("extra_url", url);
        context.startActivity(intent);
    }

    protected void shareToFriendCircle() {
        // shareHelper is only created in onCreate, so the share methods must not be called before
        // it has run.
        shareHelper.shareFriendCircle(shareImageUrl);
    }

    protected void shareMore() {
        shareHelper.shareMore(shareImageUrl);
    }

    protected void shareWechat() {
        shareHelper.shareWechat(shareImageUrl);
    }

    /**
     * 分享弹窗
     */
    protected void showShareMenu() {
        // The menu is built once and reused on later taps; the listener maps each button id to one
        // of the three share methods.
        if (shareMenuWindow == null) {
            shareMenuWindow = new ShareMenuWindow(this, new ShareMenuWindow.OnShareMenuSelectListener() {
                @Override
                public void onShareMenuSelect(int selectButtonId) {
                    switch (selectButtonId) {
                        case R.id.share_friend_circle:
                            shareToFriendCircle();
                            break;
                        case R.id.share_wechat:
                            shareWechat();
                            break;
                        case R.id.share_more:
                            shareMore();
                            break;
                        default:
                            break;
                    }
                }
            });

            shareMenuWindow.setShowMore(false);
        }
        // root_view from activity_browse is the anchor the popup is shown against.
        shareMenuWindow.showAt(findViewById(R.id.root_view));
    }

    @Override
    protected WebResourceResponse interceptWebRequest(WebView view, String url) {
        // Normal loading is left to the WebView; requests are fetched manually only after a
        // network-type error.
        if (!networkError) {
            return null;
        }

        // A null return lets the WebView load the request itself, so unparsable or scheme-less
        // URLs fall through unchanged.
        if (TextUtils.isEmpty(url) || Uri.parse(url).getScheme() == null) {
            return null;
        }
        String scheme = Uri.parse(url).getScheme().trim();

        if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")) {
            return null;
        }

        try {
            // The connection to the original host is opened first, so it is still used when the
            // DNS lookup returns no IP.
            URL originUrl = new URL(url);
            URLConnection conn = originUrl.openConnection();

            String ip = HQDns.getInstance().getIp(originUrl.getHost());
            if (ip != null) {
                YLog.info(this, "get IP: " + ip + " for host: " + originUrl.getHost() + " from dns successfully!");

                // Swaps the first occurrence of the host for the resolved IP and sends the real
                // host in the Host header, so the server can still pick the right site.
                String newUrl = url.replaceFirst(originUrl.getHost(), ip);
                conn = new URL(newUrl).openConnection();
                conn.setRequestProperty("Host", originUrl.getHost());
            }
            // The encoding is always UTF-8, whatever charset the server sends.
            String encoding = "UTF-8";
            String mimeType = conn.getContentType();
            if (TextUtils.isEmpty(mimeType)) {
                // With no content type, the MIME type is guessed from the file name's extension,
                // taken after the first dot: for example, style.css gives css, which MimeTypeMap
                // maps to text/css.
                String guessName = URLUtil.guessFileName(url, null, null);
                YLog.debug(this, "guess file name: %s ", guessName);
                String extension;
                int index = guessName.indexOf('.');
                if (index > 0) {
                    extension = guessName.substring(index + 1);
                } else {
                    extension = guessName;
                }

                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            } else {
                // Keeps only the media type, so "text/html; charset=utf-8" becomes "text/html".
                String[] contentTypes = TextUtils.split(mimeType, ";");
                if (contentTypes.length > 0) {
                    mimeType = contentTypes[0];
                }
            }

            // getInputStream makes the actual request; if it fails, the IOException path returns
            // null and the WebView tries the load itself.
            return new WebResourceResponse(mimeType, encoding, conn.getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showShare = getIntent().getBooleanExtra("extra_show_share", false);
        String url = getIntent().getStringExtra("extra_url");
        title = getIntent().getStringExtra("title");

        // Without a URL the screen closes at once, before EventBus registration, the layout or any
        // WebView setup.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // Paired with the unregister in onDestroy; while registered, CommonMessage events reach
        // onEventMainThread.
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_browse);

        // The WebView is fetched only after setContentView has inflated activity_browse.
        webView = getWebView();
        // Page scripts reach CommonJSInterface as the global object named android.
        webView.addJavascriptInterface(new CommonJSInterface(), "android");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // enable navigator.geolocation
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // With LOAD_NO_CACHE, every load goes to the network rather than the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String userAgent = AppUtils.getUserAgent(this, true);

        webSettings.setUserAgentString(userAgent);

        backView = findViewById(R.id.title_back_view);
        closeView = findViewById(R.id.title_close_view);
        titleView = findViewById(R.id.title_middle_view);
        // A title from the intent takes priority; onWebReceivedTitle and onWebPageFinished only
        // fill the title view when this one is empty.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // bind top view actions event
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Back walks the WebView history, while the close view finishes the screen regardless of
        // history.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                goBackOrFinish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        shareButton = findViewById(R.id.btn_share);
        // Sharing is off unless the launcher set extra_show_share, as startActivityWithShare does.
        shareButton.setVisibility(showShare ? View.VISIBLE : View.INVISIBLE);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showShareMenu();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        shareTitle = getIntent().getStringExtra("extra_share_title");
        shareImageUrl = getIntent().getStringExtra("extra_share_image_url");
        shareUrl = getIntent().getStringExtra("extra_share_url");
        shareDesc = getIntent().getStringExtra("extra_share_desc");

        // The share link falls back to the plain launch URL, not to the one with the added token
        // parameters.
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = url;
        }

        // The description falls back to the share title, which may itself be null.
        if (TextUtils.isEmpty(shareDesc)) {
            shareDesc = shareTitle;
        }

        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        // The max matches WebView's 0–100 progress scale.
        progressBar.setMax(100);

        loadingLayout = findViewById(R.id.loading_layout);
        // The same state is set again in onWebReceivedError before the layout is shown.
        loadingLayout.setState(2);
        loadingLayout.setVisibility(View.GONE);
        loadingLayout.setLoadingLayoutListener(new LoadingLayout.OnLoadingLayoutListener() {
            @Override
            public void onRetry(LoadingLayout loadingLayout) {
                // Retry reloads the current page; onWebPageStarted then clears pageErrored so a
                // successful reload hides the layout.
                WebView webView = getWebView();
                webView.reload();
            }
        });

        // Token, version, OS and app id parameters are added only to the first load; links
        // followed later are loaded as the page gives them.
        String urlNew = URLUtils.addTokenVersionOSAppId(url);
        Log.d("TAG", "BrowseActivity onCreate urlNew:" + urlNew);
        // Loading through the analytics helper rather than webView.loadUrl lets the page view be
        // tracked.
        SensorsDataAutoTrackHelper.loadUrl(webView, urlNew);

        //分享组件
        shareHelper = new ShareHelper(this);
        // The share helper's loading indicator is routed to this activity's own showLoading and
        // dismissLoading.
        shareHelper.setEventListener(new ShareHelper.EventListener() {
            @Override
            public void showLoading() {
                BrowseActivity.this.showLoading();
            }

            @Override
            public void dismissLoading() {
                BrowseActivity.this.dismissLoading();
            }
        });

        uiHandler = new BaseActivity.UIHandler(this);
    }

    public class CommonJSInterface {

        @JavascriptInterface
        public void setIntentExamId(String examId) {
        }

        @JavascriptInterface
        public void jumpBrowser(String url) {
            if (TextUtils.isEmpty(url)) return;
        }

        @JavascriptInterface
        public void onFinish(int code) {
            // The code argument is ignored; any call simply closes the screen.
            finish();
        }

        @JavascriptInterface
        public void login() {
            YLog.debug(this, "js call login");
        }

        @JavascriptInterface
        public void login(int code) {
            YLog.debug(this, "js call login");
        }

        @JavascriptInterface
        public void useImmediately() {
            YLog.debug(this, "js call useImmediately");
            // Leaves the browser for the home screen.
            ActUtils.startHomeAct(BrowseActivity.this, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onEventMainThread(CommonMessage message) {
    }

    public static void openUrlWithTitle(Context hostActivity, @NonNull String url, String title) {

        String path = "/browse";
        // Gift URLs are routed to the gift screen's path, with its extra parameters added; every
        // other URL opens this screen through /browse.
        if (isLibaoUrl(url)) {
            path = "/newGiftAct";
            url = URLUtils.addNewGiftParameterS(hostActivity, url);
        }

        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application context,
        // start the screen.
        new DefaultUriRequest(hostActivity, path)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("extra_url", url)
                .putExtra("title", title)
                .start();
    }

    @Override
    protected void onWebReceivedTitle(WebView view, String title) {
        super.onWebReceivedTitle(view, title);
        // The page title is used only when no title came in the intent.
        if (TextUtils.isEmpty(this.title)) {
            titleView.setText(title);
        }
    }

    @Override
    protected boolean handleUrlOverride(WebView view, String url) {
        Log.i(TAG, "onWebShouldOverrideUrlLoading: " + url);
        // Always returns true, so the WebView never navigates by itself. Links not claimed by
        // InterceptorManager are loaded explicitly through the analytics helper.
        if (!InterceptorManager.getInstance().shouldIntercept(this, view, url)) {
            SensorsDataAutoTrackHelper.loadUrl(view, url);
        }
        return true;
    }

    @Deprecated
    public static void startActivityWithShare(Context context, String title,
                                              @NonNull String url,
                                              boolean showShare,
                                              String shareTitle,
                                              String shareDesc,
                                              String shareImageUrl,
                                              String shareUrl) {
        // createIntent picks the target screen; the title extra is set only when non-empty, while
        // the share extras are always written, even if null.
        Intent intent = createIntent(context, url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }

        intent.putExtra("extra_show_share", showShare);
        intent.putExtra("extra_share_title", shareTitle);
        intent.putExtra("extra_share_image_url", shareImageUrl);
        intent.putExtra("extra_share_url", shareUrl);
        intent.putExtra("extra_share_desc", shareDesc);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, @NonNull String url) {
        Intent intent;
        // The three fixed prefixes match only http, not https, and are checked before the gift
        // test. Anything unmatched opens this class.
        if (url.startsWith("http://m.learning-portal.example/qbox/active/new_promotion?course_id")) {
            intent = new Intent(context, RecommendCourseBrowseActivity.class);
        } else if (url.startsWith("http://m.learning-portal.example/qbox/active/promotion?course_id")) {
            intent = new Intent(context, RecommendCourseBrowseActivity.class);
        } else if (url.startsWith("http://m.learning-portal.example/qbox/active/get_coupons?activity_id")) {
            intent = new Intent(context, CouponBrowseActivity.class);
        } else if (isLibaoUrl(url)) {
            intent = new Intent(context, NewGiftActivity.class);
            // As in openUrlWithTitle, gift URLs get their extra parameters before being put in the
            // intent.
            url = URLUtils.addNewGiftParameterS(context, url);
        } else {
            intent = new Intent(context, BrowseActivity.class);
        }

        intent.putExtra("extra_url", url);
        return intent;
    }

    @Override
    protected void onWebProgress(WebView view, int newProgress) {
        super.onWebProgress(view, newProgress);
        // The bar runs 10 ahead of real progress: 30 shows as 40, and 90 already reaches the max
        // of 100, since ProgressBar clamps to max. The bar is hidden only when progress is exactly
        // 100.
        progressBar.setProgress(newProgress + 10);
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onWebPageStarted(WebView webView, String url, Bitmap bitmap) {
        // Each new page load starts clean, so an old error does not keep the retry layout up.
        pageErrored = false;
    }

    @Override
    protected void onWebReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        YLog.error(this, "webview error code is " + errorCode + " and fail url is " + failingUrl);

        // Only these three codes count as network errors that turn on manual fetching in
        // interceptWebRequest.
        networkError = errorCode == WebViewClient.ERROR_HOST_LOOKUP
                || errorCode == WebViewClient.ERROR_CONNECT
                || errorCode == WebViewClient.ERROR_IO;

        // The retry layout is shown on any error, not only network ones.
        loadingLayout.setState(2);
        loadingLayout.setVisibility(View.VISIBLE);

        pageErrored = true;
    }

    @Override
    protected void onWebPageFinished(WebView view, String url) {
        // Clearing history on order or success pages means canGoBack turns false, so the back
        // button closes the screen instead of returning to earlier pages.
        if (!TextUtils.isEmpty(url)
                && (url.contains("android/page/success")
                || url.contains("android/order"))) {
            view.clearHistory();
        }

        // Falls back to the document title when no intent title was given, even if
        // onWebReceivedTitle never fired.
        if (TextUtils.isEmpty(title)) {
            titleView.setText(view.getTitle());
        }

        // The retry layout is hidden only when the load finished without an error.
        if (!pageErrored) {
            loadingLayout.setVisibility(View.GONE);
        }
    }
}
