/*
 * Works out a device identifier, the current process name and whether the device looks rooted, and
 * builds and launches an APK install intent. getDeviceId first returns any value stored by
 * setCachedDeviceId, then tries ANDROID_ID, then telephony identifiers, then
 * DeviceInfoUtils.getFallbackId, and finally the built-in constant; it never writes the cache
 * itself. isDeviceRooted combines build tags, a known APK path and hasSuBinary, which runs a shell
 * command through isExecutable. installApk depends on buildInstallIntent, which switches to a
 * FileProvider URI from Android 7.0.
 */
package com.ixlelor.tools;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.ixlelor.risk_manage.DeviceInfo2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Class:设备id帮助类
 **/
public class DeviceUtils2 {

    /**
     * 私有化构造函数
     */
    private DeviceUtils2() {

    }


    /**
     * 无效的 ANDROID_ID 值，同时作为最终的兜底设备 id
     */
    private static final String fallbackDeviceId = "9774d56d682e549c";

    /**
     * Stays empty until setCachedDeviceId stores a non-empty value; after that getDeviceId returns
     * it without querying the system, and nothing here resets it.
     */
    private static String cachedDeviceId = "";

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            if (!TextUtils.isEmpty(cachedDeviceId)) {
                return cachedDeviceId;
            }
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(deviceId)) {
                deviceId = deviceId.trim();
            }
            // ANDROID_ID is rejected when empty, equal to the known invalid constant, or made only
            // of zeros: "0000000000000000" becomes "" once every '0' is removed. replaceAll is
            // reached only for a non-empty value, so a null ANDROID_ID cannot throw here.
            if (TextUtils.isEmpty(deviceId) ||
                    fallbackDeviceId.equals(deviceId) ||
                    TextUtils.isEmpty(deviceId.replaceAll("0", ""))) {

                TelephonyManager manager = DeviceInfoUtils.getTelephonyManager(context);
                if (null != manager) {
                    // From Android 10 the IMEI query is skipped and deviceId is forced to null, so
                    // the chain moves straight on to the SIM serial.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        deviceId = manager.getDeviceId();
                    } else {
                        deviceId = null;
                    }
                    // Telephony values are returned as they are, without the trim applied to other
                    // sources; the first non-empty one wins, in the order IMEI, SIM serial,
                    // subscriber id.
                    if (!TextUtils.isEmpty(deviceId)) {
                        return deviceId;
                    }
                    deviceId = manager.getSimSerialNumber();
                    if (!TextUtils.isEmpty(deviceId)) {
                        return deviceId;
                    }
                    deviceId = manager.getSubscriberId();
                    if (!TextUtils.isEmpty(deviceId)) {
                        return deviceId;
                    }
                }

                // Reached when there is no TelephonyManager or all three telephony values are
                // empty; an empty result here still falls through to the built-in constant.
                deviceId = DeviceInfoUtils.getFallbackId(context);
            }
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId.trim();
            }
            //如果都没有获取到设备里的任何deviceID，就return我们内置的id
            return fallbackDeviceId;
        } catch (Throwable e) {
            // Any failure, including a permission error from the telephony calls, is reported, and
            // the method then returns an empty string rather than the built-in constant, so
            // callers must handle both.
            DeviceInfo2.reportError(e);
        }
        return "";
    }

    /**
     * Null or empty input is ignored, so an earlier cached value is kept.
     */
    public static void setCachedDeviceId(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            cachedDeviceId = deviceId;
        }
    }

    /**
     * The intent carries FLAG_ACTIVITY_NEW_TASK, so a non-Activity context such as the application
     * context can start it.
     */
    public static void installApk(String apkFilePath, Context context){
        context.startActivity(buildInstallIntent(apkFilePath, context));
    }

    /**
     * 获取当前进程名
     *
     * @param context 上下文
     * @return 进程名
     */
    public static String getProcessName(Context context) {
        return getProcessNameByPid(context, android.os.Process.myPid());
    }

    /**
     * 通过pid获取进程名
     *
     * @param context 上下文
     * @param pid     进程pid
     * @return 进程名
     */
    public static String getProcessNameByPid(Context context, int pid) {
        // A null context or a pid of 0 gives null, as do a missing ActivityManager, an empty
        // process list, or a pid that no running process has.
        if (context == null || pid == 0) {
            return null;
        }
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> proInfoList = am
                .getRunningAppProcesses();
        if (proInfoList == null || proInfoList.size() == 0) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo pi : proInfoList) {
            if (pi.pid == pid) {
                return pi.processName;
            }
        }
        return null;
    }

    /**
     * 判断设备是否已 root：test-keys 编译、存在 Superuser.apk 或存在可执行的 su 文件
     *
     * @return 是否已 root
     */
    public static boolean isDeviceRooted() {
        String buildTags = Build.TAGS;
        boolean isTestKeys = buildTags != null && buildTags.contains("test-keys");
        boolean hasSuperuserApk = false;
        try {
            hasSuperuserApk = new File("/system/app/Superuser.apk").exists();
        } catch (Throwable e) {
            // 无法访问时视为不存在
        }
        // hasSuBinary runs even when test-keys has already decided the result, so this call can
        // start shell processes on any device.
        boolean hasSu = hasSuBinary();
        return isTestKeys || hasSuperuserApk || hasSu;
    }

    /**
     * 检查系统目录下是否存在可执行的 su 文件
     *
     * @return 是否存在可执行的 su 文件
     */
    public static boolean hasSuBinary() {
        String[] pathAry = {"/system/bin/", "/system/xbin/",
                "/system/sbin/", "/sbin/", "/vendor/bin/"};
        for (String path : pathAry) {
            String strFile = path + "su";
            File f = new File(strFile);
            if (f.exists() && isExecutable(strFile)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isExecutable(String filePath) {
        Process p = null;
        try {
            // Takes the mode string from the first line of ls -l output: for "-rwsr-xr-x" index 3
            // is 's' (owner execute with setuid), for "-rwxr-xr-x" it is 'x', and both count;
            // "-rw-r--r--" gives '-' and false.
            p = Runtime.getRuntime().exec("ls -l " + filePath);
            // 获取返回内容
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    p.getInputStream()));
            String line = in.readLine();
            if (line != null && line.length() >= 4) {
                char flag = line.charAt(3);
                if (flag == 's' || flag == 'x')
                    return true;
            }
        } catch (IOException e) {
            // 执行失败时视为不可执行
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
        return false;
    }

    /**
     * @param filePath APK文件所在路径
     * @return intent Intent对象，向系统发出安装APK的请求
     */
    public static Intent buildInstallIntent(String filePath, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        File apkFile = new File(filePath);
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 使用Uri访问本地文件，7.0及以上经 IxlelorFileProvider 授权读取
        Uri data = Uri.fromFile(apkFile);
        // From Android 7.0 a file URI cannot be passed to another app, so a content URI is used
        // instead; its authority, package name plus FILE_PROVIDER_SUFFIX, must match a provider
        // declared in the manifest, and the read grant lets the installer open the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(context, context.getPackageName() + IntentLauncher.FILE_PROVIDER_SUFFIX, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // The two pieces join into the APK MIME type application/vnd.android.package-archive,
        // which routes the view intent to the package installer.
        intent.setDataAndType(data, "application/vnd" +
                ".android.package-archive");
        return intent;
    }
}
