package com.ixlelor.net.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlelor.net.NetConfig;

/**
 * 接口请求参数基类：子类的 public 非 transient 字段即请求体字段
 */
public class NetRequest {

    private static final Gson GSON = new Gson();

    /**
     * 接口路径各段，空段跳过，例如 ("route0004", "", "verifyType") 为 route0004/verifyType
     */
    private final transient String[] pathSegments;

    public NetRequest(String service, String method) {
        this.pathSegments = new String[]{service, method};
    }

    public NetRequest(String route, String module, String method) {
        this.pathSegments = new String[]{route, module, method};
    }

    /**
     * 服务地址，默认取网络配置的地址
     */
    public String getBaseUrl() {
        return NetConfig.getBaseUrl();
    }

    public String getAppId() {
        return NetConfig.getAppId();
    }

    public String getPath() {
        StringBuilder path = new StringBuilder();
        for (String segment : pathSegments) {
            if (TextUtils.isEmpty(segment)) {
                continue;
            }
            if (path.length() > 0) {
                path.append('/');
            }
            path.append(segment);
        }
        return path.toString();
    }

    public String getRequestUrl() {
        String base = getBaseUrl();
        if (base == null) {
            base = "";
        }
        if (base.length() > 0 && !base.endsWith("/")) {
            base = base + "/";
        }
        return base + getPath();
    }

    /**
     * 发送前的处理，子类在这里准备要发送的字段
     */
    public void customBeforeRequest() {
    }

    /**
     * 请求体：子类字段序列化成的JSON
     */
    public JsonObject toJsonObject() {
        JsonElement tree = GSON.toJsonTree(this);
        return tree != null && tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
    }
}
