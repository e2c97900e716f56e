/*
 * Declares the client side of an HTTP API for question-bank practice, papers, mock exams,
 * rankings, comments and wrong-question records. Retrofit turns each abstract method into a
 * request: @GET methods put each @Query argument into the URL, and @FormUrlEncoded @POST methods
 * send @Field arguments as a form body. Most methods return an rx.Observable, so the request only
 * runs once something subscribes to it. getDailyPracticeSyn, getOneSaying and getErrorQuestionSyn
 * return a retrofit2.Call instead, which the caller runs with execute() on the current thread or
 * with enqueue(). No state is shared between methods, and any call can be made in any order once
 * the interface has an implementation.
 */
package com.lorlanex.android.tiku.data;

import com.velrono.data.server.mall.response.LongArrayRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.LongRes;
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.assessment.response.EntranceAssessmentPaperReportRes;
import com.lorlanex.android.tiku.data.assessment.response.EntranceAssessmentPaperRes;
import com.lorlanex.android.tiku.data.assessment.response.EntranceAssessmentRes;
import com.lorlanex.android.tiku.data.brush.ChallengeRecordListRes;
import com.lorlanex.android.tiku.data.brush.OpPkRecordRes;
import com.lorlanex.android.tiku.data.brush.UserPkInfoRes;
import com.lorlanex.android.tiku.data.brush.UserPkReportRes;
import com.lorlanex.android.tiku.data.chapterexercise.ChapterExerciseSelectRes;
import com.lorlanex.android.tiku.data.dayexercise.response.UserClockInfoRes;
import com.lorlanex.android.tiku.data.favorite.CategoryFavoriteRes;
import com.lorlanex.android.tiku.data.favorite.MyNewestCommentRes;
import com.lorlanex.android.tiku.data.histroyreal.PaperListRes;
import com.lorlanex.android.tiku.data.homework.HomeInfoRes;
import com.lorlanex.android.tiku.data.homework.PaperAdviceRes;
import com.lorlanex.android.tiku.data.migration.MigrationRes;
import com.lorlanex.android.tiku.data.migration.NeedMigrationRes;
import com.lorlanex.android.tiku.data.mockexam.response.MockApplyInfoRes;
import com.lorlanex.android.tiku.data.mockexam.response.MockCoverInfoRes;
import com.lorlanex.android.tiku.data.mockexam.response.MockExamAwardInfoRes;
import com.lorlanex.android.tiku.data.mockexam.response.MockExamRuleInfoRes;
import com.lorlanex.android.tiku.data.mockexam.response.MockExplanationInfoRes;
import com.lorlanex.android.tiku.data.mockexam.response.MockRankingListDetailRes;
import com.lorlanex.android.tiku.data.mockexam.response.MockRankingListRes;
import com.lorlanex.android.tiku.data.mockexam.response.MockReportSayingRes;
import com.lorlanex.android.tiku.data.mockexam.response.MockSubjectListRes;
import com.lorlanex.android.tiku.data.mockexam.response.MockSysAreaRes;
import com.lorlanex.android.tiku.data.mockexam.response.MyMockListRes;
import com.lorlanex.android.tiku.data.mockexam.response.MyMockReportRes;
import com.lorlanex.android.tiku.data.mynote.QuestionCommentRes;
import com.lorlanex.android.tiku.data.mynote.ThumbUpRes;
import com.lorlanex.android.tiku.data.rank.RankListRes;
import com.lorlanex.android.tiku.data.rank.UserRankInfoRes;
import com.lorlanex.android.tiku.data.response.ChapterListRes;
import com.lorlanex.android.tiku.data.response.CountDownRes;
import com.lorlanex.android.tiku.data.response.DestroyQuestionIdsRes;
import com.lorlanex.android.tiku.data.response.DoubleRes;
import com.lorlanex.android.tiku.data.response.ErrorQuestionIdsRes;
import com.lorlanex.android.tiku.data.response.IconListRes;
import com.lorlanex.android.tiku.data.response.KnowledgeListRes;
import com.lorlanex.android.tiku.data.response.MaterialListRes;
import com.lorlanex.android.tiku.data.response.MockGoodsLiveDetailRes;
import com.lorlanex.android.tiku.data.response.PaperContentRes;
import com.lorlanex.android.tiku.data.response.PaperUserAnswerBriefResV2;
import com.lorlanex.android.tiku.data.response.PaperUserAnswerRes;
import com.lorlanex.android.tiku.data.response.QuestionAllStatisticListRes;
import com.lorlanex.android.tiku.data.response.QuestionAllStatisticRes;
import com.lorlanex.android.tiku.data.response.ResetChapterExerciseRes;
import com.lorlanex.android.tiku.data.response.SaveUserLastChapterExerciseRes;
import com.lorlanex.android.tiku.data.response.SubmitBrushRes;
import com.lorlanex.android.tiku.data.response.TikuBannerRes;
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes;
import com.lorlanex.android.tiku.data.response.WrongQuestionTypeListRes;
import com.lorlanex.android.tiku.data.weekly.WeeklyTestRes;
import com.lorlanex.android.tiku.model.wrapper.SubmitHomeworkRes;
import com.lorlanex.android.tiku.ui.active.response.QuestionBoxGoodsRes;
import com.lorlanex.android.tiku.ui.exerciserecord.response.homework.HomeworkRecordRes;
import com.lorlanex.android.tiku.ui.exerciserecord.response.paper.PaperRecordRes;
import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardRes;
import com.lorlanex.android.tiku.ui.home.index.response.TrainGoodsGroupIdRes;
import com.lorlanex.android.tiku.ui.home.index.response.UserClockInRes;
import com.lorlanex.android.tiku.ui.home.index.response.UserDaysCalculateRes;
import com.lorlanex.android.tiku.ui.home.index.response.UserLastChapterExerciseRes;
import com.lorlanex.android.tiku.ui.home.index.response.UserQuestionCalculateRes;
import com.lorlanex.android.tiku.ui.report.response.WeakKnowledgeListRes;
import com.lorlanex.android.tiku.ui.selectcategory.response.CategoryGroupRes;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface JApi {

    /**
     * 每日一练，首页
     *
     * @param passport
     * @param categoryId
     * @param secondCategory
     * @param techId
     * @param type
     * @return
     */
    @GET("/tiku/practice/getDailyPractice")
    Observable<HomeInfoRes> getDailyPractice(@Query("passport") String passport, @Query("categoryId") long categoryId,
                                             @Query("secondCategory") long secondCategory,
                                             @Query("techId") long techId, @Query("type") long type);

    /**
     * 每日一练，同步请求
     *
     * @param passport
     * @param categoryId
     * @param secondCategory
     * @param techId
     * @param type
     * @return
     */
    @GET("/tiku/practice/getDailyPractice")
    Call<HomeInfoRes> getDailyPracticeSyn(@Query("passport") String passport, @Query("categoryId") long categoryId,
                                          @Query("secondCategory") long secondCategory,
                                          @Query("techId") long techId, @Query("type") long type);

    /**
     * 是否需要将未完成数据同步到云
     *
     * @param passport
     * @return
     */
    @GET("/tiku/practice/needSyncData")
    Observable<NeedMigrationRes> needSyncData(@Query("passport") String passport);

    /**
     * 将未完成数据同步到云
     *
     * @return
     */
    @GET("/tiku/practice/syncData")
    Observable<MigrationRes> syncData(@Query("passport") String passport);

    /**
     * 云题库获取章节
     *
     * @return
     */
    @GET("/tiku/practice/getChapterItemList")
    Observable<ChapterListRes> getChapterList(@Query("categoryId") int categoryId, @Query("bookId") long boxId,
                                              @Query("mode") int mode, @Query("passport") String passport);

    /**
     * 重置章节练习
     *
     * @param categoryId
     * @param passport
     * @param teachBookId
     * @return
     */
    @GET("/tiku/practice/resetChapterPractice")
    Observable<ResetChapterExerciseRes> resetChapterPractice(@Query("categoryId") int categoryId, @Query("passport") String passport,
                                                             @Query("teachBookId") long teachBookId);

    /**
     * 根据章节信息生成章节练习
     *
     * @param passport
     * @param categoryId
     * @param techId
     * @param objType
     * @param objId
     * @param questionTypes
     * @param mode
     * @param num
     * @return
     */
    @GET("/tiku/practice/buildHomework")
    Observable<HomeInfoRes> getChapterPractice(@Query("passport") String passport, @Query("categoryId") int categoryId,
                                               @Query("techId") long techId, @Query("objType") int objType,
                                               @Query("objId") long objId, @Query("questionTypes") String questionTypes,
                                               @Query("mode") int mode, @Query("num") int num);

    /**
     * 保存用户的最后一次章节练习
     *
     * @param bookId
     * @param boxId
     * @param chapterId
     * @param chapterName
     * @param objId
     * @param objType
     * @param knowledgeId
     * @param knowledgeName
     * @param sectionId
     * @param sectionName
     * @param passport
     * @return
     */
    @FormUrlEncoded
    @POST("/tiku/saveUserLastChapterExercise")
    Observable<SaveUserLastChapterExerciseRes> saveUserLastChapterExercise(@Field("bookId") long bookId,
                                                                           @Field("boxId") long boxId,
                                                                           @Field("chapterId") long chapterId,
                                                                           @Field("chapterName") String chapterName,
                                                                           @Field("objId") long objId,
                                                                           @Field("objType") int objType,
                                                                           @Field("knowledgeId") long knowledgeId,
                                                                           @Field("knowledgeName") String knowledgeName,
                                                                           @Field("sectionId") long sectionId,
                                                                           @Field("sectionName") String sectionName,
                                                                           @Field("passport") String passport);

    /**
     * 通过章节id获取知识节列表，如果章节id为0，获取教材目录
     *
     * @param categoryId
     * @param bookId
     * @param mode
     * @param passport
     * @param chapterId
     * @return
     */
    @GET("/tiku/practice/getKnowledgeByChapterId")
    Observable<KnowledgeListRes> getKnowledgeByChapterIds(@Query("categoryId") int categoryId,
                                                          @Query("bookId") long bookId, @Query("mode") long mode,
                                                          @Query("passport") String passport,
                                                          @Query("chapterId") long chapterId);

    /**
     * @param ids      多个用逗号隔开
     * @param passport
     * @return
     */
    @GET("/tiku/mock/getLiveCourseListByIds")
    Observable<MockGoodsLiveDetailRes> getLiveCourseListByIds(@Query("ids") String ids,
                                                              @Query("passport") String passport);

    //********************************** 云题库请求 begin **********************************//

    /**
     * 人气榜单对局PK获取题目列表
     *
     * @param passport
     * @param categoryId
     * @return
     */
    @GET("/tiku/practice/buildRandomBrush")
    Observable<HomeInfoRes> buildRandomBrush(@Query("passport") String passport, @Query("categoryId") int categoryId,
                                             @Query("techId") long techId, @Query("questionTypes") String questionTypes,
                                             @Query("num") int num);
    //********************************** 云题库请求 end **********************************//


    /*************************************新模考请求并行问题******************************************/

    /**
     * 模考大赛封面
     *
     * @param passport
     * @param category
     * @param areaId       省份id
     * @return
     */
    @GET("/tiku/mock/getMockCoverInfo")
    Observable<MockCoverInfoRes> getMockCoverInfo(@Query("secondCategory") int category, @Query("passport") String passport,
                                                  @Query("areaId") Integer areaId,@Query("mockId") Long mockId);

    /**
     * 获取地区列表
     *
     * @param passport
     * @param secondCategory
     * @return
     */
    @GET("/tiku/mock/getMockAreaList")
    Observable<MockSysAreaRes> getMockSysArea(@Query("secondCategory") int secondCategory, @Query("passport") String passport);

    /**
     * 模考大赛模考列表
     *
     * @param passport
     * @return
     */
    @GET("/tiku/mock/getMockSubjectList")
    Observable<MockSubjectListRes> getMockExams(@Query("id") long id, @Query("passport") String passport);

    /**
     * 获取报名信息
     *
     * @param passport
     * @param userAnswerId 答题记录id
     * @return
     */
    @GET("/tiku/mock/getMockApplyByUserAnswerId")
    Observable<MockApplyInfoRes> getMockApplyByUserAnswerId(@Query("passport") String passport, @Query("userAnswerId") long userAnswerId);

    /**
     * 模考大赛报名并获取报名记录id
     *
     * @param zaltenex_token
     * @param category
     * @param mockCategoryId
     * @param mockId
     * @param secondCategory
     * @param applyStatus
     * @param isResit
     * @param score
     * @param useTime
     * @param userAnswerId
     * @return
     */
    @GET("/tiku/mock/updateMockApply")
    Observable<LongRes> updateMockApply(@Query("passport") String zaltenex_token, @Query("category") int category,
                                        @Query("mockCategoryId") long mockCategoryId, @Query("mockId") long mockId,
                                        @Query("secondCategory") int secondCategory,
                                        @Query("applyStatus") Integer applyStatus, @Query("isResit") Integer isResit,
                                        @Query("score") Float score, @Query("useTime") Long useTime, @Query("userAnswerId") Long userAnswerId);

    /**
     * 模考大赛获取自己的模考列表
     *
     * @param secondCategoryId
     * @param passport
     * @return
     */
    @GET("/tiku/mock/getMyMockList")
    Observable<MyMockListRes> getMyMockList(@Query("secondCategory") int secondCategoryId, @Query("passport") String passport,
                                            @Query("from") int from, @Query("rows") int rows);

    /**
     * 获取自己的模考报告信息
     *
     * @param passport
     * @param categoryId
     * @param id          模考ID
     * @param mockApplyId 报名ID
     * @return
     */
    @GET("/tiku/mock/getMyMockReport")
    Observable<MyMockReportRes> getMyMockReport(@Query("passport") String passport, @Query("category_id") int categoryId,
                                                @Query("id") long id, @Query("mockApplyId") long mockApplyId);

    /**
     * 获取用户的考试建议
     *
     * @param passport
     * @return
     */
    @GET("/tiku/mock/getOneSaying")
    Call<MockReportSayingRes> getOneSaying(@Query("passport") String passport);
    //*************************************新模考请求并行问题******************************************//


    /**
     * 获取主页小图标列表*
     *
     * @param secondCategory
     * @param platform       请使用 PlatformConstant 对应参数类型
     * @return
     */
    @GET("/tiku/home/getIconList")
    Observable<IconListRes> getTkIconList(@Query("secondCategoryId") int secondCategory,
                                          @Query("terminal") int platform);

    /**
     * 云题库获取轮播图数据
     *
     * @return
     */
    @GET("/tiku/home/getTikuBannerList")
    Observable<TikuBannerRes> getTikuBanner(@Query("secondCategoryId") int secondCategoryId, @Query("position") int position);

    /**
     * 云题库获取教材信息
     *
     * @param passport
     * @param categoryId
     * @return
     */
    @GET("/tiku/home/getTeachingBookItemList")
    Observable<MaterialListRes> loadMaterialList(@Query("passport") String passport, @Query("categoryId") int categoryId);

    /**
     * 请求秒杀卡片信息
     *
     * @param secondCategory
     * @param passport
     * @return
     */
    @GET("/tiku/home/getHomeExamCard")
    Observable<HomeExamCardRes> getHomeExamCard(@Query("passport") String passport,
                                                @Query("secondCategory") int secondCategory,
                                                @Query("categoryId") int defaultCateogryId);

    /**
     * 获取考试倒计时
     *
     * @param secondCategory
     * @param year
     * @return
     */
    @GET("/tiku/getCountdown")
    Observable<CountDownRes> getCountDown(@Query("secondCategory") int secondCategory, @Query("year") int year);

    /**
     * Requests one page of the user's homework records for a box, filtered by randomType. from and
     * rows are sent under those exact names, so they are whatever offset and page size the server
     * expects, passed straight through. getUserPkHistory takes parameters also named from and rows
     * but sends them as pageNo and pageSize, so the two paging styles must not be mixed up when
     * copying calls. Because every argument is primitive, all five keys are always present in the
     * query. A from of 0 with a rows of 20, for example, produces from=0&rows=20 in the URL.
     */
    @GET("/homework/getUserHomeworkRecord")
    Observable<HomeworkRecordRes> getHomeworkRecord(@Query("passport") String passport, @Query("boxId") long boxId,
                                                    @Query("randomType") int randomType, @Query("from") int from,
                                                    @Query("rows") int rows);

    /**
     * 获取试卷练习记录
     *
     * @param passport
     * @param boxId
     * @param paperType
     * @param source
     * @param from
     * @param rows
     * @return
     */
    @GET("/homework/getPaperRecord")
    Observable<PaperRecordRes> getPaperRecord(@Query("passport") String passport, @Query("boxId") long boxId,
                                              @Query("paperType") int paperType, @Query("source") int source,
                                              @Query("from") int from, @Query("rows") int rows);

    /**
     * Sends only a datetime value and the passport. Unlike getUserQuestionCalculate just below, it
     * takes no category, so its result is not scoped to a secondCategory by this request. datetime
     * is a primitive long passed through unchanged. Any unit conversion, such as seconds versus
     * milliseconds, has to happen in the caller before the call, because nothing here adjusts it.
     * Since the Observable is cold, subscribing twice to the same returned Observable makes two
     * separate requests rather than sharing one response.
     */
    @GET("/tiku/getUserDaysCalculate")
    Observable<UserDaysCalculateRes> getUserDaysCalculate(@Query("datetime") long datetime, @Query("passport") String passport);

    /**
     * 获取首页上的计算
     *
     * @param categoryId
     * @param passport
     * @return
     */
    @GET("/tiku/getUserQuestionCalculate")
    Observable<UserQuestionCalculateRes> getUserQuestionCalculate(@Query("secondCategory") int categoryId, @Query("passport") String passport);

    /**
     * 用户上次的章节联系
     *
     * @param categoryId
     * @param passport
     * @return
     */
    @GET("/tiku/getUserExerciseStatisticByCategory")
    Observable<UserLastChapterExerciseRes> getUserExerciseStatisticByCategory(@Query("categoryId") long categoryId, @Query("passport") String passport);

    /**
     * 获取用户打卡信息
     *
     * @param passport
     * @param categoryId
     * @param secondCategory
     * @param techId
     * @param questionTypes
     * @param num
     * @return
     */
    @GET("/tiku/clockIn/getUserClockIn")
    Observable<UserClockInRes> getUserClockIn(@Query("passport") String passport, @Query("categoryId") int categoryId,
                                              @Query("secondCategory") int secondCategory, @Query("techId") long techId,
                                              @Query("questionTypes") String questionTypes, @Query("num") int num);

    /**
     * 获取用户在时间段内的打卡列表
     *
     * @param passport
     * @param categoryId
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("/tiku/clockIn/getUserClockInList")
    Observable<UserClockInfoRes> getUserClockInList(@Query("passport") String passport, @Query("categoryId") int categoryId,
                                                    @Query("startTime") long startTime, @Query("endTime") long endTime);

    /**
     * 获取用户选择章节的题目数量
     *
     * @param passport
     * @param bookId
     * @param mode
     * @param qType
     * @param categoryId
     * @param objType
     * @param objId
     * @return
     */
    @GET("/tiku/practice/getUserQuestionNum")
    Observable<ChapterExerciseSelectRes> getUserQuestionNum(@Query("passport") String passport, @Query("bookId") long bookId, @Query("mode") int mode,
                                                            @Query("QType") int qType, @Query("categoryId") int categoryId, @Query("objId") long objId,
                                                            @Query("objType") int objType);

    /**
     * 获取用户生涯对局记录
     *
     * @param passport
     * @param categoryId
     * @return
     */
    @GET("/tiku/practice/getOpPkRecord")
    Observable<OpPkRecordRes> getOpPkRecord(@Query("passport") String passport, @Query("categoryId") int categoryId);

    /**
     * 用户对局排名信息
     *
     * @param passport
     * @param categoryId
     * @return
     */
    @GET("/tiku/practice/getUserPkInfo")
    Observable<UserPkInfoRes> getUserPkInfo(@Query("passport") String passport, @Query("categoryId") int categoryId);

    /**
     * 获取用户对局报告
     *
     * @param passport
     * @param recordId
     * @return
     */
    @GET("/tiku/practice/getUserPkReport")
    Observable<UserPkReportRes> getUserPkReport(@Query("passport") String passport, @Query("userPkRecordId") long recordId);

    /**
     * 获取用户历史对局记录
     *
     * @param passport
     * @param categoryId
     * @param from
     * @param rows
     * @return
     */
    @GET("/tiku/practice/getUserPkHistory")
    Observable<ChallengeRecordListRes> getUserPkHistory(@Query("passport") String passport, @Query("categoryId") int categoryId,
                                                        @Query("pageNo") int from, @Query("pageSize") int rows);

    /**
     * 保存用户对局结果
     *
     * @param passport
     * @param categoryId
     * @param startTime
     * @param endTime
     * @param jsonPkAnswerList
     * @param homeWorkId
     * @param userHomeWorkId
     * @param opRecordId       用户过关记录id
     * @return
     */
    @FormUrlEncoded
    @POST("/tiku/practice/saveUserPkRecord")
    Observable<LongRes> saveUserPkRecord(@Field("passport") String passport, @Field("categoryId") int categoryId,
                                         @Field("startTime") long startTime, @Field("endTime") long endTime,
                                         @Field("jsonPkAnswerList") String jsonPkAnswerList, @Field("homeWorkId") long homeWorkId,
                                         @Field("userHomeWorkId") long userHomeWorkId, @Field("opRecordId") long opRecordId,
                                         @Field("result") int result, @Field("correctNum") int correctNum);

    /**
     * 获取用户人气排行榜信息
     *
     * @param passport
     * @param categoryId
     * @param type       1 排行榜 2 成就展示
     * @return
     */
    @GET("/tiku/rank/getUserRankInfo")
    Observable<UserRankInfoRes> getUserRankInfo(@Query("passport") String passport, @Query("categoryId") int categoryId,
                                                @Query("type") int type);

    /**
     * 获取排行榜列表
     *
     * @param passport
     * @param categoryId
     * @param type       1 总排名 2 学科排名
     * @return
     */
    @GET("/tiku/rank/getUserRankList")
    Observable<RankListRes> getRankList(@Query("passport") String passport, @Query("categoryId") int categoryId,
                                        @Query("type") int type);

    /**
     * 获取云题库推荐课程
     *
     * @param secondCategory
     * @return
     */
    @GET("/tiku/getTikuRecommendClass")
    Observable<GoodsGroupRes> getTikuRecommendClass(@Query("secondCategory") int secondCategory);

    /**
     * 获取预测分数
     */
    @GET("/tiku/report/getForecastScoreByBoxIdUid")
    Observable<DoubleRes> getForecastScoreByBoxIdUid(@Query("passport") String passport, @Query("categoryId") int categoryId, @Query("boxId") long boxId);

    /**
     * 获取收藏题目数量
     *
     * @param passport
     * @param categoryId
     * @param boxId
     * @return
     */
    @GET("/tiku/report/getFavoriteCount")
    Observable<LongRes> getFavoriteCount(@Query("passport") String passport, @Query("categoryId") int categoryId, @Query("boxId") long boxId);

    /**
     * 获取练习时长
     *
     * @param passport
     * @param categoryId
     * @param boxId
     * @return
     */
    @GET("/tiku/report/getPracticeDuration")
    Observable<LongRes> getPracticeDuration(@Query("passport") String passport, @Query("categoryId") int categoryId, @Query("boxId") long boxId);

    /**
     * 获取用户收藏信息
     *
     * @param passport
     * @param categoryId
     * @return
     */
    @GET("/tiku/report/getFavoriteByKemu")
    Observable<CategoryFavoriteRes> getFavoriteByCategoryId(@Query("passport") String passport, @Query("categoryId") int categoryId);

    /**
     * 保存练习时长
     *
     * @param passport
     * @param categoryId
     * @param boxId
     * @param time       单位为秒
     * @return
     */
    @GET("/tiku/report/savePracticeDuration")
    Observable<BooleanRes> savePracticeDuration(@Query("passport") String passport, @Query("categoryId") int categoryId,
                                                @Query("boxId") long boxId, @Query("time") long time);

    /**
     * 保存预测分数
     *
     * @param passport
     * @param categoryId
     * @param boxId
     * @param score
     * @param userAnswerId 在报告页的试卷记录id
     * @return
     */
    @GET("/tiku/report/saveForecastScore")
    Observable<BooleanRes> saveForecastScore(@Query("passport") String passport, @Query("categoryId") int categoryId,
                                             @Query("boxId") long boxId, @Query("score") double score, @Query("userAnswerId") long userAnswerId);

    /**
     * 返回薄弱知识点列表
     *
     * @param passport
     * @param categoryId
     * @param boxId
     * @return
     */
    @GET("/tiku/report/getWeaknessKnowledgePointList")
    Observable<WeakKnowledgeListRes> getWeaknessKnowledgePointList(@Query("passport") String passport, @Query("categoryId") int categoryId,
                                                                   @Query("boxId") long boxId, @Query("teachBookId") long teachBookId, @Query("rows") int rows);

    //********************************** 试卷相关接口 begin **********************************//

    /**
     * 返回该产品下所有试卷信息
     *
     * @param passport
     * @param boxId
     * @param paperType 该参数多个，表示赛题类型
     * @return
     */
    @GET("/tiku/box/getPaperList")
    Observable<PaperListRes> getPaperList(@Query("passport") String passport, @Query("boxId") String boxId,
                                          @Query("paperType") String paperType, @Query("is_lock") String appId,
                                          @Query("from") int from, @Query("rows") int rows);

    /**
     * 获取试卷内容
     *
     * @param passport
     * @param paperId
     * @param boxId
     * @return
     */
    @FormUrlEncoded
    @POST("/paper/getPaper")
    Observable<PaperContentRes> getPaper(@Field("passport") String passport, @Field("paperId") Long paperId, @Field("boxId") String boxId);

    /**
     * 获取试卷建议
     *
     * @param passport
     * @param adviceType
     * @param answerId
     * @param categoryId
     * @param accuracy
     * @return
     */
    @FormUrlEncoded
    @POST("/paper/getPaperAdvice")
    Observable<PaperAdviceRes> getPaperAdvice(@Field("passport") String passport, @Field("adviceType") int adviceType,
                                              @Field("answerId") Long answerId, @Field("categoryId") Integer categoryId,
                                              @Field("accuracy") Float accuracy);

    /**
     * 获取用户答题记录
     *
     * @param passport
     * @param id
     * @return
     */
    @GET("/record/getUserAnswerById")
    Observable<PaperUserAnswerBriefResV2> getPaperUserAnswerDetail(@Query("passport") String passport, @Query("id") long id);

    /**
     * 返回该产品下所有月考试卷信息
     *
     * @param passport
     * @return
     */
    @FormUrlEncoded
    @POST("/paper/getMonthPaperByTime")
    Observable<PaperListRes> getMonthlyExam(@Field("passport") String passport, @Field("secondCategoryId") int secondCategoryId,
                                            @Field("year") int year, @Field("month") int month);

    /**
     * 获取每周一测列表
     *
     * @param passport
     * @param secondCategoryId
     * @param examDate
     * @return
     */
    @GET("/tiku/practice/getWeekExamCategoryList")
    Observable<WeeklyTestRes> getWeeklyTest(@Query("passport") String passport, @Query("secondCategoryId") int secondCategoryId,
                                            @Query("examDate") long examDate);

    /**
     * 获取技能测试列表
     *
     * @param passport
     * @param categoryIds
     * @return
     */
    @GET("/tiku/getHavingQuestionCategoryIds")
    Observable<EntranceAssessmentRes> getEntranceAssessment(@Query("passport") String passport, @Query("categoryIds") String categoryIds);

    /**
     * 获取技能测试试卷
     *
     * @param passport
     * @param categoryId
     * @return
     */
    @GET("/tiku/assembleEnterSchoolTestPaper")
    Observable<EntranceAssessmentPaperRes> getEntranceAssessmentPaper(@Query("passport") String passport, @Query("categoryId") int categoryId);

    /**
     * 获取技能测试醉结果报告
     *
     * @param passport
     * @param paperId
     * @param userAnswerId
     * @return
     */
    @GET("/tiku/assembleEnterSchoolTestReport")
    Observable<EntranceAssessmentPaperReportRes> getEntranceAssessmentPaperReport(@Query("passport") String passport, @Query("paperId") long paperId, @Query("userAnswerId") long userAnswerId);
    //********************************** 试卷相关接口 end **********************************//

    //********************************** 作业相关接口 begin **********************************//

    /**
     * 提交每周一测、月考试卷
     *
     * @param passport
     * @param boxId
     * @param categoryId
     * @param paperId
     * @param paperType
     * @param isSubmit
     * @param startTime  开始时间戳（秒）
     * @param endTime    完成作业时间戳（秒）
     * @param answerList 答案列表
     * @return
     */
    @FormUrlEncoded
    @POST("/paper/submitPaper")
    Observable<BaseRes> submitPaper(@Field("passport") String passport, @Field("boxId") long boxId, @Field("categoryId") int categoryId,
                                    @Field("paperId") long paperId, @Field("paperType") int paperType, @Field("isSubmit") int isSubmit,
                                    @Field("startTime") long startTime, @Field("endTime") long endTime, @Field("jsonAnswerList") String answerList);

    /**
     * 提交技能测试试卷
     *
     * @param passport
     * @param boxId
     * @param categoryId
     * @param paperId
     * @param paperType
     * @param isSubmit
     * @param startTime  开始时间戳（秒）
     * @param endTime    完成作业时间戳（秒）
     * @param answerList 答案列表
     * @return
     */
    @FormUrlEncoded
    @POST("paper/submitEnterSchoolTestPaper")
    Observable<LongRes> submitEnterSchoolTestPaper(@Field("passport") String passport, @Field("categoryId") long categoryId,
                                                   @Field("boxId") long boxId, @Field("paperId") long paperId,
                                                   @Field("paperType") int paperType, @Field("isSubmit") int isSubmit,
                                                   @Field("startTime") long startTime, @Field("endTime") long endTime, @Field("jsonAnswerList") String answerList);

    /**
     * 提交作业
     *
     * @param passport
     * @param categoryId
     * @param techId
     * @param homeWorkId
     * @param submitType
     * @param startTime     开始时间戳（秒）
     * @param endTime       完成作业时间戳（秒）
     * @param jsonAnswer    答案列表
     * @param homeWorkName  homeWorkName 作业名称
     * @return
     */
    @FormUrlEncoded
    @POST("/tiku/practice/submitHomeWork")
    Observable<SubmitHomeworkRes> submitHomework(@Field("passport") String passport, @Field("categoryId") long categoryId,
                                                 @Field("techId") long techId, @Field("homeWorkId") long homeWorkId,
                                                 @Field("submitType") int submitType, @Field("startTime") long startTime,
                                                 @Field("endTime") long endTime, @Field("jsonAnswerList") String jsonAnswer,
                                                 @Field("homeWorkName") String homeWorkName);

    /**
     * 提交专记练习
     *
     * @param passport
     * @param categoryId
     * @param techId
     * @param submitType
     * @param startTime
     * @param endTime
     * @param jsonAnswer
     * @return
     */
    @FormUrlEncoded
    @POST("/tiku/practice/submitBrush")
    Observable<SubmitBrushRes> submitBrush(@Field("passport") String passport, @Field("categoryId") int categoryId,
                                           @Field("techId") long techId, @Field("submitType") int submitType,
                                           @Field("startTime") long startTime, @Field("endTime") long endTime,
                                           @Field("jsonAnswerList") String jsonAnswer);



    //********************************** 作业相关接口 end **********************************//


    //********************************** 题目日志相关 begin **********************************//

    /**
     * 保存用户做题记录
     *
     * @param passport
     * @return
     */
    @FormUrlEncoded
    @POST("/question/saveUserQuestionLog")
    Observable<Object> saveUserQuestionLog(@Field("passport") String passport, @Field("jsonLogList") String jsonAnswer, @Field("status") int status);

    /*************************************新模考******************************************/

	@GET("/tiku/mock/getMockRankingList")
	Observable<MockRankingListRes> getMockRankingList(@Query("id") long id, @Query("passport") String passport);

	/**
	 * Unlike getMockRankingList just above, this takes the id as a boxed Long. A null id therefore
	 * makes Retrofit drop the id key and send only passport, whereas the primitive long in
	 * getMockRankingList always sends a number. A caller that unboxes the value itself before the
	 * call would instead throw a NullPointerException. Both methods use the same id and passport
	 * keys but reach different paths, and they return different response types.
	 */
	@GET("/tiku/mock/getMockRankingListDetail")
	Observable<MockRankingListDetailRes> getMockRankingListDetail(@Query("id") Long id, @Query("passport") String passport);

    /**
     * Fetches mock explanation info for one mock id, sent as the query key "id" together with the
     * passport. Because id is a primitive long, a value is always sent; a missing id has to be
     * handled by the caller before the call. The sibling methods getMockRuleInfo and
     * getMockAwardInfo take the same two arguments under the same keys, so the four mock detail
     * lookups from getMockRankingList down differ only in path and response type.
     */
    @GET("/tiku/mock/getMockExplanationInfo")
    Observable<MockExplanationInfoRes> getMockExplanationInfo(@Query("id") long id, @Query("passport") String passport);

    /**
     * The Java parameter is named mockId, but the annotation sends it as "id", the same key the
     * other mock lookups use. Renaming the parameter has no effect on the request; only the
     * annotation string does. The path ends in ByMockId, while the query key stays id, so keep the
     * key as it is when changing this. The result is wrapped as MockExamRuleInfoRes.
     */
    @GET("/tiku/mock/getAwardRulesByMockId")
    Observable<MockExamRuleInfoRes> getMockRuleInfo(@Query("id") long mockId, @Query("passport") String passport);

    /**
     * Same request shape as getMockRuleInfo: a primitive mock id sent as "id" plus the passport,
     * with the result wrapped as MockExamAwardInfoRes. Subscribing to this and getMockRuleInfo
     * separately issues two independent GET requests. Any combining of the two results has to be
     * done by the caller, for example with an Rx zip, since nothing here links them.
     */
    @GET("/tiku/mock/getMockAwardInfo")
    Observable<MockExamAwardInfoRes> getMockAwardInfo(@Query("id") long mockId, @Query("passport") String passport);

    /**
     * 取消点赞
     *
     * @param passport
     * @param commentId
     * @param delFlag      //0 点赞 1 取消点赞
     * @return
     */
    @FormUrlEncoded
    @POST("/tiku/comment/thumbCancelComment")
    Observable<ThumbUpRes> thumbCancelComment(@Field("passport") String passport,
                                              @Field("commentId") Long commentId, @Field("delFlag") int delFlag);

    /**
     * 点赞
     *
     * @param passport
     * @param commentId
     * @param delFlag      //0 点赞 1 取消点赞
     * @return
     */
    @FormUrlEncoded
    @POST("/tiku/comment/clockIn/thumbUpComment")
    Observable<ThumbUpRes> thumbUpComment(@Field("passport") String passport,
                                          @Field("commentId") long commentId, @Field("delFlag") int delFlag);

    /**
     * 删除评论
     *
     * @param passport
     * @param commentId
     * @return
     */
    @FormUrlEncoded
    @POST("/tiku/comment/deleteComment")
    Observable<ThumbUpRes> deleteComment(@Field("passport") String passport, @Field("commentId") Long commentId);

    /**
     * 请求试卷讲解抵用券列表
     * 该接口need_login=0 只能请求该试卷对应的畅听卡、点播卡、或者虚拟商品卖品
     *
     * @param uid
     * @param boxId
     * @return
     */
    @GET("/tiku/getQuestionBoxGoods")
    Observable<QuestionBoxGoodsRes> getQuestionBoxGoods(@Query("boxId") long boxId, @Query("passport") String uid);


    /**
     * 获取题目讨论区列表
     *
     * @param passport
     * @param objId
     * @param queryType
     * @param type
     * @param from
     * @param rows
     * @return
     */
    @GET("/tiku/comment/clockIn/queryComment")
    Observable<QuestionCommentRes> queryComment(@Query("passport") String passport, @Query("objId") Long objId,
                                                @Query("queryType") int queryType, @Query("type") int type,
                                                @Query("from") int from, @Query("rows") int rows);


    /**
     * 我的科目讨论区获取打卡列表
     */
    @GET("/tiku/comment/mySecondCategoryComment")
    Observable<QuestionCommentRes> myCategoryComment(@Query("passport") String passport, @Query("categoryId") int categoryId,
                                                     @Query("queryType") int queryType, @Query("type") int type,
                                                     @Query("from") int from, @Query("rows") int rows);

    /**
     * 获取用户的消息中心列表
     *
     * @param passport
     * @param from
     * @param rows
     * @return
     */
    @GET("/tiku/report/getNewestFavorite")
    Observable<MyNewestCommentRes> getNewestFavorite(@Query("passport") String passport, @Query("from") int from, @Query("rows") int rows);

    /**
     * 添加评论
     *
     * @param passport
     * @param type
     * @param objId
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("/tiku/comment/clockIn/addComment")
    Observable<BooleanRes> addComment(@Field("passport") String passport, @Field("type") int type, @Field("objId") long objId,
                                      @Field("content") String content);

    /**
     * 获取用户答疑绑定信息
     *
     * @param zaltenex_token 用户令牌
     * @param categoryId    科目id
     * @return
     */
    @GET("/op/assist/bindCourseAssist")
    Observable<BindWechatSaleRes> bindCourseAssist(@Query("zaltenex_token") String zaltenex_token, @Query("secondCategory") int categoryId, @Query("module") String module);


    /**
     * @param passport
     * @param answerId
     * @param questionIds
     * @return
     */
    @GET("/paper/getPaperAnswerDetail")
    Observable<PaperUserAnswerRes> getPaperAnswerDetail(@Query("passport") String passport, @Query("answerId") long answerId,
                                                        @Query("questionIds") String questionIds);

    //********************************** 题目日志相关 end **********************************//

    //********************************** 题目查询相关 begin **********************************//

    /**
     * 获取题目统计信息
     *
     * @param uid
     * @param questionId
     * @return
     */
    @GET("/question/getQuestionAllStatisticById")
    Observable<QuestionAllStatisticRes> getQuestionAllStatisticById(@Query("passport") String uid, @Query("questionId") long questionId);

    /**
     * 批量获取题目统计信息
     *
     * @param uid
     * @param questionIds
     * @return
     */
    @FormUrlEncoded
    @POST("/question/getQuestionAllStatisticByIds")
    Observable<QuestionAllStatisticListRes> getQuestionAllStatisticByIds(@Field("passport") String uid, @Field("questionIds") ArrayList<Long> questionIds);
    //********************************** 题目查询相关 end **********************************//


    //********************************** 错题相关接口 begin **********************************//
    /**
     * 根据categoryId分类的错题试卷
     *
     * @param bookId
     * @param categoryId
     * @param passport
     * @return
     */
    @GET("/tiku/errorRecord/wrongQuestionListByType")
    Observable<WrongQuestionTypeListRes> getWrongQuestionTypeList(@Query("categoryId") int categoryId, @Query("bookId") long bookId, @Query("passport") String passport);

    /**
     * 本学科粉碎掉的错题试卷列表
     *
     * @param bookId
     * @param categoryId
     * @param passport
     * @return
     */
    @GET("/tiku/errorRecord/wipedOutQuestionListByType")
    Observable<WrongQuestionTypeListRes> getDestroyQuestionTypeList(@Query("categoryId") int categoryId, @Query("bookId") long bookId, @Query("passport") String passport);


    /**
     * @param passport
     * @param techId
     * @param categoryId
     * @param objType
     * @param objId
     * @param questionTypes 1,2,3
     * @param num
     * @return
     */
    @GET("/tiku/errorRecord/destroyErrorQuestions")
    Observable<HomeInfoRes> destroyErrorQuestions(@Query("passport") String passport, @Query("categoryId") int categoryId,
                                                  @Query("techId") long techId, @Query("objType") int objType, @Query("objId") long objId,
                                                  @Query("questionTypes") String questionTypes, @Query("num") int num);

    /**
     * 获取错题本章节列表
     *
     * @param passport
     * @param categoryId
     * @param bookId
     * @return
     */
    @GET("/tiku/errorRecord/getChapterItemList")
    Observable<UnCategorizedQuestionIdsRes> getUnCategorizedWrongQuestions(@Query("passport") String passport, @Query("categoryId") int categoryId, @Query("bookId") long bookId);

    /**
     * 获取错题本章节下的错题数量
     *
     * @param passport
     * @param bookId
     * @param categoryId
     * @param objType
     * @param objId
     * @return
     */
    @GET("/tiku/errorRecord/getErrorQuestions")
    Call<ErrorQuestionIdsRes> getErrorQuestionSyn(@Query("passport") String passport, @Query("teachBookId") long bookId,
                                                  @Query("categoryId") int categoryId, @Query("objType") int objType,
                                                  @Query("objId") String objId, @Query("from") int from,
                                                  @Query("rows") int rows, @Query("isTotal") int isTotal);

    /**
     * 获取错题本章节下的错题数量
     *
     * @param passport
     * @param bookId
     * @param categoryId
     * @param objType
     * @param objId
     * @return
     */
    @GET("/tiku/errorRecord/getErrorQuestions")
    Observable<ErrorQuestionIdsRes> getErrorQuestion(@Query("passport") String passport, @Query("teachBookId") long bookId,
                                                     @Query("categoryId") int categoryId, @Query("objType") int objType,
                                                     @Query("objId") String objId, @Query("from") int from,
                                                     @Query("rows") int rows, @Query("isTotal") int isTotal);


    /**
     * 获取章节下已经掉的错题的数量
     *
     * @param passport
     * @param bookId
     * @param categoryId
     * @param objType
     * @param objId
     * @return
     */
    @GET("/tiku/errorRecord/getDoneErrorQuestion")
    Observable<DestroyQuestionIdsRes> getDoneErrorQuestion(@Query("passport") String passport, @Query("bookId") long bookId,
                                                           @Query("categoryId") int categoryId, @Query("objType") int objType,
                                                           @Query("objId") String objId);

    //********************************** 错题相关接口 end **********************************//

    /**
     * 返回recommend_id的list
     *
     * @param passport
     * @return
     */
    @GET("/tiku/shop/getChosenGoodGroupIdList")
    Observable<LongArrayRes> getRecommendIdListBySecondCategory(@Query("passport") String passport,
                                                                @Query("secondCategory") int secondCategory, @Query("type") int type);

    /**
     * 云题库获取 课程组-推荐的 信息,查看结营的课程，否则直接显示sv=1的课程
     *
     * @return
     */
    @GET("/tiku/home/getTrainGoodsGroupIdList")

    Observable<TrainGoodsGroupIdRes> getTrainGoodsGroupIdList(@Query("secondCategoryId") int secondCategoryId);

    //********************************** 试卷课程组相关 begin **********************************//

    /**
     * 试卷学科的信息
     *
     * @param appId 该参数可缺省
     * @return
     */
    @GET("/tiku/getCategoryGroupByCode")
    Observable<CategoryGroupRes> getCategoryGroup(@Query("appId") String appId);

    //********************************** 试卷课程组相关 end **********************************//

}
