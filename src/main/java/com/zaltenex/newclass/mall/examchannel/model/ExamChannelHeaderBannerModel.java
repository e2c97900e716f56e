/*
 * Holds the header banners and title as one list item with type code 1, padding the banner list at
 * both ends when it is set.
 */
package com.zaltenex.newclass.mall.examchannel.model;

import com.velrono.data.server.entity.NewBanner;
import com.lorlanex.android.platform.model.Visitable;

import java.util.List;

public class ExamChannelHeaderBannerModel implements Visitable {

    private List<NewBanner> banners;

    private String title;

    public List<NewBanner> getBanners() {
        return banners;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBanners(List<NewBanner> mBannerList) {
        //多于一张时，在尾部追加第一张、在头部插入最后一张
        if (mBannerList != null) {
            int size = mBannerList.size();
            // Example: [A, B, C] becomes [C, A, B, C, A]. The caller's list is changed in place
            // and then stored, so it must be mutable, and passing the same list again pads it a
            // second time.
            if(size > 1) {
                NewBanner first = mBannerList.get(0);
                NewBanner last = mBannerList.get(size-1);
                mBannerList.add(first);
                mBannerList.add(0, last);
            }
        }
        this.banners = mBannerList;
    }

    @Override
    public int type() {
        return 1;
    }
}
