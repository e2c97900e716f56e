/*
 * Response keeping its list of NewBannerBean items in a private field, read and written only
 * through getData and setData.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.study.entity.NewBannerBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class NewBannerListRes extends BaseRes {
    private List<NewBannerBean> data;

    public void setData(List<NewBannerBean> data) {
        this.data = data;
    }

    public List<NewBannerBean> getData() {
        return data;
    }
}
