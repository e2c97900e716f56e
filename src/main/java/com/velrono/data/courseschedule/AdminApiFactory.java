package com.velrono.data.courseschedule;

import android.text.TextUtils;

import com.velrono.data.DataApiConfig;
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

    private IAdminApi adminApi;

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
        if (adminApi == null) {
            adminApi = createApi(IAdminApi.baseUrl, IAdminApi.class);
        }

        return adminApi;
    }

    private <T> T createApi(String baseUrl, final Class<T> componentClass) {
        // Create okhttp3
        OkHttpClient.Builder okHttpClientBuilder = (testMode ? new OkHttpClient() : OkHttpHelper.a())
                .r()
                .b(30, TimeUnit.SECONDS)
                .d(30, TimeUnit.SECONDS);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                YLog.c(this, message);
            }
        });
        loggingInterceptor.a(HttpLoggingInterceptor.Level.BODY);
        okHttpClientBuilder.a(loggingInterceptor);

        okHttpClientBuilder.a(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.S();
                HttpUrl httpUrl = request.h()
                        .j()
                        .b("_os", "1")
                        .b("_appid", appId)
                        .b("org_id", String.valueOf(DataApiConfig.getConfig().getSchId()))
                        .b("pschId", String.valueOf(DataApiConfig.getConfig().getPschId()))
                        .b("schId", String.valueOf(DataApiConfig.getConfig().getSchId()))
                        .a();

                Request.Builder requestBuilder = request.f();

                if (!TextUtils.isEmpty(userAgent)) {
                    requestBuilder.b("User-Agent", userAgent);
                }

                requestBuilder.a("orgId", String.valueOf(DataApiConfig.getConfig().getSchId()));

                if (!TextUtils.isEmpty(appId)) {

                    requestBuilder.a("appId", appId);
                }

                if (!TextUtils.isEmpty(token)) {
                    requestBuilder.a("zaltenex-token", token);
                }

                final Request requestNew = requestBuilder.a(httpUrl).a();
                return chain.a(requestNew);
            }
        });

        OkHttpClient okHttpClient = okHttpClientBuilder.a();
        Retrofit retrofit = new Retrofit
                .Builder()
                .a(okHttpClient)
                .a(baseUrl)
                .a(RxJavaCallAdapterFactory.a())
                .a(GsonConverterFactory.create())
                .a();

        return retrofit.a(componentClass);
    }
}
