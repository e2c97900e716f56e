/*
 * Shared constants: network type codes from 0 (no network) through 5 (unknown), OS type codes, key
 * names for an Apollo config request, flags that choose which config to fetch, and key names for
 * the LBS host and address lists.
 */
package com.ralbevan.mobile.mediasdk;

public final class CommValues {
    /** 0:无网络 */
    public final static byte NET_UNAVAILABLE = 0;
    /** 2G */
    public final static byte NET_2G = 1;
    /** 3G */
    public final static byte NET_3G = 2;
    /** 4G */
    public final static byte NET_4G = 3;
    /** 5G */
    public final static byte NET_5G = 4;
    /** unknow */
    public final static byte NET_UNKNOW = 5;

    /**
     * OS codes start at 1, so 0 does not name an OS here.
     */
    public final static byte OS_TYPE_ANDROID = 1;
    public final static byte OS_TYPE_IOS = 2;

    public final static String KEY_APOLLO_REQ_UID = "uid";
    public final static String KEY_APOLLO_REQ_APPID = "appid";
    public final static String KEY_APOLLO_REQ_VERSIONCODE = "versioncode";
    public final static String KEY_APOLLO_REQ_BRAND = "brand";
    public final static String KEY_APOLLO_REQ_MODEL = "model";
    public final static String KEY_APOLLO_REQ_NET = "net";
    public final static String KEY_APOLLO_REQ_OS = "os";
    public final static String KEY_APOLLO_REQ_CC = "countrycode";
    /**
     * Values 1 to 3 line up with the configType values that renewServerConfigToCache documents: 1
     * for lbs, 2 for audio/video and 3 for conference.
     */
    public final static short APOLLO_FLAG_RTC_MEDIA_LBS_INFO = 1;
    public final static short APOLLO_FLAG_RTC_MEDIASDK_AUDIO = 2;
    public final static short APOLLO_FLAG_RTC_MEDIASDK_CONF = 3;
    public final static short APOLLO_FLAG_RTC_MEDIA_BEHAVIOR_CONFIGS = 4;

    public final static String KEY_LBS_HOSTNAMES = "hostnames";
    public final static String KEY_LBS_HARDCODESIPS = "hardcodesips";
    public final static String KEY_LBS_BACKUPIPS = "backupips";
    public final static String KEY_LBS_PORTS = "ports";

    @Override
    public String toString() {
        // The class has no instance state, so this always returns CommValues{}.
        return "CommValues" + "{" + "}";
    }
}
