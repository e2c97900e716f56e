/*
 * Reads Properties either from classpath resources or from the app's assets, and toggles the
 * course configuration file name between the normal and the test file. The instance is created on
 * the first getInstance call and reused afterwards. switchCourseCfg is static and keeps
 * Constants.ORG_NAME and the stored preference in step.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;

import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtils {
    private static PropertiesUtils mInstance;
    public static String DEBUG_FIELD_NAME_PREFIX = "debug_";
    public static String DEFAULT_CONFIG = "default";
    private PropertiesUtils(){}

    public static PropertiesUtils getInstance(){
        if (mInstance == null){
            mInstance = new PropertiesUtils();
        }

        return mInstance;
    }

    public String getPrefix(){
        return "";
    }

    /**
     * Returns null when the path is null or empty or no resource exists there. A path without a
     * leading '/' is resolved relative to this class's package by Class.getResourceAsStream. If
     * load fails, the error is printed and the partly filled Properties is still returned.
     */
    public Properties loadProperties(String path) {
        if (path == null || path.equals("")) {
            return null;
        }
        InputStream inputStream = PropertiesUtils.class.getResourceAsStream(path);
        Properties properties = null;
        if (inputStream != null){
            properties = new Properties();
            try {
                properties.load(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return properties;
    }

    /**
     * Opens fileName inside the APK assets. Any failure, including a missing file, is printed and
     * yields an empty Properties rather than null.
     */
    public Properties getProperties(Context app, String fileName) {
        Properties properties = new Properties();
        try{
            properties.load(app.getAssets().open(fileName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * 切换课程配置
     */
    public static void switchCourseCfg(Context context) {
        // Only the two known file names switch; any other value of ORG_NAME leaves both the
        // constant and the stored preference unchanged.
        switch (Constants.ORG_NAME) {
            case "course_config.properties":
                Constants.ORG_NAME = "course_config_for_test.properties";
                EduPrefStore.getInstance().setCourseCfgMode(context, "course_config_for_test.properties");
                ToastUtils.showShort(context, "请确保hosts已正确。已切换至\ncourse_config_for_test.properties");
                break;
            case "course_config_for_test.properties":
                Constants.ORG_NAME = "course_config.properties";
                ToastUtils.showShort(context, "请确保hosts已正确。已切换至\ncourse_config.properties");
                EduPrefStore.getInstance().setCourseCfgMode(context, "course_config.properties");
                break;
        }
    }
}
