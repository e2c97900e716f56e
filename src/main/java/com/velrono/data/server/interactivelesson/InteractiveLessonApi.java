/*
 * Retrofit interface for interactive lessons. It fetches a lesson's task list, a video, a game's
 * extra info and a paged course list, and it marks a task finished. Each method returns an RxJava
 * 1 Observable that sends its GET when subscribed. Because every path starts with a slash,
 * Retrofit resolves it against the host root and drops any path part of the base URL.
 */
package com.velrono.data.server.interactivelesson;

import com.velrono.data.server.interactivelesson.response.InteractiveCourseListInfoRes;
import com.velrono.data.server.interactivelesson.response.InteractiveTaskListInfoRes;
import com.velrono.data.server.interactivelesson.response.InteractiveVideoRes;
import com.velrono.data.server.interactivelesson.response.UploadTaskProgressRes;
import com.velrono.data.server.interactivelesson.response.VideoGameExtraInfoRes;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit API for interactive lessons; every call passes the user token as zaltenex_token.
 */
public interface InteractiveLessonApi {

    /**
     * lessonId is sent as an int, while getVideoInfo sends a long video id; both go out as query
     * parameters.
     */
    @GET("/uc/task/interactive_task_list")
    Observable<InteractiveTaskListInfoRes> getTaskListInfo(@Query("lesson_id") int lessonId, @Query("zaltenex_token") String zaltenexToken);

    @GET("/uc/task/interactive_video")
    Observable<InteractiveVideoRes> getVideoInfo(@Query("video_id") long videoId, @Query("zaltenex_token") String zaltenexToken);

    @GET("/uc/task/interactive_game")
    Observable<VideoGameExtraInfoRes>  getVideoGameInfo(@Query("game_id") int gameId, @Query("zaltenex_token") String zaltenexToken);

    /**
     * Reports a finished task with a GET, so task_id travels in the URL query rather than in a
     * body.
     */
    @GET("/uc/task/task_finished")
    Observable<UploadTaskProgressRes>  uploadTaskProgress(@Query("task_id") int taskId, @Query("zaltenex_token") String zaltenexToken);

    /**
     * Paged by row offset: from is the first row and rows is the page size. For example, from 20
     * with rows 10 asks for the third page of ten. productIds is sent as a single int query value.
     */
    @GET("/uc/task/lists")
    Observable<InteractiveCourseListInfoRes> getCourseListInfo(@Query("productIds") int productIds, @Query("type") int type,  @Query("zaltenex_token") String zaltenexToken
    , @Query("from") int from     //分页条件，开始行
                                             ,@Query("rows") int rows      //分页条件，数量
    );
}
