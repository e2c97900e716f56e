/*
 * Fills the model built by the main goods detail request with the results of the three side
 * requests. GoodsDetailPresenterV2 uses it as the zip function, so it runs once per load with one
 * item from each source.
 */
package com.zaltenex.newclass.mall.goodsdetail.presenter;

import com.velrono.data.server.discover.response.GoodsAreaRes;
import com.velrono.data.server.response.GoodsEvaluateListRes;
import com.velrono.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.zaltenex.newclass.mall.goodsdetail.entity.GoodsDetailInfoModel;

import rx.functions.Func4;

final class GoodsDetailInfoCombiner
        implements Func4<GoodsDetailInfoModel,
        GoodsEvaluateListRes,
        GoodsGroupMultiSpecificationBeanRes,
        GoodsAreaRes,
        GoodsDetailInfoModel> {
    /**
     * This is a single shared instance with no state, and the private constructor keeps it the
     * only one.
     */
    static final GoodsDetailInfoCombiner INSTANCE = new GoodsDetailInfoCombiner();

    private GoodsDetailInfoCombiner() {
    }

    @Override
    public GoodsDetailInfoModel call(
            GoodsDetailInfoModel model,
            GoodsEvaluateListRes goodsEvaluateListRes,
            GoodsGroupMultiSpecificationBeanRes goodsGroupMultiSpecificationBeanRes,
            GoodsAreaRes goodsAreaRes) {
        // Each response is copied in only when it is non-null and successful. A failed or fallback
        // response leaves the matching field as the model already had it. The same model object is
        // changed and returned.
        if (goodsAreaRes != null && goodsAreaRes.isSuccessful()) {
            model.areas = goodsAreaRes.getData();
        }

        if (goodsEvaluateListRes != null && goodsEvaluateListRes.isSuccessful()) {
            model.evaluateList =
                    goodsEvaluateListRes.data;
        }

        if (goodsGroupMultiSpecificationBeanRes != null
                && goodsGroupMultiSpecificationBeanRes.isSuccessful()) {
            model.multiSpecifications = goodsGroupMultiSpecificationBeanRes.data;
        }

        return model;
    }
}
