/*
 * Retrofit declaration of one GET that fetches goods group cards for the given group ids and
 * terminal type, returned as a Call.
 */
package com.lorlanex.android.tiku.data;

import com.velrono.data.server.response.GoodsGroupRes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IRetrofitKjApi {

    @GET("/web/goods/batchGetGoodsGroupCard")
    Call<GoodsGroupRes> getBatchGetGoodsGroupCard(@Query("groupIds")String ids, @Query("terminalType")String terminalType);

}
