// Stand-in for Umeng Share (com.umeng.socialize), a share service that no registry serves and that
// is not rebuilt: written from the project's callers. An image to share: a bitmap or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The library can also build an image from a URL, a file or bytes.
 */
public class UMImage extends BaseMediaObject {
    private final Bitmap mBitmap;
    private final int mResId;

    public UMImage(Context context, Bitmap bitmap) {
        mBitmap = bitmap;
        mResId = 0;
    }

    public UMImage(Context context, int resId) {
        mBitmap = null;
        mResId = resId;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public int getResId() {
        return mResId;
    }
}
