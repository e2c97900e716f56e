/*
 * Key names for the SDK's SharedPreferences entries, grouped by area: common, location, face
 * identification, cached device data, ID card and anti-scene data.
 */
package com.ixlelor.base;

public class PrefKeys {

    /**
     * 公共常量
     */
    public static final int VALUE_255 = 255;

    /**
     * 公共key
     */
    public static final String KEY_URL = "url";
    public static final String KEY_CLOSE_HISTORY = "close_history";

    /**
     * LBS
     */
    public static final String KEY_CHOOSE_CITY_NAME = "choose_city_name";
    /**
     * DeviceIdManager reads and writes the location, IMEI, fingerprint and anti-scene entries
     * through the same strings written as literals rather than through these constants. Renaming a
     * key here therefore does not change the entry it uses; both places must be edited together.
     */
    public static final String KEY_CITY_LONGITUDE   = "city_longitude";
    public static final String KEY_CITY_LATITUDE    = "city_latitude";
    public static final String KEY_LBS_UPDATE_TIME  = "lbs_update_time";


    /**
     * 人脸识别
     */
    public static final String KEY_IS_FILTRATE                   = "is_filtrate";
    public static final String KEY_FACE_IDENTIFICATION_SCENE     = "face_identification_scene";
    public static final String KEY_FACE_IDENTIFICATION_SOURCE_ID = "face_identification_source_id";
    public static final String KEY_FACE_IDENTIFICATION_BIZ_TYPE  = "face_identification_biz_type";
    public static final String KEY_FACE_IDENTIFICATION_TYPE      = "face_identification_type";

    /**
     * 缓存的IMEI
     */
    public static final String KEY_STORE_IMEI                   = "store_imei";
    /**
     * 设备指纹信息
     */
    public static final String KEY_STORE_DEVICE_FINGERPRINT     = "store_device_fingerprint";

    /**
     * 身份证信息
     */
    public static final String KEY_ID_CARD_ITEM					= "id_card_item";


    /**
     * 防刷场景数据及其获取时间
     */
    public static final String KEY_ANTI_SCENE_JSON = "anti_scene_json";
    /**
     * This entry is stored with putLong, so reading it with getString throws ClassCastException.
     */
    public static final String KEY_ANTI_SCENE_TIME = "anti_scene_time";
}
