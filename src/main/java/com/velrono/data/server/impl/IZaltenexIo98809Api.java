/*
 * Declares the home-page calls of the mobile service: banners, exam time, activities, index data
 * and trial lessons, each returning its response object directly rather than an Observable. Paths
 * and query names are given as Retrofit annotations, while ZaltenexIo98809ApiImpl builds the
 * requests by hand.
 */
package com.velrono.data.server.impl;

import com.velrono.data.server.response.ActivityRes;
import com.velrono.data.server.response.ExamTimeRes;
import com.velrono.data.server.response.HomeBannerRes;
import com.velrono.data.server.response.IndexRes;
import com.velrono.data.server.response.TrivalRes;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IZaltenexIo98809Api {

    /**
     * 获取首页Banner
     *
     * @param examId 考试ID
     * @param limit  数量限制
     */
    @GET("/mobile/v2/banner/gets")
    HomeBannerRes getHomeBanner(@Query("examid") int examId, @Query("limit") int limit,
                                @Query("pos") int pos) throws Exception;

    @GET("/mobile/v1/exam/time")
    ExamTimeRes getExamTime(@Query("id") int examId) throws Exception;

    ActivityRes getActivity() throws Exception;

    /**
     * 首页数据
     */
    @GET("/mobile/v2/index/gets")
    IndexRes getIndex();

    /**
     * Same path as getIndex; only the examid parameter differs.
     */
    @GET("/mobile/v2/index/gets")
    IndexRes getIndexByExam(@Query("examid") int examId) throws Exception;

    /**
     * 试听课列表
     */
    @GET("/mobile/v1/try/lessons")
    TrivalRes getTrialLessons(@Query("categoryId") int categoryId, @Query("examId") int examId,
                              @Query("page") int page);
}
