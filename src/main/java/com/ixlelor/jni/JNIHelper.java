/*
 * Static wrappers over the JNIUtils native methods. Each one passes its arguments unchanged and
 * returns the native result as it comes back, so callers outside this package reach the native
 * library through these longer method names.
 */
package com.ixlelor.jni;

import android.content.Context;

public class JNIHelper {
    public static String getGsfc() {
        return JNIUtils.gsfc();
    }

    public static String encryptStd(String value) {
        return JNIUtils.estd(value);
    }

    public static String decryptStd(String value) {
        return JNIUtils.dstd(value);
    }

    public static String encryptDi(String value) {
        return JNIUtils.edi(value);
    }

    public static String decryptDi(String value) {
        return JNIUtils.ddi(value);
    }

    /**
     * Calls the same native initializer as JNIBridge.initialize, so both entry points end up in
     * JNIUtils.is.
     */
    public static void initNative(Context ctx) {
        JNIUtils.is(ctx);
    }

    public static byte[] encryptBytes(byte[] data) {
        return JNIUtils.ead(data);
    }

    public static String getSign(String url, String timestamp, String token) {
        return JNIUtils.gs(url, timestamp, token);
    }

    public static String encodeBd(String value) {
        return JNIUtils.ebd(value);
    }

    public static byte[] decryptBytes(byte[] data) {
        return JNIUtils.erd(data);
    }
}
