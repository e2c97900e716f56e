/*
 * Callbacks the goods detail presenters use to push results, errors and order-confirm steps to the
 * page. The loading view controls are inherited from IBassDataUI.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import com.velrono.data.server.coupon.entity.CouponDetail;
import com.velrono.data.server.entity.FreeGoodsOrderBean;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.response.FreeGoodsOrderBeanRes;
import com.zaltenex.newclass.mall.base.IBassDataUI;
import com.zaltenex.newclass.mall.goodsdetail.entity.GoodsDetailInfoModel;

/**
 * 商品详情view接口
 */

public interface IGoodsDetailView extends IBassDataUI {

    void showError(Throwable throwable);

    void onDataError(Throwable e);

    void showEmptyView();

    void showCouponDetail(CouponDetail couponDetail);

    void showFreeGoodsOrder(FreeGoodsOrderBean freeGoodsOrder);

    /**
     * GoodsDetailPresenterV2 calls this on the main thread, and only with a model whose
     * groupDetail is non-null.
     */
    void showGoodsDetail(GoodsDetailInfoModel model);


    void startPintuanOrderConfirm(String goodsIds,int activityId,long pintuanId);

    /**
     * 展示 直播商品信息
     */
    void showRelativeGoods(GoodsRelativeRes.GoodsRelativeInfo data);

    void startLiveReferOrderConfirm(String goodsIds);

    void showFreeGoodsOrderResult(FreeGoodsOrderBeanRes freeGoodsOrderBeanRes);

    void showRelativeError(Throwable t);

    /**
     * A live-refer or live-goods request failed; the message is shown to the user.
     */
    void onLiveReferError(Throwable e);

    /**
     * Receives the throwable when the detail pipeline errors, and null when it finished without a
     * groupDetail, so implementations must accept null.
     */
    void showDetailError(Throwable e);
}
