package com.lorlanex.android.platform.widgets;

import android.graphics.Bitmap;

/**
 * 弹窗图片的来源：位图、资源 id 或网络地址，三者取其一
 */
public class ImageSource {

    private Bitmap bitmap;
    private int resourceId;
    private String url;

    private ImageSource() {
    }

    /**
     * This is the only factory, so resourceId is always 0 and url is always null.
     */
    public static ImageSource fromBitmap(Bitmap bitmap) {
        ImageSource source = new ImageSource();
        source.bitmap = bitmap;
        return source;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getUrl() {
        return url;
    }
}
