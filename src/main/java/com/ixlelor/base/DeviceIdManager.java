/*
 * Keeps location, device identifier and scene data in one private SharedPreferences file for the
 * whole process. The file is opened on first use through FqlPaySDK.getContext(), and callers reach
 * the store through getInstance(). Each setter writes with apply(), which queues the disk write;
 * later getters see the new value right away. The three AppInfoProvider getters return the stored
 * longitude, latitude and city-name entries. The IMEI is also kept in a static field, so repeated
 * reads can skip the prefs lookup.
 */
package com.ixlelor.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.net.impl.AppInfoProvider;

/**
 * SDK配置存储类（定位、设备标识、防刷场景数据）
 */
public class DeviceIdManager implements AppInfoProvider {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile DeviceIdManager instance;
    private SharedPreferences prefs;
    private static String cachedImei = "";
    /**
     * The prefs file is opened with Context.MODE_PRIVATE, so it belongs to the host app only.
     */
    private static final String PREFS_NAME = "IxlelorConfig";

    private DeviceIdManager() {
        initPrefs();
    }

    public static DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    private void initPrefs() {
        // The SDK context must be available before the first getInstance() call, because the
        // constructor opens the prefs file through it.
        this.prefs = FqlPaySDK.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public String getAppKey() {
        // Returns the value saved under "city_longitude", or an empty string when none was saved.
        // getChannel and getSecret do the same with the latitude and city-name entries.
        return this.prefs.getString("city_longitude", "");
    }

    @Override
    public String getChannel() {
        return this.prefs.getString("city_latitude", "");
    }

    @Override
    public String getSecret() {
        return this.prefs.getString("choose_city_name", "");
    }

    public void setCityLatitude(String city_latitude) {
        this.prefs.edit().putString("city_latitude", city_latitude).apply();
    }

    public void setChooseCityName(String choose_city_name) {
        this.prefs.edit().putString("choose_city_name", choose_city_name).apply();
    }

    public long getLbsUpdateTime() {
        return this.prefs.getLong("lbs_update_time", 0);
    }

    public String getStoreImei() {
        // An empty cache counts as not loaded. After setStoreImei("x"), calls are answered from
        // memory. With nothing stored, every call reads "" from prefs again.
        if (!TextUtils.isEmpty(cachedImei)) {
            return cachedImei;
        }

        String tempImei = this.prefs.getString("store_imei","");

        cachedImei = tempImei;

        return cachedImei;
    }

    public String getDeviceFingerprint() {
        return this.prefs.getString("store_device_fingerprint","");
    }

    public String getAntiSceneJson() {
        return this.prefs.getString("anti_scene_json","");
    }

    public long getAntiSceneTime() {
        return this.prefs.getLong("anti_scene_time",0);
    }

    public void setStoreImei(String imei) {
        cachedImei = imei;

        this.prefs.edit().putString("store_imei", imei).apply();
    }

    public void setDeviceFingerprint(String fingerPrint) {
        this.prefs.edit().putString("store_device_fingerprint", fingerPrint).apply();
    }

    public void setAntiSceneTime(long time) {
        this.prefs.edit().putLong("anti_scene_time", time).apply();
    }

    public void setAntiSceneJson(String antiSceneJsonStr) {
        // Null or empty input is ignored, so an earlier stored JSON stays in place rather than
        // being cleared.
        if (!TextUtils.isEmpty(antiSceneJsonStr)) {
            this.prefs.edit().putString("anti_scene_json", antiSceneJsonStr).apply();
        }
    }

    public void setCityLongitude(String city_longitude) {
        this.prefs.edit().putString("city_longitude", city_longitude).apply();
    }

    public void setLbsUpdateTime(long lbs_update_time) {
        this.prefs.edit().putLong("lbs_update_time", lbs_update_time).apply();
    }



}
