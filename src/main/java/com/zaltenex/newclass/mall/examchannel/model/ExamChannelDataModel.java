/*
 * Carries the combined result of the exam channel's first load. The presenter's zip step fills
 * each public field from one request and leaves a field null when that response or its payload is
 * null, so readers must null-check every field.
 */
package com.zaltenex.newclass.mall.examchannel.model;

import com.velrono.data.server.entity.CourseGroup;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.entity.NewBanner;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.study.entity.NewBannerBean;
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes;

import java.util.List;

public class ExamChannelDataModel {

    public List<NewBanner> banners;

    public List<GoodsLiveDetailBean> liveDetails;

    public List<NewBannerBean> studyBanners;

    public List<CourseGroup> courseGroups;

    public List<GoodsGroupListBean> goodsGroups;

    /**
     * Set only when the wechat response carries non-null data.
     */
    public BindWechatSaleRes.BindWechatSaleBean wechatSale;

}
