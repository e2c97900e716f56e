/*
 * Declares the question-and-answer endpoints as a Retrofit interface whose methods each return an
 * RxJava Observable of a response type. GET methods send their arguments as query parameters and
 * POST methods as form-encoded fields. Several methods share one path and differ only in the keys
 * they send: two list calls use /faq/getQuestionListBySource, two use /faq/searchQuestion, three
 * use /faq/getQuestionList and four use /faq/addQuestionApp, so the server tells the cases apart
 * by which parameters are present. Every method sends the user's token under the key passport.
 */
package com.velrono.data.server.faq;

import com.velrono.data.DataConstant;
import com.velrono.data.server.faq.response.FAQAddQuestionRes;
import com.velrono.data.server.faq.response.FAQCategoryListRes;
import com.velrono.data.server.faq.response.FAQListRes;
import com.velrono.data.server.faq.response.FAQQuestionDetailInfoRes;
import com.velrono.data.server.faq.response.FAQSecondCategoryListRes;
import com.velrono.data.server.faq.response.FaqNoReadBeanRes;
import com.velrono.data.server.response.BooleanRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Description： 问答接口
 */

public interface IFAQQuestionJApi {
    /**
     * An interface field is implicitly public static final, so BASE_URL takes
     * DataConstant.japiBaseUrl once, when the interface is initialised, and keeps that value.
     * Every path here starts with a slash; by standard URL resolution that keeps only the scheme
     * and host of a base URL and replaces any path part it has, so a base URL with a path segment
     * would not be kept in these requests.
     */
    String BASE_URL = DataConstant.japiBaseUrl;

    /**
     * Like every GET method below, each argument becomes a query parameter on the path: Retrofit
     * turns the value into a string and drops a parameter whose value is null, so a null passport
     * is not sent, while int and long arguments are always sent, zero included. type is passed
     * through unchanged, so the values it accepts are decided by the server. The result is a
     * BooleanRes, the same type used by collectQuestion, adoptAnswer and submitComplaint.
     */
    @GET("/faq/likeQuestion")
    Observable<BooleanRes> likeAnswer(@Query("type") int type,
                                      @Query("answerId") long answerId,
                                      @Query("passport") String passport);

    /***
     * 收藏和取消收藏
     * @param likeType 收藏和取消收藏
     * @param questionId
     * @param token
     * @param isAl
     * @return
     */
    @GET("/faq/collectQuestion")
    Observable<BooleanRes> collectQuestion(@Query("type") int likeType,
                                           @Query("questionId") long questionId,
                                           @Query("passport") String token,
                                           @Query("isAl") int isAl);

    /***
     * 获取公共资源中的问答列表
     * @param secondCategory
     * @param source
     * @param lessonId
     * @param questionId
     * @param from
     * @param rows
     * @param token
     * @return
     */
    @GET("/faq/getQuestionListBySource")
    Observable<FAQListRes> getQuestionListBySource(@Query("secondCategory") int secondCategory,
                                                   @Query("source") String source,
                                                   @Query("lessonId") int lessonId,
                                                   @Query("questionId") long questionId,
                                                   @Query("from") int from,
                                                   @Query("rows") int rows,
                                                   @Query("passport") String token);

    /***
     * 采纳答案
     * @param answerId
     * @param questionId 问题id
     * @param token
     * @return
     */
    @GET("/faq/adoptQuestion")
    Observable<BooleanRes> adoptAnswer(@Query("answerId") long answerId,
                                       @Query("questionId") long questionId,
                                       @Query("passport") String token);

    /***
     * 获取备考中心问答获取来源
     * @param token
     * @return
     */
    @GET("/faq/getUserSendCategories")
    Observable<FAQSecondCategoryListRes> getUserSendCategories(@Query("passport") String token);

    /***
     * 获取问答的未读数
     * @param token
     * @return
     */
    @GET("/faq/getNoReadRecord")
    Observable<FaqNoReadBeanRes> getNoReadRecord(@Query("passport") String token, @Query("secondCategory") int secondCategory);


    /***
     *
     * @param source
     * @param secondCategory 来源分类id
     * @param categoryId (教材id 或 考点id  首考id取值为0)
     * @param knowledgeId
     * @param questionId 问答id
     * @param from 刷新方式
     * @param rows 条数
     * @param token
     * @return
     */
    @GET("/faq/getQuestionListBySource")
    Observable<FAQListRes> getQuestionListBySourceCategory(@Query("source") String source,
                                                           @Query("secondCategory") int secondCategory,
                                                           @Query("categoryId") int categoryId,
                                                           @Query("knowledgeId") int knowledgeId,
                                                           @Query("questionId") long questionId,
                                                           @Query("from") int from,
                                                           @Query("rows") int rows,
                                                           @Query("passport") String token);

    /***
     * 不带教材id及考点id搜索
     * @param title
     * @param secondCategory
     * @param from
     * @param rows
     * @param token
     * @return
     */
    @GET("/faq/searchQuestion")
    Observable<FAQListRes> searchQuestion(
            @Query("title") String title,
            @Query("secondCategory") int secondCategory,
            @Query("from") int from,
            @Query("rows") int rows,
            @Query("passport") String token);
    /***
     *  带教材id及考点id搜索
     * @param title
     * @param secondCategory
     * @param source
     * @param lessonId
     * @param questionId
     * @param from
     * @param rows
     * @param token
     * @return
     */
    @GET("/faq/searchQuestion")
    Observable<FAQListRes> searchQuestionInCategory(
            @Query("title") String title,
            @Query("secondCategory") int secondCategory,
            @Query("categoryId") int categoryId,
            @Query("source") String source,
            @Query("lessonId") long lessonId,
            @Query("questionId") long questionId,
            @Query("from") int from,
            @Query("rows") int rows,
            @Query("passport") String token);

    @FormUrlEncoded
    @POST("/faq/addQuestionApp")
    Observable<FAQAddQuestionRes> addQuestionForTechBook(@Field("passport") String passport,
                                                         @Field("questionType") int questionType,
                                                         @Field("title") String title,
                                                         @Field("content_text") String contentText,
                                                         @Field("images") String images,
                                                         @Field("source") String source,
                                                         @Field("categoryId") Integer categoryId,
                                                         @Field("pid") Long pid,
                                                         @Field("goodsId") Integer goodsId,
                                                         @Field("productId") Long productId,
                                                         @Field("tech_id") Integer tech_id,
                                                         @Field("chapterId") Integer chapterId,
                                                         @Field("knowledgeId") Integer knowledgeId,
                                                         @Field("device") String device);


    /**
     * The course variant adds courseId, lessonId, position, courseScheduleId, stageGroupId,
     * stageId and resourceVideoId to the shared fields. Arguments are matched by position, and the
     * order differs between variants: device is the fourteenth argument both here and in the
     * tech-book variant, but here four more fields follow it, so a caller switching variants must
     * re-check each position.
     */
    @FormUrlEncoded
    @POST("/faq/addQuestionApp")
    Observable<FAQAddQuestionRes> addQuestionForCourse(@Field("passport") String passport,
                                                       @Field("questionType") int questionType,
                                                       @Field("title") String title,
                                                       @Field("content_text") String contentText,
                                                       @Field("images") String images,
                                                       @Field("source") String source,
                                                       @Field("categoryId") Integer categoryId,
                                                       @Field("pid") Long pid,
                                                       @Field("goodsId") Integer goodsId,
                                                       @Field("productId") Long productId,
                                                       @Field("courseId") Integer courseId,
                                                       @Field("lessonId") Integer lessonId,
                                                       @Field("position") Integer position,
                                                       @Field("device") String device,
                                                       @Field("courseScheduleId") Integer courseScheduleId,
                                                       @Field("stageGroupId") Integer stageGroupId,
                                                       @Field("stageId") Integer stageId,
                                                       @Field("resourceVideoId") Integer resourceVideoId);

    /**
     * The paper variant sends courseId, lessonId and paperId, and passes parentQuestionId under
     * the form key questionId, so the key the server reads differs from the Java parameter name.
     * lessonId is an Integer here but a Long in the knowledge variant; both are sent as decimal
     * text, so the server sees the same key either way.
     */
    @FormUrlEncoded
    @POST("/faq/addQuestionApp")
    Observable<FAQAddQuestionRes> addQuestionForPaper(@Field("passport") String passport,
                                                      @Field("questionType") int questionType,
                                                      @Field("title") String title,
                                                      @Field("content_text") String contentText,
                                                      @Field("images") String images,
                                                      @Field("source") String source,
                                                      @Field("categoryId") Integer categoryId,
                                                      @Field("pid") Long pid,
                                                      @Field("goodsId") Integer goodsId,
                                                      @Field("productId") Long productId,
                                                      @Field("courseId") Integer courseId,
                                                      @Field("lessonId") Integer lessonId,
                                                      @Field("questionId") Long parentQuestionId,
                                                      @Field("device") String device,
                                                      @Field("paperId") Integer paperId);

    /**
     * Only this variant carries isAl and answerId, and like the paper variant it sends
     * parentQuestionId under questionId. isAl is a primitive int, so it is always in the body,
     * even as 0; every other extra field here is boxed and is dropped when null. The same isAl key
     * is a primitive int on collectQuestion and getQuestionListByKnowledge too.
     */
    @FormUrlEncoded
    @POST("/faq/addQuestionApp")
    Observable<FAQAddQuestionRes> addQuestionForKnowledge(@Field("passport") String passport,
                                                          @Field("questionType") int questionType,
                                                          @Field("title") String title,
                                                          @Field("content_text") String contentText,
                                                          @Field("images") String images,
                                                          @Field("source") String source,
                                                          @Field("categoryId") Integer categoryId,
                                                          @Field("pid") Long pid,
                                                          @Field("goodsId") Integer goodsId,
                                                          @Field("productId") Long productId,
                                                          @Field("knowledgeId") Integer knowledgeId,
                                                          @Field("questionId") Long parentQuestionId,
                                                          @Field("lessonId") Long lessonId,
                                                          @Field("position") Integer position,
                                                          @Field("isAl") int isAl,
                                                          @Field("device") String device,
                                                          @Field("paperId") Integer paperId,
                                                          @Field("answerId") Long answerId);


    /**
     * @param passport   用户token
     * @param questionId 问题id
     * @return
     */
    @GET("/faq/detail")
    Observable<FAQQuestionDetailInfoRes> getQuestionDetail(@Query("passport") String passport,
                                                           @Query("questionId") long questionId);

    /**
     * 按照分类取得问答列表
     *
     * @param passport
     * @param secondCategory 2 SECOND_CATEGORY_OF_FREE_EXAM
     *                       15 SECOND_CATEGORY_OF_COURSE
     *                       49 SECOND_CATEGORY_OF_PAPER_LIST
     * @param type
     * @param from
     * @param rows
     * @return
     */
    @GET("/faq/getQuestionList")
    Observable<FAQListRes> getQuestionListBySecondCategory(
            @Query("passport") String passport,
            @Query("secondCategory") long secondCategory,
            @Query("type") int type,
            @Query("from") int from,
            @Query("rows") int rows
    );

    /**
     * 按照考点知识点取得问答列表
     *
     * @param passport
     * @param knowledgeId 考点知识点
     * @param type
     * @param from
     * @param rows
     * @return
     */
    @GET("/faq/getQuestionList")
    Observable<FAQListRes> getQuestionListByKnowledge(
            @Query("passport") String passport,
            @Query("knowledgeId") long knowledgeId,
            @Query("type") int type,
            @Query("from") int from,
            @Query("rows") int rows,
            @Query("isAl") int isAl
    );

    /**
     * 按照教材取得问答列表
     *
     * @param passport
     * @param categoryId 技术书教材id
     * @param secondCategory
     * @param type
     * @param from
     * @param rows
     * @return
     */
    @GET("/faq/getQuestionList")
    Observable<FAQListRes> getQuestionListByCategory(
            @Query("passport") String passport,
            @Query("categoryId") long categoryId,
            @Query("secondCategory") long secondCategory,
            @Query("sourceType") int sourceType,
            @Query("type") int type,
            @Query("from") int from,
            @Query("rows") int rows
    );

    /**
     * Posts content, questionId and passport as form fields; questionId is a primitive long and
     * always sent, while a null content or passport is left out of the body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("/faq/submitComplaint")
    Observable<BooleanRes> submitComplaint(@Field("content") String content,
                                           @Field("questionId") long questionId,
                                           @Field("passport") String passport);

    /**
     * 问答备考中心获取可用的分类Api接口
     *
     * @param passport
     * @param secondCategory
     * @return
     */
    @GET("/faq/getUserCategories")
    Observable<FAQCategoryListRes> getUserCategories(@Query("passport") String passport, @Query("secondCategory") Integer secondCategory);
}
