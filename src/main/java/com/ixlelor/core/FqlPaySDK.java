/*
 * Holds the SDK's process-wide state in static fields and drives one pay flow at a time. A host
 * gets a builder from with(), sets the client id and options, then calls init(). init() fills the
 * static app and version fields, sets up network, web and error reporting, and sets sInited only
 * at the end. doFqlPay runs two device checks in parallel and joins them through an InitRecord,
 * then requests a pay URL and opens either the native app or an in-SDK web page. finishPay records
 * the outcome in sPayResult, and dispatchPayResult hands it to the stored PayCallback on the main
 * thread and clears it.
 */
package com.ixlelor.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlelor.apm.ApmManager;
import com.ixlelor.base.CheckBean;
import com.ixlelor.base.CheckScene;
import com.ixlelor.base.DeviceIdManager;
import com.ixlelor.base.Logger2;
import com.ixlelor.base.UserInfoManager;
import com.ixlelor.base.baseActivity.ActivityStack;
import com.ixlelor.bridge.NativeAppBridge;
import com.ixlelor.bridge.PaySdkBridgeActivity;
import com.ixlelor.device_fingerprint.DeviceFingerManager;
import com.ixlelor.device_fingerprint.FingerCallback;
import com.ixlelor.report.ErrorReporter;
import com.ixlelor.fql_pay.R;
import com.ixlelor.jni.JNIBridge;
import com.ixlelor.lbs.FqlLbsListener;
import com.ixlelor.lbs.FqlLbsService;
import com.ixlelor.lbs.FqlLocation;
import com.ixlelor.net.BaseRequest;
import com.ixlelor.net.NetCallback;
import com.ixlelor.net.NetConfig;
import com.ixlelor.net.NetRequester;
import com.ixlelor.net.NetworkException;
import com.ixlelor.net.HttpsHelper;
import com.ixlelor.net.impl.JNIImpl;
import com.ixlelor.net.impl.ResultCode;
import com.ixlelor.risk_manage.newanti.AntiCollectCallback;
import com.ixlelor.risk_manage.newanti.NewAntiManager;
import com.ixlelor.tools.AppUtils2;
import com.ixlelor.tools.CommonUtils2;
import com.ixlelor.tools.DeviceInfoUtils;
import com.ixlelor.tools.PermissionUtils2;
import com.ixlelor.tools.StatusBarHelper;
import com.ixlelor.tools.ThreadUtils2;
import com.ixlelor.tracking.ReportSender;
import com.ixlelor.web.base.AppEnv;
import com.ixlelor.web.base.WebEventCallback;
import com.ixlelor.web.view.WebViewSDKActivity;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * SDK 初始化、拉起支付等功能
 */
public class FqlPaySDK {
    /**
     * Package-visible so InitRecord logs under the same tag.
     */
    static final String TAG = "FqlPaySDK-Core";

    // 渠道号
    private static final String PAY_CHANNEL_CODE = "800";

    // 前端业务模块名称
    private static final String WEB_MODULE_NAME = "pay_sdk";

    // 主线程handler
    private final static Handler sMainHandler = new Handler(Looper.getMainLooper());

    // app信息
    private static Context sContext = null;
    /**
     * These hold defaults until logSdkInfo and doInit overwrite them from resources and
     * PackageInfo, and the getters return them even before init.
     */
    private static String sSDKVersionName = "1.0.0";
    private static int sSDKVersionCode = 0;
    private static String sAppLabel = "";
    private static String sPackageName = "unknown";
    private static String sAppVersionName = "1.0.0";
    private static int sAppVersionCode = 0;
    /**
     * sClientId comes from setClientId at init. sCompatClientId is reset on every pay request and
     * filled from that request's attach, and getClientId prefers it when non-empty.
     */
    private static String sClientId = "";
    private static String sCompatClientId = "";
    private static int sTitleColor = Color.WHITE;

    // 调试信息
    private static boolean sDebug = false;
    /**
     * Copied from the builder in doInit; canReadSms also requires READ_SMS to be declared in the
     * manifest.
     */
    private static boolean sReadSms = true;

    // 流程处理信息
    private static volatile boolean sInited = false;
    /**
     * True from opening the web page until dispatchPayResult, and blocks a second page.
     */
    private static volatile boolean sHostWebPageOpened = false;
    /**
     * Non-null means a pay is in progress, so doFqlPay returns at once while it is set.
     */
    private static volatile PayCallback sPayCallback = null;
    /**
     * Replaced with a fresh default (CANCEL) each time a page or app opens, so closing without a
     * result reports cancellation.
     */
    private static volatile PayResult sPayResult = new PayResult();
    // 业务自定义辅助类
    private static Class<? extends FqlLbsService> sLbsService = null;
    // 自定义UI参数
    private static int sStartEnterAnim = R.anim.ixlelor_start_enter;
    /**
     * These default to the SDK's own animations; setCustomUI overwrites them and the
     * override*Transition methods read them.
     */
    private static int sStartExitAnim = R.anim.ixlelor_start_exit;
    private static int sFinishEnterAnim = R.anim.ixlelor_finish_enter;
    private static int sFinishExitAnim = R.anim.ixlelor_finish_exit;

    /**
     * Created once by testGetLbs and reused, so repeated tests register the same listener object.
     */
    private static FqlLbsListener sLbsListener = null;
    // 上下文
    private Context context = null;

    // 初始化，业务flag
    private String clientId = "";
    /**
     * Optional native implementation; initNetwork falls back to JNIBridge when this is null.
     */
    private JNIImpl jniImpl = null;
    private boolean debug = false;
    private boolean readSms = true;

    /**
     * Keeps the caller's context for this builder and seeds sContext with the application context
     * on first use, so getContext works before init finishes; later builders never replace it
     * here.
     */
    private FqlPaySDK(Context context) {
        this.context = context;
        if (context != null) {
            if (sContext == null) {
                sContext = this.context.getApplicationContext();
            }
        }
    }

    /**
     * 内部使用，获取应用版本号
     *
     * @return int 应用版本号
     */
    public static int getAppVersionCode() {
        return sAppVersionCode;
    }

    /**
     * 清除用户相关信息，在用户切换账号等时使用
     */
    public static void clearUserData() {
        // getContext serves as the setup test, and sContext is already set by the first builder,
        // not only by a finished init.
        if (getContext() == null) {
            Logger2.warn(TAG, "clear user data fail, please init SDK first !");
            return;
        }
        UserInfoManager.getInstance().clearUserInfo();
        Logger2.info(TAG, "clear user data success !");
    }

    /**
     * 内部使用，获取应用包名
     *
     * @return String 应用包名
     */
    public static String getPackageName() {
        return sPackageName;
    }

    /**
     * @param request 请求  触发支付流程
     */
    public static void doFqlPay(final PayRequest request, final PayCallback callback) {
        // A second call while a pay is pending is dropped without calling its callback.
        if (sPayCallback != null) {
            // 一次只能启动一次
            return;
        }
        // Stored before validation so the failures below belong to this callback. finishPay only
        // records the result; dispatchPayResult delivers it and clears the callback.
        sPayCallback = callback;
        if (request == null) {
            finishPay(PayResult.FAIL, "请求对象为空", null, true);
            return;
        }
        if (!sInited) {
            finishPay(PayResult.FAIL, "请先初始化SDK", null, true);
            return;
        }
        // Fetches the IMEI into storage and the network config if none was recorded.
        prepareImei();
        final InitRecord initRecord = new InitRecord().start();
        // Anti-collection config and device fingerprint load concurrently. tryMarkPreDone lets one
        // outcome win: any failure ends the pay, while success needs both flags at 1, so only the
        // second success starts the request. Example: the fingerprint passes first while anti is
        // still -1, and nothing happens; anti then passes, both flags are 1, the mark is taken and
        // startPayRequest runs once.
        NewAntiManager.loadSceneMap(new AntiCollectCallback() {
            @Override
            public boolean isEnabled() {
                return false;
            }

            @Override
            public void setEnabled(boolean canWork) {
                // Reaching this callback records anti-collection as passed.
                initRecord.setAntiResult(true);
                if (initRecord.isAntiAndFingerPassed() && initRecord.tryMarkPreDone()) {
                    startPayRequest(request, callback, initRecord);
                }
            }

            @Override
            public void setMessage(String message) {
                // A failure does not wait for the other check; if the other side already took the
                // mark, this returns false and nothing is finished twice.
                initRecord.setAntiResult(false);
                if (initRecord.tryMarkPreDone()) {
                    finishPay(PayResult.FAIL, "配置初始化失败", null, true);
                    initRecord.logRecord();
                }
            }
        }, true);
        DeviceFingerManager.checkDeviceFinger(getContext(), new FingerCallback() {
            @Override
            public void onError(String errorMessage) {
                // Same rule as the anti-collection side: whichever outcome takes the mark first
                // reports.
                initRecord.setFingerResult(false);
                if (initRecord.tryMarkPreDone()) {
                    finishPay(PayResult.FAIL, "设备初始化失败", null, true);
                    initRecord.logRecord();
                }
            }

            @Override
            public void onResult(boolean canOpenWebviews) {
                initRecord.setFingerResult(true);
                if (initRecord.isAntiAndFingerPassed() && initRecord.tryMarkPreDone()) {
                    startPayRequest(request, callback, initRecord);
                }
            }
        });
    }

    /**
     * @return 获取应用标签
     */
    public static String getAppLabel() {
        return sAppLabel;
    }

    public static Handler getMainHandler() {
        return sMainHandler;
    }

    /**
     * @return 获取SDK版本号
     */
    public static int getSDKVersionCode() {
        return sSDKVersionCode;
    }

    /**
     * @return 获取SDK版本名称
     */
    public static String getSDKVersionName() {
        return sSDKVersionName;
    }

    /**
     * @return SDK是否为测试包
     */
    public static boolean isDebug() {
        return sDebug;
    }

    /**
     * @return 获取自定义标题颜色
     */
    public static int getTitleColor() {
        return sTitleColor;
    }

    /**
     * 分期乐用户: 已安装分期乐App
     * 非分期乐用户: 未安装分期乐App
     *
     * @return 判断用户是否为分期乐用户
     */
    public static boolean isFqlUser() {
        return isIxlelorAppInstalled();
    }

    /**
     * 内部使用，获取clientId
     *
     * @return 获取sClientId
     */
    public static String getClientId() {
        // Example: with sClientId "A" and an attach carrying client_id "B", this returns "B"; for
        // an attach without client_id, compatClientId resets the override to "" and "A" is
        // returned.
        return TextUtils.isEmpty(sCompatClientId) ? sClientId : sCompatClientId;
    }

    public static Class<? extends FqlLbsService> getLbsService() {
        return sLbsService;
    }

    /**
     * 支付页面关闭后，分发支付结果
     */
    public static void dispatchPayResult() {
        // 该操作必须在主线程执行
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Cleared first so a page can be opened again even when no callback is pending.
                sHostWebPageOpened = false;
                // The callback is read once and cleared before it runs. Code inside onPayResult
                // can therefore start a new doFqlPay, and a repeated dispatch finds null and does
                // nothing.
                final PayCallback callback = sPayCallback;
                if (callback != null) {
                    sPayCallback = null;
                    callback.onPayResult(sPayResult);
                    Logger2.info(TAG, sPayResult.toString());
                    // 数据上报
                    LinkedHashMap<String, String> trackMap = new LinkedHashMap<>();
                    // The result code and info go to tracking after the host has been told.
                    trackMap.put("ret_code", "" + sPayResult.getCode());
                    trackMap.put("ret_info", sPayResult.getInfo());
                    ReportSender.report("FqlPaySDK.end_pay", trackMap);
                    //错误日志收集
                    ErrorReporter.flush();
                }
            }
        });
    }

    /**
     * 判断是否安装分期乐
     *
     * @return true：安装
     * <p>
     * false：未安装
     */
    public static boolean isIxlelorAppInstalled() {
        Context context = getContext();
        // Returns false instead of failing when no context has been seen yet.
        if (context == null) {
            Logger2.warn(TAG, "judge ixlelor app installed fail, please init SDK first !");
            return false;
        }
        boolean installed = AppUtils2.isIxlelorInstalled(context);
        Logger2.info(TAG, "isIxlelorAppInstalled = " + installed);
        return installed;
    }

    /**
     * 判断是否有读取短信权限
     *
     * @return true：是
     * <p>
     * false：否
     */
    public static boolean canReadSms() {
        // Requires both the host's setReadSms choice and a manifest declaration; the declaration
        // is checked on each call.
        return sReadSms && PermissionUtils2.hasDeclaredPermission(getContext(), Manifest.permission.READ_SMS);
    }

    /**
     * 内部使用
     */
    public static void overrideSSLSocketFactory(boolean enable) {
        HttpsHelper.overrideSSLSocketFactory(enable);
    }

    /**
     * Does the actual setup; init calls it directly or on a worker thread. Each early return
     * leaves sInited false, so a later init call can retry.
     */
    private synchronized void doInit() {
        if (sInited) {
            Logger2.warn(TAG, "have already init !");
            return;
        }
        // 获取调试信息
        sDebug = debug;
        sReadSms = readSms;
        if (context == null) {
            Logger2.error(TAG, "context is null !");
            return;
        }
        if (TextUtils.isEmpty(clientId)) {
            Logger2.error(TAG, "clientId is empty !");
            return;
        }
        // Only the application context is kept, so the static field does not hold an Activity.
        context = context.getApplicationContext();

        // sdk打印信息
        logSdkInfo(context);

        // 获取应用信息
        String appLabel, packageName, appVersionName;
        int appVersionCode;
        // A failure reading the package info aborts init before any static app field is changed.
        try {
            packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            appVersionName = pi.versionName;
            appVersionCode = pi.versionCode;
            appLabel = pi.applicationInfo.loadLabel(pm).toString();
        } catch (Throwable e) {
            Logger2.error(TAG, "init package failed !", e);
            return;
        }

        // SDK初始化

        // 更新增量信息
        sContext = context;
        // Written before network setup because initNetwork reads getPackageName, getSDKVersionName
        // and getAppVersionName.
        sClientId = clientId;
        sAppLabel = appLabel;
        sPackageName = packageName;
        sAppVersionName = appVersionName;
        sAppVersionCode = appVersionCode;
        sDebug = debug;

        // 上报SDK信息
        reportSdkInfo(context);
        // 网络初始化
        initNetwork(context, debug, jniImpl);
        // 内嵌页面初始化
        initWebView(context, debug);

        // Apm初始化
        ApmManager.init();
        // Follows logSdkInfo, which must run first so that reportSdkInfo and initNetwork see the
        // SDK version read from resources.
        StatusBarHelper.detectRom(context);

        ReportSender.report("FqlPaySDK.start_init_sdk");
        Logger2.info(TAG, "init success !");

        // 初始化成功
        sInited = true;
    }

    /**
     * 未记录IMEI时重新获取
     */
    private static void prepareImei() {
        // Refetches only when nothing is stored; an exception is logged and leaves imei empty.
        String imei = DeviceIdManager.getInstance().getStoreImei();
        if (TextUtils.isEmpty(imei)) {
            try {
                imei = DeviceInfoUtils.getImei(getContext());
            } catch (Throwable e) {
                Logger2.warn(TAG, "get imei failed !");
            }
            // A value CommonUtils2 judges empty is neither stored nor sent to the network config.
            if (!CommonUtils2.isEmptyValue(imei)) {
                // 记录获取到的IMEI，并同步到网络配置
                DeviceIdManager.getInstance().setStoreImei(imei);
                NetConfig.setMid(imei);
            }
        }
    }

    /**
     * 初始化自定义UI配置
     *
     * @param config 传入UI自定义配置，如果不调用该方法，SDK则使用默认配置
     */
    public static void setCustomUI(UIConfig config) {
        // A null config keeps the current values, which start as the SDK defaults.
        if (config != null) {
            sTitleColor = config.getTitleColor();
            sStartEnterAnim = config.getStartEnterAnim();
            sStartExitAnim = config.getStartExitAnim();
            sFinishEnterAnim = config.getFinishEnterAnim();
            sFinishExitAnim = config.getFinishExitAnim();
        }
    }

    /**
     * 设置定位Service，实现离线方式获取地理位置
     */
    public static void setLbsService(Class<? extends FqlLbsService> service) {
        // Passing the base class itself is rejected and leaves the previous service in place.
        if (service == FqlLbsService.class) {
            Logger2.error("FqlPaySDK-LBS", "can't direct use FqlLbsService, please extend it!");
            return;
        }
        Context context = getContext();
        // Only in debug builds, checks that the manifest declares the service; an undeclared
        // service is logged but still stored. A null service skips the check and clears the
        // setting.
        if (isDebug() && context != null) {
            if (service != null) {
                Intent intent = new Intent(context, service);
                ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
                if (info == null) {
                    Logger2.error("FqlPaySDK-LBS", "please declare " + service.getSimpleName() + " in AndroidManifest.xml");
                }
            }
        }
        sLbsService = service;
    }

    /**
     * Opens the web page directly with the given URL, skipping the device checks and the URL
     * request; does nothing before init.
     */
    private static void swv(String url, PayCallback callback) {
        if (!sInited) {
            // 未初始化
            return;
        }
        sPayCallback = callback;
        openHostWebPage(url, callback);
    }

    /**
     * 测试定位获取
     */
    public synchronized static void testGetLbs() {
        // Requests one location through the configured service and shows the result as a toast.
        Logger2.info("FqlPaySDK-LBS", "testGetLbs");

        if (getContext() == null) {
            showToast("please init SDK first", Toast.LENGTH_SHORT);
            return;
        }
        if (getLbsService() == null) {
            showToast("please invoke setLbsService first", Toast.LENGTH_SHORT);
            return;
        }

        if (sLbsListener == null) {
            sLbsListener = new FqlLbsListener() {
                @Override
                public void onReceiveLocation(boolean success, FqlLocation location) {
                    if (success && location != null) {

                        showToast(location.toString(), Toast.LENGTH_LONG);
                        Logger2.info("FqlPaySDK-LBS", "testGetLbs----->" + location.toString());
                    } else {
                        showToast("failed", Toast.LENGTH_SHORT);
                        Logger2.info("FqlPaySDK-LBS", "testGetLbs----->failed");
                    }
                }
            };
        }

        FqlLbsService.addListener(sLbsListener);
        // The second argument is the current time in 3-second units as text; for example, 9,000 ms
        // gives "3".
        FqlLbsService.startLbsService(getContext(), (System.currentTimeMillis() / 3000) + "", getLbsService());

    }

    /**
     * @param context 外部引用SDK
     * @return FqlPaySDK
     */
    public static FqlPaySDK with(Context context) {
        // Each call makes a new builder; only the static fields are shared.
        return new FqlPaySDK(context);
    }

    /**
     * 初始化SDK
     */
    public void init() {
        // Defaults to asynchronous setup.
        init(true);
    }

    public FqlPaySDK setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public FqlPaySDK setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public FqlPaySDK setJNI(JNIImpl jniImpl) {
        this.jniImpl = jniImpl;
        return this;
    }

    public FqlPaySDK setReadSms(boolean readSms) {
        this.readSms = readSms;
        return this;
    }

    private static void reportSdkInfo(Context context) {
        // Runs after logSdkInfo, so the reported SDK version is the one read from resources.
        ErrorReporter.init(context, getSDKVersionName(), DeviceIdManager.getInstance().getStoreImei(), getChannelCode());
    }

    // 打开H5页面完成支付
    private static synchronized void openHostWebPage(String url, @Nullable PayCallback callback) {
        // 只允许启动一次内嵌webview
        if (sHostWebPageOpened) {
            // A second open while the page is up is refused without calling the callback.
            Logger2.error(TAG, "have already open ixlelor pay page !");
            return;
        }
        Context context = getContext();
        Intent intent = new Intent(context, WebViewSDKActivity.class);
        // The context is the application context, and starting an activity from a non-Activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("url", url);
        context.startActivity(intent);

        // 重置payResult
        sPayResult = new PayResult();
        // 记录SDK状态，当前已打开完成支付页面
        sHostWebPageOpened = true;
        if (callback != null) {
            callback.onOpenSuccess();
        }
        Logger2.info(TAG, "open host web to pay >>>");
    }

    private static synchronized boolean openNativeApp(String url, PayCallback callback) {
        // 提示重复打开行为
        if (sHostWebPageOpened) {
            // Unlike the web path, an open web page does not block the app jump; it is only
            // logged, and sHostWebPageOpened is left unchanged.
            Logger2.warn(TAG, "have already open ixlelor web page without result callback, now call native app again !");
        }
        // The host app and SDK identity travel with the URL, along with the class name of
        // PaySdkBridgeActivity.
        com.ixlelor.bridge.PayRequest request = new com.ixlelor.bridge.PayRequest();
        request.setPayUrl(url);
        request.setAppName(getAppLabel());
        request.setAppPackage(getPackageName());
        request.setAppVersionName(getAppVersionName());
        request.setAppVersionCode(getAppVersionCode());
        request.setSdkVersionName(getSDKVersionName());
        request.setSdkVersionCode(getSDKVersionCode());
        request.setSdkActivityName(PaySdkBridgeActivity.class.getName());

        boolean ret = NativeAppBridge.jumpToNativeApp(request);
        // Only a successful jump resets the result and reports the open; on false, handlePayUrl
        // falls back to the web page.
        if (ret) {
            // 重置payResult
            sPayResult = new PayResult();
            if (callback != null) {
                callback.onOpenSuccess();
            }
        }
        return ret;
    }

    /**
     * 初始化SDK
     *
     * @param asyncInit true：异步初始化
     *                  <p>
     *                  false：同步初始化
     */
    public void init(boolean asyncInit) {
        // Fast path only; doInit checks sInited again inside its synchronized body.
        if (sInited) {
            Logger2.warn(TAG, "have already init !");
            return;
        }
        // Asynchronous init returns before sInited is set, so a doFqlPay made right after can get
        // the not-initialized failure.
        if (asyncInit) {
            ThreadUtils2.execute(new Runnable() {

                @Override
                public void run() {
                    doInit();
                }
            });
        } else {
            doInit();
        }
    }

    /**
     * @return 获取app版本名称
     */
    public static String getAppVersionName() {
        return sAppVersionName;
    }

    private static void startPayRequest(@NonNull PayRequest request, @Nullable final PayCallback callback, @NonNull final InitRecord initRecord) {
        // attach中带有client_id时优先使用
        compatClientId(request.getAttach());

        CheckScene scene = new CheckScene();
        scene.client_id = getClientId();
        scene.redirect_uri = request.getRedirectUrl();
        JSONObject jsonObj = request.getAttach();
        if (jsonObj != null) {
            // The attach is carried from org.json to a Gson tree through its JSON text. A failure
            // shows a toast, and the request goes out without attach.
            try {
                scene.attach = com.google.gson.JsonParser.parseString(jsonObj.toString()).getAsJsonObject();
            } catch (Throwable e) {
                showToast(e.getMessage(), Toast.LENGTH_SHORT);
                Logger2.error(TAG, "attach convert fail", e);
            }
        }

        // The response arrives on the main thread because isObserveOnMain returns true; onSuccess
        // casts to CheckBean, the type given to BaseRequest.
        NetRequester.submitRequest(new BaseRequest(new NetCallback() {
            public void handlePayUrl(CheckBean bean) {
                initRecord.setEndResult(true).logRecord();
                Logger2.info(TAG, "get ixlelor pay url success, " + bean.toString());
                // 优先拉起分期乐App，失败则打开内嵌H5页面
                if (NativeAppBridge.isOpenFqlUrl(bean.url) && NativeAppBridge.isSupported() && openNativeApp(bean.url, callback)) {
                    ReportSender.report("FqlPaySDK.open_fql_app");
                    Logger2.info(TAG, "open native ixlelor app to pay >>>");
                    return;
                }
                openHostWebPage(bean.url, callback);
            }

            @Override
            public void onFailed(NetworkException e) {
                initRecord.setEndResult(false).logRecord();
                // The exception message becomes the result info; a null message turns into the
                // text "null".
                finishPay(PayResult.FAIL, "" + e.getMessage(), null, true);
                ErrorReporter.report(90030002, e, 3);
            }

            @Override
            public void onSuccess(Object data) {
                handlePayUrl((CheckBean) data);
            }

            @Override
            public boolean isObserveOnMain() {
                return true;
            }
        }, scene, CheckBean.class));
        //数据收集
        ReportSender.report("FqlPaySDK.start_pay");
    }

    private void logSdkInfo(Context context) {
        final Resources resources = context.getResources();
        String sdkVersionCode = resources.getString(R.string.ixlelor_sdkVersionCode);
        String sdkVersionName = resources.getString(R.string.ixlelor_sdkVersionName);
        String minSdkVersion = resources.getString(R.string.ixlelor_minSdkVersion);
        String compileSdkVersion = resources.getString(R.string.ixlelor_compileSdkVersion);
        String targetSdkVersion = resources.getString(R.string.ixlelor_targetSdkVersion);
        String supportVersion = resources.getString(R.string.ixlelor_supportVersion);
        // The version name is taken as is; a version code that does not parse keeps the previous
        // value, which is 0 at first.
        sSDKVersionName = sdkVersionName;
        try {
            sSDKVersionCode = Integer.valueOf(sdkVersionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // doInit sets sDebug before calling this, so the host's debug flag already applies.
        if (isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append("-----Ixlelor Pay SDK Info-----\n");
            sb.append("sdkVersionCode: ").append(sdkVersionCode).append("\n");
            sb.append("sdkVersionName: ").append(sdkVersionName).append("\n");
            sb.append("minSdkVersion: ").append(minSdkVersion).append("\n");
            sb.append("compileSdkVersion: ").append(compileSdkVersion).append("\n");
            sb.append("targetSdkVersion: ").append(targetSdkVersion).append("\n");
            sb.append("supportVersion: ").append(supportVersion).append("\n");
            Logger2.info(TAG, sb.toString());
        }
    }

    public static void overrideFinishTransition(final Activity activity) {
        // Uses the finish animation ids last set by setCustomUI, or the defaults.
        activity.overridePendingTransition(sFinishEnterAnim, sFinishExitAnim);
    }

    private static void initWebView(Context context, boolean debug) {
        // Registers the web module under WEB_MODULE_NAME. Errors and warnings go to the log, info
        // and trace are dropped, and throwables and error codes also go to ErrorReporter.
        AppEnv.create(context)
                .setDebug(debug)
                .setModuleName(WEB_MODULE_NAME)
                .setCallback(new WebEventCallback() {
                    @Override
                    public void onWebError(String tag, String msg) {
                        Logger2.error("FqlPaySDK-WebView", tag + " " + msg);
                    }

                    @Override
                    public void onWebWarn(String tag, String msg) {
                        Logger2.warn("FqlPaySDK-WebView", tag + " " + msg);
                    }

                    @Override
                    public void onWebInfo(String tag, String msg) {
                        // Do nothing，java端不输出info日志
                    }

                    @Override
                    public void onWebTrace(String tag, String msg) {
                        // Do nothing，java端不输出trace日志
                    }

                    @Override
                    public void onWebThrowable(final int errorCode, Throwable throwable, int type) {
                        //上报崩溃
                        ErrorReporter.report(errorCode, throwable, type);
                        Logger2.error("FqlPaySDK-WebView", errorCode + " " + type, throwable);
                    }

                    @Override
                    public void onWebErrorCode(boolean isClient, int errCode, String msg, int type) {
                        // 上报错误码
                        ErrorReporter.reportMessage(errCode, msg, 4);
                        Logger2.error("FqlPaySDK-WebView", "" + errCode + " " + msg);
                    }
                });
    }

    private static void initNetwork(Context context, boolean debug, JNIImpl jni) {
        // Adapter that sends network error codes to ErrorReporter and everything else only to the
        // log.
        final ResultCode resultLogger = new ResultCode() {
            @Override
            public void notifyResult(int errCode, String msg, int type) {
                ErrorReporter.reportMessage(errCode, msg, type);
                Logger2.error("FqlPaySDK-Network", "" + errCode + " " + msg);
            }

            @Override
            public void logError(String tag, String message) {
                Logger2.error("FqlPaySDK-Network", tag + " " + message);
            }

            @Override
            public void reportEvent(String name, String extraInfo) {
                Logger2.info("FqlPaySDK-Network", name + " " + extraInfo);
            }

            @Override
            public void putValue(String key, String value) {
                Logger2.debug("FqlPaySDK-Network", key + " " + value);
            }
        };
        // Relies on static fields filled earlier in doInit. The mid starts as the stored IMEI,
        // which prepareImei may later replace through NetConfig.setMid.
        NetConfig.init(context)
                // 需要设置网络基础参数
                .withBaseUrl(com.ixlelor.net.core.NetConfig.getUrl(0))
                .withDebug(debug)
                .withEnv(WEB_MODULE_NAME)
                // 使用包名作为channel参数
                .withChannel(getPackageName())
                .withVersion(getSDKVersionName())
                .withSdkVersion(getAppVersionName())
                .withNativeImpl(jni == null ? new JNIBridge() : jni)
                .withAppId(com.ixlelor.net.core.NetConfig.getUserAgent())
                .withUserProvider(UserInfoManager.getInstance())
                .withMid(DeviceIdManager.getInstance().getStoreImei())
                .withAccountProvider(DeviceIdManager.getInstance())
                .withLogger(resultLogger);
    }

    /**
     * 获取SDK上下文
     *
     * @return SDK上下文
     */
    public static Context getContext() {
        // Null until with() is called with a non-null context; set by the first builder and
        // replaced by doInit.
        return sContext;
    }

    /**
     * 内部使用，请不要修改
     *
     * @param userAgent 系统提供UserAgent
     */
    public static String appendUserAgent(String userAgent) {
        // Example: "UA/1.0;" becomes "UA/1.0" before the suffix is added, so no semicolon is
        // doubled; a null input is concatenated as the text "null".
        if (userAgent != null && userAgent.endsWith(";")) {
            userAgent = userAgent.substring(0, userAgent.length() - 1);
        }
        // getClientId includes any per-request override taken from the attach.
        return userAgent + ";ixlelor_paysdk_android_" + getSDKVersionName() + ";bundle_id=" + getPackageName() + ";client_id=" + getClientId() + ";";
    }

    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Runs inline when already on the main thread, keeping order with the caller's code;
        // otherwise it posts to the main handler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    public static String getChannelCode() {
        return PAY_CHANNEL_CODE;
    }

    public static void showToast(final String msg, final int length) {
        // Skips silently when there is no context or the message is empty; the toast itself is
        // always shown on the main thread.
        if (getContext() != null && !TextUtils.isEmpty(msg)) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), msg, length).show();
                }
            });
        }
    }

    private static synchronized void compatClientId(JSONObject opCaptcha) {
        // Reset first so a client_id from an earlier request never carries over; optString yields
        // "" for a missing key, which keeps the reset value.
        sCompatClientId = "";
        if (opCaptcha != null) {
            try {
                String tmpClientId = opCaptcha.optString("client_id");
                if (!TextUtils.isEmpty(tmpClientId)) {
                    sCompatClientId = tmpClientId;
                }
            } catch (Throwable e) {
                Logger2.error(TAG, "compatClientId", e);
            }
        }
    }

    public static void overrideStartTransition(final Activity activity) {
        // Uses the start animation ids last set by setCustomUI, or the defaults.
        activity.overridePendingTransition(sStartEnterAnim, sStartExitAnim);
    }

    /**
     * 在主线程更新支付结果
     *
     * @param code          支付结果代码
     * @param info          说明信息
     * @param attach        API透传字段
     * @param immediately   是否立即关闭所有页面
     */
    public static void finishPay(final int code, final String info, final JSONObject attach, final boolean immediately) {
        // Runs on the main thread, the same thread on which dispatchPayResult reads sPayResult, so
        // result writes and ActivityStack changes stay ordered with it.
        FqlPaySDK.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // 更新支付结果
                sPayResult.setResult(code, info, attach);
                if (immediately) {
                    // Closes every activity tracked by ActivityStack.
                    ActivityStack.finishAllActivities();
                }
            }
        });
    }
}
