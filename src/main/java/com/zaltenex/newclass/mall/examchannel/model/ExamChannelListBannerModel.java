/*
 * Wraps a list of banner beans as one list item with type code 7, storing the list as given
 * without the end padding that the header banner model applies.
 */
package com.zaltenex.newclass.mall.examchannel.model;

import com.velrono.data.server.study.entity.NewBannerBean;
import com.lorlanex.android.platform.model.Visitable;

import java.util.List;

public class ExamChannelListBannerModel implements Visitable {

    private List<NewBannerBean> banners;

    public List<NewBannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<NewBannerBean> mBannerList) {
        this.banners = mBannerList;
    }

    @Override
    public int type() {
        return 7;
    }
}
