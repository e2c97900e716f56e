/*
 * Groups a user name and two bitmaps in public fields, with no logic.
 */
package com.velrono.data.server.liveinfo.entity;

import android.graphics.Bitmap;

public class ShareLiveCircleModelBean {
    public String mUserName;
    public Bitmap mUserWeChatHeaderBitmap;
    public Bitmap mWeChatMiniProBitmap;
}
