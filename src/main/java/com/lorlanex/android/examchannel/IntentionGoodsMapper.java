package com.lorlanex.android.examchannel;

import com.velrono.data.server.response.GoodsGroupRes;

import rx.functions.Func1;

/**
 * Returns the same instance it received, so any preparation by HomeTabModelImpl.fillSecondCategoryName
 * must change it in place.
 */
public final class IntentionGoodsMapper implements Func1<GoodsGroupRes, GoodsGroupRes> {
    public static final IntentionGoodsMapper INSTANCE = new IntentionGoodsMapper();

    private IntentionGoodsMapper() {
        super();
    }

    @Override
    public final GoodsGroupRes call(GoodsGroupRes it) {
        HomeTabModelImpl.fillSecondCategoryName(it);
        return it;
    }
}
