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

    void loadFullGoodsDetailInfo(int goodsId, boolean hasGroup, int groupId, int term, long groupGoodsSN);

    void loadGoodsDetailInfo(int goodsId, boolean hasGroup, int groupId, int term, long groupGoodsSN);

    void receiveCoupon(String token, long couponId);

    void loadCoursePlayback(String token, long subGoodsId, int roomId);

    void loadGroupGoods(int groupId, boolean hasGroup, int type);

    void loadLiveDetailBySchedule(String goodsId, String scheduleId, LiveReferParams referParams);

    void loadLiveDetailWithRefer(String goodsId, String scheduleId, int groupId, int roomId, long referSchoolId, LiveReferParams referParams);

    void loadLiveDetail(String goodsId, int roomId, String scheduleId, long referSchoolId, long referId, LiveReferParams referParams);

    void loadLiveGoods(String goodsId, int schoolId, LiveReferParams referParams);
}
