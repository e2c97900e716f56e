/*
 * Sets up the application process. In onCreate it records the app id and this instance in static
 * fields for every process. Only in the main process does it then initialize routing, the local
 * database, HTTP DNS, API clients, analytics, sharing and messaging. Setup that handles personal
 * data is kept in initPrivacySdks, which onCreate runs only once the privacy policy has been
 * accepted, and which other code can call after acceptance. Much of the state is shared through
 * static fields and library configuration objects, so call order matters: WeChat ids and domain
 * hosts must be written before the configs that read them are built. The class also tracks live
 * activities so it can finish them or exit, and it tracks whether the process is in the
 * foreground.
 */
package com.lorlanex.android.tiku;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.CursorWindow;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import app.stats.session.SessionConfig;

import com.bumptech.glide.Glide;
import com.velrono.data.DataApiConfig;
import com.velrono.data.DataApiFactory;
import com.velrono.data.courseschedule.AdminApiFactory;
import com.velrono.data.server.msgcenter.MsgCenterApiImpl;
import com.velrono.data.DataConfig;
import com.velrono.data.DataConstant;
import com.zaltenex.android.hqdns.DnsLog;
import com.zaltenex.android.hqdns.HQDns;
import com.zaltenex.android.hqdns.OkHttpHelper;
import com.zaltenex.newclass.mall.MallConfig;
import com.zaltenex.newclass.order.OrderConfig;
import com.zaltenex.newclass.storage.UniDbProxy;
import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.account.ModuleConfig;
import com.lorlanex.android.liveplatform.LiveConfig;
import com.lorlanex.android.platform.utils.ClipboardUtils;
import com.lorlanex.android.platform.utils.Network;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.WxShareUtil;
import com.lorlanex.android.push.HqPushLog;
import com.lorlanex.android.push.HqPushManager;
import com.lorlanex.android.tiku.common.base.AbsApp;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.net.DomainConfig;
import com.lorlanex.android.tiku.kf.KFHelper;
import com.lorlanex.android.tiku.net.HttpConfig;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.push.PushMessageHandler;
import com.lorlanex.android.tiku.router.TikuUriHandler;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.storage.DbProxy;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.storage.sp.PrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.lorlanex.android.tiku.utils.AppUtils;
import com.lorlanex.android.tiku.utils.BetaUpgradeDialogLifecycleListener;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.lorlanex.android.tiku.utils.DensityUtil;
import com.lorlanex.android.tiku.utils.DeviceInfo;
import com.lorlanex.android.tiku.utils.DeviceUtils;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.NotificationUtils;
import com.lorlanex.android.platform.utils.ThreadUtils;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;
import com.lorlanex.android.wechatsale.AddChatRecommendActivity;
import com.lorlanex.anroid.did.HqDid;
import com.mob.MobSDK;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.components.DefaultLogger;
import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.RootUriHandler;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.sf.core.SFConfigOptions;
import com.sensorsdata.sf.core.SensorsFocusAPI;
import com.sensorsdata.sf.ui.listener.PopupListener;
import com.sensorsdata.sf.ui.view.SensorsFocusActionModel;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mars.xlog.Log;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class TikuApp extends AbsApp implements LifecycleObserver {

    public static final int VERSION_CODE = 2;

    private static final String LOG_TAG = "TikuApp";

    public static String appId;
    /** 用户所在的地区，由定位或接口得到后写入 */
    public static String region;
    public static String stringAppId;
    private static DbProxy dbProxy;

    private static TikuApp instance2;

    /**
     * Activities are appended in onActivityCreated and removed in onActivityDestroyed, so the list
     * holds every created, not yet destroyed activity in creation order. getTopActivity, exitApp
     * and finishAllActivities rely on this.
     */
    private final ArrayList<Activity> activities = new ArrayList<>();
    /**
     * Holds 1 between the process lifecycle's ON_START and ON_STOP and 0 otherwise. Only the
     * observer methods below write it.
     */
    private final AtomicInteger foregroundCount = new AtomicInteger(0);

    /**
     * A process counts as the main one only when a running-process entry has this pid and its name
     * equals the package name, which is the name Android gives the default process. Code running
     * in extra processes gets false and skips the main-process setup in onCreate.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the shared DbProxy and resets its session on each main-process start. Because only
     * the main-process branch of onCreate calls this, getDbProxy returns null in any other
     * process.
     */
    private void initDb() {
        dbProxy = new DbProxy(this);
        dbProxy.resetSession();
    }

    /**
     * 放大 CursorWindow 大小
     */
    private void enlargeCursorWindow() {
        try {
            // Overwrites CursorWindow's private static window size with 100 * 1024 * 1024 =
            // 104,857,600 bytes, so larger rows fit in a query window. If the field is missing or
            // can't be set, the exception is printed and the platform default stays.
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            field.set(null, 100 * 1024 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DbProxy getDbProxy() {
        return dbProxy;
    }

    public static String getSimpleName() {
        return TikuApp.class.getSimpleName();
    }

    /**
     * Set in onCreate for every process, so this returns null only if called before onCreate has
     * run.
     */
    public static TikuApp getInstance2() {
        return instance2;
    }

    private boolean isDebug() {
        return false;
    }

    /**
     * Builds the account module's configuration from manifest values, the device id and a
     * DeviceInfo JSON of network type plus device id, then publishes it with
     * AccountConfig.setModuleConfig. It reads Constants.WX_APP_ID and Constants.TOKEN, so
     * initWeChat must have filled them first. It runs inside initPrivacySdks after
     * applyDomainConfig.
     */
    private void initAccountConfig() {
        int orgId = Manifest.getOrgId(this);
        String did = HqDid.getInstance().getDid(getApplicationContext());
        DeviceInfo deviceInfo = new DeviceInfo(Network.getNetworkInfo(this).type, did);

        ModuleConfig.Builder builder = new ModuleConfig.Builder(this);
        builder.setAppId(Manifest.getAppId(getApplicationContext()))
                .setAppSecret(Manifest.getUserAppKey(getApplicationContext()))
                .setAppKey(Manifest.getUserAppSecret(getApplicationContext()))
                .setFeedbackUrl(getUserAgent())
                .setBaseUrl("5.1.2")
                .setLogEnabled(true)
                .setHelpUrl(getString(R.string.private_protocol_url) + "?appid=" + Manifest.getAppId(this))
                .setServiceUrl(AppUtils.getUserProtocolUrl(this) + "?appid=" + Manifest.getAppId(this))
                .setServerUrl(HqDid.getInstance().getDid(this))
                .setCallbackUrl(deviceInfo.toJson())
                .setAgreementUrl(Build.MODEL)
                .setPrivacyUrl(Manifest.MetaData.getString(this, "ONE_KEY_LOGIN_SECRET"))
                .setContactUrl(Constants.WX_APP_ID)
                .setLicenseUrl(Constants.TOKEN)
                .setEnvType(orgId)
                .setLogEnabled(true)
                .setDebugEnabled(true);

        AccountConfig.setModuleConfig(builder.build());
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                YLog.info(this, "onActivityCreated: " + activity);
                // Custom density is applied to every activity except those that request landscape.
                // An activity with an unspecified or any other orientation still gets it.
                if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    DensityUtil.setCustomDensity(activity, activity.getApplication());
                }
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Closing AddChatRecommendActivity is posted on the default EventBus as
                // ON_ADD_CHAT_RECOMMEND_CLOSE, so subscribers can react without holding a
                // reference to the activity.
                if (activity instanceof AddChatRecommendActivity) {
                    EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_ADD_CHAT_RECOMMEND_CLOSE));
                }
                activities.remove(activity);
            }
        });
    }

    private void initApiFactory() {
        int orgId = Manifest.getOrgId(this);
        int schId = Manifest.getSCHId(this);
        int pschId = Manifest.getPSCHId(this);

        // Both debug flags are set before initServerApi so the server API is created with them.
        // isDebug returns false here.
        ApiFactory.setDebug(isDebug());
        DataApiFactory.debug = isDebug();
        ApiFactory.getInstance().initServerApi("http://tikuapi.example/", "http://www.example/",
                Manifest.getAppId(getApplicationContext()), AppUtils.getVersionName(this),
                getUserAgent(), orgId, pschId, schId);
    }

    private void onProcessStart() {
    }

    public String getUserAgent() {
        return AppUtils.getUserAgent(this, false);
    }

    /**
     * 涉及到用户敏感信息或隐私的 SDK，需要在用户同意《隐私政策》后再进行初始化。
     */
    public void initPrivacySdks() {
        // Hosts are replaced first so every config built after this sees the new values. For
        // example, initPayAndData passes DataConstant.japiBaseUrl as the data module's backup URL.
        applyDomainConfig();
        initAccountConfig();
        // initSensorsData disabled collection when the policy was not yet accepted; this turns it
        // on now that it has been.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // With the policy now accepted, initUmeng takes its full-init branch instead of the
        // preInit branch onCreate may have taken earlier.
        initUmeng();
        initBugly();
        initPayAndData();
        initPush();
        // A failure to start the category update service is printed and does not stop the SDK
        // setup that follows.
        try {
            MyIntentService.startUpdateCategory(getApplicationContext(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The policy grant is reported to MobSDK before preVerify starts. The preVerify outcome is
        // only logged, in both the success and the failure callback.
        MobSDK.submitPolicyGrantResult(true, null);
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                // 预取号成功
                YLog.info("MobSDK", "SecVerify.preVerify onComplete.");
            }

            @Override
            public void onFailure(VerifyException e) {
                YLog.error("MobSDK", "SecVerify.preVerify onFailure: ", e);
            }
        });
    }

    /** The hosts of the library modules as their code gives them, before applyDomainConfig. */
    private static final String USER_API_URL = AccountConfig.userApiBaseUrl, JAPI_URL = DataConstant.japiBaseUrl,
            MSG_CENTER_URL = MsgCenterApiImpl.baseUrl, ADMIN_API_URL = AdminApiFactory.baseUrl;

    /** Points the library modules' hosts at the ones that the "domain_config" setting gives (DomainConfig). */
    private void applyDomainConfig() {
        DomainConfig domains = DomainConfig.getInstance();
        // Each lookup passes the module's own default host, captured once in the static constants
        // at class initialization. So a second call maps from the default, not from the host the
        // first call already wrote into the same field.
        AccountConfig.userApiBaseUrl = domains.getApiBaseUrl(USER_API_URL);
        DataConstant.japiBaseUrl = domains.getApiBaseUrl(JAPI_URL);
        MsgCenterApiImpl.baseUrl = domains.getApiBaseUrl(MSG_CENTER_URL);
        HqPushManager.serverUrl = domains.getPushUrl();
        AdminApiFactory.baseUrl = domains.getApiBaseUrl(ADMIN_API_URL);
        // A null RTC LBS address leaves SessionConfig's default host and port untouched.
        String lbs = domains.getRtcLbsAddress();
        if (lbs != null) {
            // The address is split at its last colon, so "lbs-host:9000" gives host "lbs-host" and
            // port 9000. Without a colon, lastIndexOf returns -1 and substring throws; a
            // non-numeric port makes parseInt throw.
            SessionConfig.DEFAULT_HOST = lbs.substring(0, lbs.lastIndexOf(':'));
            SessionConfig.DEFAULT_PORT = Integer.parseInt(lbs.substring(lbs.lastIndexOf(':') + 1));
        }
    }

    /**
     * Crash reporting and upgrade checks are set up only when the BUGLY_APP_ID meta-data is
     * non-empty; otherwise neither is initialized. The channel comes from ChannelUtils.
     */
    private void initBugly() {
        String channel = ChannelUtils.getChannel(this);
        String buglyAppId = Manifest.MetaData.getString(getApplicationContext(), "BUGLY_APP_ID");
        if (!TextUtils.isEmpty(buglyAppId)) {
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
            strategy.setUploadProcess(true);
            strategy.setAppChannel(channel);
            strategy.setEnableANRCrashMonitor(false);
            strategy.setEnableNativeCrashMonitor(false);

            // Upgrade dialogs are limited to HomeActivity and use the app's own layout and
            // lifecycle listener, with automatic download on Wi-Fi turned off. All of these are
            // set before Bugly.init, which receives the strategy built above.
            Beta.canShowUpgradeActs.add(HomeActivity.class);
            Beta.autoDownloadOnWifi = false;
            Beta.upgradeDialogLayoutId = R.layout.layout_upgrade_dialog;
            Beta.upgradeDialogLifecycleListener = new BetaUpgradeDialogLifecycleListener();

            Bugly.init(getApplicationContext(), buglyAppId, false, strategy);
        }
    }

    /**
     * Routes the DNS library's logs to YLog and initializes it with a plain OkHttpClient. If that
     * throws, the error is logged and the HTTP helpers below are still initialized, so network
     * setup continues without it.
     */
    private void initDns() {
        try {
            DnsLog.setLogger(new DnsLog.ILog() {
                @Override
                public void i(String logTag, String msg) {
                    YLog.info(logTag, msg);
                }

                @Override
                public void error(String msg, Throwable throwable) {
                    YLog.error(msg, throwable);
                }
            });
            HQDns.getInstance().init(this, new OkHttpClient(), AppUtils.getVersionName(this), Manifest.getAppId(this));

        } catch (Exception e) {
            YLog.error(this, "init dns error", e);
        }
        OkHttpHelper.init(3, this);
        HttpUtils.init(this);
        // The user agent is copied into HttpConfig once here, so later HTTP setup reads this
        // value.
        HttpConfig.userAgent = getUserAgent();
    }

    /**
     * Push is registered only when READ_PHONE_STATE is already granted; without it nothing
     * happens. resumePush runs this same check again later.
     */
    private void initPush() {
        int checkPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE");
        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            HqPushLog.setLogger(new HqPushLog.ILog() {
                @Override
                public void logError(String msg, Throwable throwable) {
                    YLog.error("push", msg, throwable);
                }

                @Override
                public void log(String msg) {
                    YLog.info("push", msg);
                }
            });
            HqPushManager.getInstance().init(this,
                    DeviceUtils.getDeviceId(this),
                    AppUtils.getVersionName(this),
                    Manifest.getAppId(this),
                    ThreadUtils.getExecutor()
            );
            // Incoming push messages are handed to PushMessageHandler once the push manager is
            // initialized.
            HqPushManager.getInstance().setMessageHandleListener(new PushMessageHandler());
        }
    }

    /**
     * Configures the order, data, live and mall modules. It reads the static appId set in
     * onCreate, the Constants values set by initWeChat and onCreate, and the hosts replaced by
     * applyDomainConfig, so it must run after all three.
     */
    private void initPayAndData() {
        KFHelper.init(this);
        OrderConfig.ModuleConfig.Builder builder = new OrderConfig.ModuleConfig.Builder(this)
                .withMerchantId(appId)
                .withDebug(isDebug())
                .withChannelId(Manifest.MetaData.getString(this, "JD_PAY_APP_ID"))
                .withSecretKey(Constants.WX_APP_ID)
                .withAppId(Constants.WX_APP_ID);

        // 格式：key1:value1;key2:value2
        String merchantAppId = Manifest.MetaData.getString(this, "JD_PAY_MERCHANT_APP_ID");
        // The meta-data "k1:v1;k2:v2" becomes {k1=v1, k2=v2}. Each pair needs a colon or entity[1]
        // throws. Text after a second colon is dropped, and a repeated key keeps its last value.
        if (!TextUtils.isEmpty(merchantAppId)) {
            Map<String, String> extraParam = new HashMap<>(4);
            String[] pairs = merchantAppId.split(";");
            for (String pair : pairs) {
                String[] entity = pair.split(":");
                extraParam.put(entity[0], entity[1]);
            }
            builder.withExtraParams(extraParam);
        }
        // 分期乐
        boolean supportPayByFql = Manifest.MetaData.getBoolean(this, "SUPPORT_FQL", true);
        if (supportPayByFql) {
            builder.withClientId("FQL_CLIENT_ID_PLACEHOLDER");
        }
        OrderConfig.setConfig(builder.build());

        int orgId = Manifest.getOrgId(this);
        int schId = Manifest.getSCHId(this);
        int pschId = Manifest.getPSCHId(this);
        // The data factory gets its config first, then init with user agent, version, appId and
        // the data API host, and only then its database API. org, school and parent-school ids
        // come from the manifest.
        DataApiFactory.setConfig(DataConfig.Builder.newBuilder().setPschId(pschId).setSchoolLevel(schId).setSchId(orgId).build());
        DataApiFactory.init(getUserAgent(), "5.1.2", appId, DomainConfig.getInstance().getApiBaseUrl(Constants.DATA_API_KEY));
        DataApiFactory.getInstance().initDBApi(this);
        // DataConstant.japiBaseUrl here already holds the host applyDomainConfig wrote, because
        // this runs after it in initPrivacySdks.
        DataApiConfig.ModuleConfig dataApiModuleConfig = new DataApiConfig.ModuleConfig.Builder()
                .withCdnUrl(appId)
                .withUrl(DataConstant.kjApiBaseUrl)
                .withBackupUrl(DataConstant.japiBaseUrl)
                .withConnectTimeout(14)
                .withReadTimeout(2)
                .build();
        DataApiConfig.setConfig(dataApiModuleConfig);
        UniDbProxy.init(this);

        LiveConfig.setConfig(new LiveConfig.ModuleConfig.Builder()
                .setShareUrl(Manifest.getAppId(this))
                .setAppSecret(Constants.DEVICE_TOKEN)
                .setThemeColor(orgId)
                .setToken(Constants.WX_APP_ID)
                .setLiveId(Constants.WX_APP_ID)
                .setAppId(Manifest.getAppSignKey(this))
                .setMaxRetryCount(pschId)
                .setTimeoutSeconds(schId)
                .build()
        );

        MallConfig.setModuleConfig(new MallConfig.ModuleConfig.Builder()
                .name(Constants.WX_APP_ID)
                .build());

    }

    /**
     * Starts the analytics SDK in the main process and registers app-wide super properties. It
     * limits automatic tracking to the activities and fragments listed in assets, then starts the
     * popup SDK, whose clicks are handled below. onCreate calls it before the policy check, so
     * collection state is decided inside.
     */
    private void initSensorsData() {
        String sensorsUrl = "https://sa.example/sa?project=production";
        Log.d(LOG_TAG, "initSensorsData: " + sensorsUrl);
        SAConfigOptions configOptions = new SAConfigOptions(sensorsUrl)
                .setAutoTrackEventType(15)
                .enableHeatMap(true);
        // 关闭日志打印
        configOptions.enableLog(false);
        configOptions.enableJavaScriptBridge(false);
        configOptions.enableVisualizedAutoTrack(true);
        // 未同意隐私政策时禁用神策数据上传
        if (!PrefStore.getInstance().isAcceptPolicy()) {
            configOptions.disableDataCollect();
        }
        // 初始化 SDK
        SensorsDataAPI.startWithConfigOptions(this, configOptions);
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        // 将 ImageView 控件屏蔽
        SensorsDataAPI.sharedInstance().ignoreViewType(ImageView.class);

        try {
            JSONObject jsonObject = new JSONObject();
            // Every tracked event carries these properties; the parent-school and org ids are sent
            // as strings.
            jsonObject.put("platform", "and");
            jsonObject.put("appName", Manifest.getAppId(this));
            jsonObject.put("topOrgId", String.valueOf(Manifest.getPSCHId(this)));
            jsonObject.put("orgId", String.valueOf(Manifest.getOrgId(this)));
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 不在 enable_auto_track_activities 列表中的 Activity 不做神策自动跟踪
        try {
            List<String> enableTrackNames = new ArrayList<>();
            // Reads one class name per line. The loop ends at end of file or at the first empty
            // line, so names after a blank line are ignored. A name whose class can't be loaded is
            // logged and left off the whitelist.
            BufferedReader enableIgnoreReader = new BufferedReader(new InputStreamReader(getAssets().open("enable_auto_track_activities")));
            String activityName;
            while (!TextUtils.isEmpty(activityName = enableIgnoreReader.readLine())) {
                try {
                    Class.forName(activityName);
                    enableTrackNames.add(activityName);
                } catch (ClassNotFoundException e) {
                    android.util.Log.e(LOG_TAG, "initSensorsData check enable activity: ", e);
                }
            }
            enableIgnoreReader.close();

            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            List<Class<?>> disableTracks = new ArrayList<>();
            // Every manifest activity not on the whitelist goes to the ignore list. A whitelisted
            // name is removed from the list once it has been matched.
            for (ActivityInfo act : packageInfo.activities) {
                if (enableTrackNames.contains(act.name)) {
                    enableTrackNames.remove(act.name);
                    continue;
                }
                try {
                    disableTracks.add(Class.forName(act.name));
                } catch (ClassNotFoundException e) {
                    android.util.Log.e(LOG_TAG, "initSensorsData: ", e);
                }
            }
            SensorsDataAPI.sharedInstance().ignoreAutoTrackActivities(disableTracks);

            // Fragments are tracked only if listed in enable_auto_track_fragments, which is read
            // with the same blank-line stop rule.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("enable_auto_track_fragments")));
            String name;
            List<Class<?>> fragments = new ArrayList<>();
            while (!TextUtils.isEmpty(name = reader.readLine())) {
                try {
                    Class<?> aClass = Class.forName(name);
                    fragments.add(aClass);
                } catch (ClassNotFoundException e) {
                    android.util.Log.e(LOG_TAG, "initSensorsData: ", e);
                }
            }
            SensorsDataAPI.sharedInstance().enableAutoTrackFragments(fragments);
            reader.close();
        } catch (PackageManager.NameNotFoundException | IOException e) {
            e.printStackTrace();
        }
        // 初始化神策浮层 SDK
        String popupBaseApi = "https://popup.example/api/v2";
        SFConfigOptions sfConfigOptions = new SFConfigOptions(popupBaseApi)
                .setPopupListener(new PopupListener() {
                    @Override
                    public void onPopupClick(String popupId, SensorsFocusActionModel action) {
                        // A click with no action is ignored before logging.
                        if (action == null) {
                            return;
                        }
                        YLog.info(this, "onPopupClick: " + popupId);
                        // COPY copies the action's value and shows a toast, and OPEN_LINK hands
                        // the value to AppRedirecter. CUSTOMIZE and CLOSE do nothing here, and any
                        // other value throws IllegalStateException.
                        switch (action) {
                            case COPY:
                                ClipboardUtils.copy(getApplicationContext(), action.getValue());
                                ToastUtil.showDefaultMessage(getApplicationContext(), "内容已复制");
                                break;
                            case CUSTOMIZE:
                                break;
                            case CLOSE:
                                break;
                            case OPEN_LINK:
                                AppRedirecter.redirect(getApplicationContext(), action.getValue(),
                                        null, null, null, null);
                                break;
                            default:
                                throw new IllegalStateException("Unexpected value: " + action);
                        }
                    }

                    @Override
                    public void onPopupClose(String popupId) {
                        YLog.info(this, "onPopupClose: " + popupId);
                    }

                    @Override
                    public void onPopupLoadFailed(String popupId, int status, String message) {
                        YLog.info(this, "onPopupLoadFailed: " + popupId + "/" + status + "/" + message);
                    }

                    @Override
                    public void onPopupLoadSuccess(String popupId) {
                        YLog.info(this, "onPopupLoadSuccess: " + popupId);
                    }
                });
        SensorsFocusAPI.startWithConfigOptions(this, sfConfigOptions);
    }

    /**
     * Only logs the OAID read from HqDid; nothing is stored.
     */
    private void initOaid() {
        YLog.info(this, "initOAID: " + HqDid.getInstance().getOaid(getApplicationContext()));
    }

    /**
     * Registers TikuUriHandler under the default root handler with priority 301 and installs that
     * root with Router.init. The debug logger and flags are applied only when isDebug is true.
     */
    private void initRouter() {
        RootUriHandler rootUriHandler = new DefaultRootUriHandler(this);
        rootUriHandler.addChildHandler(new TikuUriHandler(), 301);
        Router.init(rootUriHandler);
        if (isDebug()) {
            Debugger.setLogger(new DefaultLogger() {
                @Override
                protected void handleError(Throwable throwable) {
                    super.handleError(throwable);
                }
            });
            Debugger.setEnableLog(true);
            Debugger.setEnableDebug(true);
        }
    }

    /**
     * Registers share platforms: WeChat always, while QQ, Weibo, WeChat Work and DingTalk are
     * added only when their manifest keys are non-empty. Each gets the "<package>.provider"
     * authority for file sharing. Any exception is logged, and the platforms after it are skipped.
     */
    private void initShareConfig(String wxAppSecret) {
        try {
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            // initUmeng sets uncaught-exception catching back to false right after calling this,
            // so that later call decides the final value.
            MobclickAgent.setCatchUncaughtExceptions(true);
            String providerAuthority = getPackageName() + ".provider";
            // 微信
            PlatformConfig.setWeixin(Constants.WX_APP_ID, wxAppSecret);
            PlatformConfig.setWXFileProvider(providerAuthority);

            //QQ分享
            String qqAppId = Manifest.getQQAppId(this);
            String qqAppKey = Manifest.getQQAppKey(this);
            if (!TextUtils.isEmpty(qqAppId) && !TextUtils.isEmpty(qqAppKey)) {
                PlatformConfig.setQQZone(qqAppId, qqAppKey);
                PlatformConfig.setQQFileProvider(providerAuthority);
            }

            //微博分享
            String weiboAppKey = Manifest.getWeiboAppKey(this);
            String weiboAppSecret = Manifest.getWeiboAppSecret(this);
            if (!TextUtils.isEmpty(weiboAppKey) && !TextUtils.isEmpty(weiboAppSecret)) {
                PlatformConfig.setSinaWeibo(weiboAppKey, weiboAppSecret, "http://www.example");
                PlatformConfig.setSinaFileProvider(providerAuthority);
            }

            //企业微信分享
            String wxWorkAppSecret = Manifest.getWXWorkAppSecret(this);
            String wxWorkAppScheme = Manifest.getWXWorkAppScheme(this);
            if (!TextUtils.isEmpty(wxWorkAppSecret) && !TextUtils.isEmpty(wxWorkAppScheme)) {
                PlatformConfig.setWXWork("WXWORK_CORP_ID_PLACEHOLDER", wxWorkAppSecret, Manifest.getWXWorkAppAgentId(this), wxWorkAppScheme);
                PlatformConfig.setWXWorkFileProvider(providerAuthority);
            }

            //钉钉分享
            String dingDingAppId = Manifest.getDingDingAppId(this);
            if (!TextUtils.isEmpty(dingDingAppId)) {
                PlatformConfig.setDing(dingDingAppId);
            }
        } catch (Exception e) {
            YLog.error(this, " TikuApp iniUMShare ", e);
        }
    }

    /**
     * With no Umeng key nothing is set up. With the policy accepted it runs full init plus share
     * setup; otherwise only preInit. initPrivacySdks calls this again after acceptance to run the
     * full branch.
     */
    private void initUmeng() {
        String pkg = ChannelUtils.getChannel(this);
        String appKey = Manifest.getUmengKey(this);
        if (!TextUtils.isEmpty(appKey)) {
            if (PrefStore.getInstance().isAcceptPolicy()) {
                UMConfigure.init(this, appKey, pkg, UMConfigure.DEVICE_TYPE_PHONE, "");
                // 微信
                PlatformConfig.setWeixin(Constants.WX_APP_ID, Constants.TOKEN);
                PlatformConfig.setWXFileProvider(getPackageName() + ".provider");
                // initShareConfig sets WeChat again with the same id and secret, and adds the
                // other platforms whose keys are present.
                initShareConfig(Constants.TOKEN);
                UMShareAPI.get(this);
                //设置页面搜集模式
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                //过滤错误统计
                MobclickAgent.setCatchUncaughtExceptions(false);
            } else {
                UMConfigure.preInit(this, appKey, pkg);
            }
            UMConfigure.setLogEnabled(isDebug());
        }
    }

    /**
     * Reads the WX_APP_ID and WX_APP_SECRET meta-data into Constants and registers the app with
     * the WeChat SDK. onCreate runs it before initUmeng and initPrivacySdks, both of which read
     * these Constants. If the package lookup fails, the error is logged and the Constants keep
     * their earlier values.
     */
    private void initWeChat() {
        try {
            Constants.WX_APP_ID = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("WX_APP_ID");
            Constants.TOKEN = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("WX_APP_SECRET");
            // 注册微信
            IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
            api.registerApp(Constants.WX_APP_ID);
            WxShareUtil.setAppId(Constants.WX_APP_ID);

        } catch (PackageManager.NameNotFoundException e) {
            LocalLog.e(this, "wx app id init fail", e);
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, makes classes in secondary dex files loadable by all
        // of the setup that follows.
        MultiDex.install(base);
    }
    /**
     * 关闭App走堆栈，退出进程走系统级exit
     */
    public void exitApp() {
        // finish only asks each live activity to close; System.exit(0) then ends the process
        // whatever their state.
        for (Activity activity : this.activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        System.exit(0);
    }
    /**
     * 关闭App所有Activity的堆栈，保留Application进程.
     */
    public void finishAllActivities() {
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Returns the most recently created activity that is still alive, which need not be the
     * visible one if an older activity was brought to the front. An empty list gives null.
     */
    public Activity getTopActivity() {
        if (activities == null) {
            return null;
        }
        if (activities.size() == 0) {
            return null;
        }
        return activities.get(activities.size() - 1);
    }

    /**
     * Re-runs initPush, for example after READ_PHONE_STATE has been granted, since initPush does
     * nothing without it.
     */
    public void resumePush() {
        initPush();
    }

    /**
     * True only between ON_START and ON_STOP of the process lifecycle. The observer is added in
     * the main process alone, so in any other process this stays false.
     */
    public boolean isAppForeground() {
        return foregroundCount.get() == 1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onAppBackgrounded() {
        foregroundCount.set(0);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onAppForegrounded() {
        foregroundCount.set(1);
    }
  @Override
    public void onCreate() {
        // LocalLog starts first so later setup can log. appId, stringAppId and instance2 are set
        // in every process before the main-process check.
        super.onCreate();
        LocalLog.init(this, "tikulog", false, Manifest.getAppId(this));
        appId = Manifest.getAppId(getApplicationContext());
        stringAppId = Manifest.getStringAppId(getApplicationContext());
        instance2 = this;

        // Everything in this branch runs only in the main process. Its order carries dependencies:
        // Constants and the WeChat ids come before the SDKs that read them, and the database and
        // DNS come before the API factory.
        if (isMainProcess()) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            NotificationUtils.createChannels(this);

            // These Constants values are read later by initPayAndData inside initPrivacySdks.
            Constants.ORG_NAME = EduPrefStore.getInstance().getCourseCfgMode(this);
            Constants.DEVICE_TOKEN = Manifest.getAppImKey(this);
            initWeChat();
            registerActivityCallbacks();
            initRouter();  // 初始化 Router
            initDb(); // 初始化本地数据库
            initDns(); // 初始化 HttpDns
            initApiFactory(); // 初始化 ApiFactory
            initSensorsData();
            initUmeng();
            // Privacy-sensitive SDKs start here only if the policy was accepted in an earlier run;
            // otherwise they wait for initPrivacySdks to be called after acceptance.
            if (PrefStore.getInstance().isAcceptPolicy()) {
                initPrivacySdks();
            }
            enlargeCursorWindow();
        }
        // Runs in every process after the main-process setup; its body is empty.
        onProcessStart();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards the low-memory signal to Glide so it can release its memory caches.
        Glide.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the trim level on to Glide, which shrinks its caches according to that level.
        Glide.get(this).onTrimMemory(level);
    }
}
