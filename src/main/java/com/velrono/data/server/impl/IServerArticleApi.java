/*
 * Declares a single GET on /zhibo/api/live_class whose int argument is sent as the examId query.
 */
package com.velrono.data.server.impl;

import com.velrono.data.server.response.ArticleLiveClassRes;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IServerArticleApi {


    @GET("/zhibo/api/live_class")
    ArticleLiveClassRes getLiveClassList(@Query("examId") int goodsId) throws Exception;


}
