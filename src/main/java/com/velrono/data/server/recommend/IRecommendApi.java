/*
 * Declares a Retrofit GET endpoint that sends a uid as a query parameter and emits the parsed
 * RecommendCategoryRes through an RxJava 1 Observable.
 */
package com.velrono.data.server.recommend;

import com.velrono.data.server.recommend.response.RecommendCategoryRes;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 分类推荐API
 */
public interface IRecommendApi {
    /**
     * Base address for building the Retrofit instance. Because the endpoint path starts with a
     * slash, it resolves from the host root.
     */
    String BASE_URL = "http://recommend.example";

    /**
     * 获取用户可能感兴趣的大分类
     */
    @GET("/v1/recommend/getUidLikelyCategory")
    Observable<RecommendCategoryRes> getLikelyCategory(@Query("uid") String uid);
}
