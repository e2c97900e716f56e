/*
 * Declares the HTTP endpoints of the adaptive-study service as a Retrofit interface, so Retrofit
 * builds each request from the annotations alone. GET methods put their arguments in the URL
 * through @Query. The @FormUrlEncoded POST methods send theirs as a form body through @Field. A
 * few POSTs (generateReviewInfo, reviewToPath) still use @Query, so their values travel in the
 * URL. Methods return an RxJava 1 Observable, or a Call that the caller must execute or enqueue;
 * some paths are declared twice, once in each style. Retrofit skips a boxed parameter passed as
 * null rather than sending it, which lets callers leave optional values such as needFeedback or
 * goodsId unset.
 */
package com.velrono.data.server.cspro;

import com.velrono.data.DataConstant;
import com.velrono.data.server.cspro.response.CSProAssistKitRes;
import com.velrono.data.server.cspro.response.CSProCategoryRes;
import com.velrono.data.server.cspro.response.CSProChapterKnowledgeRes;
import com.velrono.data.server.cspro.response.CSProCheckStudyResultRes;
import com.velrono.data.server.cspro.response.CSProEvaluateRecordRes;
import com.velrono.data.server.cspro.response.CSProEvaluateReportRes;
import com.velrono.data.server.cspro.response.CSProFeedbackCommitRes;
import com.velrono.data.server.cspro.response.CSProFeedbackInfoRes;
import com.velrono.data.server.cspro.response.CSProKnowledgeHistoryRes;
import com.velrono.data.server.cspro.response.CSProKnowledgeListRes;
import com.velrono.data.server.cspro.response.CSProMasteryRes;
import com.velrono.data.server.cspro.response.CSProPaperRecordListRes;
import com.velrono.data.server.cspro.response.CSProPaperSubmitResultRes;
import com.velrono.data.server.cspro.response.CSProParagraphInfoRes;
import com.velrono.data.server.cspro.response.CSProParagraphListRes;
import com.velrono.data.server.cspro.response.CSProQuestionListRes;
import com.velrono.data.server.cspro.response.CSProResourceDetailBatchRes;
import com.velrono.data.server.cspro.response.CSProResourceDetailRes;
import com.velrono.data.server.cspro.response.CSProReviewListRes;
import com.velrono.data.server.cspro.response.CSProReviewQuestionReportRes;
import com.velrono.data.server.cspro.response.CSProReviewQuestionRes;
import com.velrono.data.server.cspro.response.CSProReviewReportByChapterRes;
import com.velrono.data.server.cspro.response.CSProSaveVideoRecordRes;
import com.velrono.data.server.cspro.response.CSProSelfTabsRes;
import com.velrono.data.server.cspro.response.CSProSelfTskRes;
import com.velrono.data.server.cspro.response.CSProStudyLogChapterRes;
import com.velrono.data.server.cspro.response.CSProStudyLogDetailRes;
import com.velrono.data.server.cspro.response.CSProStudyLogRes;
import com.velrono.data.server.cspro.response.CSProStudyPathRes;
import com.velrono.data.server.cspro.response.CSProStudyPlanAddToTodayRes;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailPreRes;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.velrono.data.server.cspro.response.CSProStudyPlanRes;
import com.velrono.data.server.cspro.response.CSProStudyReportRes;
import com.velrono.data.server.cspro.response.CSProStudyResourceRes;
import com.velrono.data.server.cspro.response.CSProStudyReviewInfoRes;
import com.velrono.data.server.cspro.response.CSProStudyScheduleEffectiveRes;
import com.velrono.data.server.cspro.response.CSProStudyScheduleRes;
import com.velrono.data.server.cspro.response.CSProStudyScheduleUploadResultRes;
import com.velrono.data.server.cspro.response.CSProStudySettingEffectiveRes;
import com.velrono.data.server.cspro.response.CSProStudySettingRes;
import com.velrono.data.server.cspro.response.CSProStudySettingUploadResultRes;
import com.velrono.data.server.cspro.response.CSProStudyStatusRes;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;
import com.velrono.data.server.cspro.response.CSProSubmitEvaluatePaperRes;
import com.velrono.data.server.cspro.response.CSProSubmitEvaluatePaperResultRes;
import com.velrono.data.server.cspro.response.CSProTargetRes;
import com.velrono.data.server.cspro.response.CSProTeacherPlanDetailRes;
import com.velrono.data.server.cspro.response.CSProTodayStudyDataRes;
import com.velrono.data.server.cspro.response.CSProTodayStudyReportRes;
import com.velrono.data.server.cspro.response.CSProUnCompleteDayRes;
import com.velrono.data.server.cspro.response.DoubleRes;
import com.velrono.data.server.response.AnswerListRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.HomeworkAnswerDetailRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.PaperContentRes;
import com.velrono.data.server.response.PaperQuestionAnswerDetailListRes;
import com.velrono.data.server.response.UserQuestionLogRes;
import com.lorlanex.android.platform.server.BaseRes;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/***
 * CSPro 学习相关接口
 */
public interface ICSProApi {

    /**
     * Interface fields are implicitly public static final, so this is a constant shared by every
     * user of the interface. Its value is read from DataConstant.japiBaseUrl when the interface is
     * initialised. If it serves as the Retrofit base URL, the paths here that start with "/"
     * replace any path segment it carries and keep only its scheme and host. The two paths without
     * a leading slash ("al/v3/getStudyPathResource" and "al/v3/errorQuestion/openAtuoRemove") are
     * resolved relative to its full path instead, so adding a path segment here would change only
     * those two.
     */
    String baseUrl = DataConstant.japiBaseUrl;
    /**
     * Holds the same string as baseUrl, because it is initialised directly from that constant.
     * Code reading either name gets the identical value.
     */
    String defaultBaseUrl = ICSProApi.baseUrl;

    // 设置学习方案 - v2
    @FormUrlEncoded
    @POST("/al/v2/studySetting/save")
    Observable<CSProStudyScheduleUploadResultRes> saveStudyScheduleV2(@Field(value = "dailyStudySetting") String dailyStudySetting,          //每天学习设置
                                                                       @Field(value = "goodsId") int goodsId,                                        //商品id
                                                                       @Field(value = "noticeSetting") String noticeSetting,                        //提醒设置
                                                                       @Field(value = "passport") String passport);                                  //用户passport

    // 设置学习方案 - v3
    @FormUrlEncoded
    @POST("/al/v3/studySetting/save")
    Observable<CSProStudySettingUploadResultRes> saveStudySettingV3(@Field(value = "passport") String passport,
                                                                     @Field(value = "goodsId") int goodsId,
                                                                     @Field(value = "categoryId") int categoryId,
                                                                     @Field(value = "productId") long productId,
                                                                     @Field(value = "dailyStudySetting") String dailyStudySetting,
                                                                     @Field(value = "isCut") Integer isCut);

    // 根据 objId 获取题目
    @GET("/al/userKnowledge/questions")
    Observable<CSProQuestionListRes> getQuestionList(@Query(value = "passport") String passport,
                                                     @Query(value = "categoryId") long categoryId,
                                                     @Query(value = "objId") long objId,              //对象Id
                                                     @Query(value = "objType") int objType,           //对象类型
                                                     @Query(value = "questionType") int questionType); //题目类型

    // 获取当日学习状态
    @GET("/al/userKnowledge/status")
    Call<CSProStudyStatusRes> getStudyStatus(@Query(value = "passport") String passport,
                                             @Query(value = "categoryId") long categoryId,
                                             @Query(value = "productId") long productId,
                                             @Query(value = "planDate") String planDate);         //传当日日期

    //根据资源ID获取资源信息
    @GET("/al/userKnowledge/resource")
    Observable<CSProResourceDetailRes> getResourceDetail(@Query(value = "passport") String passport,
                                                         @Query(value = "categoryId") long categoryId,
                                                         @Query(value = "id") long id,          //资源id
                                                         @Query(value = "type") int type,      // 资源类型
                                                         @Query(value = "productId") long productId);

    //获取题目答案信息
    @GET("/paper/getPaperAnswerDetail")
    Call<PaperQuestionAnswerDetailListRes> getPaperAnswerDetail(@Query(value = "passport") String passport,
                                                                @Query(value = "answerId") long answerId,
                                                                @Query(value = "productId") Long productId,
                                                                @Query(value = "needFeedback") Integer needFeedback,
                                                                @Query(value = "questionIds") String questionIds);

    //批量获取资源信息
    @GET("/al/userKnowledge/resourceBatch")
    Call<CSProResourceDetailBatchRes> getResourceDetailBatch(@Query(value = "passport") String passport,
                                                             @Query(value = "categoryId") long categoryId,
                                                             @Query(value = "id") String id,      //用“，”分隔开
                                                             @Query(value = "type") String type,      //用“，”分隔开
                                                             @Query(value = "productId") long productId);

    //保存做题记录
    @FormUrlEncoded
    @POST("/question/saveUserQuestionLog")
    Observable<BooleanRes> saveUserQuestionLog(@Field(value = "passport") String passport,
                                               @Field(value = "jsonLogList") String jsonLogList);

    // 分页获取学习记录
    @GET("/al/userKnowledge/studyLog")
    Observable<CSProStudyLogRes> getPaperRecordList(@Query(value = "passport") String passport,
                                                    @Query(value = "categoryId") long categoryId,
                                                    @Query(value = "pageNo") int pageNo,
                                                    @Query(value = "pageSize") int pageSize,
                                                    @Query(value = "productId") long productId);

    // 按日期获取学习记录
    @GET("/al/userKnowledge/studyLog")
    Observable<CSProStudyLogRes> getStudyLogByDate(@Query(value = "passport") String passport,
                                                   @Query(value = "categoryId") long categoryId,
                                                   @Query(value = "date") String date,
                                                   @Query(value = "productId") long productId);

    // 获取复习信息
    @GET("/al/reviewReport/get")
    Observable<CSProStudyReviewInfoRes> getReviewReport(@Query(value = "passport") String passport,
                                                        @Query(value = "categoryId") long categoryId,
                                                        @Query(value = "goodsId") int goodsId, //商品ID
                                                        @Query(value = "productId") long productId);

    //v2: 生成复习报告，获取唯一标识
    @POST("/al/v2/userKnowledge/generateReviewInfo")
    Observable<CSProReviewQuestionReportRes> generateReviewInfo(@Query(value = "passport") String passport,
                                                                @Query(value = "categoryId") long categoryId,
                                                                @Query(value = "goodsId") int goodsId, //商品ID
                                                                @Query(value = "productId") long productId,
                                                                @Query(value = "reviewId") int reviewId,
                                                                @Query(value = "userAnswerHomeWorkId") long userAnswerHomeWorkId); //随堂练习的作答id

    //获取章复习报告
    @GET("/al/chapter/report/get")
    Observable<CSProReviewReportByChapterRes> getChapterReviewReport(@Query(value = "passport") String passport,
                                                                     @Query(value = "categoryId") long categoryId,
                                                                     @Query(value = "goodsId") int goodsId, //商品ID
                                                                     @Query(value = "productId") long productId,
                                                                     @Query(value = "chapterId") long chapterId); //章id

    // v3: 获取学习计划信息
    @GET("/al/v3/userKnowledge/studyPlan/planInfo")
    Observable<CSProTeacherPlanDetailRes> getTeacherPlanDetail(@Query(value = "passport") String passport,
                                                               @Query(value = "categoryId") long categoryId,
                                                               @Query(value = "productId") long productId);

    //v2 获取复习题目
    @GET("/al/v2/userKnowledge/reviewQuestion")
    Observable<CSProReviewQuestionRes> getReviewQuestion(@Query(value = "passport") String passport,
                                                         @Query(value = "categoryId") long categoryId,
                                                         @Query(value = "productId") long productId,
                                                         @Query(value = "isSkipped") int isSkipped); //是否跳过

    //v2 复习完成后提交到所关联的学习路径
    @POST("/al/v2/userKnowledge/reviewToPath")
    Observable<BaseRes> reviewToPath(@Query(value = "passport") String passport,
                                     @Query(value = "categoryId") long categoryId,
                                     @Query(value = "productId") long productId,
                                     @Query(value = "reviewId") int reviewId, //复习单ID
                                     @Query(value = "resources") String resources);

    // v3: 根据学习路径ID获取学习路径资源
    @GET("al/v3/getStudyPathResource")
    Observable<CSProStudyResourceRes> getStudyPathResource(@Query(value = "passport") String passport,
                                                           @Query(value = "categoryId") long categoryId,
                                                           @Query(value = "pathId") long pathId,    //路径ID
                                                           @Query(value = "productId") long productId);

    // v3: 获取固定复习列表
    @GET("/al/v3/userFixReview/get")
    Observable<CSProReviewListRes> getFixReviewList(@Query(value = "passport") String passport,
                                                    @Query(value = "categoryId") long categoryId,
                                                    @Query(value = "goodsId") long goodsId,
                                                    @Query(value = "productId") long productId,
                                                    @Query(value = "pageNo") int pageNo,
                                                    @Query(value = "pageSize") int pageSize);

    //获取每周预计学习时长
    @GET("/al/v3/studySetting/weekEstimateLength")
    Observable<DoubleRes> getWeekEstimateLength(@Query(value = "passport") String passport,
                                                @Query(value = "goodsId") long goodsId,
                                                @Query(value = "categoryId") long categoryId,
                                                @Query(value = "productId") long productId,
                                                @Query(value = "dailyStudySetting") String data);

    // 获取学习目标
    @GET("/al/userKnowledge/target")
    Observable<CSProTargetRes> getTargetByDate(@Query(value = "passport") String passport, //当前登录人的passport
                                               @Query(value = "categoryId") long categoryId, //类目id
                                               @Query(value = "productId") long productId,
                                               @Query(value = "date") String date); //日期

    // v3: 按日期获取当日学习数据
    @GET("/al/v3/data/targetByDate")
    Observable<CSProTodayStudyDataRes> getTodayStudyData(@Query(value = "passport") String passport,
                                                         @Query(value = "date") String date,
                                                         @Query(value = "categoryId") long categoryId,
                                                         @Query(value = "productId") long productId);

    //v3 获取学习报告
    @GET("/al/v3/studyReport/getAlStudyReport ")
    Observable<CSProStudyReportRes> getStudyReport(@Query(value = "passport") String passport,
                                                @Query(value = "categoryId") long categoryId,
                                                @Query(value = "goodsId") long goodsId);

    //获取用户测评记录
    @GET("/al/userAssessment/get")
    Observable<CSProEvaluateRecordRes> getEvaluateRecord(@Query(value = "passport") String passport, //当前登录人的passport
                                                          @Query(value = "goodsId") int goodsId, //商品id
                                                          @Query(value = "fromButton") int fromButton); //是否点击测评按钮

    //获取测评试卷
    @GET("/al/userAssessment/paper/get")
    Observable<CSProSubmitEvaluatePaperRes> getEvaluatePaper(@Query(value = "passport") String passport,
                                                            @Query(value = "goodsId") int goodsId,
                                                            @Query(value = "type") long type);

    //提交测评试卷
    @FormUrlEncoded
    @POST("/al/userAssessment/paper/submit")
    Observable<CSProSubmitEvaluatePaperResultRes> submitEvaluatePaper(@Field(value = "passport") String passport,
                                                                     @Field(value = "goodsId") int goodsId,
                                                                     @Field(value = "type") long type,
                                                                     @Field(value = "paperId") long paperId,
                                                                     @Field(value = "answerDetail") String answerDetail,
                                                                     @Field(value = "startTime") long startTime,
                                                                     @Field(value = "endTime") long endTime);

    // 提交试卷作答
    @FormUrlEncoded
    @POST("/paper/submitAlPaper")
    Observable<CSProPaperSubmitResultRes> submitAlPaper(@Field(value = "passport") String passport,
                                                        @Field(value = "isSubmit") int isSubmit,
                                                        @Field(value = "categoryId") int categoryId,
                                                        @Field(value = "paperId") int paperId,
                                                        @Field(value = "paperType") int paperType, //答题卡所属模块
                                                        @Field(value = "startTime") long startTime,
                                                        @Field(value = "endTime") long endTime,
                                                        @Field(value = "jsonAnswerList") String jsonAnswerList,
                                                        @Field(value = "needFeedback") Integer needFeedback,//是否需要反馈数据
                                                        @Field(value = "source") Integer source,
                                                        @Field(value = "productId") Long productId, //课程的productId
                                                        @Field(value = "goodsId") Integer goodsId, //课程的goodsId
                                                        @Field(value = "userAnswerId") Long userAnswerId,
                                                        @Field(value = "pathSource") int pathSource,
                                                        @Field(value = "planDate") String planDate);

    // 获取试卷列表
    @GET("/paper/getPaperRecordList")
    Observable<CSProPaperRecordListRes> getPaperRecordPage(@Query(value = "passport") String passport,
                                                           @Query(value = "pageNo") int pageNo,
                                                           @Query(value = "pageSize") int pageSize,
                                                           @Query(value = "categoryId") long categoryId,
                                                           @Query(value = "productId") long productId);

    //获取学习方案
    @GET("/al/v2/studySetting/get")
    Observable<CSProStudyScheduleRes> getStudyScheduleByPassport(@Query(value = "passport") String passport);

    //获取学习方案（同步）
    @GET("/al/v2/studySetting/get")
    Call<CSProStudyScheduleRes> getStudyScheduleCall(@Query(value = "goodsId") int goodsId,
                                                     @Query(value = "passport") String passport);

    //获取学习设置 - v3（同步）
    @GET("/al/v3/studySetting/get")
    Call<CSProStudySettingRes> getStudySettingCall(@Query(value = "productId") long productId,
                                                   @Query(value = "passport") String passport);

    //获取学习设置 - v3
    @GET("/al/v3/studySetting/get")
    Observable<CSProStudySettingRes> getStudySettingByProduct(@Query(value = "productId") long productId,
                                                              @Query(value = "passport") String passport);

    //v3: 检查学习设置是否生效
    @GET("/al/v3/studySetting/isEffective")
    Observable<CSProStudySettingEffectiveRes> isStudySettingEffective(@Query(value = "passport") String passport,
                                                                      @Query(value = "settingId") long settingId);

    // 获取汇总复习
    @GET("/al/v2/resource/consolidate/get")
    Observable<PaperContentRes> getConsolidatedResource(@Query(value = "categoryId") int categoryId,
                                                        @Query(value = "passport") String passport,
                                                        @Query(value = "userAnswerId") long userAnswerId,
                                                        @Query(value = "productId") long productId);


    // 帮助反馈:问题反馈接口
    @FormUrlEncoded
    @POST("/goodsController/addOpinionFeedback")
    Call<CSProFeedbackCommitRes> submitOpinionFeedback(@Field(value = "contact") String contact,
                                                       @Field(value = "passport") String passport,
                                                       @Field(value = "content") String content,
                                                       @Field(value = "source") int source,
                                                       @Field(value = "type") int type,
                                                       @Field(value = "images") String images);

    //更新用户反馈的已读状态
    @FormUrlEncoded
    @POST("/goodsController/updateOpinionFeedback")
    Observable<BooleanRes> updateOpinionFeedback(@Field(value = "passport") String passport,
                                                 @Field(value = "uid") long uid,
                                                 @Field(value = "source") int source,
                                                 @Field(value = "readStatus") int readStatus);

    //获取用户反馈列表
    @GET("/goodsController/selectOpinionFeedback")
    Observable<CSProFeedbackInfoRes> getOpinionFeedbackList(@Query(value = "passport") String passport,
                                                            @Query(value = "readStatus") Integer readStatus,
                                                            @Query(value = "type") Integer type,
                                                            @Query(value = "source") int source,
                                                            @Query(value = "pageNo") int pageNo,
                                                            @Query(value = "pageSize") int pageSize,
                                                            @Query(value = "status") Integer status);

    // 提交资料测试结果
    @FormUrlEncoded
    @POST("/al/v2/doExerciseLog")
    Observable<BaseRes> submitDocInquiryAnswer(@Field(value = "exerciseLog") String exerciseLog,
                                               @Field(value = "passport") String passport,
                                               @Field(value = "productId") long productId);

    //保存学习时长
    @FormUrlEncoded
    @POST("/al/userKnowledge/saveStudyLog")
    Observable<CSProSaveVideoRecordRes> saveStudyLog(@Field(value = "passport") String passport,
                                                     @Field(value = "categoryId") long categoryId,
                                                     @Field(value = "resourceId") long resourceId, //资源id
                                                     @Field(value = "resourceType") int resourceType,//资源类型
                                                     @Field(value = "startTime") long startTime,
                                                     @Field(value = "isComplete") int isComplete, //是否完整看完
                                                     @Field(value = "length") long length, //计算后的时长
                                                     @Field(value = "position") long position, //播放位置
                                                     @Field(value = "type") int type,
                                                     @Field(value = "speed") Float speed, //播放速度
                                                     @Field(value = "videoLength") String videoLength, //视频总长
                                                     @Field(value = "productId") long productId,
                                                     @Field(value = "pathSource") int pathSource,//学习路径来源
                                                     @Field(value = "planDate") String planDate,
                                                     @Field(value = "goodsId") long goodsId);

    // 获取课件段落列表
    @GET("/al/v3/resourceParagraphs")
    Call<CSProParagraphListRes> getParagraphList(@Query("passport") String passport,
                                                 @Query(value = "categoryId") long categoryId,
                                                 @Query(value = "productId") long productId,
                                                 @Query(value = "resourceId") long resourceId);

    // v3: 获取课件段落信息
    @GET("/al/v3/resourceParagraphInfo")
    Observable<CSProParagraphInfoRes> getParagraphInfo(@Query("passport") String passport,
                                                       @Query(value = "categoryId") long categoryId,
                                                       @Query(value = "productId") long productId,
                                                       @Query(value = "paragraphId") long paragraphId);

    // 获取催学助手Tab页面数据
    @GET("/al/userFeedback")
    Observable<CSProAssistKitRes> getAssistKit(@Query(value = "passport") String passport,
                                               @Query(value = "categoryId") long categoryId,
                                               @Query(value = "knowledgeId") String knowledgeId,
                                               @Query(value = "feedbackMethod") int feedbackMethod);  //反馈方式

    // v3: 根据章节或知识点获取学习路径
    @GET("/al/v3/studyPath/getByChapterId")
    Observable<CSProKnowledgeListRes> getPathByChapterId(@Query(value = "passport") String passport,
                                                         @Query(value = "categoryId") long categoryId,
                                                         @Query(value = "id") long id, //知识点或者章节Id
                                                         @Query(value = "type") int type,
                                                         @Query(value = "productId") long productId);

    //v3: 获取学情汇总信息
    @GET("/al/v3/userKnowledge/studyLog")
    Observable<CSProStudyLogDetailRes> getStudyLogDetail(@Query(value = "passport") String passport,
                                                         @Query(value = "categoryId") long categoryId,
                                                         @Query(value = "pageNo") int pageNo,
                                                         @Query(value = "pageSize") int pageSize,
                                                         @Query(value = "productId") long productId);

    //v3: 获取章节知识点目录
    @GET("/al/v3/userKnowledge/chapterTree")
    Observable<CSProChapterKnowledgeRes> getChapterTree(@Query(value = "passport") String passport,
                                                        @Query(value = "categoryId") long categoryId,
                                                        @Query(value = "productId") long productId);

    //获取测评结果
    @FormUrlEncoded
    @POST("/al/userAssessment/result/get")
    Observable<CSProEvaluateReportRes> getEvaluateResult(@Field(value = "passport") String passport,
                                                         @Field(value = "type") long type,
                                                         @Field(value = "userAnswerId") String userAnswerId);  //作答id

    // v2:根据知识点或章节获取学习内容
    @GET("/al/v2/studyLog/getById")
    Observable<CSProKnowledgeListRes> getStudyLogById(@Query(value = "passport") String passport,
                                                      @Query(value = "categoryId") long categoryId,
                                                      @Query(value = "id") long id, //知识点或者章节Id
                                                      @Query(value = "type") int type,
                                                      @Query(value = "productId") long productId);

    //v3: 获取自主任务
    @FormUrlEncoded
    @POST("/al/v3/selfTask/get")
    Observable<CSProSelfTskRes> getSelfTask(@Field(value = "passport") String passport,
                                            @Field(value = "categoryId") long categoryId,
                                            @Field(value = "productId") long productId,
                                            @Field(value = "selfTaskType") long selfTaskType);

    //v3: 通过学习的日期获取日期对应的学习路径
    @GET("/al/v3/studyPath/getByDate")
    Observable<CSProStudyPathRes> getStudyPathByDate(@Query(value = "passport") String passport,
                                                     @Query(value = "categoryId") long categoryId,
                                                     @Query(value = "productId") long productId,
                                                     @Query(value = "date") String date);

    //v3: 预览某一天的学习计划
    @GET("/al/v3/studyPath/previewDate")
    Observable<CSProStudyPlanDetailPreRes> previewStudyPathByDate(@Query(value = "passport") String passport,
                                                                  @Query(value = "categoryId") long categoryId,
                                                                  @Query(value = "date") String date,
                                                                  @Query(value = "productId") long productId);

    //批量获取资源信息
    @GET("/al/userKnowledge/resourceBatch")
    Observable<CSProResourceDetailBatchRes> getErrorQuestionsBaseInfo(@Query(value = "passport") String passport,
                                                                       @Query(value = "categoryId") long categoryId,
                                                                       @Query(value = "id") String id,      //用“，”分隔开
                                                                       @Query(value = "type") String type,      //用“，”分隔开
                                                                       @Query(value = "productId") long productId);

    //根据日期获取学习计划详情
    @Deprecated
    @GET("/al/userKnowledge/studyPlan/detail")
    Observable<CSProStudyPlanDetailRes> getStudyPlanDetail(@Query(value = "passport") String passport,
                                                           @Query(value = "categoryId") long categoryId,
                                                           @Query(value = "date") String date,
                                                           @Query(value = "productId") long productId);

    //获取日期范围内的学习计划
    @Deprecated
    @GET("/al/userKnowledge/studyPlan/list")
    Observable<CSProStudyPlanRes> getStudyPlanList(@Query(value = "passport") String passport,
                                                   @Query(value = "categoryId") long categoryId,
                                                   @Query(value = "startDate") String startDate,
                                                   @Query(value = "endDate") String endDate,
                                                   @Query(value = "productId") long productId);

    //v3: 根据日期获取学习计划详情
    @GET("/al/v3/userKnowledge/studyPlan/detail")
    Observable<CSProStudyPlanDetailRes> getStudyPlanDetailV3(@Query(value = "passport") String passport,
                                                             @Query(value = "categoryId") long categoryId,
                                                             @Query(value = "date") String date,
                                                             @Query(value = "productId") long productId);

    //v3: 获取日期范围内的学习计划
    @GET("/al/v3/userKnowledge/studyPlan/list")
    Observable<CSProStudyPlanRes> getStudyPlanListV3(@Query(value = "passport") String passport,
                                                     @Query(value = "categoryId") long categoryId,
                                                     @Query(value = "startDate") String startDate, //查询起始日期
                                                     @Query(value = "endDate") String endDate, //查询的结束日期
                                                     @Query(value = "productId") long productId);

    //v2: 将学习计划加入今天
    @GET("/al/v2/studyPlan/addToToday")
    Observable<CSProStudyPlanAddToTodayRes> addStudyPlanToToday(@Query(value = "passport") String passport,
                                                                @Query(value = "categoryId") long categoryId,
                                                                @Query(value = "planDetailId") String planDetailId,
                                                                @Query(value = "productId") long productId);

    //Rx: 获取题目答案信息
    @GET("/paper/getPaperAnswerDetail")
    Observable<PaperQuestionAnswerDetailListRes> getPaperAnswerDetailRx(@Query(value = "passport") String passport,
                                                                        @Query(value = "answerId") long answerId,
                                                                        @Query(value = "productId") Long productId,
                                                                        @Query(value = "needFeedback") Integer needFeedback,
                                                                        @Query(value = "questionIds") String questionIds);

    //根据题目获取答案
    @FormUrlEncoded
    @POST("/al/v3/user/answerList")
    Observable<AnswerListRes> getAnswerList(@Field(value = "passport") String passport,
                                            @Field(value = "questionIds") String questionIds);

    //v3: 根据题目作答获取题目列表（同步）
    @FormUrlEncoded
    @POST("/al/v3/user/questionList")
    Call<HomeworkListRes> getUserQuestionList(@Field(value = "passport") String passport,
                                              @Field(value = "jsonQuestionAnswerList") String jsonQuestionAnswerList);

    //获取用户做题记录
    @FormUrlEncoded
    @POST("/question/getUserQuestionLog")
    Observable<UserQuestionLogRes> getUserQuestionLog(@Field(value = "passport") String passport,
                                                      @Field(value = "questionIds") String questionIds);

    //提交作业答案
    @FormUrlEncoded
    @POST("/homework/al/submit")
    Observable<CSProSubmitAnswerRes> submitHomeworkAnswer(@Field(value = "passport") String passport,      //用户passport
                                                         @Field(value = "categoryId") int categoryId,       //类目id
                                                         @Field(value = "resourceId") long resourceId,       //资料Id
                                                         @Field(value = "startTime") long startTime,         //开始作答时间
                                                         @Field(value = "endTime") long endTime,             //结束作答时间-提交作业时间
                                                         @Field(value = "type") int type,    //作答类型
                                                         @Field(value = "jsonAnswerList") String jsonAnswerList, //提交的答案记录
                                                         @Field(value = "needFeedback") Integer needFeedback, //是否需要返回报告
                                                         @Field(value = "productId") Long productId,
                                                         @Field(value = "reviewId") Integer reviewId,        //复习单Id
                                                         @Field(value = "pathSource") int pathSource,      //学习路径来源
                                                         @Field(value = "planDate") String planDate,
                                                         @Field(value = "paragraphId") Integer paragraphId,             // 段落id
                                                         @Field(value = "resourceStartTime") String resourceStartTime,        //学习资源开始时间
                                                         @Field(value = "pathId") Integer pathId,
                                                         @Field(value = "goodsId") Long goodsId);

    // 获取作业题目列表
    @FormUrlEncoded
    @POST("/homework/getQuestionList")
    Observable<HomeworkListRes> getHomeworkQuestionList(@Field(value = "passport") String passport,
                                                      @Field(value = "questionIds") String questionIds,
                                                      @Field(value = "answerId") Long answerId,
                                                      @Field(value = "paperId") Long paperId);

    //返回同步call对象
    @FormUrlEncoded
    @POST("/homework/getQuestionList")
    Call<HomeworkListRes> getHomeworkQuestionListCall(@Field(value = "passport") String passport,
                                                    @Field(value = "questionIds") String questionIds,
                                                    @Field(value = "answerId") Long answerId,
                                                    @Field(value = "paperId") Long paperId);

    //v2: 获取学习记录章节
    @GET("/al/v2/studyLog/chapter")
    Observable<CSProStudyLogChapterRes> getStudyLogChapter(@Query(value = "passport") String passport,
                                                           @Query(value = "categoryId") long categoryId);

    //获取学习方案
    @GET("/al/v2/studySetting/get")
    Observable<CSProStudyScheduleRes> getStudyScheduleByGoods(@Query(value = "goodsId") int goodsId,
                                                              @Query(value = "passport") String passport);

    //v2: 检查学习方案是否生效
    @GET("/al/v2/studySetting/isEffective")
    Observable<CSProStudyScheduleEffectiveRes> isStudyScheduleEffective(@Query(value = "passport") String passport,
                                                                        @Query(value = "settingId") long settingId);

    //根据知识点获取学习资源
    @GET("/al/userKnowledge/getStudyResource")
    Observable<CSProStudyResourceRes> getStudyResourceByKnowledge(@Query(value = "passport") String passport,
                                                                  @Query(value = "categoryId") long categoryId,
                                                                  @Query(value = "knowledgeId") long knowledgeId,
                                                                  @Query(value = "productId") long productId);

    // v3:预览日期范围内的学习计划
    @GET("/al/v3/studyPath/preview")
    Observable<CSProStudyPlanRes> previewStudyPath(@Query(value = "passport") String passport,
                                                   @Query(value = "categoryId") long categoryId,
                                                   @Query(value = "beginDate") String beginDate,//起始日期
                                                   @Query(value = "endDate") String endDate,//结束日期
                                                   @Query(value = "productId") long productId);

    //从错题中移除
    @GET("/al/v3/remove/errorQuestion")
    Observable<BooleanRes> removeErrorQuestion(@Query(value = "passport") String passport,
                                              @Query(value = "questionId") long questionId,
                                              @Query(value = "topicId") long topicId);

    //v3: 获取错题自动移除状态
    @FormUrlEncoded
    @POST("/al/v3/errorQuestion/atuoRemoveState")
    Observable<HomeworkAnswerDetailRes> getAutoRemoveState(@Field(value = "passport") String passport,
                                                           @Field(value = "categoryId") Long categoryId,
                                                           @Field(value = "productId") Long productId);

    //v3: 设置错题自动移除
    @FormUrlEncoded
    @POST("al/v3/errorQuestion/openAtuoRemove")
    Observable<BaseRes> openAutoRemove(@Field(value = "passport") String passport,
                                       @Field(value = "categoryId") Long categoryId,
                                       @Field(value = "productId") Long productId,
                                       @Field(value = "state") Integer state);

    //获取章复习试卷
    @GET("/al/chapterReview/paper/get")
    Observable<PaperContentRes> getChapterReviewPaper(@Query(value = "passport") String passport,
                                                      @Query(value = "categoryId") long categoryId,
                                                      @Query(value = "productId") long productId,
                                                      @Query(value = "paperId") long paperId);

    //获取学习历史
    @GET("/al/userKnowledge/history")
    Observable<CSProKnowledgeHistoryRes> getKnowledgeHistory(@Query(value = "passport") String passport,
                                                             @Query(value = "categoryId") long categoryId,
                                                             @Query(value = "startDate") String beginDate,//起始日期
                                                             @Query(value = "endDate") String endDate,//结束日期
                                                             @Query(value = "productId") long productId);

    //v2: 是否有学习报告
    @GET("/al/v2/studyReport/have")
    Observable<BooleanRes> hasStudyReport(@Query(value = "passport") String passport,
                                          @Query(value = "categoryId") long categoryId,
                                          @Query(value = "productId") long productId);

    //v2: 获取今日学习报告
    @GET("/al/v2/studyReport/get")
    Observable<CSProTodayStudyReportRes> getTodayStudyReport(@Query(value = "passport") String passport,
                                                             @Query(value = "categoryId") long categoryId,
                                                             @Query(value = "productId") long productId);

    //v3:获取资源掌握数据
    @GET("/al/v3/data/resourceMastery")
    Observable<CSProMasteryRes> getResourceMastery(@Query(value = "passport") String passport,
                                                      @Query(value = "categoryId") long categoryId,
                                                      @Query(value = "productId") long productId,
                                                      @Query(value = "pathId") long pathId);

    //开始学习前置检查
    @FormUrlEncoded
    @POST("/al/v2/userKnowledge/checkBeforeStudy")
    Observable<CSProCheckStudyResultRes> checkBeforeStudy(@Field(value = "passport") String passport,
                                                         @Field(value = "categoryId") long categoryId,
                                                         @Field(value = "productId") long productId);

    // v3:获取自主任务章节
    @GET("/al/v3/selfTask/chapter")
    Observable<CSProStudyLogChapterRes> getSelfTaskChapter(@Query(value = "passport") String passport,
                                                           @Query(value = "categoryId") long categoryId,
                                                           @Query(value = "productId") long productId);

    // v3:获取最新未完成路径日期
    @GET("/al/v3/studyPath/getUncompleteDay")
    Observable<CSProUnCompleteDayRes> getUncompleteDay(@Query(value = "passport") String passport,
                                                       @Query(value = "categoryId") long categoryId,
                                                       @Query(value = "productId") long productId);

    // v3:获取自主学习Tab列表数据
    @GET("/al/v3/studyPath/selfPath/tabs")
    Observable<CSProSelfTabsRes> getSelfPathTabs(@Query(value = "passport") String passport,
                                                 @Query(value = "categoryId") long categoryId,
                                                 @Query(value = "productId") long productId);

    //v3: 是否开通
    @GET("/al/v3/isAlOpen")
    Observable<BooleanRes> isAlOpen(@Query(value = "passport") String passport,
                                    @Query(value = "goodsId") Integer goodsId);

    //获取用户类目列表
    @GET("/al/userCategory/list")
    Observable<CSProCategoryRes> getUserCategoryList(@Query(value = "passport") String passport,
                                                     @Query(value = "goodsId") Integer goodsId,
                                                     @Query(value = "secondCategoryId") Integer secondCategoryId);

    //获取学习状态
    @GET("/al/userKnowledge/status")
    Observable<CSProStudyStatusRes> getStudyStatusSummary(@Query(value = "passport") String passport,
                                                          @Query(value = "categoryId") long categoryId,
                                                          @Query(value = "productId") long productId);

    //v3:获取收藏的章节目录
    @GET("/al/v3/collect/chapterTree")
    Observable<CSProChapterKnowledgeRes> getCollectChapterTree(@Query(value = "passport") String passport,
                                                               @Query(value = "categoryId") long categoryId,
                                                               @Query(value = "productId") long productId);


    //v3:获取错题本章目录结构
    @GET("/al/v3/wrong/chapterTree")
    Observable<CSProChapterKnowledgeRes> getWrongChapterTree(@Query(value = "passport") String passport,
                                              @Query(value = "categoryId") long categoryId,
                                              @Query(value = "productId") long productId);

    //获取作业答案详情
    @GET("/homework/getHomeworkAnswerDetail")
    Observable<HomeworkAnswerDetailRes> getHomeworkAnswerDetail(@Query(value = "passport") String passport,
                                                                @Query(value = "answerId") Long answerId);
}
