/*
 * Declares the app's remote calls to its backend as one Retrofit interface, covering course
 * lessons, question papers and homework, goods and cart orders, agreements, video logs and study
 * tasks. Each annotated method pairs an HTTP verb and relative path with its arguments: Query
 * arguments go into the URL and Field arguments into a form-encoded body. The response body comes
 * back as the declared response type. Many calls carry the user's zaltenexToken as the
 * zaltenex_token parameter so the server can tie the request to a session. Several methods share
 * one path and differ only in which optional values they send, and the interface itself holds no
 * state and imposes no call order.
 */
package com.velrono.data.server.impl;

import com.velrono.data.server.cspro.response.CSProLiveProductRes;
import com.velrono.data.server.cspro.response.CSProPaperSubmitResultRes;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;
import com.velrono.data.server.cspro.response.CSProTodayLiveRes;
import com.velrono.data.server.discover.response.GoodsAreaRes;
import com.velrono.data.server.entity.GoodsBuyerCountRes;
import com.velrono.data.server.entity.ReceiptSubmitBean;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.goodsdetail.response.GoodsAllScheduleRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.material.response.MaterialDetailListRes;
import com.velrono.data.server.material.response.MaterialGroupBeanListRes;
import com.velrono.data.server.material.response.MaterialLessonDetailRes;
import com.velrono.data.server.response.AgreementDetailRes;
import com.velrono.data.server.response.AgreementListRes;
import com.velrono.data.server.response.AgreementSignRes;
import com.velrono.data.server.response.AlreadySignUpCategoryRes;
import com.velrono.data.server.response.AppCategoryRes;
import com.velrono.data.server.response.AppListRes;
import com.velrono.data.server.response.AppVersionTypeRes;
import com.velrono.data.server.response.ArticleRes;
import com.velrono.data.server.response.AvailableCouponListRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.CSCategoryPhaseListBeanRes;
import com.velrono.data.server.response.CSCategoryTotalBeanListRes;
import com.velrono.data.server.response.CSChapterKnowledgeListDownloadListRes;
import com.velrono.data.server.response.CSLastLearnTaskBeanRes;
import com.velrono.data.server.response.CSUnitCheckPointListRes;
import com.velrono.data.server.response.CSWeiKeChapterListRes;
import com.velrono.data.server.response.CSWeiKeKnowledgeCollectionListRes;
import com.velrono.data.server.response.CSWeiKePartTaskListRes;
import com.velrono.data.server.response.CSWeiKeTaskInfoRes;
import com.velrono.data.server.response.CartGroupInfoRes;
import com.velrono.data.server.response.CartGroupPriceRes;
import com.velrono.data.server.response.CategoryGroupRes;
import com.velrono.data.server.response.CategoryRes;
import com.velrono.data.server.response.CheckAuthorityRes;
import com.velrono.data.server.response.CheckPointDetailRes;
import com.velrono.data.server.response.CheckPointLessonWeiKeTaskRes;
import com.velrono.data.server.response.CheckPointPhaseUnitListRes;
import com.velrono.data.server.response.CloudStudyReportBeanListRes;
import com.velrono.data.server.response.CourseFrgRecentTaskRes;
import com.velrono.data.server.response.CourseGroupRes;
import com.velrono.data.server.response.CourseQrCodeRes;
import com.velrono.data.server.response.CourseRes;
import com.velrono.data.server.response.CourseServiceBeanRes;
import com.velrono.data.server.response.CreateAddressRes;
import com.velrono.data.server.response.CreateOrderRes;
import com.velrono.data.server.response.DateCalendarPrivateTaskRes;
import com.velrono.data.server.response.DayTotalTasksRes;
import com.velrono.data.server.response.DiscoverCourseRes;
import com.velrono.data.server.response.EBookListRes;
import com.velrono.data.server.response.EvaluateListRes;
import com.velrono.data.server.response.ExamSubscriptionInfoRes;
import com.velrono.data.server.response.FreeGoodsOrderBeanRes;
import com.velrono.data.server.response.GetVideoLogRes;
import com.velrono.data.server.response.GiftCouponBeanRes;
import com.velrono.data.server.response.GoodsDetailInfoRes;
import com.velrono.data.server.response.GoodsDetailRes;
import com.velrono.data.server.response.GoodsEvaluateListRes;
import com.velrono.data.server.response.GoodsGroupDetailRes;
import com.velrono.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.velrono.data.server.response.GoodsGroupProductListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.GoodsGroupsRes;
import com.velrono.data.server.response.GoodsListRes;
import com.velrono.data.server.response.GoodsUserBuyListRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.HomePageActivityRes;
import com.velrono.data.server.response.HomeSpecialTopicRes;
import com.velrono.data.server.response.HomeworkErrorRes;
import com.velrono.data.server.response.HomeworkIdsRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.InnerMaterialRes;
import com.velrono.data.server.response.InvoiceDictTypeRes;
import com.velrono.data.server.response.KnowledgeDetailRes;
import com.velrono.data.server.response.LastLearnUnitTaskRes;
import com.velrono.data.server.response.LastUserGoodsVideoLogRes;
import com.velrono.data.server.response.LessonAllListRes;
import com.velrono.data.server.response.LessonDetailRes;
import com.velrono.data.server.response.LessonListRes;
import com.velrono.data.server.response.LiveClassRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.response.NewLessonListRes;
import com.velrono.data.server.response.OnlineTaskRes;
import com.velrono.data.server.response.OrderDetailRes;
import com.velrono.data.server.response.OrderInfoRes;
import com.velrono.data.server.response.PaperAnswerInfoRes;
import com.velrono.data.server.response.PaperContentRes;
import com.velrono.data.server.response.PaperQuestionAnswerDetailListRes;
import com.velrono.data.server.response.PatternProductListRes;
import com.velrono.data.server.response.PatternStudyListRes;
import com.velrono.data.server.response.PayUrlRes;
import com.velrono.data.server.response.PhaseDetailRes;
import com.velrono.data.server.response.PhaseRes;
import com.velrono.data.server.response.PreListenListRes;
import com.velrono.data.server.response.PrivateSchoolInfoRes;
import com.velrono.data.server.response.PrivateSchoolTaskRes;
import com.velrono.data.server.response.PrivateSchoolTeacherRes;
import com.velrono.data.server.response.ProductGroupBeanListRes;
import com.velrono.data.server.response.ProductSpecTypeBeanListRes;
import com.velrono.data.server.response.QuestionAddRes;
import com.velrono.data.server.response.QuestionAnswerDetailRes;
import com.velrono.data.server.response.QuestionCollectResultRes;
import com.velrono.data.server.response.QuestionDetailRes;
import com.velrono.data.server.response.QuestionListRes;
import com.velrono.data.server.response.ReceiptDetailBeanRes;
import com.velrono.data.server.response.RecentLiveListRes;
import com.velrono.data.server.response.RecentTaskRes;
import com.velrono.data.server.response.RecordSynPlayLogListRes;
import com.velrono.data.server.response.SaveTaskRes;
import com.velrono.data.server.response.SaveVideoLogRes;
import com.velrono.data.server.response.SearchGoodsCategoryRes;
import com.velrono.data.server.response.SearchHotKeywordRes;
import com.velrono.data.server.response.ServiceQQListRes;
import com.velrono.data.server.response.ShareInfoRes;
import com.velrono.data.server.response.ShareKeyRes;
import com.velrono.data.server.response.SpecialGoodsListRes;
import com.velrono.data.server.response.StageDataBeanRes;
import com.velrono.data.server.response.StageOneTypeDataBeanRes;
import com.velrono.data.server.response.StudyGoodsCategoryListRes;
import com.velrono.data.server.response.StudyPlanRes;
import com.velrono.data.server.response.StudyReportBeanRes;
import com.velrono.data.server.response.SubmitAnswerRes;
import com.velrono.data.server.response.SubmitEvaluateRes;
import com.velrono.data.server.response.SubmitResultRes;
import com.velrono.data.server.response.SubmitSubscribeExamRes;
import com.velrono.data.server.response.SubscribeExamInfoRes;
import com.velrono.data.server.response.TabScheduleLiveDetailListRes;
import com.velrono.data.server.response.TaskFinishBatchUploadRes;
import com.velrono.data.server.response.TodayTotalTaskRes;
import com.velrono.data.server.response.TutorFeedbackRes;
import com.velrono.data.server.response.UdbTokenRes;
import com.velrono.data.server.response.UserAddressDetailListRes;
import com.velrono.data.server.response.UserAnnounceRes;
import com.velrono.data.server.response.UserCouponBeanListRes;
import com.velrono.data.server.response.UserFeatureRes;
import com.velrono.data.server.response.UserInfoRes;
import com.velrono.data.server.response.UserIntentionRes;
import com.velrono.data.server.response.UserOrderBeanListRes;
import com.velrono.data.server.response.UserSignStatusRes;
import com.velrono.data.server.response.VideoLogBatchUploadRes;
import com.velrono.data.server.response.VideoTagRes;
import com.lorlanex.android.platform.server.BaseRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Methods return their response type directly instead of a Call, so one invocation yields the
 * parsed body or throws. Every method except the two task-homework submissions declares throws
 * Exception. In Retrofit a null argument bound to Query or Field is left out of the request
 * instead of being sent empty, so the boxed Integer and Long parameters act as optional values.
 * Primitive int, long and boolean values are always sent, including 0 and false.
 */
public interface IKjApi {

    /**
     * @param paperId     试卷ID
     * @param enterTime   开始答题时间
     * @param endTime     结束答题时间
     * @param answer      提交的答案
     * @param paperType   试卷类型
     * @param tutorType   导师类型
     */
    @Deprecated
    CSProSubmitAnswerRes submitAnswerLegacy(String zaltenexToken,
                                 int categoryId,
                                 long paperId,
                                 long enterTime,
                                 long endTime,
                                 int paperType,
                                 String answer,
                                 int tutorType,
                                 long productId) throws Exception;

    /**
     * @param paperId     试卷ID
     * @param enterTime   开始答题时间
     * @param endTime     结束答题时间
     * @param answer      提交的答案
     * @param paperType   试卷类型
     * @param needFeedback  是否需要反馈
     */
    @FormUrlEncoded
    @POST("/qbox_api/v1/paper/submit_paper")
    CSProPaperSubmitResultRes submitPaperWithFeedback(@Field("zaltenex_token") String zaltenexToken,
                                            int categoryId,
                                            @Field("paper_id") int paperId,
                                            @Field("paper_type") int paperType,
                                            @Field("start_time") long enterTime,
                                            @Field("end_time") long endTime,
                                            @Field("json_answer_list") String answer,
                                            @Field("need_feedback") int needFeedback,
                                            @Field("product_id") long productId) throws Exception;


    /**
     * Takes the same five arguments in the same order as getTodayLiveProduct, so a caller holding
     * one set of values can issue both; at this level the two differ only in their response type.
     */
    CSProLiveProductRes queryLiveProduct(String token,
                                       int goodsId,
                                       long orderId,
                                       int categoryId,
                                       int buyType) throws Exception ;


    /**
     * Mirrors queryLiveProduct argument for argument. When a parameter is added to one of the
     * pair, check whether the other needs it too, because nothing ties their signatures together.
     */
    CSProTodayLiveRes getTodayLiveProduct(String token,
                                     int goodsId,
                                     long orderId,
                                     int categoryId,
                                     int buyType) throws Exception ;

    /**
     * isUpgrade and upgradeId travel together here, just like the boolean and int upgrade pair
     * taken by getGoodsGroupArea and getGroupsGoods.
     */
    GoodsRelativeRes getRelativeGoods(String zaltenexToken,
                                      int goodsId,
                                      boolean isUpgrade,
                                      int upgradeId) throws Exception;

    /**
     * The boolean goes out as the text true or false in isupgrd. gpid and upgrid are primitive
     * ints, so 0 is transmitted rather than omitted. For example, gpid 12 with no upgrade still
     * sends isupgrd=false and upgrid=0.
     */
    @GET("/mobile/v2/goods/groups_goods_area")
    GoodsAreaRes getGoodsGroupArea(@Query("gpid") int gpid,
                                   @Query("isupgrd") boolean hasUpgradeGoods,
                                   @Query("upgrid") int upgrGroupID) throws Exception;


    /**
     * 获取商品组成员列表
     *
     * @param goodsGroupId 商品组ID
     * @param zaltenexToken token
     */
    @GET("/mobile/v2/goods/groups_goods")
    GoodsGroupMultiSpecificationBeanRes getGroupsGoods(@Query("gpid") int goodsGroupId,
                                                       @Query("zaltenex_token") String zaltenexToken,
                                                       @Query("isupgrd") boolean hasUpgradeGoods,
                                                       @Query("upgrid") int upgradeGoodsGpid) throws Exception;

    /**
     * All three ids are primitives and always sent, so a caller without a knowledge or lesson id
     * still has to supply some int; there is no way to omit one.
     */
    @GET("/mobile/v2/taskwork/get_m_class")
    KnowledgeDetailRes getMClassDetail(@Query("zaltenex_token") String zaltenexToken,
                                       @Query("task_id") int taskId,
                                       @Query("knowledge_id") int knowledgeId,
                                       @Query("lesson_id") int lessonId) throws Exception;

    /**
     * 获取答案详情
     *
     * @param userAnswerId 用户答卷ID
     * @param questionIds  试题IDs
     */
    @GET("/qbox_api/v1/record/get_paper_answer_detail")
    PaperQuestionAnswerDetailListRes getPaperAnswerDetail(@Query("user_answer_id") long userAnswerId,
                                                          @Query("question_ids") String questionIds,
                                                          @Query("zaltenex_token") String zaltenexToken,
                                                          int needFeedback) throws Exception;


    /**
     * 提交试卷做题结果
     *
     * @param paperId      试卷ID
     * @param submitFlag   提交标识
     * @param endTime      结束做题时间
     * @param questionJson 答卷json格式
     */
    @FormUrlEncoded
    @POST("/qbox_api/v1/paper/submit_paper")
    SubmitResultRes submitPaperResult(@Field("zaltenex_token") String zaltenexToken,
                                      @Field("paper_id") int paperId,
                                      @Field("paper_type") int paperType,
                                      @Field("is_submit") int submitFlag,
                                      @Field("product_id") int productId,
                                      @Field("goods_id") int goodsId,
                                      @Field("start_time") long startTime,
                                      @Field("end_time") long endTime,
                                      @Field("json_answer_list") String questionJson,
                                      @Field("obj_id") int objId) throws Exception;


    /**
     * Posts to the same path as submitPaperResult but sends no product_id, goods_id or obj_id, so
     * the server receives those fields as absent instead of as 0. submitFlag goes out as
     * is_submit, and questionJson must already be a JSON string, because it is sent as-is in
     * json_answer_list.
     */
    @FormUrlEncoded
    @POST("/qbox_api/v1/paper/submit_paper")
    SubmitResultRes submitPaperResultSimple(@Field("zaltenex_token") String zaltenexToken,
                                            @Field("paper_id") int paperId,
                                            @Field("paper_type") int paperType,
                                            @Field("is_submit") int submitFlag,
                                            @Field("start_time") long startTime,
                                            @Field("end_time") long endTime,
                                            @Field("json_answer_list") String questionJson) throws Exception ;


    /**
     * Shares its path with getGoodsGroupListByCategory. lessonType is boxed, so null drops
     * lesson_type from the URL. For example, secondCategory 5, lessonType null, from 0 and rows 20
     * send only second_category=5, from=0 and rows=20 beside the token.
     */
    @GET("/mobile/v2/goods/getGoodsGroupList")
    GoodsGroupRes getGoodsGroupListByLessonType(@Query("zaltenex_token") String zaltenexToken,
                                                @Query("second_category") int secondCategory,
                                                @Query("lesson_type") Integer lessonType,
                                                @Query("from") int from,
                                                @Query("rows") int rows) throws Exception;

    /**
     * Adds a primitive objType and an optional Integer fromType to the same path, so a null
     * lessonType or fromType is left out while objType, from and rows are always sent. The Java
     * parameter second_category keeps the wire spelling.
     */
    @GET("/mobile/v2/goods/getGoodsGroupList")
    GoodsGroupRes getGoodsGroupListByCategory(@Query("zaltenex_token") String zaltenexToken,
                                              @Query("objType") int objType,
                                              @Query("second_category") int second_category,
                                              @Query("lesson_type") Integer lessonType,
                                              @Query("fromType") Integer fromType,
                                              @Query("from") int from,
                                              @Query("rows") int rows) throws Exception;

    /**
     * 获取作业错题列表
     */
    @GET("/mobile/v2/homework/get_err_question_list")
    HomeworkErrorRes getErrorQuestionList(@Query("zaltenex_token") String zaltenexToken,
                                          @Query("lesson_id") Long lessonId
    ) throws Exception;

    /**
     * task_id is an Integer, so passing null leaves it out and the request names the lesson by lid
     * alone.
     */
    @GET("/mobile/v2/lessons/details")
    LessonDetailRes getLessonDetail(@Query("zaltenex_token") String zaltenexToken,
                                    @Query("lid") long lessonId,
                                    @Query("task_id") Integer task_id) throws Exception;

    /**
     * Same path as getLessonDetail plus the optional s parameter. With a null section this call
     * sends exactly what getLessonDetail sends for the same lesson and task.
     */
    @GET("/mobile/v2/lessons/details")
    LessonDetailRes getLessonDetailWithSection(@Query("zaltenex_token") String zaltenexToken,
                                               @Query("lid") long lessonId,
                                               @Query("task_id") Integer task_id,
                                               @Query("s") Integer section) throws Exception;

    /**
     * Takes only the token, so the returned list is selected purely by the session that token
     * identifies.
     */
    @GET("/mobile/v2/onlinecourse/lists")
    LiveClassRes getLiveClassLists(@Query("zaltenex_token") String zaltenexToken) throws Exception;

    /**
     * from is a long here while rows is an int, unlike the int pair used for paging elsewhere.
     * Both are primitives and always sent, and the class id comes first with the token last.
     */
    @GET("/mobile/v2/onlinecourse/timetables")
    LiveClassRes getLiveTimetables(@Query("cls_id") long classId,
                                   @Query("from") long from,
                                   @Query("rows") int rows,
                                   @Query("zaltenex_token") String zaltenexToken) throws Exception;


    /**
     * All fourteen arguments become URL query values. Only the token and classIds are references,
     * so a null classIds is dropped while every numeric value, 0 included, is always sent. len,
     * position, start_time and start_position are longs, so values past the int range fit.
     * tutor_type, start_position and course_id keep their wire spelling as Java names.
     */
    @GET("/mobile/v2/videolog/save")
    SaveVideoLogRes saveVideoLog(@Query("zaltenex_token") String zaltenexToken,
                                 @Query("lid") int lessonId,
                                 @Query("len") long len,
                                 @Query("type") int type,
                                 @Query("tutor_type") int tutor_type,
                                 @Query("position") long position,
                                 @Query("start_time") long startTime,
                                 @Query("video_src") int videoSrc,
                                 @Query("opt_type") int optType,
                                 @Query("gid") int goodsId,
                                 @Query("start_position") long start_position,
                                 @Query("classes") String classIds,
                                 @Query("course_id") int course_id,
                                 @Query("resourceId") int resourceId) throws Exception;

    /**
     * Reads logs by caid and token, not by lesson, whereas saveVideoLog writes one entry per lid.
     * The category id comes first here and the token second.
     */
    @GET("/mobile/v2/videolog/get")
    GetVideoLogRes getVideoLog(@Query("caid") int categoryId,
                               @Query("zaltenex_token") String zaltenexToken) throws Exception;

    /**
     * Five String arguments sit in a row, followed by the int isMinipro. Swapping shareType,
     * shareFrom, bAppid or bPlatform at a call site therefore compiles without complaint, so match
     * the declared order carefully.
     */
    ShareKeyRes saveShareData(String zaltenexToken,
                            String shareType,
                            String shareFrom,
                            String bAppid,
                            String bPlatform,
                            int isMinipro) throws Exception;

    /**
     * Uses the same goodsId, orderId and buyType triple as getProductGroupList, getGoodsDetailInfo
     * and getCourseServiceBean. The token sits in a different position in each, so match arguments
     * by name rather than copying a call.
     */
    @GET("/mobile/v2/goods/listBuyProductByGid")
    StudyGoodsCategoryListRes listBuyProductByGid(int goodsId,
                                                  String zaltenexToken,
                                                  long orderId,
                                                  int buyType) throws Exception;


    /**
     * The goods id comes first and the token second, unlike most calls here. oriOrderId is the
     * only long among the trailing three values, so an int order id widens into it silently.
     */
    @GET("/mobile/v2/goods/getGoodsGroupDetails")
    GoodsGroupDetailRes getGoodsGroupDetails(int gid,
                                             String zaltenexToken,
                                             int upgradeId,
                                             int oriGoodId,
                                             long oriOrderId) throws Exception;

    @GET("/mobile/v2/courses/lists")
    CourseRes getCourses(@Query("zaltenex_token") String zaltenexToken) throws Exception;


    /**
     * Token-only, like getCourses above, but returns the discovery-page course type instead of the
     * plain course list.
     */
    @GET("/mobile/v2/goods/findCoursesInfo")
    DiscoverCourseRes getDiscoverCourses(@Query("zaltenex_token") String zaltenexToken) throws Exception;

    /**
     * Same arguments and response type as getHomeworkQuestionList near the end, but sent to the
     * homework path rather than the question-bank path. Both take every question id inside one
     * String value.
     */
    @GET("/mobile/v2/homework/get_question_list")
    HomeworkListRes getHomeworkQuestionListAlt(@Query("zaltenex_token") String zaltenexToken,
                                               @Query("question_ids") String questionIds) throws Exception;

    /**
     * Form-encoded post carrying just the task id. It returns the same SaveTaskRes type as
     * saveVideoTask, so one handler can read either result.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/taskwork/save_task")
    SaveTaskRes saveTask(@Field("zaltenex_token") String zaltenexToken,
                         @Field("task_id") int taskId) throws Exception;

    /**
     * Declared to return the plain BaseRes wrapper, so the caller gets no call-specific payload
     * type back for this request.
     */
    @GET("/mobile/v2/videolog/download")
    BaseRes downloadVideoLog(@Query("zaltenex_token") String zaltenexToken,
                                      @Query("cid") int courseId,
                                      @Query("lid") int lessonId)throws Exception;

    @GET("/mobile/v2/user/get_udb_token")
    UdbTokenRes getUdbToken(@Query("zaltenex_token") String zaltenexToken)throws Exception;

    @GET("/mobile/v2/user/info")
    UserInfoRes getUserInfo(@Query("zaltenex_token") String zaltenexToken)throws Exception;

    /**
     * Takes no arguments at all, so this interface sends no token with it and the request is the
     * same for every user.
     */
    @GET("/mobile/v2/categories/all_lists")
    CategoryRes getCategory()throws Exception;

    /**
     * Keyed only by shareKey with no token, so the key on its own selects which share data comes
     * back.
     */
    @GET("/live/live/get_share_info")
    ShareInfoRes getShareInfo(@Query("shareKey") String shareKey)throws Exception;

    @GET("/uc/task/check_xieyi")
    UserSignStatusRes getUserSignStatus(@Query("zaltenex_token") String zaltenexToken)throws Exception;

    /**
     * Shares its path with getAgreementList, which adds a goods_id. This variant sends only the
     * token and paging values, so no goods_id appears in the request.
     */
    @GET("/mobile/v2/agreement/lists")
    AgreementListRes getAllAgreementList(@Query("zaltenex_token") String zaltenexToken,
                                      @Query("from") int from,
                                      @Query("rows") int rows) throws Exception;

    /**
     * 获取回执信息
     */
    ReceiptDetailBeanRes getReceiptDetail(
            long orderId,
            String zaltenexToken)throws Exception;

    /**
     * 提交回执信息
     */
    BaseRes submitReceipt(
            String zaltenexToken,
            ReceiptSubmitBean receipt
    )throws Exception;

    /**
     * Every argument is a String form field, so personal details such as the ID card number and
     * phone go in the body rather than the URL. A null one is dropped from the body. receiverName
     * goes out as name and agreementId as id.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/agreement/sign")
    AgreementSignRes signAgreement(@Field("zaltenex_token") String zaltenexToken,
                                   @Field("name") String receiverName,
                                   @Field("idcard") String idNumber,
                                   @Field("address") String address,
                                   @Field("phone") String phone,
                                   @Field("email") String email,
                                   @Field("id") String agreementId) throws Exception;

    /**
     * objId, objType, goodsId and star are ints while goodsGroupId and productId are longs, so an
     * int passed into a long slot widens without a compiler warning. The token comes last.
     */
    SubmitEvaluateRes submitEvaluate(int objId,
                                     int objType,
                                     long goodsGroupId,
                                     int goodsId,
                                     long productId,
                                     String content,
                                     int star,
                                     String objName,
                                     String zaltenexToken
    ) throws Exception;


    /**
     * Starts with the same nine arguments as submitEvaluate and appends teacherScore, teacherId,
     * teacherName and videoId. A call can be written by extending a submitEvaluate call with the
     * teacher rating values.
     */
    SubmitEvaluateRes submitEvaluateDetailed(int objId,
                                             int objType,
                                             long goodsGroupId,
                                             int goodsId,
                                             long productId,
                                             String content,
                                             int star,
                                             String objName,
                                             String zaltenexToken,
                                             int teacherScore,
                                             int teacherId,
                                             String teacherName,
                                             int videoId
    ) throws Exception;

    /**
     * Takes all lesson ids packed into one String and sends no token. getHomeworkIdsByParagraphs
     * returns the same type for a single lesson narrowed to paragraphs.
     */
    @GET("/mobile/v2/homework/get_homework_by_lesson_ids")
    HomeworkIdsRes getHomeworkIdsByLessons(@Query("lesson_ids") String lessonIds) throws Exception;

    /**
     * lesson_id is a single long while paragraphs_ids is one String, mirroring the packed form of
     * getHomeworkIdsByLessons.
     */
    @GET("/mobile/v2/homework/get_paragraphs_homework_by_lesson_ids_and_paragraphs_ids")
    HomeworkIdsRes getHomeworkIdsByParagraphs(@Query("lesson_id") long lessonId,
                                              @Query("paragraphs_ids") String paragraphsIds) throws Exception;

    /**
     * entrTime goes out as start_time, and the answers arrive as a ready-made JSON String for
     * json_answer_list. submitHomeWorkByCourse posts to the same path with every field except
     * goods_id.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/homework/submit_home_work")
    SubmitAnswerRes submitHomeWork(@Field("zaltenex_token") String zaltenexToken,
                                   @Field("goods_id") int goodsId,
                                   @Field("courseId") long courseId,
                                   @Field("lesson_id") long lessonId,
                                   @Field("paragraph_id") long paragraphId,
                                   @Field("start_time") long entrTime,
                                   @Field("end_time") long endTime,
                                   @Field("json_answer_list") String answerJson) throws Exception;

    @FormUrlEncoded
    @GET("/qbox_api/v1/record/error_coreect")
    BaseRes correctErrorQuestion(@Field("zaltenex_token") String zaltenexToken,
                                 @Field("question_id") long questionId,
                                 @Field("source") String source,
                                 @Field("source_id") String source_id,
                                 @Field("error_type") String errorType,
                                 @Field("error_detail") String errorDetail) throws Exception;

    @GET("/uc/goods/listUserBuyGoods")
    GoodsUserBuyListRes listUserBuyGoods(int from,
                                         int rows,
                                         String zaltenexToken,
                                         int sortType,
                                         int filterType) throws Exception;

    @GET("/mobile/v2/books/lists")
    EBookListRes getEBookLists(@Query("zaltenex_token") String zaltenexToken) throws Exception;

    /**
     * Seven int arguments in a row and no token. Because they all share one type, the compiler
     * cannot catch a swap among terminal, status, type and adType, and the category id comes last.
     */
    HomeAdRes getHomeAds(
            int terminal,
            int status,
            int type,
            int adType,
            int from,
            int rows,
            int secondCategoryId) throws Exception;

    /**
     * The category id comes first and the paging values follow, the reverse of getHomeAds, where
     * the category id is the final argument.
     */
    HomeSpecialTopicRes getHomeSpecialTopic(int secondCategoryId,
                                            int from,
                                            int rows) throws Exception;

    /**
     * Category-only banner request. getNewBannerByPage returns the same NewBannerRes type and adds
     * a terminal String and a status.
     */
    NewBannerRes getNewBanner(int secondCategoryId) throws Exception;

    @GET("/mobile/v2/user/function_switch")
    UserFeatureRes getUserFeatureSwitch(@Query("zaltenex_token") String zaltenexToken) throws Exception;

    /**
     * aid is a primitive int and always sent, while signAgreement takes the agreement id as a
     * String. Any conversion between the two forms is left to the caller.
     */
    @GET("/mobile/v2/agreement/detail")
    AgreementDetailRes getAgreementDetail(@Query("zaltenex_token") String zaltenexToken,
                                                @Query("aid") int agreementId) throws Exception;


    /**
     * The group id is a String here, while the other goods-group calls take it as an int, so
     * callers convert before calling.
     */
    @GET("/mobile/v2/goods/getBoughtCountByGroupId")
    GoodsBuyerCountRes getBoughtCountByGroup(@Query("group_id") String groupId) throws Exception;

    /**
     * The Java name authToken still goes out as zaltenex_token, the same parameter the other calls
     * use for the session.
     */
    InnerMaterialRes getInnerMaterial(@Query("zaltenex_token") String authToken,
                                      @Query("id") int id) throws Exception;


    /**
     * Takes only the keyword, with no token or paging values.
     */
    SearchGoodsCategoryRes searchGoodsCategory(String keyword) throws Exception;

    /**
     * Both group ids are Strings, so a null one is omitted. For example, passing fgid "3" with a
     * null sgid sends only fgpid=3.
     */
    @GET("/mobile/v2/goods/groups")
    GoodsGroupsRes getGoodsGroups(@Query("fgpid") String fgid,
                                  @Query("sgpid") String sgid) throws Exception;

    @GET("/mobile/v2/goods/getGoodsGroupProductListById")
    GoodsGroupProductListRes getGoodsGroupProductList(int gpid,
                                                      String zaltenexToken) throws Exception;




    @GET("/mobile/v2/user/announce")
    UserAnnounceRes getUserAnnounce(@Query("zaltenex_token") String zaltenexToken) throws Exception;

    /**
     * Keyed by an int productId. The method below takes a long groupId with the same type and
     * token arguments and returns the same response type, so the method chosen decides which id
     * keys the request.
     */
    MaterialDetailListRes getMaterialDetailListByInt(int productId,
                                                int type,
                                                String zaltenexToken) throws Exception;

    MaterialDetailListRes getMaterialDetailListByLong(long groupId,
                                                         int type,
                                                         String zaltenexToken) throws Exception;

    MaterialLessonDetailRes getMaterialLessonDetail(int lessonId,
                                                    String zaltenexToken) throws Exception;

    /**
     * goodsIds packs several goods into one String, amount is a double, and terminal is a String
     * here rather than the int that getHomeAds uses.
     */
    AvailableCouponListRes getAvailableCouponList(String zaltenexToken,
                                               String goodsIds,
                                               double amount,
                                               String terminal) throws Exception;

    /**
     * The four int ids narrow from second category to category to phase to unit. They are adjacent
     * and share one type, so argument order must follow the declaration exactly.
     */
    CSLastLearnTaskBeanRes getLastLearnTask(String zaltenexToken,
                                            int secondCategoryId,
                                            int categoryId,
                                            int phaseId,
                                            int unitId) throws Exception;

    /**
     * groupId is an int while goodsId is a String. The same LiveReferParams type is also passed to
     * createOrder, createFreeGoodsOrder and getBaseWithOrderParams.
     */
    CartGroupInfoRes getCartGroupInfo(String zaltenexToken,
                                      int groupId,
                                      String goodsId,
                                      LiveReferParams liveReferParams) throws Exception;

    /**
     * cartIds is one String covering several carts, and couponCode is a String. createOrder takes
     * both of them too, so a caller can pass the same two values to each call.
     */
    CartGroupPriceRes getCartGroupPrice(String zaltenexToken,
                                        long addrId,
                                        String couponCode,
                                        String cartIds) throws Exception;

    CheckPointPhaseUnitListRes getCheckPointPhaseUnitList(@Query("zaltenex_token") String zaltenexToken,
                                                          @Query("phase_id") int phaseId,
                                                          @Query("opt_type") int optType) throws Exception;

    CourseGroupRes getCourseGroup(int secondCategory,
                                  String fromBlock,
                                  int rows) throws Exception;

    CourseQrCodeRes getCourseQrCode(int secondCategoryId,
                                    int terminalType) throws Exception;

    /**
     * balance is a double, and consigneeId and roomId are adjacent longs, so transposing them
     * compiles without error. source is a free-form String, and liveReferParams comes last.
     */
    CreateOrderRes createOrder(String zaltenexToken,
                               int groupId,
                               String cartIds,
                               double balance,
                               String couponCode,
                               long consigneeId,
                               long roomId,
                               String source,
                               LiveReferParams liveReferParams) throws Exception;

    @GET("/uc/study_plan/tasks_by_time")
    DateCalendarPrivateTaskRes getTasksByTime(@Field("zaltenex_token") String zaltenexToken,
                                              @Field("second_category") int secondCategory,
                                              @Field("class_id") String classId,
                                              @Field("start_time") long startTime,
                                              @Field("end_time") long endTime,
                                              @Field("type") int type) throws Exception;

    /**
     * objId and objType share names and types with the first two arguments of submitEvaluate.
     * queryType, then the paging pair, then the token follow.
     */
    EvaluateListRes getEvaluateList(int objId,
                                    int objType,
                                    int queryType,
                                    int from,
                                    int rows,
                                    String zaltenexToken) throws Exception;

    /**
     * secondCategoryId is a long here, while most other calls take the second category as an int.
     */
    ExamSubscriptionInfoRes getExamSubscriptionInfo(long secondCategoryId) throws Exception;

    /**
     * gid is a Long, so passing null drops it from the query and cid alone selects the course.
     */
    @GET("/mobile/v2/lessons/all_list_detail")
    LessonAllListRes getAllLessonListDetail(@Query("zaltenex_token") String zaltenexToken,
                                            @Query("cid") long courseId,
                                            boolean withDetail,
                                            @Query("gid") Long goodsId) throws Exception;

    /**
     * Keyed by the textual order code, whereas getOrderDetail uses the numeric order id.
     */
    OrderInfoRes getOrderInfo(String zaltenexToken,
                              String orderCode) throws Exception;

    PatternProductListRes getPatternProductList(int id,
                                                String productIds,
                                                String zaltenexToken) throws Exception;

    PatternStudyListRes getPatternStudyList(@Query("zaltenex_token") String zaltenexToken,
                                            @Query("id") int id) throws Exception;

    /**
     * Carries both the numeric orderId and the String orderCode, so both forms of the order
     * reference arrive together. money is a double and period an int.
     */
    PayUrlRes getPayUrl(String zaltenexToken,
                        long orderId,
                        String channelId,
                        int loanTag,
                        double money,
                        String wxAppId,
                        String orderCode,
                        int period,
                        String payMethod) throws Exception;

    /**
     * The date is passed already formatted as a String. classes is also a String and is left out
     * when null, while caid is always sent.
     */
    @GET("/mobile/v2/taskwork/get_tasks")
    PrivateSchoolTaskRes getPrivateSchoolTasks(@Query("zaltenex_token") String zaltenexToken,
                                               @Query("caid") int caid,
                                               @Query("date") String date,
                                               @Query("classes") String classes) throws Exception;

    /**
     * Takes the same goodsId, orderId, buyType and token as getGoodsDetailInfo, with categoryId
     * inserted as the second argument.
     */
    ProductGroupBeanListRes getProductGroupList(int goodsId,
                                                int categoryId,
                                                long orderId,
                                                int buyType,
                                                String zaltenexToken) throws Exception;

    /**
     * Posts to the same path as addQuestionWithImages without the images field. device is a
     * free-form String.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/question/add")
    QuestionAddRes addQuestion(@Field("zaltenex_token") String zaltenexToken,
                               @Field("caid") int caid,
                               @Field("cid") int cid,
                               @Field("title") String title,
                               @Field("content_text") String contentText,
                               @Field("device") String device) throws Exception;

    /**
     * images is a single String field, so passing null drops it and leaves a body identical to
     * addQuestion's.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/question/add")
    QuestionAddRes addQuestionWithImages(@Field("zaltenex_token") String zaltenexToken,
                                         @Field("caid") int caid,
                                         @Field("cid") int cid,
                                         @Field("title") String title,
                                         @Field("content_text") String contentText,
                                         @Field("images") String images,
                                         @Field("device") String device) throws Exception;

    QuestionCollectResultRes getQuestionCollectResult(String zaltenexToken,
                                             String questionIds,
                                             int type) throws Exception;

    /**
     * startTime and endTime are longs and latest is an int. getRecentLiveListByToken returns the
     * same response type from the token alone.
     */
    RecentLiveListRes getRecentLiveList(String zaltenexToken,
                                        long startTime,
                                        long endTime,
                                        int latest) throws Exception;

    /**
     * status and type are primitive ints and always sent, together with the paging pair.
     */
    @GET("/uc/task/lists")
    RecentTaskRes getRecentTask(@Query("zaltenex_token") String zaltenexToken,
                                 @Query("from") int from,
                                 @Query("rows") int rows,
                                 @Query("status") int status,
                                 @Query("type") int type,
                                 int categoryId,
                                 String productIds) throws Exception;

    /**
     * position and classes are ints here, while saveVideoLog takes position as a long and classes
     * as a String, so a long position must be converted to int before this call.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/taskwork/save_video_task")
    SaveTaskRes saveVideoTask(@Field("zaltenex_token") String zaltenexToken,
                              @Field("task_id") int taskId,
                              @Field("lid") int lessonId,
                              @Field("result") int result,
                              @Field("position") int position,
                              @Field("classes") int classes) throws Exception;

    SpecialGoodsListRes getSpecialGoodsList(int specialId,
                                            String zaltenexToken,
                                            int from,
                                            int rows) throws Exception;

    StageOneTypeDataBeanRes getStageOneTypeData(int productId,
                                                int type,
                                                long goodsId,
                                                String zaltenexToken) throws Exception;

    /**
     * The four trailing ids are Long, so each null one is left out of the body and a caller sends
     * only the ids it has. The answers go in answerList as one String.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/taskwork/submit_task_home_work")
    SubmitAnswerRes submitTaskHomeWork(@Field("zaltenex_token") String zaltenexToken,
                                       @Field("task_id") int taskId,
                                       @Field("group_id") int groupId,
                                       @Field("task_type") int taskType,
                                       @Field("answerList") String answerList,
                                       @Field("course_id") Long courseId,
                                       @Field("lesson_id") Long lessonId,
                                       @Field("paragraph_id") Long paragraphId,
                                       @Field("m_class_id") Long mClassId);

    /**
     * Sends the same fields as submitHomeWork except goods_id, on the same path.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/homework/submit_home_work")
    SubmitAnswerRes submitHomeWorkByCourse(@Field("zaltenex_token") String zaltenexToken,
                                               @Field("courseId") long courseId,
                                               @Field("lesson_id") long lessonId,
                                               @Field("paragraph_id") long paragraphId,
                                               @Field("start_time") long entrTime,
                                               @Field("end_time") long endTime,
                                               @Field("json_answer_list") String answerJson) throws Exception;

    /**
     * second_category is always sent, while classes is dropped when null.
     */
    @GET("/mobile/v2/taskwork/get_today_total_tasks")
    TodayTotalTaskRes getTodayTotalTasks(@Query("zaltenex_token") String zaltenexToken,
                                         @Query("second_category") int secondCategory,
                                         @Query("classes") String classes) throws Exception;

    /**
     * timeLine is a Long, so a null value omits time_line entirely, while page_size is always
     * sent.
     */
    @GET("/mobile/v2/taskwork/get_feedback")
    TutorFeedbackRes getTutorFeedback(@Query("zaltenex_token") String zaltenexToken,
                                      @Query("page_size") int pageSize,
                                      @Query("time_line") Long timeLine,
                                      @Query("classes") String classes) throws Exception;

    /**
     * Takes status first, then paging, then the token, the same order that getUserOrderList uses.
     */
    UserCouponBeanListRes getUserCouponList(int status,
                                         int from,
                                         int rows,
                                         String zaltenexToken) throws Exception;

    /**
     * Keyed by the lesson id alone, with no token.
     */
    @GET("/mobile/v2/lessons/get_supplement")
    VideoTagRes getVideoSupplement(@Query("lid") int lessonId) throws Exception;

    /**
     * Has the same goodsId, orderId, buyType and token signature as getBaseByIdAndTimeSecond,
     * getBaseByIdAndTimeThird and getBaseByIdAndTimeAltSecond. All four return BaseRes, so only
     * the method called tells them apart.
     */
    BaseRes getBaseByIdAndTime(int goodsId,
                            long orderId,
                            int buyType,
                            String zaltenexToken) throws Exception;

    /**
     * Takes the address id first and the token second, the same shape as getBaseByLong.
     */
    BaseRes deleteUserAddress(long addressId,
                          String zaltenexToken) throws Exception;

    /**
     * Takes the whole UserAddressDetailBean, the same type that createUserAddress takes.
     * createUserAddress returns CreateAddressRes, while this method returns only BaseRes.
     */
    BaseRes updateUserAddress(UserAddressDetailBean address,
                          String zaltenexToken) throws Exception;

    BaseRes getBaseByStringInts(String zaltenexToken,
                            int weikeId,
                            int optType,
                            String knowledgeId) throws Exception;

    BaseRes getBaseWithFlag(String zaltenexToken,
                                int type,
                                long objectId,
                                boolean collected) throws Exception;

    /**
     * The single id it takes is orderId, whatever the method name suggests.
     */
    BaseRes getBaseByUserId(String zaltenexToken,
                        long orderId) throws Exception;

    BaseRes getBaseByTwoIds(String zaltenexToken,
                                long orderId,
                                long addressId) throws Exception;

    /**
     * terminalType is a String here, as in createFreeGoodsOrder.
     */
    BaseRes reportPaySuccess(String zaltenexToken,
                         long orderId,
                         String terminalType) throws Exception;

    /**
     * goodsId is a String, groupId and activityId are ints, and pintuanId, oriGoodId and
     * oriOrderId are adjacent longs. A swap among those three compiles, so their order must match
     * the declaration.
     */
    BaseRes getBaseWithOrderParams(String zaltenexToken,
                    String goodsId,
                    int groupId,
                    int activityId,
                    long pintuanId,
                    long oriGoodId,
                    long oriOrderId,
                    LiveReferParams liveReferParams) throws Exception;

    /**
     * Takes the same nine parameters in the same order as submitPaperWithFeedback, but is marked
     * deprecated, so each call site draws a compiler warning.
     */
    @Deprecated
    CSProPaperSubmitResultRes submitPaperWithFeedbackLegacy(@Field("zaltenex_token") String zaltenexToken,
                                                            int categoryId,
                                                            @Field("paper_id") int paperId,
                                                            @Field("paper_type") int paperType,
                                                            @Field("start_time") long enterTime,
                                                            @Field("end_time") long endTime,
                                                            @Field("json_answer_list") String answer,
                                                            @Field("need_feedback") int needFeedback,
                                                            @Field("product_id") long productId) throws Exception;

    GoodsPintuanChildGoodsRes getPintuanChildGoods(String zaltenexToken,
                                                   int courseId) throws Exception;

    /**
     * goods_id is a primitive, so 0 is sent rather than omitted. getAllAgreementList is the call
     * that sends no goods_id at all.
     */
    @GET("/mobile/v2/agreement/lists")
    AgreementListRes getAgreementList(@Query("zaltenex_token") String zaltenexToken,
                                             @Query("goods_id") int goodsId,
                                             @Query("from") int from,
                                             @Query("rows") int rows) throws Exception;

    /**
     * scaid and paging come first, and type comes last and is always sent.
     */
    @GET("/mobile/v2/article/lists")
    ArticleRes getArticleList(@Query("scaid") int scaid,
                           @Query("from") int from,
                           @Query("rows") int rows,
                           @Query("type") int type) throws Exception;

    CourseServiceBeanRes getCourseServiceBean(int goodsId,
                                          int secondCategoryId,
                                          long orderId,
                                          int buyType,
                                          String zaltenexToken) throws Exception;

    CreateAddressRes createUserAddress(UserAddressDetailBean address,
                                   String zaltenexToken) throws Exception;

    @GET("/mobile/v2/taskwork/get_total_tasks")
    DayTotalTasksRes getDayTotalTasks(@Query("zaltenex_token") String zaltenexToken,
                                      @Query("date") String date,
                                      @Query("days") int days) throws Exception;

    /**
     * Returns FreeGoodsOrderBeanRes rather than CreateOrderRes, and takes no cart ids, balance,
     * coupon or address.
     */
    @GET("/qbox_api/v1/cart/createOrder")
    FreeGoodsOrderBeanRes createFreeGoodsOrder(String goodsId,
                                               String terminalType,
                                               String zaltenexToken,
                                               int groupId,
                                               LiveReferParams liveReferParams) throws Exception;

    LastLearnUnitTaskRes getLastLearnUnitTask(@Query("category_id") int categoryId,
                                              @Query("class_id") String classId,
                                              @Query("zaltenex_token") String zaltenexToken) throws Exception;

    /**
     * Token first, then the numeric order id, the reverse of the id-first order in getOrderInfo's
     * sibling calls.
     */
    OrderDetailRes getOrderDetail(String zaltenexToken,
                                  long orderId) throws Exception;

    /**
     * paper_ids is bound to a single int, so each call carries one paper id. obj_type and source
     * are always sent.
     */
    @GET("/qbox_api/v1/record/get_paper_user_answer")
    PaperAnswerInfoRes getPaperUserAnswer(@Query("paper_ids") int paperIds,
                                          @Query("zaltenex_token") String zaltenexToken,
                                          @Query("obj_type") int objType,
                                          @Query("source") int source) throws Exception;

    /**
     * The int paperId has the same type as the paper_id sent by submitPaperResult and
     * submitPaperWithFeedback.
     */
    @GET("/qbox_api/v1/paper/get_paper")
    PaperContentRes getPaperContent(@Query("paper_id") int paperId,
                                    @Query("zaltenex_token") String zaltenexToken) throws Exception;

    /**
     * Adds phase_id to the same caid and classes values that getPhases takes.
     */
    @GET("/mobile/v2/taskwork/get_pase_detail")
    PhaseDetailRes getPhaseDetail(@Query("zaltenex_token") String zaltenexToken,
                                  @Query("caid") int caid,
                                  @Query("phase_id") int phaseId,
                                  @Query("classes") String classes) throws Exception;

    @GET("/mobile/v2/taskwork/get_phases")
    PhaseRes getPhases(@Query("zaltenex_token") String zaltenexToken,
                       @Query("caid") int caid,
                       @Query("classes") String classes) throws Exception;

    /**
     * No token is sent, and the question id is a long here.
     */
    @GET("/mobile/v2/question/details")
    QuestionDetailRes getQuestionDetail(@Query("qid") long questionId) throws Exception;

    /**
     * Pages by page and size, unlike the from and rows pairs used elsewhere, so paging state has
     * to be converted when it is reused.
     */
    @GET("/mobile/v2/question/lists")
    QuestionListRes getQuestionList(@Query("zaltenex_token") String zaltenexToken,
                                    @Query("page") int page,
                                    @Query("size") int size,
                                    @Query("status") int status,
                                    int categoryId) throws Exception;

    RecordSynPlayLogListRes getRecordSynPlayLogList(int productId,
                                           int goodsId,
                                           String zaltenexToken) throws Exception;

    /**
     * hqUid and examId are adjacent longs, so a swap compiles. area is an int and comes last.
     */
    SubmitSubscribeExamRes submitSubscribeExam(String zaltenexToken,
                                               long hqUid,
                                               long examId,
                                               int area) throws Exception;

    UserAddressDetailListRes getUserAddressDetailList(String zaltenexToken) throws Exception;

    UserOrderBeanListRes getUserOrderList(int status,
                                       int from,
                                       int rows,
                                       String zaltenexToken) throws Exception;

    /**
     * The whole batch goes in the single request field, so the caller serialises it into one
     * String first. saveVideoLog, by contrast, sends one entry as separate query values.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/videolog/batch_upload")
    VideoLogBatchUploadRes uploadVideoLogBatch(@Field("zaltenex_token") String zaltenexToken,
                                               @Field("request") String request) throws Exception;

    BaseRes getBaseByIdAndTimeThird(int goodsId,
                              long orderId,
                              int buyType,
                              String zaltenexToken) throws Exception;

    /**
     * Uses the same path and fields as submitTaskHomeWork but is typed as String, so the caller
     * receives the body text instead of a SubmitAnswerRes. Like its twin, it declares no checked
     * exception.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/taskwork/submit_task_home_work")
    String submitTaskHomeWorkRaw(@Field("zaltenex_token") String zaltenexToken,
                                 @Field("task_id") int taskId,
                                 @Field("group_id") int groupId,
                                 @Field("task_type") int taskType,
                                 @Field("answerList") String answerList,
                                 @Field("course_id") Long courseId,
                                 @Field("lesson_id") Long lessonId,
                                 @Field("paragraph_id") Long paragraphId,
                                 @Field("m_class_id") Long mClassId);

    CSCategoryPhaseListBeanRes getCategoryPhaseList(String zaltenexToken,
                                                    String classes,
                                                    int categoryId) throws Exception;

    CSChapterKnowledgeListDownloadListRes getChapterKnowledgeList(String zaltenexToken,
                                                                          int chapterId) throws Exception;

    CSWeiKeTaskInfoRes getWeiKeTaskInfo(String zaltenexToken,
                                         int partId,
                                         int taskId,
                                         int finished) throws Exception;

    CheckPointLessonWeiKeTaskRes getLessonWeiKeTask(@Query("zaltenex_token") String zaltenexToken,
                                                              @Query("task_id") int taskId,
                                                              @Query("lesson_id") int lessonId) throws Exception;

    GoodsDetailInfoRes getGoodsDetailInfo(int goodsId,
                                          long orderId,
                                          int buyType,
                                          String zaltenexToken) throws Exception;

    /**
     * Returns the same GoodsGroupRes type as the two getGoodsGroupList calls, but is keyed by
     * second category with a terminalType String and no token.
     */
    GoodsGroupRes getGoodsGroupByCategory(int secondCategoryId,
                                         int from,
                                         int rows,
                                         String terminalType) throws Exception;

    @GET("/mobile/v2/goods/lists")
    GoodsListRes getGoodsList(@Query("scaid") int scaid,
                              @Query("from") int from,
                              @Query("rows") int rows) throws Exception;

    InvoiceDictTypeRes getInvoiceDictType(String zaltenexToken,
                                           long orderId) throws Exception;

    /**
     * productIds is one String and is omitted when null, while id is always sent.
     */
    @GET("/uc/task/tasks_by_section")
    StageDataBeanRes getStageData(@Query("zaltenex_token") String zaltenexToken,
                                       @Query("id") int id,
                                       @Query("productIds") String productIds) throws Exception;

    /**
     * couponId is an int here and a String in getBaseByStrings, so the form of id the caller holds
     * decides which method to use.
     */
    BaseRes getBaseByIntAndString(int couponId,
                              String zaltenexToken) throws Exception;

    BaseRes getBaseByLong(long addressId,
                              String zaltenexToken) throws Exception;

    BaseRes getBaseByStrings(String couponId,
                              String zaltenexToken) throws Exception;

    /**
     * class_id is a primitive int and always sent, and the token comes second.
     */
    @GET("/live/live/check_authority")
    CheckAuthorityRes checkAuthority(@Query("class_id") int classId,
                                     @Query("zaltenex_token") String zaltenexToken) throws Exception;

    MaterialGroupBeanListRes getMaterialGroupBeanList(int queryType,
                                               int from,
                                               int rows,
                                               String zaltenexToken) throws Exception;

    /**
     * Takes only type, with no token.
     */
    GiftCouponBeanRes getGiftCouponBean(int type) throws Exception;

    GoodsEvaluateListRes getGoodsEvaluateList(int goodsGroupId,
                                              int from,
                                              int rows) throws Exception;

    HomeLiveListRes getHomeLiveList(String zaltenexToken,
                                    int secondCategoryId,
                                    int from,
                                    int rows) throws Exception;

    /**
     * secondCategoryId goes out under that camel-case name rather than the second_category
     * spelling used by calls such as getTodayTotalTasks.
     */
    @GET("/mobile/v2/user/activity_popup")
    HomePageActivityRes getHomePageActivity(@Query("zaltenex_token") String zaltenexToken,
                                            @Query("secondCategoryId") int secondCategoryId) throws Exception;

    LastUserGoodsVideoLogRes getLastUserGoodsVideoLog(String zaltenexToken) throws Exception;

    @GET("/mobile/v2/taskwork/get_teacher_info")
    PrivateSchoolTeacherRes getTeacherInfo(@Query("zaltenex_token") String zaltenexToken,
                                                    @Query("classes") String classes) throws Exception;

    SearchHotKeywordRes getSearchHotKeywords() throws Exception;

    BaseRes getBaseByIdAndTimeSecond(int goodsId,
                              long orderId,
                              int buyType,
                              String zaltenexToken) throws Exception;

    BaseRes getBaseByIntString(int taskId,
                          String zaltenexToken) throws Exception;

    /**
     * Pages by page and count, a third paging style beside from and rows and page and size.
     */
    AppListRes getAppList(String platform,
                          int filter,
                          int page,
                          int count) throws Exception;

    BooleanRes getBooleanResult(String zaltenexToken,
                           int secondCategoryId) throws Exception;

    CategoryGroupRes getCategoryGroup() throws Exception;

    /**
     * cid is an int here but a long in getAllLessonLists and getLessonList, so a long course id
     * must be narrowed before this call.
     */
    @GET("/mobile/v2/lessons/all_list_by_course_id")
    NewLessonListRes getNewLessonListByCourse(@Query("cid") int courseId) throws Exception;

    ProductSpecTypeBeanListRes getProductSpecTypeList(int goodsId,
                                                   int categoryId,
                                                   int type,
                                                   String zaltenexToken) throws Exception;

    @GET("/uc/task/studyplan")
    StudyPlanRes getStudyPlan(@Query("zaltenex_token") String zaltenexToken,
                              @Query("from") int from,
                              @Query("rows") int rows) throws Exception;

    @GET("/mobile/v2/taskwork/batch_save_task")
    TaskFinishBatchUploadRes batchSaveTaskFinish(@Field("zaltenex_token") String zaltenexToken,
                                                   @Field("req") String request) throws Exception;

    BaseRes getBaseByIdAndTimeAltSecond(int goodsId,
                            long orderId,
                            int buyType,
                            String zaltenexToken) throws Exception;

    GoodsAllScheduleRes getGoodsAllSchedule(int groupId) throws Exception;

    AppCategoryRes getAppCategory() throws Exception;

    /**
     * Same goodsId and token shape as getStudyReportBean, but returns a list of cloud study
     * reports.
     */
    CloudStudyReportBeanListRes getCloudStudyReportBeanList(int goodsId,
                                                     String zaltenexToken) throws Exception;

    /**
     * terminal is a String here, while getHomeAds takes terminal as an int, and the status is
     * passed between terminal and category.
     */
    NewBannerRes getNewBannerByPage(String terminal,
                               int status,
                               int secondCategoryId) throws Exception;

    SubscribeExamInfoRes getSubscribeExamInfo(String zaltenexToken) throws Exception;

    CSCategoryTotalBeanListRes getCategoryTotalList(String zaltenexToken) throws Exception;

    /**
     * Sends no token, so this call does not tie the details to a user. getGoodsDetailInfo is the
     * variant that takes orderId, buyType and the token.
     */
    @GET("/mobile/v2/goods/details")
    GoodsDetailRes getGoodsDetail(@Query("gid") int goodsId) throws Exception;

    /**
     * The question-bank counterpart of getHomeworkQuestionListAlt: the arguments and response type
     * are identical and only the path differs.
     */
    @GET("/qbox_api/v1/question/get_question_list")
    HomeworkListRes getHomeworkQuestionList(@Query("zaltenex_token") String zaltenexToken,
                                            @Query("question_ids") String questionIds) throws Exception;

    @GET("/mobile/v2/lessons/lists")
    LessonListRes getLessonList(@Query("cid") long courseId,
                                @Query("zaltenex_token") String zaltenexToken) throws Exception;

    @GET("/mobile/v2/taskwork/get_online_task")
    OnlineTaskRes getOnlineTask(@Query("zaltenex_token") String zaltenexToken,
                                @Query("task_id") int taskId) throws Exception;

    @GET("/mobile/v2/lessons/live_product_by_course_id")
    TabScheduleLiveDetailListRes getTabScheduleLiveDetailList(int courseId,
                                                         String zaltenexToken) throws Exception;

    CSUnitCheckPointListRes getUnitCheckPointList(String zaltenexToken,
                                               int unitId) throws Exception;

    @GET("/uc/task/last_task_list")
    CourseFrgRecentTaskRes getCourseFrgRecentTask(@Query("zaltenex_token") String zaltenexToken) throws Exception;

    /**
     * Returns the same LessonAllListRes type as getAllLessonListDetail, which also accepts an
     * optional gid.
     */
    @GET("/mobile/v2/lessons/all_lists")
    LessonAllListRes getAllLessonLists(@Query("zaltenex_token") String zaltenexToken,
                                      @Query("cid") long courseId) throws Exception;

    /**
     * Takes lids as one String and returns the same LessonListRes type as getLessonList, which is
     * keyed by a course id instead.
     */
    @GET("/mobile/v2/lessons/details_lsit")
    LessonListRes getLessonListByIds(@Query("lids") String lessonIds,
                                     @Query("zaltenex_token") String zaltenexToken) throws Exception;

    /**
     * Course id only, with no token.
     */
    @GET("/mobile/v2/lessons/prelisentlists")
    PreListenListRes getPreListenLists(@Query("cid") int courseId) throws Exception;

    StudyReportBeanRes getStudyReportBean(int goodsId,
                                      String zaltenexToken) throws Exception;

    CSWeiKeChapterListRes getWeiKeChapterList(String zaltenexToken,
                                           int weiKeId) throws Exception;

    @GET("/mobile/v2/taskwork/get_second_category")
    PrivateSchoolInfoRes getPrivateSchoolInfo(@Query("zaltenex_token") String zaltenexToken) throws Exception;

    /**
     * question_ids is one String, like the other question calls, and the token comes first.
     */
    @GET("/qbox_api/v1/question/get_question_last_answer")
    QuestionAnswerDetailRes getQuestionLastAnswer(@Query("zaltenex_token") String zaltenexToken,
                                                  @Query("question_ids") String questionIds) throws Exception;

    @GET("/mobile/v2/article/qqlist")
    ServiceQQListRes getServiceQQList(@Query("scaid") int scaid) throws Exception;

    /**
     * Keyed by partId, the same kind of id that getWeiKeTaskInfo takes first after the token. The
     * chapter and knowledge-collection calls take a weiKeId instead.
     */
    CSWeiKePartTaskListRes getWeiKePartTaskList(String zaltenexToken,
                                             int partId) throws Exception;

    CSWeiKeKnowledgeCollectionListRes getWeiKeKnowledgeCollectionList(String zaltenexToken,
                                                                   int weiKeId) throws Exception;

    /**
     * Token-only form of getRecentLiveList, returning the same type without a time window or
     * latest flag.
     */
    RecentLiveListRes getRecentLiveListByToken(String zaltenexToken) throws Exception;

    AppVersionTypeRes getAppVersionType(@Query("zaltenex_token") String zaltenexToken) throws Exception;

    BaseRes getBaseByStringAndInt(String zaltenexToken,
                             int id) throws Exception;

    CheckPointDetailRes getCheckPointDetail(@Query("zaltenex_token") String zaltenexToken,
                                            @Query("task_id") int taskId) throws Exception;

    UserIntentionRes getUserIntention(String zaltenexToken) throws Exception;

    /**
     * Token-only lookup under the same uc/task path prefix as getRecentTask, getStageData and
     * getUserSignStatus.
     */
    @GET("/uc/task/categorys")
    AlreadySignUpCategoryRes getAlreadySignUpCategories(@Query("zaltenex_token") String zaltenexToken) throws Exception;


}
