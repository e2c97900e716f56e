/*
 * Holds the values PushClient reads to bind and unbind a user; the setters store whatever they are
 * given without checks.
 */
package com.edu.push;

import com.edu.push.IPushClient.KPUSH_PLATFORM;
import com.edu.push.IPushClient.KPUSH_WAY;

public class PushContext {
    /**
     * The empty-string defaults let PushClient's isEmpty checks run on fields that were never set;
     * setting appId, appKey or token to null makes those checks throw.
     */
    private String token = "";
    private String secret = "";
    private String appId="";
    private String appKey="";
    private String alias = "";
    private long userId = 0;
    /**
     * Defaults to the Android platform and the EDU way; bindContext sends both as ordinals.
     */
    private KPUSH_PLATFORM platform = KPUSH_PLATFORM.KPUSH_PLATFORM_ANDROID;            //平台类型
    private KPUSH_WAY way = KPUSH_WAY.KPUSH_WAY_EDU;                                                 //推送方式

    public void setAppId(String appId) {
        this.appId = appId;
    }
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
    public void setToken(String token) {
        this.token = token;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public KPUSH_WAY getWay() {
        return way;
    }

    public String getAlias() {
        return alias;
    }

    public long getUserId() {
        return userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }

    public KPUSH_PLATFORM getPlatform() {
        return platform;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setPlatform(KPUSH_PLATFORM platform) {
        this.platform = platform;
    }

    public void setWay(KPUSH_WAY way) {
        this.way = way;
    }
}
