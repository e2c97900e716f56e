/*
 * Holds a device description for serialization with Gson. Build fields are read in the
 * constructor, while the network type and OAID come from the caller. toJson writes each field
 * under its SerializedName key, so the OAID appears under "deviceId".
 */
package com.lorlanex.android.tiku.utils;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    //MAC地址
    @SerializedName("macAddr")
    private String macAddr;
    //网络类型
    @SerializedName("networkType")
    private String networkType;
    //设备标识，本版本 这里用OAID值赋值
    @SerializedName("deviceId")
    private String oaid;
    //手机厂商
    @SerializedName("brand")
    private String brand;
    //设备型号
    @SerializedName("model")
    private String model;
    //操作系统名称
    @SerializedName("osName")
    private String osName;
    //操作系统版本号
    @SerializedName("osVersion")
    private String osVersion;
    //系统架构
    @SerializedName("processor")
    private String processor;

    public DeviceInfo(String networkType, String oaid) {
        this.networkType = networkType;
        this.oaid = oaid;

        brand = Build.BRAND;
        model = Build.MODEL;
        osName = "Android";
        osVersion = Build.VERSION.RELEASE;
        String[] arr = null;
        // On API 21 and above, every supported ABI is listed; older releases combine CPU_ABI and
        // CPU_ABI2. The list is joined with commas, e.g. "arm64-v8a,armeabi-v7a".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            arr = Build.SUPPORTED_ABIS;
        } else {
            arr = new String[2];
            arr[0] = Build.CPU_ABI;
            arr[1] = Build.CPU_ABI2;
        }
        processor = TextUtils.join(",", arr);

    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
