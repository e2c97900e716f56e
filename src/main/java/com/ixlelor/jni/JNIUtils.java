/*
 * Declares static native methods backed by the fqlsdkbridge library. The static initializer loads
 * that library the first time the class is initialized, before any of these methods can be called.
 */
package com.ixlelor.jni;

import android.content.Context;

public class JNIUtils {
    static {
        System.loadLibrary("fqlsdkbridge");
    }

    public static native void is(Context ctx);

    public static native String gsfc();

    public static native String estd(String value);

    public static native String dstd(String value);

    public static native String edi(String value);

    public static native String ddi(String value);

    public static native byte[] ead(byte[] data);

    public static native byte[] erd(byte[] data);

    public static native String gs(String url, String timestamp, String token);

    public static native String ebd(String value);
}
