/*
 * Holds one goods group, its section title and the listener for clicks on the goods card, so a
 * list adapter can render a course card from this single item.
 */
package com.zaltenex.newclass.mall.examchannel.model;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.lorlanex.android.goodscardview.GoodsCardViewDelegate;
import com.lorlanex.android.platform.model.Visitable;

public class ExamChannelCourseModel implements Visitable {

    private GoodsGroupListBean goodsGroup;
    private GoodsCardViewDelegate.OnGoodsCardViewListener goodsCardViewListener;

    private String title;

    /**
     * Returns the fixed type code 5, which differs from the codes 1 to 4 and 6 to 8 returned by
     * the other exam channel models.
     */
    @Override
    public int type() {
        return 5;
    }

    public GoodsGroupListBean getGoodsGroup() {
        return goodsGroup;
    }

    public GoodsCardViewDelegate.OnGoodsCardViewListener getGoodsCardViewListener() {
        return goodsCardViewListener;
    }

    public String getTitle() {
        return title;
    }

    public void setGoodsGroup(GoodsGroupListBean goodsGroup) {
        this.goodsGroup = goodsGroup;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGoodsCardViewListener(GoodsCardViewDelegate.OnGoodsCardViewListener goodsCardViewListener) {
        this.goodsCardViewListener = goodsCardViewListener;
    }
}
