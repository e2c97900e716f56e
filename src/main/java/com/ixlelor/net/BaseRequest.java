package com.ixlelor.net;

import com.google.gson.JsonObject;
import com.ixlelor.net.bean.BaseResultData;
import com.ixlelor.net.bean.NetRequest;
import com.ixlelor.net.impl.JNIImpl;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次JSON接口请求：请求参数、公共参数、签名、结果解析与回调
 */
public class BaseRequest {

    private final NetCallback observer;
    private final NetRequest scene;
    private final Class<? extends BaseResultData> resultClass;

    private final Map<String, String> params = new LinkedHashMap<>();
    private JSONObject body;
    private BaseResultData result;
    private String resultString;

    public BaseRequest(NetCallback observer, NetRequest scene, Class<? extends BaseResultData> resultClass) {
        this.observer = observer;
        this.scene = scene;
        this.resultClass = resultClass;
    }

    public NetCallback getObserver() {
        return observer;
    }

    public boolean isObserveOnMain() {
        return observer != null && observer.isObserveOnMain();
    }

    public String getRequestUrl() {
        return scene.getRequestUrl();
    }

    public UseCacheType getCacheType() {
        // Requests are never served from cache.
        return UseCacheType.DO_NOT;
    }

    /**
     * 公共参数（随Cookie头发送）：应用、版本、设备、用户与签名
     */
    public Map<String, String> getParams() {
        // getParams, parseResponse and getJsonResult all go through prepare, so whichever runs
        // first builds everything.
        prepare();
        return params;
    }

    /**
     * 发送前准备请求体与公共参数
     */
    public void parseResponse() {
        prepare();
    }

    /**
     * 要发送的请求体
     */
    public JSONObject getJsonResult() {
        prepare();
        return body;
    }

    /**
     * 解析响应体，业务失败时抛出带服务端结果码与说明的异常
     */
    public boolean convertResponse(String responseBody, boolean hasNetwork) throws Exception {
        resultString = responseBody;
        // An empty body returns false without parsing. resultString still keeps what arrived,
        // including null.
        if (responseBody == null || responseBody.length() == 0) {
            return false;
        }
        // The result class needs an accessible no-argument constructor, or this throws.
        BaseResultData data = resultClass.newInstance();
        if (!data.parse(responseBody)) {
            // A failed parse raises the server's result code and info instead of returning false.
            throw new NetworkException(data.result, data.resInfo);
        }
        result = data;
        return true;
    }

    public BaseResultData getResult() {
        return result;
    }

    public String getResultString() {
        return resultString;
    }

    private synchronized void prepare() {
        // body doubles as the done flag. After the first run, the params, timestamp and sign stay
        // fixed for this request object, so sending it again reuses the same timestamp.
        if (body != null) {
            return;
        }
        // Runs before toJsonObject, so changes the scene makes here end up in the body.
        scene.customBeforeRequest();
        JsonObject json = scene.toJsonObject();
        // Seconds, not milliseconds.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        try {
            body = new JSONObject(json.toString());
        } catch (Exception e) {
            // A body that does not parse is replaced by {}, and the sign then covers that empty
            // body.
            body = new JSONObject();
        }
        params.put("app_id", nullToEmpty(scene.getAppId()));
        params.put("channel", nullToEmpty(NetConfig.getChannel()));
        params.put("version", nullToEmpty(NetConfig.getVersion()));
        params.put("sdk_version", nullToEmpty(NetConfig.getSdkVersion()));
        params.put("env", nullToEmpty(NetConfig.getEnv()));
        params.put("mid", nullToEmpty(NetConfig.getMid()));
        // uid, session and token are already "" when unset, because NetConfig converts nulls.
        params.put("uid", NetConfig.getUserId());
        params.put("session", NetConfig.getSession());
        params.put("token", NetConfig.getToken());
        params.put("timestamp", timestamp);
        // Signed last, over the URL, the same timestamp and the exact body text that is sent.
        params.put("sign", sign(getRequestUrl(), timestamp, body.toString()));
    }

    private static String sign(String url, String timestamp, String data) {
        JNIImpl impl = NetConfig.getNativeImpl();
        if (impl == null) {
            // Without a native implementation the sign is empty and the request still goes out.
            return "";
        }
        try {
            return nullToEmpty(impl.sign(url, timestamp, data));
        } catch (Throwable e) {
            // A failing native sign is logged and also yields an empty sign.
            NetLog.log("sign failed", String.valueOf(e.getMessage()));
            return "";
        }
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
