/*
 * A stateless Func1 singleton that casts its input to GoodsGroupRes, hands it to
 * HomeTabModelImpl.fillSecondCategoryName, and returns that same object for Rx map steps.
 */
package com.lorlanex.android.examchannel;

import com.velrono.data.server.response.GoodsGroupRes;

import rx.functions.Func1;

public final class GoodsGroupSecondNameMapper implements Func1 {
    public final static GoodsGroupSecondNameMapper INSTANCE = new GoodsGroupSecondNameMapper();

    private GoodsGroupSecondNameMapper() {
    }

    @Override
    public final Object call(Object response) {
        // The cast throws ClassCastException for anything other than a GoodsGroupRes.
        GoodsGroupRes res = (GoodsGroupRes) response;
        HomeTabModelImpl.fillSecondCategoryName(res);
        return res;
    }
}
