/*
 * Holds the app's current version, app id, device id and channel for an upgrade check. When Gson
 * serializes it, versionName is written under the key version.
 */
package com.velrono.data.server.upgrade.entity;

import com.google.gson.annotations.SerializedName;

/*
 * Class desc: App升级请求实体
 */
public class UpgradeReq {
    // 平台 安卓：1
    public static final int PLATFROM_ANDROID = 1;
    // 平台
    public int platform;
    // 当前version_id
    public int versionId;
    // 当前version_name
    @SerializedName(value = "version")
    public String versionName;
    // 应用的ID
    public String appId;
    // 设备的ID
    public String deviceId;
    // 渠道
    public String channel;


    /**
     * The empty constructor leaves platform at 0 rather than the Android value, and leaves every
     * string null.
     */
    public UpgradeReq() {
    }

    /**
     * Fixes platform to the Android value. Channel is not set here and stays null until it is
     * assigned directly.
     */
    public UpgradeReq(int versionId, String versionName, String appId, String deviceId) {
        this.platform = PLATFROM_ANDROID;
        this.versionId = versionId;
        this.versionName = versionName;
        this.appId = appId;
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        return "UpgradeReq{" +
                "platform=" + platform +
                ", versionId=" + versionId +
                ", versionName='" + versionName + '\'' +
                ", appId='" + appId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", channel='" + channel + '\'' +
                '}';
    }
}
