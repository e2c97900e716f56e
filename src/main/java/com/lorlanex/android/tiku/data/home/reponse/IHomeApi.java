/*
 * Retrofit interface with one GET request that sends secondCategory and terminalType as query
 * parameters and emits a GoodsGroupRecommendRes through an RxJava Observable.
 */
package com.lorlanex.android.tiku.data.home.reponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IHomeApi {

    /**
     * 获取首页商品推荐
     */
    @GET("/mobile/v2/goods/getTikuRecommendClass")
    Observable<GoodsGroupRecommendRes> getHomeRecommendGoods(@Query("secondCategory") int secondCategory, @Query("terminalType") String terminalType);
}
