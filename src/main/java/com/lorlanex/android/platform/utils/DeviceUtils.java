/*
 * Collects build properties of the device and yields a persistent identifier for it.
 * getOrCreateDeviceId first reads a one-line id file at the root of external storage. Only when
 * that yields nothing does it derive a UUID, from the secure ANDROID_ID, from the telephony device
 * id, or at random, and then it writes the result back so later calls read the same value.
 * getDeviceId simply delegates to it, and the brand checks compare Build.BRAND or
 * Build.MANUFACTURER to feed the small policy predicates.
 */
package com.lorlanex.android.platform.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Properties;
import java.util.UUID;

/**
 * Device相关的属性、方法
 */
public class DeviceUtils {


    /**
     * Keys and values come from fillDeviceProperties, and the result is the Properties.toString
     * form "{KEY=value, ...}" in hash order, not a fixed field order.
     */
    public static String getDeviceInfo(Context context) {
        Properties properties = new Properties();
        fillDeviceProperties(properties, context);
        return properties.toString();
    }

    public static String getOrCreateDeviceId(Context context) {
        String deviceId = null;

        // 读取设备id文件
        deviceId = readDeviceIdFile();
        // An empty first line in the file counts as absent, so a new id is computed and the file
        // is overwritten.
        if (deviceId == null || deviceId.length() == 0) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            try {
                // nameUUIDFromBytes yields a name-based UUID, so the same ANDROID_ID always maps
                // to the same 36-character id string.
                if (!"9774d56d682e549c".equals(androidId)) {
                    UUID deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                    deviceId = deviceUuid.toString();
                }
                else {
                    // 特殊的问题机型：9774d56d682e549c
                    // 非系统应用需要用户授权READ_PHONE_STATE
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        TelephonyManager telephonyManager = (TelephonyManager) context
                                .getSystemService(Context.TELEPHONY_SERVICE);
                        // Without the permission deviceId stays null here and the random branch
                        // below is taken.
                        deviceId = telephonyManager.getDeviceId();
                    }

                    // A random UUID differs on every call, so only the id file keeps it stable
                    // across runs.
                    if (deviceId == null || deviceId.length() <= 0) {
                        // 实在不行了，生成一个随机的吧
                        UUID deviceUuid = UUID.randomUUID();
                        deviceId = deviceUuid.toString();
                    } else {
                        // Hashing the telephony id into a name UUID gives the same output shape as
                        // the ANDROID_ID path.
                        UUID deviceUuid = UUID.nameUUIDFromBytes(deviceId.getBytes("utf8"));
                        deviceId = deviceUuid.toString();
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // If this exception is caught, deviceId may still be null, and writeDeviceIdFile
                // then writes nothing.
                e.printStackTrace();
            }

            // 写入文件
            try {
                // A write failure is only logged and the computed id is still returned, so the
                // next call computes it again.
                writeDeviceIdFile(deviceId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return deviceId;
    }

    public static boolean isHuawei() {
        String brand = android.os.Build.BRAND;
        return "HUAWEI".equalsIgnoreCase(brand) || "HONOR".equalsIgnoreCase(brand);
    }

    public static boolean isXiaomi() {
        String brand = android.os.Build.BRAND;
        return "xiaomi".equalsIgnoreCase(brand);
    }

    public static boolean isOppo() {
        String brand = android.os.Build.BRAND;
        return "oppo".equalsIgnoreCase(brand);
    }

    public static boolean isVivo() {
        String brand = android.os.Build.BRAND;
        return "vivo".equalsIgnoreCase(brand);
    }

    /**
     * Fills a caller-supplied Properties and replaces existing entries with the same keys. SDK_INT
     * goes in as an Integer and the other values as strings.
     */
    public static void fillDeviceProperties(Properties properties, Context context) {
        properties.put("BRAND", Build.BRAND);
        properties.put("BOARD", Build.BOARD);
        properties.put("DEVICE", Build.DEVICE);
        properties.put("MODEL", Build.MODEL);
        properties.put("CPU_ABI", Build.CPU_ABI);
        properties.put("CPU_ABI2", Build.CPU_ABI2);

        properties.put("SDK_INT", Build.VERSION.SDK_INT);
        properties.put("RELEASE", Build.VERSION.RELEASE);

        // SUPPORTED_ABIS exists only from API 21, so older devices get no such key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StringBuilder supportedABIS = new StringBuilder();
            // Each ABI is followed by "/", so arm64-v8a and armeabi-v7a give
            // "arm64-v8a/armeabi-v7a/" with a trailing slash.
            for (String abi : Build.SUPPORTED_ABIS) {
                supportedABIS.append(abi).append("/");
            }
            properties.put("SUPPORTED_ABIS", supportedABIS.toString());
        }
    }

    public static boolean isMeizu() {
        // Unlike the other brand checks, this one reads MANUFACTURER and lowercases it before an
        // exact comparison.
        return TextUtils.equals("meizu", Build.MANUFACTURER.toLowerCase());
    }

    /**
     * 这些 ROM 会通过 AppOps 单独关闭权限，checkSelfPermission 仍返回已授权
     */
    public static String getDeviceId(Context context) {
        return getOrCreateDeviceId(context);
    }

    /**
     * 华为部分 Android M 以下的系统上，Glide 注册网络监听会崩溃
     */
    public static boolean isConnectivityMonitorUnsupported() {
        return isHuawei();
    }

    public static boolean needsAppOpsCheck() {
        // Combines two of the brand predicates above.
        return isXiaomi() || isMeizu();
    }

    private static String readDeviceIdFile() {
        // The file sits at the root of external storage under a fixed name, so it outlives the
        // app's own data, and a missing file leaves the result null.
        File deviceIdFile = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), "hq.did");

        String deviceId = null;
        if (deviceIdFile.exists()) {
            BufferedReader br;
            try {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(deviceIdFile)));
                // Only the first line is read, and an empty file makes readLine return null.
                deviceId = br.readLine();
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return deviceId;
    }

    private static void writeDeviceIdFile(String deviceId) throws IOException {
        // Null or empty ids are never written, so an existing file is left as it is in that case.
        if (deviceId == null || deviceId.length() == 0) {
            return;
        }

        File deviceIdFile = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), "hq.did");
        if (deviceIdFile.exists()) {
            deviceIdFile.delete();
        }

        deviceIdFile.createNewFile();
        BufferedWriter fr = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(deviceIdFile)));
        // No newline is written, so readLine later returns exactly the id.
        fr.write(deviceId);
        fr.close();

    }
}
