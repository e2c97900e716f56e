package com.lorlanex.android.tiku;

import android.content.Context;

import com.lorlanex.android.tiku.utils.Manifest;

/**
 * 全局常量。WX_APP_ID/TOKEN 在 TikuApp 初始化微信时从 meta-data 读入，
 * ORG_NAME/DEVICE_TOKEN 在应用启动时写入。
 */
public class Constants {

    /** 微信 app id（meta-data WX_APP_ID） */
    public static String WX_APP_ID;
    /** 微信 app secret（meta-data WX_APP_SECRET） */
    public static String TOKEN;
    /** IM 的 app key */
    public static String DEVICE_TOKEN;
    /** 当前使用的课程配置文件（assets 中），可在调试时切换 */
    public static String ORG_NAME = "course_config.properties";

    /** assets 中的课程配置文件 */
    public static final String PROPERTIES_FILE_NAME = "course_config.properties";

    /** 商品接口的终端类型 */
    public static final String TERMINAL_TYPE = "terminal_app_android";

    /**
     * Ends with a slash, so paths are appended without a leading one.
     */
    public static final String H5_BASE_URL = "https://h5.example/";

    public static final String APP_KEY = "YOUR_APP_KEY";

    /** The course API's host, which TikuApp hands to DataApiFactory.init as kjApiRealmName. */
    public static final String DATA_API_KEY = "https://kjapi.learning-platform.example";

    private Constants() {
    }

    /**
     * Read from Manifest on every call. Nothing is cached here.
     */
    public static int getOrgId(Context context) {
        return Manifest.getOrgId(context);
    }
}
