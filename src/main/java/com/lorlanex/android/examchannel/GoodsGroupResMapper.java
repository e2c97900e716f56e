/*
 * Passes a GoodsGroupRes through HomeTabModelImpl.fillSecondCategoryName and returns the same
 * object, as a shared stateless Func1 for Rx map steps.
 */
package com.lorlanex.android.examchannel;

import com.velrono.data.server.response.GoodsGroupRes;

import rx.functions.Func1;

public final class GoodsGroupResMapper implements Func1 {
    public final static GoodsGroupResMapper INSTANCE = new GoodsGroupResMapper();

    private GoodsGroupResMapper() {
    }

    @Override
    public final Object call(Object response) {
        // The cast throws ClassCastException for anything other than a GoodsGroupRes.
        GoodsGroupRes res = (GoodsGroupRes) response;
        HomeTabModelImpl.fillSecondCategoryName(res);
        return res;
    }
}
