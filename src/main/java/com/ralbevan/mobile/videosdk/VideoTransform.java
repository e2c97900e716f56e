/*
 * Offers static Java entry points to native image routines for YUV layout conversion, mirroring,
 * flipping, scaling and RGBA-to-YUV conversion. Each public wrapper passes its arguments unchanged
 * to one native method and returns what that method returns. Any call fails with
 * UnsatisfiedLinkError unless a native library providing these methods has been loaded.
 */
package com.ralbevan.mobile.videosdk;

public class VideoTransform {
    /**
     * The routines that take only src and return void can deliver their output only by rewriting
     * src in place.
     */
    public static native void nativeConvertMirroredImageYv12(byte[] src, int width, int height);

    public static native void nativeConvertNv21toYuv420p(byte[] src, int width, int height);

    public static native void nativeConvertYuv420ptoNv21(byte[] src, int width, int height);

    public static native void nativeConvertYuvRGBAto420p(byte[] src, byte[] dst, int width, int height, boolean mirror, int rotation);

    public static native void nativeConvertYv12toNv21(byte[] src, int width, int height);

    public static native boolean nativeScaleYuv420p(byte[] src, int srcWidth, int srcHeight, byte[] dst, int dstWidth, int dstHeight);

    public static native void nativeUpsideDownYv12(byte[] src, int width, int height);

    /**
     * No wrapper exists for scale, so callers call this native method directly.
     */
    public static native void scale(byte[] src, int srcWidth, int srcHeight, int cropX, int cropY, byte[] dst, int dstWidth, int dstHeight);

    public static void convertNv21toYuv420p(byte[] src, int width, int height) {
        nativeConvertNv21toYuv420p(src, width, height);
    }

    public static void convert420ptoNv21(byte[] src, int width, int height) {
        nativeConvertYuv420ptoNv21(src, width, height);
    }

    public static void convertYv12toNv21(byte[] src, int width, int height) {
        nativeConvertYv12toNv21(src, width, height);
    }

    public static void upsideDownYv12(byte[] src, int width, int height) {
        nativeUpsideDownYv12(src, width, height);
    }

    public static void convertMirroredImageYv12(byte[] src, int width, int height) {
        nativeConvertMirroredImageYv12(src, width, height);
    }

    public static boolean scaleYuv420p(byte[] src, int srcWidth, int srcHeight, byte[] dst, int dstWidth, int dstHeight) {
        return nativeScaleYuv420p(src, srcWidth, srcHeight, dst, dstWidth, dstHeight);
    }

    /**
     * Forwards to nativeConvertYuvRGBAto420p, whose name differs from this wrapper's. Unlike the
     * in-place routines, it is given a separate dst array.
     */
    public static void convertRGBAto420p(byte[] src, byte[] dst, int width, int height, boolean mirror, int rotation) {
        nativeConvertYuvRGBAto420p(src, dst, width, height, mirror, rotation);
    }
}
