/*
 * Fills in each goods group's second-category name by looking up its second-category id through
 * the app service. It is used as an RxJava map step on a GoodsGroupRes stream, and it changes the
 * response in place before returning that same response.
 */
package com.lorlanex.android.tiku.ui.home.course;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.response.GoodsGroupRes;
import com.lorlanex.android.service.ServiceFactory;

import rx.functions.Func1;

/**
 * 为商品分组填充二级类目名称
 */
public final class SecondCategoryNameFunc implements Func1<GoodsGroupRes, GoodsGroupRes> {

    public static final SecondCategoryNameFunc INSTANCE = new SecondCategoryNameFunc();

    private SecondCategoryNameFunc() {}

    @Override
    public final GoodsGroupRes call(GoodsGroupRes goodsGroupRes) {
        // A failed response or null data passes through unchanged, so the loop runs only on
        // successful lists.
        if (goodsGroupRes.isSuccessful() && goodsGroupRes.data != null) {
            for (GoodsGroupListBean bean : goodsGroupRes.data) {
                bean.setSecondCategoryName(ServiceFactory.getAppService().getCategoryName(bean.getSecondCategory()));
            }
        }
        return goodsGroupRes;
    }

}
