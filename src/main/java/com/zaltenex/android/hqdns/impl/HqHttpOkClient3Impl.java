/*
 * Implements IHqHttp over a caller-supplied OkHttpClient. Each call becomes one synchronous
 * request, and the reply body is decoded with Gson into a given class or generic Type, or returned
 * as a String. Overloads with fewer arguments pass null for headers or params and delegate to the
 * fullest overload. That overload picks one of three private builders: query parameters only, a
 * form body, or a raw body with a media type. Each builder adds the caller's headers, then the
 * optional User-Agent, then blocks on execute, and any status outside 200–299 ends in
 * HqHttpException instead of a parsed result.
 */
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

    /**
     * Caller-supplied client used for every request here, so its timeouts, interceptors and
     * connection pool apply to all of them.
     */
    private OkHttpClient client;
    /**
     * Gson instance created in either constructor and used to decode every successful body.
     */
    private Gson gson;
    /**
     * Stays null with the one-argument constructor; TextUtils.isEmpty treats null and "" alike, so
     * in both cases no User-Agent header is added by this class.
     */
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
        // Passes null headers, so the four-argument overload sends only params.
        return get(url, null, params, responseClass);
    }

    @Override
    public <T> T post(String url, Hashtable<String, String> params, Class<T> responseClass) throws Exception {
        return post(url, null, params, responseClass);
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> headers, Hashtable<String, String> params, Class<T> responseClass) throws Exception {
        // executePost turns non-null params into a URL-encoded form body; the URL itself gets no
        // query parameters.
        Response response = executePost(url, params, headers);
        if (response.isSuccessful()) {
            // string() reads the whole body into memory before decoding; for example a reply
            // {"hosts":[]} decoded as HostIp.class yields an empty mHosts list and a null mOption.
            String body = response.body().string();
            return gson.fromJson(body, responseClass);
        } else {
            // For example a 404 with reason "Not Found" produces the message "code: 404 msg: Not
            // Found".
            throw new HqHttpException(response.code(), response.message());
        }
    }

    @Override
    public <T> T post(String url, Hashtable<String, String> headers, Hashtable<String, String> params, Class<T> responseClass) throws Exception {
        // executeGet appends params to the URL as query parameters and attaches no body.
        Response response = executeGet(url, params, headers);
        if (response.isSuccessful()) {
            String body = response.body().string();
            return gson.fromJson(body, responseClass);
        } else {
            throw new HqHttpException(response.code(), response.message());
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
        if (response.isSuccessful()) {
            String body = response.body().string();
            // A Type rather than a Class lets Gson keep generic arguments, e.g. new
            // TypeToken<List<HostIp>>(){}.getType(), which a raw Class would lose.
            return gson.fromJson(body, type);
        } else {
            throw new HqHttpException(response.code(), response.message());
        }
    }

    @Override
    public <T> T post(String url, Hashtable<String, String> headers, Hashtable<String, String> params, Type type) throws Exception {
        Response response = executeGet(url, params, headers);
        if (response.isSuccessful()) {
            String body = response.body().string();
            return gson.fromJson(body, type);
        } else {
            throw new HqHttpException(response.code(), response.message());
        }
    }

    @Override
    public String getString(String url, Hashtable<String, String> header, Hashtable<String, String> params) throws Exception {
        // Builds the same form-body request as the Class-typed overload with headers, but returns
        // the raw body text without Gson decoding.
        Response response = executePost(url, params, header);
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            throw new HqHttpException(response.code(), response.message());
        }
    }

    @Override
    public String postString(String url, Hashtable<String, String> header, Hashtable<String, String> params) throws Exception {
        // Builds the same query-parameter request as its Class-typed counterpart and returns the
        // body text undecoded.
        Response response = executeGet(url, params, header);
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            throw new HqHttpException(response.code(), response.message());
        }
    }

    @Override
    public <T> T get(String url, String postBody, String mediaType, Class<T> responseClass) throws Exception {
        // Null header and null params leave the URL unchanged, so only postBody with its media
        // type is added.
        return get(url, null, null, postBody, mediaType, responseClass);
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> header, String postBody, String mediaType, Class<T> responseClass) throws Exception {
        return get(url, header, null, postBody, mediaType, responseClass);
    }

    @Override
    public <T> T get(String url, Hashtable<String, String> header, Hashtable<String, String> params, String postBody, String mediaType, Class<T> responseClass) throws Exception {
        // executePostBody keeps params in the query string and carries postBody as the request
        // body.
        Response response = executePostBody(url, params, header, postBody, mediaType);
        if (response.isSuccessful()) {
            String body = response.body().string();
            return gson.fromJson(body, responseClass);
        } else {
            throw new HqHttpException(response.code(), response.message());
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
        if (response.isSuccessful()) {
            String body = response.body().string();
            return gson.fromJson(body, typeC);
        } else {
            throw new HqHttpException(response.code(), response.message());
        }
    }

    /**
     * Builds and runs a request with no body: each params entry becomes a query parameter,
     * percent-encoded by HttpUrl.Builder. url must parse as an http or https URL, since
     * HttpUrl.parse returns null otherwise.
     */
    private Response executeGet(String url, Hashtable<String, String> params, Hashtable<String, String> headers) throws Exception {
        HttpUrl parseUrl = HttpUrl.parse(url);
        if (params != null) {
            HttpUrl.Builder urlBuilder = parseUrl.newBuilder();
            // Hashtable iteration order is unspecified, so parameter order in the query is not
            // fixed: {a=1, b=2} may come out as ?b=2&a=1. A Hashtable cannot hold null keys or
            // values.
            for (String key : params.keySet()) {
                urlBuilder.addQueryParameter(key, params.get(key));
            }
            parseUrl = urlBuilder.build();
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(parseUrl);

        // addHeader appends rather than replaces, so if headers also holds a User-Agent entry the
        // request carries two User-Agent values after the step below.
        if (headers != null) {
            for (String key : headers.keySet()) {
                requestBuilder.addHeader(key, headers.get(key));
            }
        }

        if (!TextUtils.isEmpty(userAgent)) {
            requestBuilder.addHeader("User-Agent", userAgent);
        }

        Request request = requestBuilder.build();
        Call call = client.newCall(request);

        // execute blocks the calling thread until the response arrives, so this cannot run on
        // Android's main thread; network failures surface as IOException.
        return call.execute();
    }

    /**
     * Puts params into an application/x-www-form-urlencoded body instead of the URL.
     */
    private Response executePost(String url, Hashtable<String, String> params, Hashtable<String, String> headers) throws Exception {
        HttpUrl parseUrl = HttpUrl.parse(url);
        FormBody formBody = null;
        if (params != null) {
            FormBody.Builder builder = new FormBody.Builder();
            for (String key : params.keySet()) {
                builder.add(key, params.get(key));
            }
            formBody = builder.build();
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(parseUrl);
        // With null params post() is never called, so OkHttp sends its default method, GET, with
        // no body; an empty Hashtable still yields an empty form body and a POST.
        if (formBody != null) {
            requestBuilder.post(formBody);
        }

        if (headers != null) {
            for (String key : headers.keySet()) {
                requestBuilder.addHeader(key, headers.get(key));
            }
        }

        if (!TextUtils.isEmpty(userAgent)) {
            requestBuilder.addHeader("User-Agent", userAgent);
        }
        Request request = requestBuilder.build();
        Call call = client.newCall(request);

        return call.execute();
    }

    /**
     * Adds params to the URL the same way executeGet does, then attaches postBody through put(),
     * so the request method is PUT.
     */
    private Response executePostBody(String url, Hashtable<String, String> params, Hashtable<String, String> headers, String postBody, String mediaType) throws Exception {
        HttpUrl parseUrl = HttpUrl.parse(url);
        if (params != null) {
            HttpUrl.Builder urlBuilder = parseUrl.newBuilder();
            for (String key : params.keySet()) {
                urlBuilder.addQueryParameter(key, params.get(key));
            }
            parseUrl = urlBuilder.build();
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(parseUrl);

        // MediaType.parse returns null for a string it cannot read; "application/json;
        // charset=utf-8" sets both the Content-Type and the body encoding.
        MediaType type = MediaType.parse(mediaType);
        // With a null MediaType, okhttp3 encodes the string as UTF-8 and sends no Content-Type.
        RequestBody body = RequestBody.create(type, postBody);
        requestBuilder.put(body);

        if (headers != null) {
            for (String key : headers.keySet()) {
                requestBuilder.addHeader(key, headers.get(key));
            }
        }

        if (!TextUtils.isEmpty(userAgent)) {
            requestBuilder.addHeader("User-Agent", userAgent);
        }

        Request request = requestBuilder.build();
        Call call = client.newCall(request);

        return call.execute();
    }

}
