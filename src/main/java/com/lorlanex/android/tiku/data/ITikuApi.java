/*
 * Declares the question-bank service for Retrofit: chapters and knowledge points, question lists,
 * homework and paper records, comments, live lists, categories, answer reports, material
 * activities and banners. Each path starts with '/', so Retrofit resolves it against the host root
 * of the base URL ApiFactory supplies and ignores any path in that base. Every request built from
 * this interface also passes through ApiFactory's interceptor, which appends the shared app, org
 * and school parameters to the URL. Observable methods issue their request only when subscribed.
 */
package com.lorlanex.android.tiku.data;

import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.lorlanex.android.tiku.data.homework.HomeInfoRes;
import com.lorlanex.android.tiku.data.homework.HomeworkAnswerRes;
import com.lorlanex.android.tiku.data.mynote.QuestionCommentRes;
import com.lorlanex.android.tiku.data.response.CategoryRes;
import com.lorlanex.android.tiku.data.response.ChapterListRes;
import com.lorlanex.android.tiku.data.response.CheckAuthorityRes;
import com.lorlanex.android.tiku.data.response.HomeConfigurationRes;
import com.lorlanex.android.tiku.data.response.HomeworkExerciseRecordRes;
import com.lorlanex.android.tiku.data.response.KnowledgeListRes;
import com.lorlanex.android.tiku.data.response.PaperInfoRes;
import com.lorlanex.android.tiku.data.response.PaperRecordRes;
import com.lorlanex.android.tiku.data.response.PaperUserAnswerBriefRes;
import com.lorlanex.android.tiku.data.response.PaperUserAnswerRes;
import com.lorlanex.android.tiku.data.response.QuestionListRes;
import com.lorlanex.android.tiku.data.response.ShareInfoRes;
import com.lorlanex.android.tiku.data.response.TikuBannerRes;
import com.lorlanex.android.tiku.ui.home.index.response.CourseActivityRes;
import com.lorlanex.android.tiku.ui.material.data.ActivityDetailRes;
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes;
import com.lorlanex.android.tiku.ui.material.data.CreateGroupRes;
import com.lorlanex.android.tiku.ui.material.data.DocumentsRes;
import com.lorlanex.android.tiku.ui.material.data.UserPackRes;
import com.lorlanex.android.tiku.ui.material.data.WxAppOpenIdRes;
import com.lorlanex.android.tiku.ui.report.response.AnswerReportDetailRes;
import com.lorlanex.android.tiku.ui.report.response.AnswerTrendDetailRes;
import com.lorlanex.android.tiku.ui.selectcategory.response.CategoriesListRes;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Question bank endpoints. Most calls pass the user token as zaltenex_token in the query or form
 * body; Call variants run synchronously on the calling thread.
 */
public interface ITikuApi {

    /**
     * getKnowledgeByChapterIds takes the same box_id, tech_id and mode, plus one chapter_id.
     */
    @GET("/qbox_api/v1/pratice/get_chapter_list")
    Observable<ChapterListRes> getChapterList(
            @Query("box_id") long boxId,
            @Query("tech_id") long techId,
            @Query("mode") long mode,
            @Query("zaltenex_token") String zaltenex_token);

    @GET("/qbox_api/v1/pratice/get_knowledge_by_chapter_id")
    Observable<KnowledgeListRes> getKnowledgeByChapterIds(
            @Query("box_id") long boxId,
            @Query("tech_id") long techId,
            @Query("mode") long mode,
            @Query("zaltenex_token") String zaltenex_token,
            @Query("chapter_id") long chapterId);

    /**
     * This is a form-encoded POST, so the token and question_ids go in the body, not the URL.
     * question_ids is a single string, so a caller with several ids joins them before calling.
     */
    @FormUrlEncoded
    @POST("/qbox_api/v1/question/get_question_list")
    Observable<QuestionListRes> loadQuestionListByIds(
            @Field("zaltenex_token") String zaltenex_token,
            @Field("question_ids") String ids);

    /**
     * Same endpoint and fields as loadQuestionListByIds, but returned as a Call so the caller
     * chooses when to execute it.
     */
    @FormUrlEncoded
    @POST("/qbox_api/v1/question/get_question_list")
    Call<QuestionListRes> loadQuestionListByIdsSyn(
            @Field("zaltenex_token") String zaltenex_token,
            @Field("question_ids") String ids);

    /**
     * All three values are strings here, although other endpoints take box_id as a long.
     */
    @GET("/qbox_api/v1/pratice/get_homeinfo_by_homework_id")
    Observable<HomeInfoRes> loadHomework(
            @Query("zaltenex_token") String zaltenex_token,
            @Query("homework_id") String homeworkId,
            @Query("box_id") String boxId);

    /**
     * random_type is a boxed Integer, so passing null leaves it out of the URL. category_id, from
     * and rows are primitives and are always sent.
     */
    @GET("/qbox_api/v1/record/get_user_homework_record")
    Observable<HomeworkExerciseRecordRes> getHomeworkExerciseRecord(
            @Query("zaltenex_token") String zaltenex_token,
            @Query("box_id") long boxId,
            @Query("category_id") int categoryId,
            @Query("random_type") Integer randomType,
            @Query("from") int from,
            @Query("rows") int rows);

    /**
     * Keyed by user_homework_id, not the homework_id that loadHomework takes.
     */
    @GET("/qbox_api/v1/record/get_homework_answer_detail")
    Observable<HomeworkAnswerRes> loadHomeworkAnswerDetail(
            @Query("zaltenex_token") String zaltenex_token,
            @Query("user_homework_id") String userHomeworkId);

    @GET("/qbox_api/v1/record/get_paper_answer_detail")
    Observable<PaperUserAnswerRes> getPaperAnswerDetail(
            @Query("zaltenex_token") String zaltenex_token,
            @Query("user_answer_id") String userAnswerId,
            @Query("question_ids") String questionIds);

    /**
     * Same path and parameters as getPaperAnswerDetail, but returns a Call.
     */
    @GET("/qbox_api/v1/record/get_paper_answer_detail")
    Call<PaperUserAnswerRes> getPaperAnswerDetailSyn(
            @Query("zaltenex_token") String zaltenex_token,
            @Query("user_answer_id") String userAnswerId,
            @Query("question_ids") String questionIds);

    /**
     * Uses a different path from getPaperAnswerDetail and takes a box and a paper_ids string
     * instead of one user_answer_id.
     */
    @GET("/qbox_api/v1/record/get_paper_user_answer")
    Call<PaperUserAnswerBriefRes> getPaperUserAnswerDetailSyn(
            @Query("zaltenex_token") String zaltenex_token,
            @Query("box_id") String boxId,
            @Query("paper_ids") String paperIds);

    /**
     * paper_type and source are boxed, so null omits them from the query. The other parameters are
     * always sent.
     */
    @GET("/qbox_api/v1/record/get_paper_record")
    Observable<PaperRecordRes> getPaperRecord(
            @Query("zaltenex_token") String zaltenex_token,
            @Query("box_id") long boxId,
            @Query("category_id") int categoryId,
            @Query("paper_type") Integer paperType,
            @Query("source") Integer source,
            @Query("from") int from,
            @Query("rows") int rows);

    /**
     * obj_id is a boxed Long, so a null questionId drops the parameter instead of throwing on
     * unboxing.
     */
    @GET("/qbox_api/v1/comment/query_comment")
    Observable<QuestionCommentRes> getQuestionComment(
            @Query("zaltenex_token") String zaltenex_token,
            @Query("obj_id") Long questionId,
            @Query("obj_type") int questionType,
            @Query("query_type") int queryType,
            @Query("from") int from,
            @Query("rows") int rows);

    /**
     * The isIntent argument is sent under the name intention, and no token is passed.
     */
    @GET("/live/live/getLiveList")
    Observable<HomeLiveListRes> getHomeLiveList(@Query("secondCategoryId") int secondCategoryId, @Query("from") int from, @Query("rows") int rows, @Query("intention") int isIntent);

    /**
     * ServerApiOkClientImpl.checkAuthority forwards here, passing its examId argument as class_id.
     */
    @GET("/live/live/check_authority")
    Observable<CheckAuthorityRes> checkAuthority(@Query("class_id") int classId, @Query("zaltenex_token") String userToken);

    /**
     * Returns a Call. paper_ids is one string, however many papers are requested.
     */
    @GET("/qbox_api/v1/paper/get_papers_by_paper_ids")
    Call<PaperInfoRes> getPaperInfo(@Query("zaltenex_token") String zaltenex_token, @Query("paper_ids") String paperIds);

    /**
     * Takes no token. IServerApi.getCategory is served by this call.
     */
    @GET("/mobile/v2/categories/all_lists")
    Observable<CategoryRes> getCategory();

    /**
     * Sends the id as second_category. IServerApi.getHomeConfiguration forwards here unchanged.
     */
    @GET("/qbox_api/v1/act/get_home_page_config")
    Observable<HomeConfigurationRes> getHomeConfiguration(@Query("second_category") long secondCategoryId);

    /**
     * Sends only shareKey. The implementation of IServerApi.getShareInfo passes its first argument
     * here.
     */
    @GET("/live/live/get_share_info")
    Observable<ShareInfoRes> getShareInfo(@Query("shareKey") String shareKey);

    /**
     * The first argument is sent as group_name. ApiFactory's interceptor also appends org_id, so
     * the URL carries org_id twice: once with orgId and once with the shared value.
     */
    @GET("/qbox_api/v1/categories/get_all_categories")
    Observable<CategoriesListRes> getAllCategories(@Query("group_name") String pratice, @Query("org_id") int orgId);

    /**
     * Takes the same four parameters as getAnswerReportDetail; only the path differs.
     */
    @GET("/qbox_api/v1/record/get_answer_trend")
    Observable<AnswerTrendDetailRes> getAnswerTrendDetail(
            @Query("zaltenex_token") String user_token,
            @Query("platform") String platform,
            @Query("box_id") long boxId,
            @Query("teach_book_id") long teachBookId);

    @GET("/qbox_api/v1/record/get_last_week_answer_report")
    Observable<AnswerReportDetailRes> getAnswerReportDetail(
            @Query("zaltenex_token") String user_token,
            @Query("platform") String platform,
            @Query("box_id") long boxId,
            @Query("teach_book_id") long teachBookId);

    @GET("/wxapp/activity/ziliao/get_wxapp_openid")
    Observable<WxAppOpenIdRes> getWxAppOpenId(@Query("zaltenex_token") String token);

    /**
     * category_id is a primitive int and is always sent, while a null token or openId is omitted.
     */
    @GET("/wxapp/activity/ziliao/app_activity_list")
    Observable<ActivityListRes> getAppActivityList(@Query("category_id") int categoryId, @Query("zaltenex_token") String token, @Query("open_id") String openId);

    /**
     * This is a form-encoded POST, so token, activity_id and open_id travel in the body. The
     * interceptor's shared parameters still go on the URL.
     */
    @FormUrlEncoded
    @POST("/wxapp/activity/ziliao/create_group")
    Observable<CreateGroupRes> createGroup(@Field("zaltenex_token") String token, @Field("activity_id") int activityId, @Field("open_id") String openId);

    @GET("/wxapp/activity/ziliao/get_documents")
    Observable<DocumentsRes> getDocuments(@Query("zaltenex_token") String token, @Query("pid") long pid);

    @GET("/wxapp/activity/ziliao/get_activity")
    Observable<ActivityDetailRes> getActivityDetail(@Query("zaltenex_token") String token, @Query("open_id") String openId, @Query("activity_id") int activityId);

    @GET("/wxapp/activity/ziliao/get_app_user_pack")
    Observable<UserPackRes> getUserPack(@Query("zaltenex_token") String token, @Query("open_id") String openId);

    /**
     * examId and limit are ints here, while getTikuBanner sends both as strings.
     */
    @GET("/mobile/v2/goods/getTikuActivityList")
    Observable<CourseActivityRes> getCourseActivity(@Query("examId") int examId, @Query("limit") int limit);

    /**
     * 申请真题试
     * @param token
     * @param mockId
     * @param categoryId
     * @param secondCategoryId
     * @param mockCategoryId
     * @param targetScore
     * @param examFlag
     * @return
     */
    @GET("/qbox_api/v1/act/update_mock_apply")
    Observable<BooleanRes> applyMock(@Query("zaltenex_token") String token,
                                     @Query("mock_id") long mockId,
                                     @Query("secondCategory") int categoryId,
                                     @Query("category") int secondCategoryId,
                                     @Query("mock_category_id") long mockCategoryId,
                                     @Query("score") Float targetScore,
                                     @Query("apply_status") Integer examFlag);

    /**
     * All three values are strings, and a null one is left out of the query.
     */
    @GET("/mobile/v2/goods/getTikuBanner")
    Observable<TikuBannerRes> getTikuBanner(@Query("limit") String limit, @Query("examId") String examId, @Query("position") String position);
}
