package com.lorlanex.android.tiku.net.request.base;

import android.content.Context;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.HttpConfig;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.utils.Manifest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.http.message.BasicNameValuePair;

/**
 * 请求的基类：子类给出 url、method 和参数，buildRequest 据此生成 okhttp 的 Request。
 * 子类可覆盖 getParams 或 buildParams 追加参数，两者都从公共参数开始。
 */
public abstract class BaseEduRequest {

    public abstract String getUrl();

    public abstract String getMethod();

    public Headers getHeaders() {
        return HttpConfig.instance.getCommonHeadersBuilder().build();
    }

    /**
     * 公共参数：平台、应用 id 和版本
     */
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> params = new ArrayList<>();
        // Without a context only _os is sent; _appid and _v are left out rather than sent empty.
        Context context = TikuApp.getInstance2();
        params.add(new BasicNameValuePair("_os", "1")); // Android 是1
        if (context != null) {
            params.add(new BasicNameValuePair("_appid", Manifest.getAppId(context)));
            params.add(new BasicNameValuePair("_v", Manifest.getVersionName(context)));
        }
        return params;
    }

    public List<BasicNameValuePair> getParams() {
        return buildParams();
    }

    /**
     * @param tag 请求的tag（一般是 IEnvironment 的 tag），用于取消请求
     */
    public Request buildRequest(Object tag) {
        String method = getMethod();
        // A subclass may return null here; that is treated as no parameters.
        List<BasicNameValuePair> params = getParams();
        if (params == null) {
            params = new ArrayList<>();
        }
        Headers headers = getHeaders();
        // Method names are compared ignoring case. GET and DELETE carry the parameters in the URL;
        // every other method sends them as a form body.
        if ("GET".equalsIgnoreCase(method)) {
            // With no parameters the URL is used unchanged.
            String url = params.isEmpty() ? getUrl() : HttpUtils.appendParams(getUrl(), params);
            return HttpUtils.buildGetRequest(url, headers, tag);
        } else if ("DELETE".equalsIgnoreCase(method)) {
            String url = params.isEmpty() ? getUrl() : HttpUtils.appendParams(getUrl(), params);
            return HttpUtils.buildDeleteRequest(url, headers, tag);
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (BasicNameValuePair pair : params) {
            // Pairs with a null value are dropped from the form body only; the URL branches above
            // pass every pair to appendParams.
            if (pair.getValue() != null) {
                builder.add(pair.getName(), pair.getValue());
            }
        }
        RequestBody body = builder.build();
        // Anything that is not GET, DELETE or PUT, including an unknown method, is sent as POST.
        if ("PUT".equalsIgnoreCase(method)) {
            return HttpUtils.buildPutRequest(getUrl(), headers, body, tag);
        }
        return HttpUtils.buildPostRequest(getUrl(), headers, body, tag);
    }
}
