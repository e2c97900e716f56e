/*
 * Declares four native static methods for reading pixels, copying into a byte array and loading
 * GLES v3.
 */
package com.ralbevan.mobile.util;

public class PixelBufferUtil {
    public native static void readPixels(int x, int y, int width, int height, int format, int type);

    public native static boolean copyPixels(byte[] buf, int length);

    public native static boolean isGLESv3Loaded();

    public native static boolean loadGLESv3();
}
