/*
 * Extends BaseRes with one data field of type InteractiveGameInfo, which its setter stores and its
 * getter returns as is.
 */
package com.velrono.data.server.interactivelesson.response;

import com.velrono.data.server.interactivelesson.entity.InteractiveGameInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class VideoGameExtraInfoRes extends BaseRes {
    private InteractiveGameInfo data;

    public InteractiveGameInfo getData() {
        return data;
    }

    public void setData(InteractiveGameInfo data) {
        this.data = data;
    }
}
