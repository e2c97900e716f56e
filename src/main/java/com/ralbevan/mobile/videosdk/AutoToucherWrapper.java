/*
 * Declares static native methods that work on YUV or RGBA image buffers of a given width and
 * height. The class holds no state of its own, and each call goes straight to native code, which
 * must be loaded before first use.
 */
package com.ralbevan.mobile.videosdk;

import java.nio.ByteBuffer;

public class AutoToucherWrapper {

    public static native boolean IsBlackFrame(byte[] data, int Width, int Height, int crop_roi_winWidth, float thres);

    public static native int bigo_detectBlackProb(byte[] aestron_yuv_in, int Width, int Height, int crop_roi_winWidth);

    public static native void bigo_touchimageWithStrength(byte[] aestron_yuv_in, int Width, int Height, int crop_roi_winWidth, int touchStrength);

    /**
     * These two conversions take one ByteBuffer and one byte array, each with its own size
     * argument, in opposite roles.
     */
    public static native void bigo_rgbaToYuv420(byte[] yuv_image, ByteBuffer rgba_image, int width, int height, int rgba_wx4, int yuv_wxh);

    public static native void bigo_yuv420ToRgba(ByteBuffer yuv_image, byte[] rgba_image, int width, int height, int yuv_wxh, int rgba_wx4);

    public static native void bigo_closeAutoToucher();

    // rotate image
    public static native void bigo_rotate90(byte[] dst, byte[] src, int width, int height);
    public static native void bigo_rotate270(byte[] dst, byte[] src, int width, int height);

}
