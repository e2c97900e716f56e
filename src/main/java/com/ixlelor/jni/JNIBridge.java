/*
 * Implements JNIImpl by passing initialization and request signing straight to the JNIUtils native
 * methods, returning their results unchanged.
 */
package com.ixlelor.jni;

import android.content.Context;

import com.ixlelor.net.impl.JNIImpl;

public class JNIBridge implements JNIImpl {
    @Override
    public void initialize(Context ctx) {
        JNIUtils.is(ctx);
    }

    @Override
    public String sign(String url, String timestamp, String token) {
        return JNIUtils.gs(url, timestamp, token);
    }
}
