/*
 * Hosts a WebView that shows a cart or order payment page and bridges that page to the Alipay and
 * WeChat payment SDKs. The start URL is chosen from the intent's "type" extra, gets app query
 * parameters appended, and is loaded. When the page navigates to a link carrying both orderCode
 * and chId, the query goes into the shared params map, and startPay fetches signed order data
 * through UserDataLoader. That data goes to the Alipay SDK on a worker thread or to WeChat through
 * WXPay. Alipay results return through uiHandler to handleUiMessage, and pay events arrive through
 * EventBus in onEventMainThread; both report to the page by loading javascript: URLs that call
 * Order functions.
 */
package com.lorlanex.android.tiku.alipay;

import com.lorlanex.android.tiku.net.DomainConfig;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.message.PayMessage;
import com.zaltenex.ghost.thirdsdk.alipay.PayResultParser;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.dataloader.UserDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.lorlanex.android.tiku.utils.DialogUtil;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.PropertiesUtils;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with the router under /payWeb, and requests for it pass LoginInterceptor first;
 * launch builds such a request.
 */
@RouterUri(path = {"/payWeb"}, interceptors = {LoginInterceptor.class})
public class PayWebActivity extends BaseActivity {

    public static final String APP_TAG = "zaltenex";
    // Message code that payAlipay's worker thread puts on the result message and that
    // handleUiMessage matches; for CODE_TWO, handleUiMessage shows msg.obj in a toast.
    private static final int SDK_PAY_FLAG = 0x01;
    private static final int CODE_TWO = 0x02;

    // Created at the start of init; buildOrderPayUrl and the WeChat branch of startPay both use
    // it, so they rely on init having run first.
    private WXPay wxPay;
    // Read from the "type" extra in onCreate, defaulting to TYPE_AUTO, and used only by init to
    // choose the first URL.
    private int payType;

    /**
     * 微信 API
     */
    private IWXAPI wxApi;

    // Page title shown by onReceivedTitle.
    @BindView(R.id.tv_middle_title)
    TextView mTvMiddleTitle;
    // Back arrow that walks WebView history; page scripts can hide or show it through the script
    // bridge.
    @BindView(R.id.title_back_view)
    TextView mTvArrowTitle;
    @BindView(R.id.title_close_view)
    TextView mCloseTitle;
    @BindView(R.id.error_page)
    CryErrorPage mErrorPage;

    // Passed through DomainConfig when the activity is constructed; callers append the user's
    // passport directly after the trailing "=", then "&exam=...".
    private final String CART_INDEX_URL_PREFIX = DomainConfig.getInstance().getApiBaseUrl("http://cart.example/qbox/android/cart/index?zaltenex_token=");
    private static final String EXAM_QBOX_PARAM = "exam=qbox_";
    private static final String EXAM_PARAM = "exam=";
    // Same pattern as the index prefix; WXPay.buildPayUrl appends the token and then "&id=" with
    // the order code.
    private final String CART_PAY_URL_PREFIX = DomainConfig.getInstance().getApiBaseUrl("http://cart.example/qbox/android/cart/pay?zaltenex_token=");
    private static final String PARAM_SEPARATOR = "&";

    // Lets the compiler and lint restrict annotated ints to the four type constants; source
    // retention means nothing remains at runtime.
    @IntDef({TYPE_AUTO,
            TYPE_ORDER,
            TYPE_DIRECT,
            TYPE_URL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayType {
    }

    // Values of the "type" intent extra; init treats any other value the same as TYPE_URL, loading
    // the "url" extra.
    public static final int TYPE_AUTO = 0;
    public static final int TYPE_ORDER = 1;
    public static final int TYPE_DIRECT = 2;
    public static final int TYPE_URL = 3;

    // The two chId values startPay acts on; any other chId falls through its switch without a
    // request.
    public static final String CHANNEL_ZFB = "Zfb";
    public static final String CHANNEL_WEIXIN = "Weixin";

    /**
     * 微信支付
     */
    private static final String CHANNEL_WECHAT_PAY = "wechatpay";
    /**
     * 京东支付
     */
    private static final String CHANNEL_JD_PAY = "jdpay";
    /**
     * 支付宝
     */
    private static final String CHANNEL_ALIPAY = "alipay";

    private static final long ZOOM_CONTROLS_TIMEOUT = ViewConfiguration.getZoomControlsTimeout();

    @BindView(R.id.webView)
    WebView webView;
    // Not bound by ButterKnife; onCreate looks it up by id and leaves it null if the layout lacks
    // it, which onProgressChanged checks for.
    ProgressBar progressBar;
    // Created at the end of onCreate; payAlipay's worker thread posts the SDK result to it.
    private BaseActivity.UIHandler uiHandler;

    // 要特殊处理的错误码
    private final Integer[] ignoredErrorCodes = {-2, -8};
    private final int maxRetryCount = 2;
    // Reset to 0 by onPageStarted each time a different URL starts loading.
    private int loadCount = 0;
    private String url;
    // Starts empty so the first onPageStarted always records its URL and resets loadCount.
    private String currentUrl = "";
    private String pendingUrl = "";

    // Shared request parameters: both parse methods clear it, fill it from the link and add the
    // passport as "token", and startPay sends it. The WeChat branch also adds wxAppId, which stays
    // until the next clear.
    private Map<String, String> params = new HashMap<>();

    // 加载当前 url 之前是否需要额外执行一次 goBack（在真正加载 server 下发 url 的时候需要执行两次 goBack）
    private boolean needsExtraBack = false;

    private String appendAppParams(String url) {
        String appParams = "_appid=" + Manifest.getAppId(this) + "&_os=1&_v="
                + "5.1.2" + "&" + "_t=" + System.currentTimeMillis();
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                url = url + PARAM_SEPARATOR + appParams;
            } else {
                url = url + "?" + appParams;
            }
        }
        return url;
    }

    // Chooses the SDK from chId. Each branch requests order data with the current params, and both
    // of its callbacks dismiss the loading state before acting.
    private void startPay(String chId) {
        showLoading();
        switch (chId) {
            case CHANNEL_ZFB:
                UserDataLoader.getInstance().getAlipayOrderInfo(getApplicationContext(), this, new IBaseLoadHandler() {
                    @Override
                    public void onDataBack(Object obj) {
                        // 支付宝支付获取到的订单信息
                        dismissLoading();
                        // A null reply ends the flow with no message; otherwise the string is the
                        // order info passed as-is to payAlipay.
                        if (obj != null) {
                            String orderId = (String) obj;

                            LogUtils.d(APP_TAG, "get order info success(thirdPay), then do AliPay-----------" + orderId);

                            // 这里应该先要接收到商户端网站（即后端）签名好的支付宝平台规则字符串（orderId）
                            payAlipay(orderId);
                        }
                    }

                    @Override
                    public void onDataFail(DataFailType failType) {
                        dismissLoading();
                        ToastUtils.showShort(getApplicationContext(), failType.getDesc());
                    }
                }, params);
                break;
            case CHANNEL_WEIXIN:
                // Added before the request so the server can sign for the same WeChat app id that
                // WXPay registers the request under.
                params.put("wxAppId", Constants.WX_APP_ID);
                UserDataLoader.getInstance().getWXPayOrderInfo(getApplicationContext(), this, new IBaseLoadHandler() {
                    @Override
                    public void onDataBack(Object obj) {
                        dismissLoading();

                        if (obj != null) {
                            String orderInfo = (String) obj;

                            LogUtils.d(APP_TAG, "get order info success(thirdPay), " + orderInfo);
                            // Created lazily and kept for later calls; this instance is used only
                            // for the install and version checks, while payment goes through the
                            // separate IWXAPI held by wxPay.
                            if (wxApi == null) {
                                wxApi = WXAPIFactory.createWXAPI(PayWebActivity.this, Constants.WX_APP_ID);
                            }
                            if (!wxApi.isWXAppInstalled()) {
                                dismissLoading();
                                ToastUtils.showShort(PayWebActivity.this, "没有安装微信");
                                return;
                            }
                            // The installed WeChat must report a supported API level at least
                            // equal to this threshold, the same one WXPay.isPaySupported compares
                            // against.
                            if (wxApi.getWXAppSupportAPI() < 570425345) {
                                dismissLoading();
                                ToastUtils.showShort(PayWebActivity.this, "微信版本不支持微信支付");
                                return;
                            }
                            try {
                                LogUtils.d(APP_TAG, "do wxPay");
                                // orderInfo must parse as a JSON object holding every key
                                // buildPayReq2 reads. Malformed text or a missing key throws
                                // JSONException, which is routed into onDataFail with DATA_FAIL so
                                // the user gets the failure toast.
                                wxPay.pay2(new JSONObject(orderInfo));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                onDataFail(DataFailType.DATA_FAIL);
                            }
                        }
                    }

                    @Override
                    public void onDataFail(DataFailType failType) {
                        dismissLoading();
                        ToastUtils.showShort(getApplicationContext(), failType.getDesc());
                    }
                }, params);
                break;
        }
    }

    // Example: passport "abc" and orderId extra "42" give CART_PAY_URL_PREFIX + "abc&id=42".
    private String buildOrderPayUrl() {
        return wxPay.buildPayUrl(UserHelper.getUserPassport(this), getIntent().getStringExtra("orderId"));

    }

    // Reads two comma-separated lists from the properties file, second_category and category_name,
    // which are matched by position. Example: "a,b" and "X,Y" with current second category "b"
    // gives "...&exam=Y". If category_name is absent or empty, or no entry matches, the URL uses
    // "exam=qbox_" plus the current second category.
    @Nullable
    private String buildExamCartUrl() {
        String url;
        Properties properties = PropertiesUtils.getInstance().getProperties(this, Constants.PROPERTIES_FILE_NAME);
        String secondCategoryString = properties.getProperty(PropertiesUtils.getInstance().getPrefix() + "second_category");
        String[] secondCategory = secondCategoryString.split(",");

        String categoryNameString = properties.getProperty(PropertiesUtils.getInstance().getPrefix() + "category_name");
        String[] categoryName = null;
        // Stays null when the property is missing or empty, which selects the qbox_ branch below.
        if (!TextUtils.isEmpty(categoryNameString)) categoryName = categoryNameString.split(",");
        String currSecond = EduPrefStore.getInstance().getCurrentSecondCategory(this);
        url = "";
        if (categoryName == null) {
            url = CART_INDEX_URL_PREFIX + UserHelper.getUser(this).getPassport() +
                    "&" + EXAM_QBOX_PARAM + currSecond;
            LogUtils.d(this, "payWeb currSecond= " + currSecond);
        } else if (categoryName.length >= 1) {
            // A matching index i is also used to read categoryName, so the two lists must hold an
            // entry at each position that can match.
            for (int i = 0; i < secondCategory.length; i++) {
                LogUtils.d(this, "secondCategory[i]=" + secondCategory[i] + ", currSecond=" + currSecond);
                if (secondCategory[i].equals(currSecond)) {
                    url = CART_INDEX_URL_PREFIX + UserHelper.getUser(this).getPassport() +
                            "&" + EXAM_PARAM + categoryName[i];
                    break;
                }
            }
            // 如果没有找到第二类目对应的考试名称，默认使用 qbox_
            if (TextUtils.isEmpty(url)) {
                url = CART_INDEX_URL_PREFIX + UserHelper.getUser(this).getPassport() +
                        "&" + EXAM_QBOX_PARAM + currSecond;
                LogUtils.d(this, "payWeb currSecond= " + currSecond);
            }

        }
        return url;
    }

    @Deprecated
    private void parseLegacyParams(String uri) {
        params.clear();

        // for legacy pay, params like below:
        //http://pay?a1=111&b2=222
        int index = uri.indexOf("=");
        int start = 0;
        // With no "=" at all, indexOf gives -1, this check passes, and substring(0) takes the
        // whole URI.
        if (index != start) {
            index += 1;
            String userName = uri.substring(index);
            String[] userNames = userName.split(PARAM_SEPARATOR);
            String itemName;
            String value;
            for (String userName1 : userNames) {
                itemName = userName1;
                if (itemName.startsWith("chId")) {
                    index = itemName.indexOf("=");
                    if (index != start) {
                        index += 1;
                        value = itemName.substring(index);
                        params.put("chId", value);
                    }
                } else if (itemName.startsWith("zaltenex_token")) {
                    index = itemName.indexOf("=");
                    String token;
                    if (index != start) {
                        index += 1;
                        token = itemName.substring(index);
                    }
                } else {
                    params.put("orderCode", itemName);
                }

            }
        }

        // Added after parsing, so the passport replaces any "token" value taken from the link.
        params.put("token", UserHelper.getUser(this).getPassport());

        Log.e(APP_TAG, "param------" + params.keySet());

        startPay(params.get("chId"));
    }

    // Uses the stored second category rather than the current one that buildExamCartUrl reads,
    // always with the qbox_ prefix.
    private String buildCartUrl() {
        String secondCategory = EduPrefStore.getInstance().getSecondCategory(this);
        return CART_INDEX_URL_PREFIX + UserHelper.getUser(this).getPassport() +
                "&" + EXAM_QBOX_PARAM + secondCategory;
    }

    private void parseUriParams(String uri) {
        params.clear();

        Uri payUri = Uri.parse(uri);
        Set<String> hashSet = payUri.getQueryParameterNames();
        for (String paramKey : hashSet) {
            if (StringUtils.isEmpty(paramKey)) continue;

            String paramValue = payUri.getQueryParameter(paramKey);
            if (StringUtils.isEmpty(paramValue)) continue;

            params.put(paramKey, paramValue);
        }

        params.put("token", UserHelper.getUser(this).getPassport());

        if (!params.containsKey("chId")) {
            LogUtils.e(this, "未找到对应的支付平台");
            return;
        }

        startPay(params.get("chId"));
    }

    /**
     * 初始化 APP 的 Title 栏点击事件
     */
    private void initTitleClickListeners() {
        // Mirrors the hardware back handling in init: one history step, or two when needsExtraBack
        // was set by an intercepted navigation, clearing the flag. The activity finishes only when
        // there is no history left.
        mTvArrowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    if (needsExtraBack) {
                        webView.goBack();
                        needsExtraBack = false;
                    }
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Closes the whole activity regardless of WebView history.
        mCloseTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    // Chooses the first URL, appends app parameters and starts the load, then sets up the WebView
    // settings, page and chrome clients, back key handling and the script bridge. It is skipped
    // entirely when there is no network, and it returns early when no URL can be built.
    private void init() {
        wxPay = new WXPay(WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID));

        String initialUrl;
        switch (payType) {
            case TYPE_AUTO:
                String pkgUniqueName = Manifest.getPackageUniqueName(getApplicationContext());
                // Builds with the "union" package unique name use the plain cart URL; all others
                // use the category-mapped exam cart URL.
                if (pkgUniqueName.equals("union")) {
                    initialUrl = buildCartUrl();
                } else {
                    initialUrl = buildExamCartUrl();
                }
                break;
            case TYPE_ORDER:
                initialUrl = buildOrderPayUrl();
                break;
            case TYPE_DIRECT:
                initialUrl = getInitialUrl();
                break;
            case TYPE_URL:
                // 根据外部传进来的url加载页面
                initialUrl = getIntent().getStringExtra("url");
                break;
            default:
                initialUrl = getIntent().getStringExtra("url");
                break;
        }
        // Reached, for example, when TYPE_URL or TYPE_DIRECT is used without a "url" extra; the
        // error page is shown and none of the WebView setup below runs.
        if (initialUrl == null) {
            showErrorPage(R.string.common_no_content);
            return;
        }

        String url = appendAppParams(initialUrl);
        Log.d("pay", "pay----------------" + Uri.parse(url).getPath());
        // Every load in this class goes through the analytics helper rather than calling
        // webView.loadUrl directly.
        SensorsDataAutoTrackHelper.loadUrl(webView, url);

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Needed both for the injectObject bridge and for the javascript: result callbacks loaded
        // after payment.
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置缩放
        webView.getSettings().setBuiltInZoomControls(false);
        // 支持缩放
        webView.getSettings().setSupportZoom(true);

        //自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setUserAgentString(AppUtils.getUserAgent(this, true));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // A reload of the same URL keeps loadCount; only a different URL resets it.
                if (!currentUrl.equals(url)) {
                    currentUrl = url;
                    loadCount = 0;
                }
            }

            // Returns true for every link, so the WebView never navigates on its own; each link is
            // handled here and sets needsExtraBack for the back paths. Pay links are only parsed,
            // .apk links are opened in the system browser and also loaded here, and other links
            // are counted as an analytics event and then loaded.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                needsExtraBack = true;
                Log.e(APP_TAG, "-------------" + url);
                LocalLog.d(this, "shouldOverrideUrlLoading url=" + url);
                // Matches on substrings anywhere in the URL, so a link is treated as a pay request
                // whenever both words appear in it.
                if (url.contains("orderCode") && url.contains("chId")) {
                    parseUriParams(url);
                } else if (url.endsWith(".apk")) {
                    ActUtils.toSystemBrowerApp(PayWebActivity.this, url);
                    SensorsDataAutoTrackHelper.loadUrl(view, url);
                } else {
                    MobclickAgent.onEvent(PayWebActivity.this, "Activate_1");
                    HiidoUtil.onEvent(PayWebActivity.this, "Activate_1");
                    SensorsDataAutoTrackHelper.loadUrl(view, url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                    Log.e(APP_TAG, "onJsAlert--------" + url + "---" + message);
                    AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());

                    b.setTitle("提示").setMessage(message).setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @SensorsDataInstrumented
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    // 返回键手动取消，不走confirm方法
                    b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            result.cancel();
                        }
                    });
                    b.setCancelable(false);
                    b.create().show();

                    return true;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Progress below 100 shows the bar at that value and exactly 100 hides it, so
                    // the bar reappears whenever a new load starts.
                    if (progressBar == null) {
                        return;
                    }
                    if (newProgress < 100) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // The native title bar follows the title of whatever page is loaded.
                    mTvMiddleTitle.setText(title);
                }
            });

        // Consumes only the back key's down event when history exists, stepping back once or twice
        // as the title arrow does; otherwise it returns false, so the activity handles back and
        // finishes.
        webView.setOnKeyListener(new View.OnKeyListener() {  // webview can go back
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (webView.canGoBack()) {
                                webView.goBack();
                                if (needsExtraBack) {
                                    webView.goBack();
                                    needsExtraBack = false;
                                }
                                return true;
                            }
                        }
                }
                return false;
            }
        });

        /* js接口 */
        AppInfo jsInterface = new CommonJSInterface(new Gson(),
                new PayAppInfo(
                        Manifest.getStringAppId(this),
                        Manifest.getApplicationLabel(this),
                        Manifest.getVersionName(this),
                        "android"));
        LogUtils.d(this, jsInterface.appInfo());
        // Page scripts reach this object as injectObject, and only methods marked
        // @JavascriptInterface can be called: appInfo, hideBackButton and showBackButto.
        webView.addJavascriptInterface(jsInterface, "injectObject");
    }

    // Used when there is no network or no start URL; the WebView is hidden so only the error page
    // is visible.
    private void showErrorPage(@StringRes int errorResId) {
        mErrorPage.setErrorDest(getResources().getString(errorResId)).show(true);
        webView.setVisibility(View.GONE);
    }

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    public void payAlipay(final String orderInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and the result
        // string is handed to the main thread as a message.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayWebActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Relies on onCreate having created uiHandler; handleUiMessage receives this
                // message under SDK_PAY_FLAG.
                uiHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    // Returns the "url" extra saved in onCreate, so TYPE_DIRECT and TYPE_URL start from the same
    // value.
    public String getInitialUrl() {
        return url;
    }
    ///////////////////////////////////////////////////////////////////////////
    // APP JS 接口类
    ///////////////////////////////////////////////////////////////////////////

    public static class AppInfo {

        private Gson gson;

        private PayAppInfo payAppInfo;

        public AppInfo(Gson gson, PayAppInfo payAppInfo) {
            this.gson = gson;
            this.payAppInfo = payAppInfo;
        }

        @JavascriptInterface
        public String appInfo() {
            // Serializes the public fields of PayAppInfo, for example
            // {"appid":"...","appname":"...","appversion":"...","os":"android"}; it returns null
            // when no PayAppInfo was given.
            return payAppInfo == null ? null : gson.toJson(payAppInfo);
        }
    }

    // Non-static so its bridge methods can reach the activity's title views and runOnUiThread.
    private class CommonJSInterface extends AppInfo {

        public CommonJSInterface(Gson gson, PayAppInfo payAppInfo) {
            super(gson, payAppInfo);
        }

        @JavascriptInterface
        public void hideBackButton() {
            YLog.info(this, "js call hideBackButton");
            // Called on the script bridge's thread; the view is changed on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The runnable runs later on the main thread, so the view is checked again at
                    // that point.
                    if (mTvArrowTitle != null) {
                        mTvArrowTitle.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        @JavascriptInterface
        public void showBackButto() {
            YLog.info(this, "js call showBackButto");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mTvArrowTitle != null) {
                        mTvArrowTitle.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    // Gson writes the public fields under their own names, so the JSON keys are appid, appname,
    // appversion and os, not the constructor's parameter names.
    public static final class PayAppInfo {

        public String appid;
        public String appname;
        public String appversion;
        public String os;

        public PayAppInfo(String appid, String appName, String appVersion, String os) {
            this.appid = appid;
            this.appname = appName;
            this.appversion = appVersion;
            this.os = os;
        }

        @Override
        public String toString() {
            return "PayAppInfo{" +
                    "appid='" + appid + '\'' +
                    ", appname='" + appname + '\'' +
                    ", appversion='" + appversion + '\'' +
                    ", os='" + os + '\'' +
                    '}';
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 生命周期
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and the extras are read before init, because init uses payType and
        // getInitialUrl returns the saved url. Without a network connection only the error page is
        // shown.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_main);

        ButterKnife.bind(this);
        // The layout id is used as spelled; a missing view leaves progressBar null.
        View progressbar = findViewById(R.id.progessbar);
        if (progressbar != null) {
            progressBar = (ProgressBar) progressbar;
        }
        initTitleClickListeners();

        Intent intent = getIntent();
        payType = intent.getIntExtra("type", TYPE_AUTO);
        url = intent.getStringExtra("url");

        if (NetUtils.isNetConnected(this)) {
            init();
        } else {
            showErrorPage(R.string.common_no_net);
        }

        // 设置 EventBus
        EventBus.getDefault().register(this);
        uiHandler = new BaseActivity.UIHandler(this);
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in onCreate; the WebView is destroyed before the base class
        // finishes tearing down the activity.
        EventBus.getDefault().unregister(this);
        webView.destroy();
        super.onDestroy();
    }

    // Runs on the main thread because greenrobot EventBus delivers methods named onEventMainThread
    // there. WeChat results reach the page as Order.wXpayRes(0) or Order.wXpayRes(-1). PAY_SUCCESS
    // is also posted from this class's own Alipay success dialog, which calls Order.aliPayRes
    // itself, so this branch does not call the page.
    public void onEventMainThread(PayMessage event) {
        switch (event.type) {
            case WX_PAY_SUCCESS:
                notifyPaid(CHANNEL_WECHAT_PAY);
                SensorsDataAutoTrackHelper.loadUrl(webView, "javascript:Order.wXpayRes(" + 0 + ")");
                YLog.info(this, "onEventMainThread: wechat pay success");
                break;
            case WX_PAY_FAIL:
                SensorsDataAutoTrackHelper.loadUrl(webView, "javascript:Order.wXpayRes(" + -1 + ")");
                YLog.info(this, "onEventMainThread: wechat pay failure");
                break;
            case PAY_SUCCESS:
                notifyPaid(CHANNEL_ALIPAY);
                YLog.info(this, "onEventMainThread: alipay success");
                break;
            default:
                break;
        }
    }

    // Adds FLAG_ACTIVITY_NEW_TASK so a non-activity context can start it; no extras are set, so
    // the activity starts as TYPE_AUTO.
    public static void launch(Context context) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/payWeb");
        request.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.start();
    }

    private void notifyPaid(String channel) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    protected void handleUiMessage(Activity activity, Message msg) {
        super.handleUiMessage(activity, msg);
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                // msg.obj is the raw string returned by PayTask.pay, and only its result status
                // decides the branch below.
                PayResultParser payResult = new PayResultParser((String) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    // The runnable passed here posts PAY_SUCCESS, which comes back through
                    // onEventMainThread, and tells the page Order.aliPayRes(9000).
                    DialogUtil.showAlertDialog(this, "提示", "支付成功", "确定", null, new Runnable() {
                        @Override
                        public void run() {
                            PayMessage payMessage = new PayMessage(PayMessage.Type.PAY_SUCCESS);
                            EventBus.getDefault().post(payMessage);
                            YLog.info(this, "alipay success");
                            SensorsDataAutoTrackHelper.loadUrl(webView, "javascript:Order.aliPayRes(" + 9000 + ")");
                        }
                    }, null);
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultInfo, "8000")) {
                        // The pending status only shows a toast and does not call the page.
                        Toast.makeText(PayWebActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {  // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        Toast.makeText(PayWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                        // The raw status goes into the script unquoted; for example, "6001"
                        // becomes Order.aliPayRes(6001).
                        SensorsDataAutoTrackHelper.loadUrl(webView, "javascript:Order.aliPayRes(" + resultInfo + ")");
                    }
                }
                break;
            }
            case CODE_TWO: {
                // Shows whatever msg.obj holds after the fixed prefix.
                Toast.makeText(this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 封装了 微信 操作类
     */
    @SuppressWarnings("Duplicates")
    class WXPay {
        /**
         * Created in init with the same app id used in every PayReq.
         */
        private IWXAPI api;

        public WXPay(IWXAPI api) {
            this.api = api;
        }

        public void registerApp() {
            api.registerApp(Constants.WX_APP_ID);
        }

        /**
         * Example: token "abc" and order code "42" give CART_PAY_URL_PREFIX + "abc&id=42".
         */
        private String buildPayUrl(String token, String orderCode) {
            return CART_PAY_URL_PREFIX + token + "&id=" + orderCode;
        }

        /**
         * Reads the lowercase keys partnerid, prepayid, noncestr, timestamp, package and sign;
         * getString throws JSONException if any is missing. The result of checkArgs is only
         * logged, and the request is returned either way.
         */
        private PayReq buildPayReq2(JSONObject order) throws JSONException {
            PayReq req = new PayReq();
            req.appId = Constants.WX_APP_ID;
            req.partnerId = order.getString("partnerid");
            req.prepayId = order.getString("prepayid");
            req.nonceStr = order.getString("noncestr");
            req.timeStamp = order.getString("timestamp");
            req.packageValue = order.getString("package");
            req.sign = order.getString("sign");
            LogUtils.i("buildPayReq(), wx PayReq checkArgs " + req.checkArgs());
            return req;
        }

        /**
         * 直接跳转到微信支付
         */
        public void pay2(JSONObject order) throws JSONException {
            showLoading();
            // buildPayReq2 runs first, so a JSONException from it propagates to the caller before
            // anything is sent.
            api.sendReq(buildPayReq2(order));
        }

        public boolean isPaySupported() {
            // Uses the same API level threshold as the inline check in startPay.
            return api.getWXAppSupportAPI() >= 570425345;
        }
    }

}
