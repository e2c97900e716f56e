/*
 * Extends BaseRes with one data field that wraps a GiftPosterInfo. getData returns null until a
 * value is set.
 */
package com.velrono.data.server.newgift.response;

import com.velrono.data.server.newgift.entity.GiftPosterInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class GiftPosterInfoRes extends BaseRes {
    private GiftPosterInfo data;

    public GiftPosterInfo getData() {
        return data;
    }

    public void setData(GiftPosterInfo data) {
        this.data = data;
    }
}
