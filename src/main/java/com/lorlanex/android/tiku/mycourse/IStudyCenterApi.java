/*
 * Declares the study-center HTTP endpoints as Retrofit methods, each sending the user token as the
 * zaltenex_token query parameter. Three return RxJava Observables that issue the request on
 * subscription, and the teacher list returns a Retrofit Call that the caller must execute or
 * enqueue. Every path begins with '/', so Retrofit resolves it against the host of the base URL
 * and drops any path part of that URL.
 */
package com.lorlanex.android.tiku.mycourse;

import com.velrono.data.DataConstant;
import com.lorlanex.android.tiku.mycourse.entity.SCCourseDetailRes;
import com.lorlanex.android.tiku.mycourse.entity.SCTeacherListRes;
import com.lorlanex.android.tiku.mycourse.entity.SCUserCourseListV2Res;
import com.lorlanex.android.tiku.mycourse.entity.SCUserCourseLiveRes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * desc   : 学习中心接口定义
 */
public interface IStudyCenterApi {
    String baseUrl = DataConstant.japiBaseUrl;
    /**
     * Paged course list. from and rows give the page window, and a null secondCategory is left out
     * of the query string by Retrofit.
     */
    @GET("/uc/study/v2/getList")
    Observable<SCUserCourseListV2Res> getStudyList(@Query("zaltenex_token") String token,
                                                   @Query("secondCategory") Integer secondCategory,
                                                   @Query("goodsType") int goodsType,
                                                   @Query("viewStatus") int viewStatus, @Query("from") int from,
                                                   @Query("rows") int rows);

    @GET("/uc/study/getCourseDetail")
    Observable<SCCourseDetailRes> getCourseDetail(@Query("zaltenex_token") String token,
                                                  @Query("goodsId") Integer goodsId,
                                                  @Query("orderId") Long orderId);

    /**
     * goodsIds is a single query value, so several ids must already be joined into one string by
     * the caller.
     */
    @GET("/uc/study/getCourseLive")
    Observable<SCUserCourseLiveRes> getCourseLive(@Query("zaltenex_token") String token,
                                                  @Query("goodsIds") String goodsIds);

    /**
     * Unlike the other endpoints, this returns a Call, so it can be run synchronously with
     * execute().
     */
    @GET("/uc/study/getTeacherListByUserGoods")
    Call<SCTeacherListRes> getTeacherListByUserGoods(@Query("zaltenex_token") String token,
                                                     @Query("goodsIds") String goodsIds);


}
