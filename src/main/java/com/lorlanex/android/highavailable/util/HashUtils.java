/*
 * Produces the lowercase hex MD5 digest of a string. It returns an empty string for null or empty
 * input, or if MD5 is unavailable.
 */
package com.lorlanex.android.highavailable.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    public static String md5(String origin) {
        if (TextUtils.isEmpty(origin)) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] messageDigest = md.digest(origin.getBytes());
            String md5 = "";
            for (byte digest : messageDigest) {
                // Each byte is masked to 0..255 and padded to two digits, so byte 0x0a becomes
                // "0a" and the result is always 32 characters long.
                String tmp = Integer.toHexString(0xFF & digest);
                if (tmp.length() == 1) {
                    tmp = "0" + tmp;
                }
                md5 += tmp;
            }
            return md5;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
