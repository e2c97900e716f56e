/*
 * Gathers the package version and all static fields of Build and Build.VERSION into a Properties
 * table. It can fill a caller's table or return the table's toString form. The class also reads
 * the Android ID and checks Build.BRAND against several vendor names, case-insensitively.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.lorlanex.android.tiku.utils.local_log.LocalLog;

import java.lang.reflect.Field;
import java.util.Properties;

public class DeviceUtils {

	/**
	 * 收集错误信息，获得手机基本信息，包括各种版本号和CPU信息
	 * @param ctx
	 * @return
	 */
    public static String collectDeviceInfo(Context ctx) {
        Properties properties = new Properties();
        collectDeviceInfo(properties, ctx);
        // Properties.toString gives the "{key=value, ...}" form of the table.
        return properties.toString();
    }
	/**
	 * 收集错误信息，获得手机基本信息，包括各种版本号和CPU信息
	 * @param properties 传入Propertie,将信息填充到Propertie中
	 * @param ctx
	 */
    public static void collectDeviceInfo(Properties properties, Context ctx) {
        try {
        	PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
            	// Properties is a Hashtable, which rejects null values, so a missing versionName
            	// is replaced with "not set".
            	properties.put("versionName", null == pi.versionName ? "not set" : pi.versionName);
            	properties.put("versionCode", pi.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
        	LocalLog.e("","Error while collect package info", e);
            // If the package is not found, nothing from Build is collected.
            return;
        }
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // field.get(null) reads a static field, and setAccessible lets non-public static
                // fields of Build be read too.
                properties.put(field.getName(), field.get(null));
            } catch (Exception e) {
            	LocalLog.e("","Error while collect crash info", e);
                // Any failure here ends the whole method, so Build.VERSION fields are skipped as
                // well. The next loop instead logs the error and moves on to the next field.
                return;
            }
        }
        
        fields = Build.VERSION.class.getDeclaredFields();
        for (Field field : fields) {
			try {
				field.setAccessible(true);
                properties.put(field.getName(), field.get(null));
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
    
    public static String getDeviceId(Context context){
        String androidID =  Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidID;
    }
    
    public static boolean isMIUI() {
		// MIUI
		return "xiaomi".equalsIgnoreCase(Build.BRAND);
	}
    
    public static boolean isVivoDevice() {
		// vivo
		return "vivo".equalsIgnoreCase(Build.BRAND);
	}
    
    /**
     * Both the HUAWEI and HONOR brands count.
     */
    public static boolean isHwDevice() {
		// huawei
		return "HUAWEI".equalsIgnoreCase(Build.BRAND) || "HONOR".equalsIgnoreCase(Build.BRAND);
	}
    
    public static boolean isOppoDevice() {
		// oppo
		return "oppo".equalsIgnoreCase(Build.BRAND);
	}
}
