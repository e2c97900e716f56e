// Stand-in for Umeng Share (com.umeng.socialize), a share service that no registry serves and that
// is not rebuilt: written from the project's callers. Keeps the app ids/keys given for each platform (they are not used: no
// platform is contacted).
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String[]> CONFIGS = new HashMap<>();

    private static void put(String name, String... values) {
        synchronized (CONFIGS) {
            CONFIGS.put(name, values);
        }
    }

    public static void setWeixin(String appId, String appSecret) {
        put("weixin", appId, appSecret);
    }

    public static void setWXFileProvider(String authority) {
        put("weixin.provider", authority);
    }

    public static void setQQZone(String appId, String appKey) {
        put("qq", appId, appKey);
    }

    public static void setQQFileProvider(String authority) {
        put("qq.provider", authority);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        put("sina", appKey, appSecret, redirectUrl);
    }

    public static void setSinaFileProvider(String authority) {
        put("sina.provider", authority);
    }

    public static void setWXWork(String corpId, String appSecret, String agentId, String scheme) {
        put("wxwork", corpId, appSecret, agentId, scheme);
    }

    public static void setWXWorkFileProvider(String authority) {
        put("wxwork.provider", authority);
    }

    public static void setDing(String appId) {
        put("ding", appId);
    }
}
