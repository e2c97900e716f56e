/*
 * Builds and caches the app's remote-service clients and its local database api, all as one lazily
 * created singleton that reads static settings. The constructor makes one shared HTTP wrapper,
 * hqHttp, which goes to the hand-written implementations together with the appId and appVersion
 * current when each is first requested. The Retrofit-based interfaces come from createApi, which
 * builds a new OkHttp client per interface. That client's interceptor reads appId, appVersion,
 * userAgent and config on every request. So init, setTestMode and setUserAgent must run before the
 * first getInstance, and setConfig before the first Retrofit request.
 */
package com.velrono.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrono.data.db.IDBApi;
import com.velrono.data.db.impl.DBApiImpl;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.cspro.ICSProApi;
import com.velrono.data.server.cspro.ICSProNewApi;
import com.velrono.data.server.cspro.ICSProStateApi;
import com.velrono.data.server.discover.DiscoverApiImpl;
import com.velrono.data.server.discover.IDiscoverApi;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.faq.FAQApiImpl;
import com.velrono.data.server.faq.IFAQApi;
import com.velrono.data.server.faq.IFAQQuestionJApi;
import com.velrono.data.server.gson.HomeWorkGsonAdapter;
import com.velrono.data.server.impl.IDiscoverjApi;
import com.velrono.data.server.impl.IOtherjApi;
import com.velrono.data.server.impl.IRetrofitKjApi;
import com.velrono.data.server.impl.ServerApiOkClientImpl;
import com.velrono.data.server.integration.IntegrationApi;
import com.velrono.data.server.integration.IntegrationApiImpl;
import com.velrono.data.server.interactivelesson.InteractiveLessonApi;
import com.velrono.data.server.liveinfo.ILiveInfoApi;
import com.velrono.data.server.liveinfo.LiveInfoApiImpl;
import com.velrono.data.server.msgcenter.IMsgCenterApi;
import com.velrono.data.server.msgcenter.MsgCenterApiImpl;
import com.velrono.data.server.recommend.IRecommendApi;
import com.velrono.data.server.refund.IRefundReStudyApi;
import com.velrono.data.server.refund.RefundReStudyApiImpl;
import com.velrono.data.server.study.IStudyApi;
import com.velrono.data.server.study.StudyApiImpl;
import com.velrono.data.server.studycenter.IStudyCenterApi;
import com.velrono.data.server.studycenter.IStudyCenterClientApi;
import com.velrono.data.server.studycenter.StudyCenterClientApiImpl;
import com.velrono.data.server.upgrade.IAppUpgradeRepo;
import com.zaltenex.android.hqdns.IHqHttp;
import com.zaltenex.android.hqdns.OkHttpHelper;
import com.zaltenex.android.hqdns.impl.HqHttpOkClient3Impl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yy.android.educommon.log.YLog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建各种访问接口  Api
 */
public class DataApiFactory {
    /**
     * Created once by getInstance. testMode, userAgent and debug are read only at that moment for
     * hqHttp.
     */
    private static DataApiFactory instance;
    private static String appId;
    private static String appVersion;
    private static DataConfig config;
    /**
     * Empty by default, which makes the createApi interceptor skip the User-Agent header until a
     * value is set.
     */
    private static String userAgent = "";
    /**
     * Read by the constructor, by createApi and by getOtherjApi. Changing it affects only clients
     * built afterwards.
     */
    public static boolean testMode = false;
    /** Request lines are logged only when this is set (TikuApp sets it from its debug flag). */
    public static boolean debug = false;

    private IServerApi serverApi;
    private IDBApi dbApi;
    private ILiveInfoApi liveInfoApi;
    private IMsgCenterApi msgCenterApi;
    private IStudyApi studyApi;
    private IFAQApi faqApi;
    private IntegrationApi integrationApi;
    private IStudyCenterClientApi studyCenterClientApi;

    private IRecommendApi recommendApi;
    private ICSProNewApi csProNewApi;
    private ICSProApi csProApi;
    private ICSProStateApi csProStateApi;
    private IDiscoverApi discoverApi;
    private IOtherjApi otherjApi;
    private IDiscoverjApi discoverjApi;
    private IStudyCenterApi studyCenterApi;
    private IRetrofitKjApi retrofitKjApi;
    private InteractiveLessonApi interactiveLessonApi;
    private IRefundReStudyApi refundReStudyApi;
    private IAppUpgradeRepo appUpgradeRepo;

    /**
     * Built once in the constructor and shared by every implementation that is constructed with
     * it, such as ServerApiOkClientImpl and DiscoverApiImpl.
     */
    private IHqHttp hqHttp;
    private IFAQQuestionJApi faqQuestionJApi;

    private DataApiFactory() {
        // Test mode starts from a fresh client with a one-minute read timeout and no logging
        // interceptor. Otherwise it derives from OkHttpHelper's shared client, whose newBuilder
        // keeps that client's connection pool, and sets 30-second timeouts plus logging.
        if (testMode) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(1, TimeUnit.MINUTES);
            OkHttpClient okHttpClient = builder.build();
            hqHttp = new HqHttpOkClient3Impl(okHttpClient, userAgent);

        } else {
            HttpLoggingInterceptor loggingInterceptor = createLoggingInterceptor();

            OkHttpClient okHttpClient = OkHttpHelper.getSharedClient()
                    .newBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();
            hqHttp = new HqHttpOkClient3Impl(okHttpClient, userAgent);
        }
    }

    public static DataConfig getConfig() {
        return config;
    }

    /**
     * The level is fixed when the interceptor is created, so setting debug later does not change
     * clients that were already built.
     */
    private static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                YLog.info(this, message);
            }
        });
        // request URLs carry user tokens, so they are only logged in debug mode
        loggingInterceptor.setLevel(debug ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    /**
     * Double-checked locking: the unsynchronized check avoids locking once the instance exists,
     * and the inner check stops two threads that both saw null from building two factories.
     */
    public static DataApiFactory getInstance() {
        if (instance == null) {
            synchronized (DataApiFactory.class) {
                if (instance == null) {
                    instance = new DataApiFactory();
                }
            }
        }
        return instance;
    }

    public static void setTestMode(boolean testMode) {
        DataApiFactory.testMode = testMode;
    }

    public static void setUserAgent(String userAgent) {
        DataApiFactory.userAgent = userAgent;
    }

    /**
     * Strips a trailing "-SNAPSHOT", so "5.2.0-SNAPSHOT" becomes "5.2.0". Other values, including
     * null, are stored unchanged.
     */
    private static void applyAppVersion(String version) {
        if (version != null && version.endsWith("-SNAPSHOT")) {
            appVersion = version.substring(0, version.indexOf("-SNAPSHOT"));
        } else {
            appVersion = version;
        }
    }

    /**
     * @return 在线接口，学习平台接口
     */
    public IServerApi getServerApi() {
        // appId and appVersion are copied in on the first call, so a later init does not reach the
        // cached instance.
        if (serverApi == null) {
            serverApi = new ServerApiOkClientImpl(hqHttp, appId, appVersion);
        }
        return serverApi;
    }

    /**
     * @return cspro 接口
     */
    public ICSProApi getCSProApi() {
        if (csProApi == null) {
            csProApi = createApi(ICSProApi.baseUrl, ICSProApi.class);
        }
        return csProApi;
    }

    /**
     * @return cspro 新增接口
     */
    public ICSProNewApi getCSProNewApi() {
        if (csProNewApi == null) {
            csProNewApi = createApi(ICSProNewApi.baseUrl, ICSProNewApi.class);
        }
        return csProNewApi;
    }

    /**
     * 获取正式课、直播课播放状态api
     */
    public ICSProStateApi getCSProStateApi() {
        if (csProStateApi == null) {
            // Uses the fixed host from getBaseUrl rather than a constant on the interface.
            csProStateApi = createApi(getBaseUrl(), ICSProStateApi.class);
        }
        return csProStateApi;
    }

    /**
     * @return 本地数据库操作api
     */
    public IDBApi getDBApi() {
        // Stays null until initDBApi has been called. No lazy creation happens here.
        return dbApi;
    }

    /**
     * @return 首页接口
     */
    public IDiscoverApi getDiscoverApi() {
        if (discoverApi == null) {
            discoverApi = new DiscoverApiImpl(hqHttp, appId, appVersion);
        }
        return discoverApi;
    }

    /**
     * 首页接口 （新接口）
     */
    public IDiscoverjApi getDiscoverjApi() {
        if (discoverjApi == null) {
            discoverjApi = createApi(IDiscoverjApi.baseUrl, IDiscoverjApi.class);
        }
        return discoverjApi;
    }

    /**
     * @return 常见问题接口（中台）
     */
    public IFAQApi getFAQApi() {
        if (faqApi == null) {
            faqApi = new FAQApiImpl(hqHttp, appId, appVersion);
        }
        return faqApi;
    }

    /**
     * 常见问题接口（新）
     */
    public IFAQQuestionJApi getFAQQuestionJApi() {
        if (faqQuestionJApi == null) {
            faqQuestionJApi = createApi(IFAQQuestionJApi.BASE_URL, IFAQQuestionJApi.class);
        }
        return faqQuestionJApi;
    }

    /**
     * @return 积分商城接口
     */
    public IntegrationApi getIntegrationApi() {
        if (integrationApi == null) {
            integrationApi = new IntegrationApiImpl(hqHttp, appId, appVersion);
        }
        return integrationApi;
    }

    /**
     * 互动课获取api实例
     */
    public InteractiveLessonApi getInteractiveLessonApi() {
        if (interactiveLessonApi == null) {
            interactiveLessonApi = createApi(DataConstant.kjApiBaseUrl, InteractiveLessonApi.class);
        }
        return interactiveLessonApi;
    }

    /**
     * @return 直播信息api
     */
    public ILiveInfoApi getLiveInfoApi() {
        if (liveInfoApi == null) {
            liveInfoApi = new LiveInfoApiImpl(hqHttp, appId, appVersion);
        }
        return liveInfoApi;
    }

    /**
     * @return 消息中心api
     */
    public IMsgCenterApi getMsgCenterApi() {
        if (msgCenterApi == null) {
            msgCenterApi = new MsgCenterApiImpl(hqHttp, appId, appVersion);
        }
        return msgCenterApi;
    }

    /**
     * @return 其他j接口
     */
    public IOtherjApi getOtherjApi() {
        if (otherjApi == null) {
            // The host is chosen by testMode at first creation. The result is cached, so toggling
            // testMode later has no effect until clearApis drops it.
            otherjApi = createApi(testMode ? DataConstant.japiHttpBaseUrl : DataConstant.japiBaseUrl, IOtherjApi.class);
        }
        return otherjApi;
    }

    public IRecommendApi getRecommendApi() {
        if (recommendApi == null) {
            recommendApi = createApi("http://recapi.learning-platform.example", IRecommendApi.class);
        }
        return recommendApi;
    }

    /**
     * @return 退款重学接口
     */
    public IRefundReStudyApi getRefundReStudyApi() {
        if (refundReStudyApi == null) {
            refundReStudyApi = new RefundReStudyApiImpl(hqHttp, appId, appVersion);
        }
        return refundReStudyApi;
    }

    /**
     * @return 使用Retrofit
     */
    public IRetrofitKjApi getRetrofitKjApi() {
        if (retrofitKjApi == null) {
            retrofitKjApi = createApi(DataConstant.kjApiBaseUrl, IRetrofitKjApi.class);
        }
        return retrofitKjApi;
    }

    /**
     * @return 学习中心接口,类似于在线接口
     */
    public IStudyApi getStudyApi() {
        if (studyApi == null) {
            studyApi = new StudyApiImpl(hqHttp, appId, appVersion);
        }
        return studyApi;
    }

    /**
     * 学习中心接口的j站接口
     */
    public IStudyCenterApi getStudyCenterApi() {
        if (studyCenterApi == null) {
            studyCenterApi = createApi(IStudyCenterApi.baseUrl, IStudyCenterApi.class);
        }
        return studyCenterApi;
    }

    /**
     * @return 学习中心客户端接口
     */
    public IStudyCenterClientApi getStudyCenterClientApi() {
        if (studyCenterClientApi == null) {
            studyCenterClientApi = new StudyCenterClientApiImpl(hqHttp, appId, appVersion);
        }
        return studyCenterClientApi;
    }

    /**
     * 清理一些可以丢弃的api
     */
    public void clearApis() {
        // Only these five fields are reset. The next call to their getters rebuilds them through
        // createApi with the current testMode, debug and DataConstant.kjApiBaseUrl, while every
        // other cached api is kept.
        interactiveLessonApi = null;
        otherjApi = null;
        discoverjApi = null;
        retrofitKjApi = null;
        csProApi = null;
    }

    @Deprecated
    public static void setVersion(String version) {
        applyAppVersion(version);
    }

    /**
     * The user agent, appId and version are stored before the realm check. An empty kjApiRealmName
     * therefore throws after those values are already set, and DataConstant.kjApiBaseUrl is left
     * untouched.
     */
    public static void init(String userAgent, String appVersion, String appId, @NonNull String kjApiRealmName) {
        DataApiFactory.userAgent = userAgent;
        DataApiFactory.appId = appId;
        applyAppVersion(appVersion);

        if (TextUtils.isEmpty(kjApiRealmName)) {
            throw new RuntimeException("DataApiFactory init kjapiRealmName must non null");
        }

        // getInteractiveLessonApi and getRetrofitKjApi build on this value, so init must precede
        // their first call.
        DataConstant.kjApiBaseUrl = kjApiRealmName;
    }

    public void initDBApi(Context context) {
        // Replaces any previously created database api with one bound to the given context.
        this.dbApi = new DBApiImpl(context);
    }

    public IAppUpgradeRepo getAppUpgradeRepo() {
        if (appUpgradeRepo == null) {
            appUpgradeRepo = createApi("http://app-io.upgrade-service.example/", IAppUpgradeRepo.class);
        }
        return appUpgradeRepo;
    }

    /**
     * Each call builds its own OkHttpClient, Gson and Retrofit, so callers cache the result. Test
     * mode starts from a new OkHttpClient instead of the shared one.
     */
    public static <T> T createApi(String baseUrl, Class<T> apiClass) {
        OkHttpClient.Builder okHttpClientBuilder = (testMode ? new OkHttpClient() : OkHttpHelper.getSharedClient())
                .newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        HttpLoggingInterceptor loggingInterceptor = createLoggingInterceptor();
        // Application interceptors run in the order they are added. The logger therefore sees the
        // request before the next interceptor appends the query parameters.
        okHttpClientBuilder.addInterceptor(loggingInterceptor);

        okHttpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The parameters are appended on every request, not replaced. Both org_id and
                // schId take config.getSchId(), and _t is the current time in milliseconds, so
                // each request URL differs. config must already be set, because it is dereferenced
                // here.
                HttpUrl httpUrl = request.url()
                        .newBuilder()
                        .addQueryParameter("_os", "1")
                        .addQueryParameter("_appid", appId)
                        .addQueryParameter("org_id", String.valueOf(config.getSchId()))
                        .addQueryParameter("pschId", String.valueOf(config.getPschId()))
                        .addQueryParameter("schId", String.valueOf(config.getSchId()))
                        .addQueryParameter("_t", System.currentTimeMillis() + "")
                        .addQueryParameter("_v", appVersion)
                        .build();

                Request.Builder requestBuilder = request.newBuilder();

                // header() replaces any User-Agent the request already had. With an empty agent,
                // the request keeps its own.
                if (!TextUtils.isEmpty(userAgent)) {
                    requestBuilder.header("User-Agent", userAgent);
                }

                final Request requestNew = requestBuilder.url(httpUrl).build();
                return chain.proceed(requestNew);
            }
        });

        OkHttpClient okHttpClient = okHttpClientBuilder.build();
        // Registers HomeWorkGsonAdapter so that every Homework value in a response body is parsed
        // through it.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Homework.class, new HomeWorkGsonAdapter());

        Gson gson = gsonBuilder.create();
        // The RxJava call adapter lets interface methods return Observables, and Gson converts the
        // bodies. Retrofit rejects a base URL whose path does not end in "/".
        Retrofit retrofit = new Retrofit
                .Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        return retrofit.create(apiClass);
    }

    /**
     * Both factories read this object at request time for the school ids.
     */
    public static void setConfig(DataConfig config) {
        DataApiFactory.config = config;
    }

    /**
     * Used only by getCSProStateApi.
     */
    private String getBaseUrl() {
        return "https://microspot.learning-platform.example";
    }
}
