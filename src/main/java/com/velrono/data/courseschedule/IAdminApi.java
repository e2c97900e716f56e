/*
 * Declares Retrofit GET endpoints for course schedules, stage groups, stages, lessons, materials,
 * video resources and goods SKUs, each method mapping its arguments onto path or query parameters.
 * Most methods return RxJava 1 Observables; getCourseStageInfo and the two by-hq-group-id lookups
 * return Call, which the caller runs with execute() or enqueue(). Parameters typed Integer may be
 * passed as null, and Retrofit then leaves that query parameter out of the URL, whereas int
 * parameters are always sent. Two methods pass the token as a query parameter rather than a
 * header.
 */
package com.velrono.data.courseschedule;

import com.velrono.data.courseschedule.response.CourseGoodsListRes;
import com.velrono.data.courseschedule.response.CourseScheduleLessonListRes;
import com.velrono.data.courseschedule.response.CourseScheduleListRes;
import com.velrono.data.courseschedule.response.CourseScheduleRes;
import com.velrono.data.courseschedule.response.CourseScheduleStageGroupListRes;
import com.velrono.data.courseschedule.response.CourseScheduleStageRes;
import com.velrono.data.courseschedule.response.GoodsDetailCourseScheduleRes;
import com.velrono.data.courseschedule.response.ScheduleLessonVideoResourceRes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @see AdminApiFactory
 * 提供访问直播课正式课等访问另一个服务上的获取列表等接口
 */

public interface IAdminApi {
    /**
     * Interface fields are implicitly public static final; nothing here binds them, so the
     * Retrofit instance must be built with one of them as its base URL. Since every path starts
     * with "/", Retrofit resolves it against the host root and drops any path segment the base URL
     * might carry.
     */
    String baseUrl = "https://adminapi.learning-platform.example";
    /**
     * Plain-HTTP base with an explicit port; the same relative paths apply if a Retrofit instance
     * is built on it instead of baseUrl.
     */
    String legacyBaseUrl = "http://203.0.113.10:8086";

    /**
     * @param goodsId (必填)商品id
     */
    @GET("/goods-siteapp/app/v2/course-schedules/list")
    Observable<CourseScheduleListRes> getCourseScheduleList(@Query("goodsId") int goodsId);

    /**
     * 获取课程计划下的阶段分组列表
     */
    @GET("/goods-siteapp/app/v1/course-stage-groups/list")
    Observable<CourseScheduleStageGroupListRes> getCourseStageGroupList(
            @Query("scheduleId") int scheduleId,
            @Query("goodsId") int goodsId);

    /**
     * @param courseScheduleId
     * @param token
     * @param withLessons      是否带课节
     * @param withStages       是否带阶段
     * @return 课程计划
     */
    @GET("/goods-siteapp/app/v2/course-schedules/{schedule_id}")
    Observable<CourseScheduleRes> getCourseSchedule(
            @Path("schedule_id") int courseScheduleId,
            @Query("zaltenex-token") String token,
            @Query("withLessons") Integer withLessons,
            @Query("withStages") Integer withStages);

    /**
     * goodsId is boxed, so a null goodsId sends only courseScheduleId; the reply is parsed into
     * the same CourseScheduleStageGroupListRes type as the stage group and material list calls, so
     * its shape is shared with them.
     */
    @GET("/goods-siteapp/app/v2/course-schedules/video-list")
    Observable<CourseScheduleStageGroupListRes> getCourseScheduleVideoList(
            @Query("goodsId") Integer goodsId,
            @Query("courseScheduleId") int scheduleId);

    /**
     * 获取课程计划下的资料列表
     *
     * @param token
     * @param courseScheduleId
     * @param withLessons      是否带课节
     */
    @GET("/goods-siteapp/app/v1/course-schedules/material-list")
    Observable<CourseScheduleStageGroupListRes> getCourseScheduleMaterialList(
            @Query("zaltenex-token") String token,
            @Query("courseScheduleId") int courseScheduleId,
            @Query("withLessons") Integer withLessons);

    /**
     * 获取课程计划下的资料列表v2
     *
     * @param goodsId
     * @param courseScheduleId
     */
    @GET("/goods-siteapp/app/v2/course-schedules/material-list")
    Observable<CourseScheduleStageGroupListRes> getCourseScheduleMaterialListV2(
            @Query("goodsId") Integer goodsId,
            @Query("courseScheduleId") int courseScheduleId);

    /**
     * 获取阶段 课节信息
     *
     * @param stageId
     */
    @GET("/goods-siteapp/app/v1/course-stages/info")
    Call<CourseScheduleStageRes> getCourseStageInfo(
            @Query("stageId") int stageId);

    /**
     * Same endpoint and parameter as getCourseStageInfo, but wrapped in an Observable for use in
     * Rx chains; this needs an RxJava 1 call adapter factory on the Retrofit builder, and with
     * that adapter the request is sent on subscribe, a new one for each subscription.
     */
    @GET("/goods-siteapp/app/v1/course-stages/info")
    Observable<CourseScheduleStageRes> getCourseStageInfoObservable(
            @Query("stageId") int stageId);

    /**
     * 获取课节 阶段信息
     */
    @GET("/goods-siteapp/app/v2/course-lessons/list")
    Observable<CourseScheduleLessonListRes> getCourseLessonList(
            @Query("goodsId") int goodsId,
            @Query("scheduleId") int scheduleId,
            @Query("stageId") int stageId);

    /**
     * 获取阶段下的直播课列表
     *
     * @param courseScheduleId
     * @param stageId
     */
    @GET("/goods-siteapp/app/v1/course-stages/video")
    Observable<CourseScheduleLessonListRes> getCourseStageVideoList(
            @Query("scheduleId") int courseScheduleId,
            @Query("stageId") int stageId);

    /**
     * 获取阶段下的直播课及资料列表
     *
     * @param courseScheduleId
     * @param stageId
     */
    @GET("/goods-siteapp/app/v1/course-stages/video-and-material")
    Observable<CourseScheduleLessonListRes> getCourseStageVideoAndMaterialList(
            @Query("scheduleId") int courseScheduleId,
            @Query("stageId") int stageId);

    /**
     * 获取阶段下的资料列表
     *
     * @param courseScheduleId
     * @param stageId
     */
    @GET("/goods-siteapp/app/v1/course-stages/material")
    Observable<CourseScheduleLessonListRes> getCourseStageMaterialList(
            @Query("scheduleId") int courseScheduleId,
            @Query("stageId") int stageId);

    /**
     * 通过课程计划id获取课程详情中的课程信息
     *
     * @param courseScheduleId
     */
    @GET("/goods-siteapp/app/v1/course-schedules/by-hq-group-id")
    Call<GoodsDetailCourseScheduleRes> getCourseScheduleByHqGroupId(
            @Query("hqGroupId") int courseScheduleId,
            @Query("withLessons") Integer withLessons,
            @Query("withStages") Integer withStages);

    /**
     * 通过课程计划id和schId获取课程详情中的课程信息的v2版本接口
     *
     * @param hqGroupId
     * @param schId
     */
    @GET("/goods-siteapp/app/v2/course-schedules/by-hq-group-id")
    Call<GoodsDetailCourseScheduleRes> getCourseScheduleByHqGroupIdAndSchId(
            @Query("hqGroupId") int hqGroupId,
            @Query("schId") int schId);

    /**
     * 获取视频资源接口
     */
    @GET("/resource-siteapp/app/v1/video-wares/{video_ware_id}")
    Observable<ScheduleLessonVideoResourceRes> getVideoWareResource(
            @Path("video_ware_id") int videoWareId);


    /**
     * 请求供售信息
     */
    @GET("/goods-siteapp/app/v1/goods-skus/list")
    Observable<CourseGoodsListRes> getGoodsSkuList(
            @Query("goodsGroupId") int goodsGroupId);
}
