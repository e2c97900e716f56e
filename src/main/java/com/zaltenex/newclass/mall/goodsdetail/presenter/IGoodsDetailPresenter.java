/*
 * Declares the requests the goods detail presenter serves. Each takes its ids and token as
 * arguments and returns nothing, reporting its results through the page's view instead.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import com.velrono.data.server.goodsdetail.entity.LiveReferParams;

/**
 * 商品详情网络请求接口
 */

public interface IGoodsDetailPresenter {

    /**
     * Coupon info of the great sale for the given goods ids.
     */
    void loadGoodsByKey(String token, String goodsIds);

    void loadFullGoodsDetailInfo(int goodsId, boolean isUpgradeCourse, int upgradeGoodsId, int originalGoodsId, long originalOrderId);

    /**
     * GoodsDetailPresenterV2 implements this by zipping the main detail with evaluations,
     * specifications and areas. upgradeGoodsId, originalGoodsId and originalOrderId are passed
     * through to the main detail request.
     */
    void loadGoodsDetailInfo(int goodsId, boolean isUpgradeCourse, int upgradeGoodsId, int originalGoodsId, long originalOrderId);

    void receiveCoupon(String token, long couponId);

    void loadCoursePlayback(String token, long subGoodsId, int roomId);

    void loadGroupGoods(int goodsId, boolean isUpgradeCourse, int upgradeGoodsId);

    void loadLiveDetailBySchedule(String token, String goodsId, LiveReferParams referParams);

    void loadLiveDetailWithRefer(String token, String goodsId, int groupId, int activityId, long pintuanId, LiveReferParams referParams);

    void loadLiveDetail(String token, int groupId, String goodsId, long originalGoodsId, long originalOrderId, LiveReferParams referParams);

    void loadLiveGoods(String goodsId, int groupId, LiveReferParams referParams);
}
