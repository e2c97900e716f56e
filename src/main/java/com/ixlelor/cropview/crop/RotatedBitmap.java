/*
 * Pairs a Bitmap with a rotation in degrees and derives its rotated display size and a matrix that
 * draws it rotated about its center; decodeRegion uses that size for its scale.
 */
package com.ixlelor.cropview.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotatedBitmap {
    private int rotation;
    private Bitmap bitmap;

    /**
     * The rotation is reduced modulo 360 here, so 450 becomes 90; setRotation stores its value
     * unchanged.
     */
    public RotatedBitmap(Bitmap bitmap, int rotate) {
        this.bitmap = bitmap;
        this.rotation = rotate % 360;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * Moves the center to the origin, rotates, then centers it in the display box: a 400x200
     * bitmap at 90 degrees fills a 200x400 box. No bitmap or zero rotation gives the identity
     * matrix.
     */
    public Matrix getMatrix() {
        Matrix matrix = new Matrix();
        if (bitmap != null && rotation != 0) {
            // 绕中心点旋转
            // Translate the image so that the center is at the origin.
            matrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
            matrix.postRotate(rotation);
            // Now match the viewport so that the center of the image is now where it should be.
            matrix.postTranslate(getDisplayWidth() / 2, getDisplayHeight() / 2);
        }
        return matrix;
    }

    /**
     * True for odd multiples of 90 such as 90, 270 or -90; 180 is false.
     */
    public boolean isDimensionsSwapped() {
        return (rotation / 90 % 2) != 0;
    }

    public int getDisplayWidth() {
        if (bitmap == null) {
            return 0;
        }
        return isDimensionsSwapped() ? bitmap.getHeight() : bitmap.getWidth();
    }

    public int getDisplayHeight() {
        if (bitmap == null) {
            return 0;
        }
        return isDimensionsSwapped() ? bitmap.getWidth() : bitmap.getHeight();
    }

    /**
     * Nulling the field makes the display sizes 0 afterwards.
     */
    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

}
