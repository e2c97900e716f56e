package com.lorlanex.android.examchannel;

import com.velrono.data.server.response.GoodsGroupRes;

import rx.functions.Func1;

/**
 * Returns the same instance it received, so any preparation by HomeTabModelImpl.fillSecondCategoryName
 * must change it in place.
 */
public final class HomeHotGoodsAltMapper implements Func1<GoodsGroupRes, GoodsGroupRes> {
    public static final HomeHotGoodsAltMapper INSTANCE = new HomeHotGoodsAltMapper();

    private HomeHotGoodsAltMapper() {
        super();
    }

    @Override
    public final GoodsGroupRes call(GoodsGroupRes it) {
        HomeTabModelImpl.fillSecondCategoryName(it);
        return it;
    }
}
