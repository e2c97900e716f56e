package com.zaltenex.newclass.mall.goodsdetail.presenter;

import com.velrono.data.server.goodsdetail.entity.LiveReferParams;

/**
 * 商品详情网络请求接口
 */

public interface IGoodsDetailPresenter {


    /**
     * Loads the goods in the group with the given id.
     */
    void loadGroupGoods(int groupId,boolean isFull,int entryId);

    void loadLiveGoods(String extra, int pageNum, LiveReferParams referParams);

    void loadLiveDetail(String extra, int isNeedPlaybackInfo, String playbackValue, long courseId, long classId, LiveReferParams referParams);

    void loadCourseSchedule(String classId, long courseId);

    void loadCoursePlayback(String classId, long courseId, int entryId);

    void loadGoodsByKey(String key, String data);

    void loadLiveDetailWithRefer(String scheduleID, String extra, int isNeedPlaybackInfo, int playbackValue, long courseId, LiveReferParams referParams);

    void loadGoodsByKeyWithRefer(String classKey, String classId, LiveReferParams referParams);

    /**
     * Loads package detail for a goods, with entry ids describing where the user came from.
     */
    void loadGoodsDetailPackage(int goodsId, boolean shownStock, int entryId, int entryDetailId,long packageGoodsId);

    /**
     * GoodsDetailPresenterV2 overrides this to load the detail, evaluations, multi-specifications
     * and areas together.
     */
    void loadGoodsDetailInfo(int groupId, boolean isBeingOfferedGoodsNum, int pageNum, int pageSize, long parentGoodsId);
}
