/*
 * Callbacks for an image load: a start notice, then the loaded Bitmap.
 */
package com.lorlanex.android.platform.image;

import android.graphics.Bitmap;

public interface OnLoadImageListener {
    /** 加载开始时调用 **/
    void onLoadStart();

    void onImageLoaded(Bitmap bitmap);
}
