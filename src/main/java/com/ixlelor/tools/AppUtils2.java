/*
 * Static helpers for the running app and for other installed packages. They build Intents to
 * launch an app, open its settings details page, uninstall it or share text, and they query
 * PackageManager and ActivityManager for the app's label, version code, signing certificate and
 * foreground state. The only shared state is the cached label, filled by the first successful
 * label lookup. isIxlelorInstalled reads a fixed package's signatures and passes them to
 * verifySignatures, which accepts the package only if one of them equals the certificate string
 * embedded here.
 */
package com.ixlelor.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.ixlelor.base.Logger2;

import java.util.List;

public class AppUtils2 {

    /**
     * Holds the label after the first successful getAppName. An empty label never counts as
     * cached, so it is looked up again on every call.
     */
    private static String cachedAppName;

    private AppUtils2() {

    }

    /**
     * Returns true only when the package has a launch Intent and it was started. An empty name, or
     * a package without a launcher entry, returns false and starts nothing.
     */
    public static boolean launchApp(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            PackageManager packageManager = context.getPackageManager();
            Intent launchAppIntent = packageManager.getLaunchIntentForPackage(packageName);

            if (launchAppIntent != null) {
                context.startActivity(launchAppIntent);
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the system details screen for the package through a package: URI. It returns true for
     * any non-empty name without checking that the package is installed.
     */
    public static boolean openAppDetails(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + packageName));
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Starts the system uninstall screen for the package. FLAG_ACTIVITY_NEW_TASK lets this start
     * from a context that is not an Activity.
     */
    public boolean uninstallApp(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {

            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(Uri.parse("package:" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            return true;
        }
        return false;
    }

    /**
     * 判断是否位于后台
     * 
     * @param context
     * @return 本应用不在前台时返回true
     */
    public static boolean isAppInBackground(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From Lollipop on, the process list is searched for a process named like the package. If
        // none is found, or the list is null, the app counts as foreground and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
            if (processInfos != null) {
                for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                    if (context.getPackageName().equals(info.processName)) {
                        // Any importance other than FOREGROUND, such as a visible or service
                        // process, counts as background.
                        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                    }
                }
            }
            return false;
        }
        // Before Lollipop, only the top task is read. The app is in background when that task's
        // top activity belongs to another package, and not when the task list is empty.
        final List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        return !runningTaskInfos.isEmpty() && !runningTaskInfos.get(0).topActivity.getPackageName()
                .equals(context.getPackageName());
    }

    /**
     * Returns the first signing certificate as a hex character string. If the lookup or the array
     * access fails, it returns an empty string.
     */
    public static String getSignature(Context context) {
        String ret = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 64);
            if (packageInfo != null) {
                ret = packageInfo.signatures[0].toCharsString();
            }
        } catch (Exception e) {
            ret = "";
        }
        return ret;
    }

    /**
     * Hashes the same first-certificate string with MD5.getMessageDigest. Only a missing package
     * is caught, which leaves the result empty.
     */
    public static String getSignatureMd5(Context context) {
        String signMd5 = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            signMd5 = MD5.getMessageDigest(packageInfo.signatures[0].toCharsString());
        } catch (PackageManager.NameNotFoundException e) {
        }
        return signMd5;

    }

    /**
     * Reads the label through the application context and casts it to String. Any failure,
     * including a label that is not a String, leaves an empty result that is not cached.
     */
    public static String getAppName(Context context) {
        if (!TextUtils.isEmpty(cachedAppName)) {
            return cachedAppName;
        }
        String ret = "";

        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            ret = (String) packageManager.getApplicationLabel(applicationInfo);
            cachedAppName = ret;
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * Returns versionCode, or -1 when the package cannot be found.
     */
    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        int ret = -1;
        try {
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            ret = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return ret;
    }

    /**
     * Starts a plain-text ACTION_SEND for non-empty content. Null or empty content does nothing.
     */
    public static void shareText(Context context, String content) {
        if (!TextUtils.isEmpty(content)) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, content);
            context.startActivity(sendIntent);
        }
    }

    /**
     * Returns true only when the hard-coded package is installed and verifySignatures finds the
     * embedded certificate among its signatures. A missing package, a null PackageInfo or any
     * other throwable is logged and returns false.
     */
    public static boolean isIxlelorInstalled(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    "com.ixlelor.ixlelor", PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                 return verifySignatures(context, packageInfo.signatures, true);
            } else {
                Logger2.info("FqlPaySDK-Core", "ixlelor package info is null !");
            }

        } catch (PackageManager.NameNotFoundException e) {
            Logger2.info("FqlPaySDK-Core", "isIxlelorAppInstalled, package com.ixlelor.ixlelor not found !");
        } catch (Throwable throwable) {
            Logger2.error("FqlPaySDK-Core", "isIxlelorAppInstalled", throwable);
        }
        return false;
    }

    /**
     * When verify is false the check is skipped and true is returned. Otherwise a null or empty
     * array returns false.
     */
    public static boolean verifySignatures(Context context, Signature[] signatures, boolean verify) {
        if (!verify) {
            Logger2.info("FqlPaySDK-Core", "ignore ixlelor signature validation !");
            return true;
        }

        if (signatures == null || signatures.length == 0) {
            Logger2.warn("FqlPaySDK-Core", "ixlelor Signature[] is empty !");
            return false;
        }

        boolean isMatched = false;
        // Null entries are skipped. The first signature whose lowercased character string equals
        // the embedded certificate ends the loop, so a package with several signers passes if any
        // one of them matches.
        for (int i = 0; i < signatures.length; i++) {
            Signature sig = signatures[i];
            if (sig != null) {
                // com.ixlelor.ixlelor 的签名
                if ("308202bf308201a7a003020102020425090221300d06092a864886f70d01010b05003010310e300c0603550403130564656e6e79301e170d3134303730323033313031375a170d3339303632363033313031375a3010310e300c0603550403130564656e6e7930820122300d06092a864886f70d01010105000382010f003082010a0282010100a0d32942ea2435c567b80e50ab378444bcf3c9f9b7b143ddde589297e5406e461bfa37a07360aea838385311148a55beca1d1f2e1473f2370b41161bf8cc05598996512453f2c28d0c21c1d2d21930b6135f9b639fdb31418c6c5ab0c0a4cecd29652b90bddc85a75eac2c6f138baf90ce9c54b954d8457045432df47922fce7c2ea068b13539107dd1c4db11eb3b46c1e66ba48e1d0422da598f59065cf62fa8e0e546f8d061d958a1e8ba391f4725674594f0213f894e5204efa164ac89bf188653d47e469c732bebb8f45a0cfe83c143db0c5526fde40aeff850aa354853dbb6f500a16693d6343a8dcaa26b8d1c6c3762c1208018e7b6cfb0dffdacb5f490203010001a321301f301d0603551d0e04160414c2dcbc74325a7f0c6cc2542feba9fe499a2ff27b300d06092a864886f70d01010b050003820101009bafa37efdb3910a107734bcc5b5db73b9d7d30405f027ec59e297ba647044d88d3e5ee195398d1932a538d28b9e227b12f85cb81151a2e9160ccd7d4fb2ccc11f0f031e2f2398057c57b10819e78b707009438ca0f10c69f88d222fd3bf77c90c935901cf11a6b4cee8b54a3e189ee28689b2751c77ca86de3cbab17137130fdf19187e3f31602c4e96a89d823cbc0a872b05633bfda8af0ba1ea0014f18bf1424b2e30b170261fb533b16782be79e248c68c8debf272d04e47c9ad8bddc82e480fca5b55814efb1d5b9b0145d65d9110727574fd874df2f6610b7c413d7d90ea2e383fbe5aee213452742bb092151db5ef86659a4584ac04befba51c2f608f"
                        .equals(sig.toCharsString().toLowerCase())) {
                    isMatched = true;
                    Logger2.info("FqlPaySDK-Core", "ixlelor signature is matched \u221a");
                    break;
                }
            }
        }
        if (!isMatched) {
            Logger2.info("FqlPaySDK-Core", "ixlelor signature no match !");
        }
        return isMatched;
    }
}
