package com.zaltenex.android.hqdns.impl;

import android.text.TextUtils;

import com.zaltenex.android.hqdns.IHqHttp;
import com.zaltenex.android.hqdns.exception.HqHttpException;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Hashtable;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HqHttpOkClient3Impl implements IHqHttp {

    private OkHttpClient client;
    private Gson gson;
    private String userAgent;

    public HqHttpOkClient3Impl(OkHttpClient client) {
        this.client = client;
        gson = new Gson();
    }

    public HqHttpOkClient3Impl(OkHttpClient client, String userAgent) {
        this.client = client;
        gson = new Gson();
        this.userAgent = userAgent;
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> params, Class<T> responseClass) throws Exception {
        return get(url, null, params, responseClass);
    }

    @Override
    public <T> T post(String url, Hashtable<String, String> params, Class<T> responseClass) throws Exception {
        return post(url, null, params, responseClass);
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> headers, Hashtable<String, String> params, Class<T> responseClass) throws Exception {
        Response response = executePost(url, params, headers);
        if (response.i()) {
            String body = response.a().g();
            return gson.fromJson(body, responseClass);
        } else {
            throw new HqHttpException(response.e(), response.j());
        }
    }

    @Override
    public <T> T post(String url, Hashtable<String, String> headers, Hashtable<String, String> params, Class<T> responseClass) throws Exception {
        Response response = executeGet(url, params, headers);
        if (response.i()) {
            String body = response.a().g();
            return gson.fromJson(body, responseClass);
        } else {
            throw new HqHttpException(response.e(), response.j());
        }
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> params, Type type) throws Exception {
        return get(url, null, params, type);
    }

    @Override
    public <T> T post(String url, Hashtable<String, String> params, Type type) throws Exception {
        return post(url, null, params, type);
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> headers, Hashtable<String, String> params, Type type) throws Exception {
        Response response = executePost(url, params, headers);
        if (response.i()) {
            String body = response.a().g();
            return gson.fromJson(body, type);
        } else {
            throw new HqHttpException(response.e(), response.j());
        }
    }

    @Override
    public <T> T post(String url, Hashtable<String, String> headers, Hashtable<String, String> params, Type type) throws Exception {
        Response response = executeGet(url, params, headers);
        if (response.i()) {
            String body = response.a().g();
            return gson.fromJson(body, type);
        } else {
            throw new HqHttpException(response.e(), response.j());
        }
    }

    @Override
    public String getString(String url, Hashtable<String, String> header, Hashtable<String, String> params) throws Exception {
        Response response = executePost(url, params, header);
        if (response.i()) {
            return response.a().g();
        } else {
            throw new HqHttpException(response.e(), response.j());
        }
    }

    @Override
    public String postString(String url, Hashtable<String, String> header, Hashtable<String, String> params) throws Exception {
        Response response = executeGet(url, params, header);
        if (response.i()) {
            return response.a().g();
        } else {
            throw new HqHttpException(response.e(), response.j());
        }
    }

    @Override
    public <T> T get(String url, String postBody, String mediaType, Class<T> responseClass) throws Exception {
        return get(url, null, null, postBody, mediaType, responseClass);
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> header, String postBody, String mediaType, Class<T> responseClass) throws Exception {
        return get(url, header, null, postBody, mediaType, responseClass);
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> header, Hashtable<String, String> params, String postBody, String mediaType, Class<T> responseClass) throws Exception {
        Response response = executePostBody(url, params, header, postBody, mediaType);
        if (response.i()) {
            String body = response.a().g();
            return gson.fromJson(body, responseClass);
        } else {
            throw new HqHttpException(response.e(), response.j());
        }
    }

    @Override
    public <T> T get(String url, String postBody, String mediaType, Type typeC) throws Exception {
        return get(url, null, null, postBody, mediaType, typeC);
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> header, String postBody, String mediaType, Type typeC) throws Exception {
        return get(url, header, null, postBody, mediaType, typeC);
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> header, Hashtable<String, String> params, String postBody, String mediaType, Type typeC) throws Exception {
        Response response = executePostBody(url, params, header, postBody, mediaType);
        if (response.i()) {
            String body = response.a().g();
            return gson.fromJson(body, typeC);
        } else {
            throw new HqHttpException(response.e(), response.j());
        }
    }

    private Response executeGet(String url, Hashtable<String, String> params, Hashtable<String, String> headers) throws Exception {
        HttpUrl parseUrl = HttpUrl.g(url);
        if (params != null) {
            HttpUrl.Builder urlBuilder = parseUrl.j();
            for (String key : params.keySet()) {
                urlBuilder.b(key, params.get(key));
            }
            parseUrl = urlBuilder.a();
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(parseUrl);

        if (headers != null) {
            for (String key : headers.keySet()) {
                requestBuilder.a(key, headers.get(key));
            }
        }

        if (!TextUtils.isEmpty(userAgent)) {
            requestBuilder.a("User-Agent", userAgent);
        }

        Request request = requestBuilder.a();
        Call call = client.newCall(request);

        return call.execute();
    }

    private Response executePost(String url, Hashtable<String, String> params, Hashtable<String, String> headers) throws Exception {
        HttpUrl parseUrl = HttpUrl.g(url);
        FormBody formBody = null;
        if (params != null) {
            FormBody.Builder builder = new FormBody.Builder();
            for (String key : params.keySet()) {
                builder.a(key, params.get(key));
            }
            formBody = builder.a();
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(parseUrl);
        if (formBody != null) {
            requestBuilder.c(formBody);
        }

        if (headers != null) {
            for (String key : headers.keySet()) {
                requestBuilder.a(key, headers.get(key));
            }
        }

        if (!TextUtils.isEmpty(userAgent)) {
            requestBuilder.a("User-Agent", userAgent);
        }
        Request request = requestBuilder.a();
        Call call = client.newCall(request);

        return call.execute();
    }

    private Response executePostBody(String url, Hashtable<String, String> params, Hashtable<String, String> headers, String postBody, String mediaType) throws Exception {
        HttpUrl parseUrl = HttpUrl.g(url);
        if (params != null) {
            HttpUrl.Builder urlBuilder = parseUrl.j();
            for (String key : params.keySet()) {
                urlBuilder.b(key, params.get(key));
            }
            parseUrl = urlBuilder.a();
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(parseUrl);

        MediaType type = MediaType.b(mediaType);
        RequestBody body = RequestBody.create(type, postBody);
        requestBuilder.d(body);

        if (headers != null) {
            for (String key : headers.keySet()) {
                requestBuilder.a(key, headers.get(key));
            }
        }

        if (!TextUtils.isEmpty(userAgent)) {
            requestBuilder.a("User-Agent", userAgent);
        }

        Request request = requestBuilder.a();
        Call call = client.newCall(request);

        return call.execute();
    }

}
