/*
 * Response wrapper exposing a NewBannerBean through getData and setData, with the field itself
 * kept private.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.study.entity.NewBannerBean;
import com.lorlanex.android.platform.server.BaseRes;

public class StudyCenterBannerRes extends BaseRes {

    private NewBannerBean data;

    public NewBannerBean getData() {
        return data;
    }

    public void setData(NewBannerBean data) {
        this.data = data;
    }
}
