/*
 * Response wrapper extending BaseRes whose data is a single NewBannerBean from the study entity
 * package, held privately behind a getter and a setter.
 */
package com.velrono.data.server.mall.response;

import com.velrono.data.server.study.entity.NewBannerBean;
import com.lorlanex.android.platform.server.BaseRes;

public class FloatWindowRes extends BaseRes {

    private NewBannerBean data;

    public NewBannerBean getData() {
        return data;
    }

    public void setData(NewBannerBean data) {
        this.data = data;
    }

}
