/*
 * Provides one cached IAdminApi client for the course-schedule endpoints and rebuilds it whenever
 * the public baseUrl changes. Static values from init and the setters are read by the request
 * interceptor at request time. The interceptor also reads school ids from
 * DataApiFactory.getConfig(), so DataApiFactory.setConfig must have run before any request.
 */
package com.velrono.data.courseschedule;

import android.text.TextUtils;

import com.velrono.data.DataApiFactory;
import com.zaltenex.android.hqdns.OkHttpHelper;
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
 * AdminApi 是 course schedule 体系使用的接口
 */

public class AdminApiFactory {
    private static AdminApiFactory instance;
    public static boolean testMode = false;
    /** The host of IAdminApi; the app may point it elsewhere before the first call. */
    public static String baseUrl = IAdminApi.baseUrl;

    private IAdminApi adminApi;
    /**
     * The baseUrl the cached adminApi was built with, or null before the first build.
     */
    private String adminApiUrl;

    private static String userAgent = "";
    private static String appVersion;
    private static String token;
    private static String appId;

    private AdminApiFactory() {
    }

    public static void setTestMode(boolean testMode) {
        AdminApiFactory.testMode = testMode;
    }

    public static AdminApiFactory getInstance() {
        if (instance == null) {
            synchronized (AdminApiFactory.class) {
                if (instance == null) {
                    instance = new AdminApiFactory();
                }
            }
        }
        return instance;
    }

    public static void setAppVersion(String version) {
        appVersion = version;
    }

    public static void setUserAgent(String userAgent) {
        AdminApiFactory.userAgent = userAgent;
    }

    /**
     * Read per request, so a new token applies without rebuilding the client. A null or empty
     * token omits the header.
     */
    public static void setToken(String token) {
        AdminApiFactory.token = token;
    }

    public static void init(String userAgent, String appVersion, String appId) {
        AdminApiFactory.userAgent = userAgent;
        AdminApiFactory.appId = appId;
        AdminApiFactory.appVersion = appVersion;
    }

    /**
     * @return 提供包括直播课正式课等访问另一个服务上的获取列表等接口
     */
    public IAdminApi getAdminApi() {
        // If baseUrl is switched to another host, the next call sees a mismatch and builds a fresh
        // client. An equal string reuses the cached one.
        if (adminApi == null || !baseUrl.equals(adminApiUrl)) {
            adminApiUrl = baseUrl;
            adminApi = createApi(baseUrl, IAdminApi.class);
        }

        return adminApi;
    }

    /**
     * Built like DataApiFactory.createApi but with the default Gson, which has no Homework
     * adapter. It adds no _t or _v parameters and sends extra headers instead.
     */
    private <T> T createApi(String baseUrl, final Class<T> componentClass) {
        // Create okhttp3
        OkHttpClient.Builder okHttpClientBuilder = (testMode ? new OkHttpClient() : OkHttpHelper.getSharedClient())
                .newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                YLog.info(this, message);
            }
        });
        // request URLs carry user tokens, so they are only logged in debug mode
        loggingInterceptor.setLevel(DataApiFactory.debug ? HttpLoggingInterceptor.Level.BASIC : HttpLoggingInterceptor.Level.NONE);
        okHttpClientBuilder.addInterceptor(loggingInterceptor);

        okHttpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // org_id and schId both carry getSchId(), and the parameters are appended rather
                // than replaced.
                HttpUrl httpUrl = request.url()
                        .newBuilder()
                        .addQueryParameter("_os", "1")
                        .addQueryParameter("_appid", appId)
                        .addQueryParameter("org_id", String.valueOf(DataApiFactory.getConfig().getSchId()))
                        .addQueryParameter("pschId", String.valueOf(DataApiFactory.getConfig().getPschId()))
                        .addQueryParameter("schId", String.valueOf(DataApiFactory.getConfig().getSchId()))
                        .build();

                Request.Builder requestBuilder = request.newBuilder();

                if (!TextUtils.isEmpty(userAgent)) {
                    requestBuilder.header("User-Agent", userAgent);
                }

                // addHeader appends, so a request that already carries orgId ends up with two
                // values. The header is always sent, unlike appId and the token.
                requestBuilder.addHeader("orgId", String.valueOf(DataApiFactory.getConfig().getSchId()));

                if (!TextUtils.isEmpty(appId)) {

                    // Sent only when appId is non-empty, so the header is absent until init
                    // supplies one.
                    requestBuilder.addHeader("appId", appId);
                }

                if (!TextUtils.isEmpty(token)) {
                    requestBuilder.addHeader("zaltenex-token", token);
                }

                final Request requestNew = requestBuilder.url(httpUrl).build();
                return chain.proceed(requestNew);
            }
        });

        OkHttpClient okHttpClient = okHttpClientBuilder.build();
        Retrofit retrofit = new Retrofit
                .Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(componentClass);
    }
}
