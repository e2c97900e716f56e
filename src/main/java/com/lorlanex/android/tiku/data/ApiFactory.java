/*
 * Creates and caches Retrofit service proxies for several backends behind one lazily built
 * singleton. Each getter builds its proxy on first use through newRetrofitCreate. That method
 * derives an OkHttp client with 30-second timeouts, a debug-only body logger and an interceptor
 * that appends shared query parameters and a User-Agent. Those shared values live in static fields
 * that initServerApi fills. The interceptor reads them on every request, so updates also reach
 * proxies built earlier. getServerApi returns null until initServerApi has run.
 */
package com.lorlanex.android.tiku.data;

import android.text.TextUtils;

import com.zaltenex.android.hqdns.OkHttpHelper;
import com.lorlanex.android.tiku.data.home.reponse.IHomeApi;
import com.lorlanex.android.tiku.mycourse.IStudyCenterApi;
import com.lorlanex.android.tiku.net.DomainConfig;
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

public class ApiFactory {
    private static ApiFactory sDataApiFactory;
    public static boolean sDebug = false;
    private static String sAppId;
    private static String sAppVersion;
    private static String sUserAgent = "";
    /**
     * Defaults sent as org_id, pschId and schId until initServerApi overwrites them.
     */
    private static int sOrgId = 2;
    private static int sPSCHId = 14;
    private static int sSCHId = 2;

    private IServerApi mServerApi;

    private IStudyCenterApi mIStudyCenterApi;

    private ITikuApi mTikuApi;

    private IHomeApi mIHomeApi;

    private IRetrofitKjApi mIRetrofitKjApi;

    private JApi mJApi;

    public static ApiFactory getInstance() {
        if (sDataApiFactory == null) {
            synchronized (ApiFactory.class) {
                if (sDataApiFactory == null) {
                    sDataApiFactory = new ApiFactory();
                }
            }
        }
        return sDataApiFactory;
    }

    /**
     * url is not used as the base URL directly: DomainConfig.getApiBaseUrl maps it, and Retrofit
     * uses the result.
     */
    public static <T> T newRetrofitCreate(String url, Class<T> clz) {
        OkHttpClient okHttpClient = null;
        // Debug mode starts from a plain default client, and other modes start from the helper's
        // client. newBuilder then derives a separate client, so the timeouts and interceptors
        // added here leave the starting client unchanged.
        if (sDebug) {
            okHttpClient = new OkHttpClient();
        } else {
            okHttpClient = OkHttpHelper.getOkHttpClient();
        }

        OkHttpClient.Builder httpClientBuilder = okHttpClient.newBuilder();
        httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(30, TimeUnit.SECONDS);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                YLog.debug(this, message);
            }
        });
        // request URLs carry user tokens, so full traffic is only logged in debug mode
        interceptor.setLevel(sDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // This is registered before the parameter interceptor, so the logger sees each request
        // before the shared parameters are appended.
        httpClientBuilder.addInterceptor(interceptor);

        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // addQueryParameter appends without replacing, so a parameter the endpoint already
                // sends, such as org_id, appears twice.
                Request originalRequest = chain.request();
                // 添加公共参数，添加到url上
                HttpUrl url = originalRequest.url().newBuilder()
                        .addQueryParameter("_os", "1") // Android 是1
                        .addQueryParameter("_appid", sAppId)
                        .addQueryParameter("org_id", String.valueOf(sOrgId))
                        .addQueryParameter("pschId",String.valueOf(sPSCHId))
                        .addQueryParameter("schId",String.valueOf(sSCHId))
                        .addQueryParameter("_v", sAppVersion)
                        .build();
                Request.Builder builder = originalRequest.newBuilder();
                // An empty or null agent leaves the request's own User-Agent in place.
                if (!TextUtils.isEmpty(sUserAgent)) {
                    builder.header("User-Agent", sUserAgent);
                }
                Request request = builder
                        .url(url)
                        .build();
                return chain.proceed(request);
            }
        });
        OkHttpClient client = httpClientBuilder.build();
        // Responses are decoded with Gson, and service methods may return RxJava 1 Observables or
        // plain Calls.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(DomainConfig.getInstance().getApiBaseUrl(url))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(clz);
    }

    /**
     * Only proxies created after this call see the new value, because the client choice and log
     * level are fixed when a proxy is built.
     */
    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void setUserAgent(String agent) {
        sUserAgent = agent;
    }

    public IHomeApi getHomeApi() {
        if (mIHomeApi == null) {
            mIHomeApi = newRetrofitCreate("https://question-bank.example", IHomeApi.class);
        }
        return mIHomeApi;
    }

    public JApi getJApi() {
        if (mJApi == null) {
            mJApi = newRetrofitCreate("https://java-api.example/", JApi.class);
        }
        return mJApi;
    }

    public IRetrofitKjApi getRetrofitKjApi() {
        if (mIRetrofitKjApi == null) {
            mIRetrofitKjApi = newRetrofitCreate("https://course-api.example/", IRetrofitKjApi.class);
        }
        return mIRetrofitKjApi;
    }

    /**
     * Returns null until initServerApi has run. Unlike the other getters, it never creates the API
     * itself.
     */
    public IServerApi getServerApi() {
        return mServerApi;
    }

    public IStudyCenterApi getStudyCenterApi() {
        if (mIStudyCenterApi == null) {
            mIStudyCenterApi = newRetrofitCreate(IStudyCenterApi.baseUrl, IStudyCenterApi.class);
        }
        return mIStudyCenterApi;
    }

    public ITikuApi getTikuApi() {
        if (mTikuApi == null) {
            mTikuApi = newRetrofitCreate("https://question-bank.example/", ITikuApi.class);
        }
        return mTikuApi;
    }

    /**
     * The server API is built only on the first call, so later calls ignore both URLs but still
     * overwrite the shared request parameters. Building it calls getInstance().getTikuApi().
     */
    public void initServerApi(String baseUrl, String suffixBaseUrl, String appId, String appVersion, String userAgent, int orgId, int privateSchoolId, int schoolId) {
        if (mServerApi == null) {
            mServerApi = new ServerApiOkClientImpl(baseUrl, suffixBaseUrl);
        }
        sAppId = appId;
        sAppVersion = appVersion;
        sUserAgent = userAgent;
        sOrgId = orgId;
        sPSCHId = privateSchoolId;
        sSCHId = schoolId;
    }
}
