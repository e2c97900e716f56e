package com.lorlanex.android.tiku.net.callback;

import com.google.gson.Gson;
import com.lorlanex.android.tiku.net.HttpUtils;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * 响应体是 json 的回调：在后台线程解析（对象、数组或单个值）后交给 handleResponse。
 */
public abstract class BaseJsonCallback extends BaseCallback {

    protected Gson mGson;

    /**
     * provideGson runs inside this constructor, before subclass fields are set, so overrides must
     * not read them.
     */
    public BaseJsonCallback() {
        mGson = provideGson();
    }

    /**
     * 解析 data 用的 Gson，子类可换成别的命名规则
     */
    protected Gson provideGson() {
        return new Gson();
    }

    /**
     * 把响应体解析成 JSONObject 或 JSONArray
     */
    public static Object parseResult(String body) throws JSONException {
        if (body == null) {
            return null;
        }
        // nextValue can also return a string, number, boolean or JSONObject.NULL; an empty body
        // throws JSONException.
        return new JSONTokener(body.trim()).nextValue();
    }

    @Override
    public void onResponseSuccessful(Response response) {
        Object result = null;
        try {
            // The body can be read only once, and this reads it whole.
            String body = response.body().string();
            // The hook sees the raw body, before extractJsonBody and parsing.
            if (interceptResponse(body)) {
                return;
            }
            result = parseResult(HttpUtils.extractJsonBody(body));
        } catch (IOException | JSONException e) {
            // Read and JSON errors are reported as failures even though the HTTP status was
            // successful.
            onResponseFailure(response, response.code(), e.getMessage());
            return;
        }
        // Null only when the extracted body is null.
        if (result == null) {
            onResponseFailure(response, response.code(), "empty body");
            return;
        }
        deliver(result);
    }

    /** Hands the parsed result to handleResponse; a UI callback does it on the main thread. */
    protected void deliver(Object result) {
        handleResponse(result);
    }

    /**
     * 在解析前查看原始响应体
     *
     * @return true 表示已处理，不再解析
     */
    protected boolean interceptResponse(String response) {
        return false;
    }

    protected abstract void handleResponse(Object result);
}
