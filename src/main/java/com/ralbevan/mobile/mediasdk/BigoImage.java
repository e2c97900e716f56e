package com.ralbevan.mobile.mediasdk;

/**
 * 合流时的水印或背景图片。
 */
public final class BigoImage {
    /** 图片地址。 */
    public final String mUrl;
    /** x 坐标。 */
    public final int mX;
    /** y 坐标。 */
    public final int mY;
    /** 宽度。 */
    public final int mWidth;
    /** 高度。 */
    public final int mHeight;

    /**
     * All fields are final, so an image is fixed once built; no range is checked on position or
     * size.
     */
    public BigoImage(String url, int x, int y, int width, int height) {
        mUrl = url;
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public String toString() {
        return "BigoImage{" +
                "mUrl=" + mUrl +
                ",mX=" + mX +
                ",mY=" + mY +
                ",mWidth=" + mWidth +
                ",mHeight=" + mHeight +
                "}";
    }
}
