/*
 * Looks up the signing certificates of an installed package through PackageManager and returns the
 * MD5 digests of all of them joined into one string. getMD5Signature calls getRawSignature, which
 * gives null for a null or empty package name, a package that is not installed, or missing package
 * info. Any null or empty certificate array then makes the public method return null rather than
 * an empty string.
 */
package com.android.dingtalk.share.ddsharemodule.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.android.dingtalk.share.ddsharemodule.algorithm.MD5;

public class SignatureCheck {

    /**
     * 获取应用程序的签名信息，并通过MD5进行签名.
     *
     * @param context     the context
     * @param packageName 包名
     * @return the md 5 signature
     */
    public static String getMD5Signature(Context context, String packageName) {
        Signature[] sigs = getRawSignature(context, packageName);
        if (sigs == null || sigs.length == 0) {
            return null;
        }

        StringBuffer sigNums = new StringBuffer();
        for (int i = 0; i < sigs.length; i++) {
            // Digests are appended in array order with no separator, so a package signed with two
            // certificates yields the two digests back to back.
            sigNums.append(MD5.getMessageDigest(sigs[i].toByteArray()));
        }
        return sigNums.toString();
    }

    /**
     * 获取签名信息
     *
     * @param context     上下文
     * @param packageName 包名
     * @return the raw signature
     */
    private static Signature[] getRawSignature(Context context, String packageName) {
        if ((packageName == null) || (packageName.length() == 0)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = pm.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (packageInfo == null) {
            return null;
        }
        return packageInfo.signatures;
    }

}
