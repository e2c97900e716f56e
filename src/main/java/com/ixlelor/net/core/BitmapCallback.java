package com.ixlelor.net.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixlelor.net.NetCallback;

/**
 * <p>
 * 图片网络请求回调
 * </p>
 *
 **/
public abstract class BitmapCallback extends NetCallback<Bitmap> {

    /**
     * 请求之前 取本地缓存的bitmap
     * @param url 图片 url
     */
    public Bitmap getCachedBitmap(String url) {
        // Returning null means no cache, and the request goes to the network.
        return null;
    }

    /** 获得bitmap options **/
    public void onDecodeOptions(BitmapFactory.Options options) {}

    /** 将bitmap 缓存在本地 用来下次取 **/
    public void cacheBitmap(String url, Bitmap bitmap) {

    }
}
