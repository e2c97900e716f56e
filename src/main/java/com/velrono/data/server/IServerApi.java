/*
 * Declares the server request methods as one interface. Most of them return an rx Observable of a
 * response type, so the result arrives to a subscriber. Some return the response directly and
 * finish before the caller continues. Several of these are blocking twins of Observable methods
 * with the same argument order, such as getGoodsEvaluateSync. Many user calls take a token String,
 * but its position varies from first to last argument, so methods with similar names are not
 * interchangeable. The interface also holds two int mode constants, a source-only SaveType
 * annotation and getKjApi, which returns an IKjApi object.
 */
package com.velrono.data.server;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrono.data.db.entity.DBEBook;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.models.ExamServiceModel;
import com.velrono.data.models.LessonDetailModel;
import com.velrono.data.models.LessonListWithLogModel;
import com.velrono.data.models.OnlineTaskModel;
import com.velrono.data.models.UserTotalExpiredGoodsModel;
import com.velrono.data.server.cspro.response.CSProLiveProductRes;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;
import com.velrono.data.server.cspro.response.CSProTodayLiveRes;
import com.velrono.data.server.discover.response.GoodsAreaRes;
import com.velrono.data.server.entity.GoodsBuyerCountRes;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.entity.ReceiptSubmitBean;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.goodsdetail.response.GoodsAllScheduleRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.impl.IKjApi;
import com.velrono.data.server.material.response.MaterialDetailListRes;
import com.velrono.data.server.material.response.MaterialGroupBeanListRes;
import com.velrono.data.server.material.response.MaterialLessonDetailRes;
import com.velrono.data.server.response.ActivityRes;
import com.velrono.data.server.response.AgreementDetailRes;
import com.velrono.data.server.response.AgreementListRes;
import com.velrono.data.server.response.AgreementSignRes;
import com.velrono.data.server.response.AlreadySignUpCategoryRes;
import com.velrono.data.server.response.AppCategoryRes;
import com.velrono.data.server.response.AppListRes;
import com.velrono.data.server.response.AppVersionTypeRes;
import com.velrono.data.server.response.ArticleLiveClassRes;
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
import com.velrono.data.server.response.EvaluateListRes;
import com.velrono.data.server.response.ExamSubscriptionInfoRes;
import com.velrono.data.server.response.ExamTimeRes;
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
import com.velrono.data.server.response.GoodsListRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeBannerRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.HomePageActivityRes;
import com.velrono.data.server.response.HomeSpecialTopicRes;
import com.velrono.data.server.response.HomeworkErrorRes;
import com.velrono.data.server.response.HomeworkIdsRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.IndexRes;
import com.velrono.data.server.response.InvoiceDictTypeRes;
import com.velrono.data.server.response.KnowledgeDetailRes;
import com.velrono.data.server.response.LastLearnUnitTaskRes;
import com.velrono.data.server.response.LastUserGoodsVideoLogRes;
import com.velrono.data.server.response.LessonDetailRes;
import com.velrono.data.server.response.LessonListRes;
import com.velrono.data.server.response.LiveClassRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.response.NewLessonListRes;
import com.velrono.data.server.response.OnlineTaskRes;
import com.velrono.data.server.response.OrderDetailRes;
import com.velrono.data.server.response.OrderInfoRes;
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
import com.velrono.data.server.response.SubmitSubscribeExamRes;
import com.velrono.data.server.response.SubmitYunsishuAnswerRes;
import com.velrono.data.server.response.SubscribeExamInfoRes;
import com.velrono.data.server.response.TabScheduleLiveDetailListRes;
import com.velrono.data.server.response.TaskFinishBatchUploadRes;
import com.velrono.data.server.response.TodayTotalTaskRes;
import com.velrono.data.server.response.TrivalRes;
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

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import retrofit2.http.Query;

import rx.Observable;

/**
 * 接口
 */
public interface IServerApi {

    /**
     * Interface fields are implicitly public static final, so this is the compile-time constant 0,
     * and MODE_SECONDARY below is 1; readers get the values inlined at compile time.
     */
    int MODE_PRIMARY = 0;
    int MODE_SECONDARY = 1;

    /**
     * Returns IndexRes itself rather than an Observable, so the caller's thread waits for it;
     * getIndexByType below is the Observable form and adds an examId.
     */
    IndexRes getIndex();

    Observable<IndexRes> getIndexByType(int examId);

    Observable<ActivityRes> getActivity();

    Observable<CategoryRes> getCategory();

    Observable<CourseRes> getCourse(@NonNull String token);

    Observable<CourseRes> getCourseById(String token);

    /**
     * Emits a List of DBEBook database entities rather than a response wrapper, and needs both the
     * token and a long userId.
     */
    Observable<List<DBEBook>> getEBooks(String token, long userId);

    /**
     * getGoodsGroupByKey below takes the same three ints in the same order and adds terminalType
     * as a String at the end.
     */
    Observable<GoodsListRes> getGoodsList(int secondCategoryId, int from, int rows);

    Observable<GoodsGroupRes> getGoodsGroupByKey(int secondCategoryId, int from, int rows, String terminalType);

    Observable<ExamTimeRes> getExamTime(@NonNull int examId);

    Observable<GoodsDetailRes> getGoodsDetail(int goods_id);

    /**
     * goodsId, a long orderId and buyType with the token last is the shape shared by
     * cancelHideUserGoods, setUserGoodsTop, cancelUserGoodsTop and hideUserGoods, so their
     * arguments line up position for position.
     */
    Observable<GoodsDetailInfoRes> getGoodsDetailInfo(int goodsId, long orderId, int buyType, String token);

    /**
     * 请求用户信息接口
     */
    Observable<UserInfoRes> getUserInfo(@Query("zaltenex_token") String token);

    /**
     * A long id then the token is also the shape of submitRecord and deleteUserAddress, so
     * argument types alone cannot tell these three apart at a call site.
     */
    Observable<BaseRes> updateItemByLong(long addressId, String token);

    Observable<UserSignStatusRes> getUserSignStatus(String paramToken);

    /**
     * couponId is an int here, while updateStringValue takes couponId as a String, so a number
     * must be turned into a String before that call.
     */
    Observable<BaseRes> submitNamedItem(int couponId, String token);

    /**
     * getChapterKnowledgeDownloadSync below is the blocking counterpart with the same token then
     * chapterId order, returning the response itself.
     */
    Observable<CSChapterKnowledgeListDownloadListRes> getChapterKnowledgeDownloadList(String token, int chapterId);

    CSChapterKnowledgeListDownloadListRes getChapterKnowledgeDownloadSync(String token, int chapterId);

    Observable<CheckPointLessonWeiKeTaskRes> getCheckPointLessonTasks(String token, int taskId, int lessonId);

    /**
     * finished is an int rather than a boolean, so any int value passes through unchanged.
     */
    Observable<CSWeiKeTaskInfoRes> getWeiKeTaskInfo(String token, int partId, int taskId, int finished);

    /**
     * The blocking five-argument getGoodsGroupList has exactly this token, secondCategory,
     * categoryId, from, rows order, so the same argument list fits both.
     */
    Observable<GoodsGroupRes> getGoodsGroupByCategory(String token, int secondCategory, int categoryId, int from, int rows);

    /**
     * lessonType is a boxed Integer, so null can be passed, which is distinct from 0.
     */
    Observable<GoodsGroupRes> getGoodsGroup(String token, int objType, int secondCategory, Integer lessonType, int from, int rows);

    /**
     * lessonType and fromType are boxed Integer and may be null. Paging stays as primitive ints.
     */
    Observable<GoodsGroupRes> getGoodsGroupList(String token, int objType, int secondCategoryId, Integer lessonType, Integer fromType, int from, int rows);

    /**
     * productIds is one String rather than a list, so any set of ids travels as a single value;
     * getPatternProducts takes the same id and productIds but puts the token last.
     */
    Observable<StageDataBeanRes> getStageData(String token, int id, String productIds);

    Observable<InvoiceDictTypeRes> getInvoiceDictTypes(String token, long orderId);

    /**
     * Emits a LessonDetailModel with lessonId as long; the blocking getLessonDetailByKey returns a
     * LessonDetailRes, takes lessonId as int without userId, and allows a null token.
     */
    Observable<LessonDetailModel> getLessonDetail(String token, long lessonId, long userId, int taskId);

    Observable<BaseRes> updateStringValue(String couponId, String token);

    /**
     * classes comes before categoryId here, while getPhases and getPhaseDetail take categoryId
     * first and classes later, so the order must be matched per method.
     */
    Observable<CSCategoryPhaseListBeanRes> getCategoryPhaseList(String token, String classes, int categoryId);

    Observable<CheckAuthorityRes> checkAuthority(int classId, String token);

    /**
     * getGoodsGroupList is overloaded by arity: these five arguments select the blocking form, and
     * seven select the Observable form with objType, lessonType and fromType.
     */
    GoodsGroupRes getGoodsGroupList(String token, int secondCategory, int categoryId, int from, int rows);

    Observable<SearchHotKeywordRes> getSearchHotKeywords();

    Observable<GiftCouponBeanRes> getGiftCoupons(int type);

    Observable<GoodsEvaluateListRes> getGoodsEvaluates(int goodsGroupId, int from, int rows);

    Observable<MaterialGroupBeanListRes> getMaterialGroups(int queryType, int from, int rows, String token);

    Observable<BaseRes> cancelHideUserGoods(int goodsId, long orderId, int buyType, String token);

    Observable<LastUserGoodsVideoLogRes> getLastUserGoodsVideoLog(String token);

    Observable<HomePageActivityRes> getHomePageActivities(String token, int secondCategoryId);

    /**
     * Blocking twin of getLessonListWithLog, with the same courseId, direction, filterId, token,
     * userId order, returning the model directly.
     */
    LessonListWithLogModel getLessonListWithLogSync(int courseId, int direction, int filterId, String token, long userId);

    /**
     * getAgreements below returns the same AgreementListRes but inserts goodId between the token
     * and the paging pair.
     */
    Observable<AgreementListRes> getAgreementsByType(String token, int from, int rows);

    Observable<AgreementListRes> getAgreements(String token, int goodId, int from, int rows);

    Observable<HomeLiveListRes> getHomeLives(String token, int secondCategoryId, int from, int rows);

    /**
     * Four int ids follow the token in the order secondCategoryId, categoryId, phaseId, unitId;
     * swapping two still compiles because all are int.
     */
    Observable<CSLastLearnTaskBeanRes> getLastLearnTask(String token, int secondCategoryId, int categoryId, int phaseId, int unitId);

    Observable<PrivateSchoolTeacherRes> getPrivateSchoolTeachers(String token, String classes);

    /**
     * Blocking and without a token; categoryId, examId and pageSize are all int.
     */
    TrivalRes getTrival(int categoryId, int examId, int pageSize);


    Observable<CategoryGroupRes> getCategoryGroups();

    Observable<NewLessonListRes> getNewLessonList(int courseId);


    /**
     * getProductGroups below starts with the same goodsId and categoryId but then takes a long
     * orderId and buyType before the token.
     */
    Observable<ProductSpecTypeBeanListRes> getProductSpecTypes(int goodsId, int categoryId, int type, String token);

    Observable<BaseRes> setUserGoodsTop(int goodsId, long orderId, int buyType, String token);

    /**
     * questionIds is varargs and so must stay last; a call may pass an array or a list of longs,
     * and passing none gives the implementation an empty array.
     */
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetails(int paperIds, String token, int objType,
                                                                                 int source, long... questionIds);

    /**
     * getUserOrderBeanList below uses the same status, from, rows, token order, so one argument
     * list fits both.
     */
    Observable<UserCouponBeanListRes> getUserCouponList(int status, int from, int rows, String token);

    Observable<UserOrderBeanListRes> getUserOrderBeanList(int status, int from, int rows, String token);


    Observable<GoodsGroupProductListRes> getGoodsGroupProducts(int groupId, String token);

    Observable<EvaluateListRes> getEvaluateList(int objId, int objType, int queryType, int from, int rows, String token);

    /**
     * submitEvaluateWithDetails repeats these nine arguments in the same order and appends
     * teacherScore, teacherId, teacherName and videoId, so switching between them means adding the
     * four trailing values.
     */
    Observable<SubmitEvaluateRes> submitEvaluate(int objId, int objType, int goodsGroupId, int goodsId, long productId, String content, int star, String objName, String token);

    Observable<SubmitEvaluateRes> submitEvaluateWithDetails(int objId, int objType, int goodsGroupId, int goodsId, long productId, String content, int star, String objName, String token,
                                                         int teacherScore, int teacherId, String teacherName, int videoId);

    /**
     * Blocking; questionIds is a single String here, unlike the long varargs that the
     * answer-detail calls take.
     */
    QuestionCollectResultRes collectQuestion(String token, String questionIds, int type);

    Observable<LessonListWithLogModel> getLessonListWithLog(int courseId, int direction, int filterId, String token, long userId);

    Observable<ProductGroupBeanListRes> getProductGroups(int goodsId, int categoryId, long orderId, int buyType, String token);

    /**
     * Paging here is named page and size, not from and rows, and status and categoryId follow it.
     */
    Observable<QuestionListRes> getQuestions(@NonNull String token, int page, int size, int status, int categoryId);

    Observable<QuestionDetailRes> getQuestionDetail(long questionId);

    /**
     * Deprecated, so callers get a compiler warning. getPaperQuestionAnswerDetailsPaged takes
     * different arguments in a different order, with productId as int instead of long. Arguments
     * cannot be moved across positionally.
     */
    @Deprecated
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailsArchived(String token, int categoryId, int paperId, int paperType, long enterTime, long userAnswerId, String answer, int needFeedback, int userExamScene, int questionAnswerAction, long productId, long... questionIds);

    /**
     * Unlike the deprecated variants, this takes productId as int, so a long id has to be
     * narrowed before the call.
     */
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailsPaged(String token, int paperId, int paperType, int submitFlag, int productId, int goodsId, long startTime, long endTime, String questionJson, int objId, int objType, int source, long... questionIds);

    /**
     * Has the same parameter list and return type as getPaperQuestionAnswerDetailsArchived, so a
     * call written for one compiles against the other after renaming alone.
     */
    @Deprecated
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailsLegacy(String token, int categoryId, int paperId, int paperType, long enterTime, long userAnswerId, String answer, int needFeedback, int userExamScene, int questionAnswerAction, long productId, long... questionIds);

    /**
     * Deprecated. Here the token comes second, after courseId, and the trailing ids are varargs, so
     * they may be empty.
     */
    @Deprecated
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailsByIds(int courseId, String token, long userAnswerId, long... ids);

    /**
     * answerList travels as one String; startTime and endTime are longs after paperType, and
     * partId comes last.
     */
    Observable<SubmitYunsishuAnswerRes> submitYunsishuAnswer(String token, int planId, int moduleTitleId, int subjectId, String answerList, long eduId, int paperType, long startTime, long endTime, int partId);

    Observable<SubmitAnswerRes> submitAnswer(String token, int courseId, int lessonId, int paragraphId, String answerList, @Nullable Long studyPlanId, @Nullable Long examId, @Nullable Long finishType, @Nullable Long learningUnitId);

    /**
     * Shares the token, planId, moduleTitleId, subjectId and answerList prefix with
     * submitYunsishuAnswer, then takes four boxed Longs and ends with two ints and two longs, with
     * no eduId, paperType or partId.
     */
    Observable<SubmitYunsishuAnswerRes> submitYunsishuAnswerDetailed(String token, int planId, int moduleTitleId, int subjectId, String answerList, @Nullable Long finishType, @Nullable Long examId, @Nullable Long finishUnitId, @Nullable Long mClassId,
                                                                     @Nullable int qCompleteFlag, @Nullable int studyPlanId, @Nullable long startTime, @Nullable long endTime);

    /**
     * getMaterialDetailsForId returns the same MaterialDetailListRes but takes a long groupId in
     * the first slot instead of an int productId.
     */
    Observable<MaterialDetailListRes> getMaterialDetails(int productId, int type, String token);

    Observable<PatternProductListRes> getPatternProducts(int id, String productIds, String token);

    /**
     * Emits a List of DBUserGoods entities; the token comes third, after the paging pair, and
     * sortType and filterType come last.
     */
    Observable<List<DBUserGoods>> getUserGoods(int from, int rows, String zaltenexToken, long userId, int sortType, int filterType);

    Observable<StudyGoodsCategoryListRes> getStudyGoodsCategories(int goodsId, String token, long userId, long orderId, int buyType);

    /**
     * Emits UserTotalExpiredGoodsModel; the token sits between the paging pair and the two
     * category ints.
     */
    Observable<UserTotalExpiredGoodsModel> getUserTotalExpiredGoods(int from, int rows, String token, int firstCategory, int secondCategory);

    Observable<BaseRes> cancelUserGoodsTop(int goodsId, long orderId, int buyType, String token);

    Observable<BaseRes> hideUserGoods(int goodsId, long orderId, int buyType, String token);

    Observable<PatternStudyListRes> getPatternStudyList(String token, int id);

    Observable<MaterialDetailListRes> getMaterialDetailsForId(long groupId, int type, String token);

    Observable<BaseRes> submitRecord(long addressId, String token);

    Observable<MaterialLessonDetailRes> getMaterialLessonDetail(int lessonId, String token);

    Observable<PhaseRes> getPhases(String token, int categoryId, String classes);

    Observable<PhaseDetailRes> getPhaseDetail(String token, int categoryId, int phaseId, String classes);

    /**
     * fromBlock is a String between two ints, and there is no token.
     */
    Observable<CourseGroupRes> getCourseGroups(int secondCategory, String fromBlock, int rows);

    /**
     * upgradeId, oriGoodId and oriOrderId follow the token; oriOrderId is the only long among
     * them.
     */
    Observable<GoodsGroupDetailRes> getGoodsGroupDetail(int goodsId, String token, int upgradeId, int oriGoodId, long oriOrderId);

    Observable<SpecialGoodsListRes> getSpecialGoodsList(int specialId, String token, int from, int rows);

    /**
     * secondCategoryId is long here though other calls take it as int, so an int value widens
     * without a cast.
     */
    Observable<ExamSubscriptionInfoRes> getExamSubscriptionInfo(long secondCategoryId);

    /**
     * Keys on paperId; getHomeworkList below takes lessonId as int, while the two varargs forms
     * take it as long.
     */
    Observable<HomeworkListRes> getPaperHomeworkList(int paperId, String zaltenexToken, long userId);

    /**
     * homeworkIds is varargs after the fixed ids, so it may be empty. It is the only form here
     * that takes diffCategory.
     */
    Observable<HomeworkListRes> getHomeworkListByIds(@NonNull String token, long userId, long lessonId, long diffCategory, long... homeworkIds);

    /**
     * Without diffCategory, the first long after lessonId is a homework id;
     * getHomeworkListByIds(token, u, l, 5L) instead reads 5 as diffCategory with no homework ids.
     */
    Observable<HomeworkListRes> getHomeworkListForIds(@NonNull String token, long userId, long lessonId, long... homeworkIds);

    Observable<HomeworkListRes> getHomeworkList(String token, long userId, int lessonId);

    /**
     * money is a double and loanTag and period are ints; channelId, wxAppId, orderCode and
     * payMethod are all Strings, so swapping two of them still compiles.
     */
    Observable<PayUrlRes> getPayUrl(String token, long orderId, String channelId, int loanTag, double money, String wxAppId, String orderCode, int period, String payMethod);

    /**
     * Only images may be null. The token, title and contentText are required.
     */
    Observable<QuestionAddRes> addQuestion(@NonNull String token, int categoryId, int courseId, @NonNull String title, @NonNull String contentText, @Nullable String images);

    Observable<HomeworkErrorRes> getHomeworkErrors(@NonNull String token, @Nullable Long lessonId);

    /**
     * getCourseServices takes the same five arguments in the same order but returns
     * CourseServiceBeanRes.
     */
    Observable<ExamServiceModel> getExamServices(int goodsId, int secondCategoryId, long orderId, int buyType, String token);

    Observable<PrivateSchoolInfoRes> getPrivateSchoolInfo(String token);

    /**
     * getWeiKeKnowledgeCollections has the same token then weiKeId shape with a different response
     * type.
     */
    Observable<CSWeiKeChapterListRes> getWeiKeChapters(String token, int weiKeId);

    /**
     * This blocking call takes groupId and token, while the Observable getGoodsGroupProducts takes
     * goodsGroupId and token, so it is not a drop-in twin.
     */
    GoodsGroupProductListRes getGoodsGroupProductsSync(int groupId, String token);

    Observable<ArticleLiveClassRes> getArticleLiveClasses(int goodsId);

    Observable<RecentLiveListRes> getRecentLiveListByUser(String token);

    Observable<CSWeiKeKnowledgeCollectionListRes> getWeiKeKnowledgeCollections(String token, int weiKeId);

    /**
     * Takes one courseId, whereas the blocking getLessonList takes an int array of lesson ids.
     */
    Observable<LessonListRes> getLessonListByCourse(int courseId, String token);

    Observable<UdbTokenRes> getUdbToken(String zaltenexToken);

    /**
     * saveTask further down also returns SaveTaskRes and shares the token and taskId prefix,
     * adding lessonId, result, position and classes.
     */
    Observable<SaveTaskRes> saveTaskRecord(String token, int taskId);

    /**
     * groupId is a String here, while other group calls take an int groupId, so an int must be
     * converted first.
     */
    Observable<GoodsBuyerCountRes> getGoodsBuyerCount(String groupId);

    Observable<AppVersionTypeRes> getAppVersionType(String zaltenexToken);

    /**
     * getWeiKePartTaskSync below is the blocking twin with the same token and partId.
     */
    Observable<CSWeiKePartTaskListRes> getWeiKePartTasks(String token, int partId);

    CSWeiKePartTaskListRes getWeiKePartTaskSync(String token, int partId);

    Observable<GoodsGroupMultiSpecificationBeanRes> getGoodsGroupMultiSpecification(int goodsGroupId, String token, boolean hasUpgradeGoods, int upgradeGoodsGpid);

    /**
     * This is the blocking twin of getGoodsGroupMultiSpecification. The boolean and upgradeGoodsGpid
     * follow goodsGroupId and token in the same order.
     */
    GoodsGroupMultiSpecificationBeanRes getGoodsGroupMultiSpecificationSync(int goodsGroupId, String token, boolean hasUpgradeGoods, int upgradeGoodsGpid);

    Observable<BaseRes> updateStatusByType(String token, int id);

    Observable<BaseRes> submitCourseStatus(String token, int courseId, int lessonId);

    Observable<BaseRes> submitStatus(String token, int weikeId, int optType, String knowledgeId);

    /**
     * objectId is a long and collected a boolean; type is the int right after the token.
     */
    Observable<BaseRes> updateStatus(String token, int type, long objectId, boolean collected);

    Observable<UserIntentionRes> getUserIntention(String token);

    Observable<AgreementDetailRes> getAgreementDetail(String token, int agreementId);

    /**
     * No token; platform is a String and the three ints run filter, page, count.
     */
    Observable<AppListRes> getAppList(String platform, int filter, int page, int count);

    Observable<CheckPointDetailRes> getCheckPointDetail(String token, int taskId);

    Observable<DiscoverCourseRes> getDiscoverCourses(String token);

    /**
     * getNewBannersByType also returns NewBannerRes but adds a terminal String and a status int
     * before secondCategoryId.
     */
    Observable<NewBannerRes> getCategoryBanners(int secondCategoryId);

    Observable<NewBannerRes> getNewBannersByType(String terminal, int status, int secondCategoryId);

    /**
     * Three ints and no token, in the order examId, limit, pos.
     */
    Observable<HomeBannerRes> getHomeBanners(int examId, int limit, int pos);

    Observable<AlreadySignUpCategoryRes> getAlreadySignUpCategories(String token);

    /**
     * This is the blocking twin of getGoodsEvaluates, with the same goodsGroupId, from and rows
     * order.
     */
    GoodsEvaluateListRes getGoodsEvaluateSync(int goodsGroupId, int from, int rows);

    Observable<GetVideoLogRes> getVideoLog(String token, int categoryId);

    Observable<RecordSynPlayLogListRes> getRecordSynPlayLogs(int productId, int goodsId, String token);

    /**
     * The batch is passed as one request String; uploadTaskFinishBatch uses the same token then
     * request shape.
     */
    Observable<VideoLogBatchUploadRes> uploadVideoLogs(String token, String request);

    Observable<SearchGoodsCategoryRes> getSearchGoodsCategories(String keyword);

    Observable<UserFeatureRes> getUserFeatures(String token);

    /**
     * Takes the same token and taskId as getOnlineTasks but emits OnlineTaskModel rather than
     * OnlineTaskRes.
     */
    Observable<OnlineTaskModel> getOnlineTaskModel(String token, int taskId);

    /**
     * Emits a plain String rather than a response type, so any parsing is left to the subscriber.
     */
    Observable<String> fetchRawString(String zaltenexToken, int id);

    LessonListRes getLessonList(@NonNull int[] lessonIds, @NonNull String token);

    /**
     * Returns an IKjApi instance rather than a response; no other method here takes or returns
     * that type.
     */
    IKjApi getKjApi();

    Observable<CSCategoryTotalBeanListRes> getCategoryTotals(String token);

    /**
     * goodsId is a boxed Long, so null is accepted. courseId and userId are primitives.
     */
    Observable<LessonListWithLogModel> getLessonListWithLogFiltered(int courseId, String zaltenexToken, long userId, boolean withDetail, Long goodsId);

    Observable<OnlineTaskRes> getOnlineTasks(String token, int taskId);

    /**
     * from is a long here, not an int as in the other paging calls, while rows stays int.
     */
    Observable<LiveClassRes> getLiveClass(long classId, long from, int rows, String token);

    Observable<CourseFrgRecentTaskRes> getCourseRecentTasks(String token);

    /**
     * date is a String and days an int, so the date's format is left to the caller.
     */
    Observable<DayTotalTasksRes> getDayTotalTasks(String token, String date, int days);

    Observable<TodayTotalTaskRes> getTodayTotalTask(String token, int secondCategory, String classes);

    Observable<CSUnitCheckPointListRes> getUnitCheckPoints(String token, int unitId);

    /**
     * 获取直播课
     */
    Observable<LiveClassRes> getLiveClassByKey(@NonNull String zaltenexToken);

    Observable<PreListenListRes> getPreListens(int courseId);

    Observable<ServiceQQListRes> getServiceQQs(int secondCategoryId);

    /**
     * getCloudStudyReports takes the same goodsId then token but returns
     * CloudStudyReportBeanListRes.
     */
    Observable<StudyReportBeanRes> getStudyReports(int goodsId, String token);

    Observable<CloudStudyReportBeanListRes> getCloudStudyReports(int goodsId, String token);

    /**
     * lessonIds is varargs, so a call with no ids passes an empty array.
     */
    Observable<HomeworkIdsRes> getHomeworkIds(int... lessonIds);

    /**
     * The paging pair follows the token here, unlike the many calls that put the token last.
     */
    Observable<StudyPlanRes> getStudyPlan(String token, int from, int rows);

    /**
     * 提交用户地址信息
     */
    Observable<BaseRes> submitUserAddress(UserAddressDetailBean address, String token);

    /**
     * Takes the same UserAddressDetailBean and token as submitUserAddress but emits
     * CreateAddressRes instead of BaseRes.
     */
    Observable<CreateAddressRes> createAddress(UserAddressDetailBean address, String token);

    Observable<BaseRes> deleteUserAddress(long addressId, String token);

    Observable<BaseRes> submitReceipt(ReceiptSubmitBean receipt, String token);

    /**
     * balance is a double and consigneeId and roomId are longs; liveReferParams is last, the same
     * slot it has in getCartGroupInfo, getFreeGoodsOrder and submitLiveReferOrder.
     */
    Observable<CreateOrderRes> createOrder(String token, int groupId, String cartIds, double balance, String couponCode, long consigneeId, long roomId, String source, LiveReferParams liveReferParams);

    Observable<CartGroupInfoRes> getCartGroupInfo(String token, int groupId, String goodsId, LiveReferParams liveReferParams);

    /**
     * addrId is a long; couponCode comes before cartIds here, the reverse of createOrder, which
     * lists cartIds first.
     */
    Observable<CartGroupPriceRes> getCartGroupPrice(String token, long addrId, String couponCode, String cartIds);

    /**
     * goodsIds is one String and amount a double, with terminal last.
     */
    Observable<AvailableCouponListRes> getAvailableCoupons(String token, String goodsIds, double amount, String terminal);

    Observable<AppCategoryRes> getAppCategories();

    /**
     * Blocking; hasUpgradeGoods and upgrGroupID follow groupId in the order
     * getGoodsGroupMultiSpecification uses, but there is no token between them.
     */
    GoodsAreaRes getGoodsArea(int groupId, boolean hasUpgradeGoods, int upgrGroupID);

    Observable<GoodsAllScheduleRes> getGoodsAllSchedules(int groupId);

    /**
     * goodsId is a String here, and terminalType and the token come before the int groupId.
     */
    Observable<FreeGoodsOrderBeanRes> getFreeGoodsOrder(String goodsId, String terminalType, String token, int groupId, LiveReferParams liveReferParams);

    /**
     * pintuanId, oriGoodId and oriOrderId are longs, while activityId and groupId are ints.
     */
    Observable<BaseRes> submitLiveReferOrder(String token, String goodsId, int groupId, int activityId, long pintuanId, long oriGoodId, long oriOrderId, LiveReferParams liveReferParams);

    /**
     * classId is a String, and the time window is two longs placed before type.
     */
    Observable<DateCalendarPrivateTaskRes> getDateCalendarPrivateTasks(String token, int secondCategory, String classId, long startTime, long endTime, int type);

    /**
     * isMinipro is an int rather than a boolean; the other five arguments are Strings, so their
     * order must be kept by position.
     */
    Observable<ShareKeyRes> getShareKey(String token, String shareType, String shareFrom, String bAppid, String bPlatform, int isMinipro);

    /**
     * Takes no token, only the shareKey and className Strings.
     */
    Observable<ShareInfoRes> getShareInfo(String shareKey, String className);

    Observable<SubscribeExamInfoRes> getSubscribeExamInfo(String zaltenexToken);

    /**
     * getCSProTodayLives takes the same five arguments in the same order and returns
     * CSProTodayLiveRes.
     */
    Observable<CSProLiveProductRes> getCSProLiveProducts(String token, int goodsId, long orderId, int categoryId, int buyType);

    /**
     * Six String fields follow the token, agreementId among them, so swapping any two still
     * compiles.
     */
    Observable<AgreementSignRes> signAgreement(String token, String receiverName, String idNumber, String address, String phone, String email, String agreementId);

    Observable<CSProTodayLiveRes> getCSProTodayLives(String token, int goodsId, long orderId, int categoryId, int buyType);

    /**
     * latest is an int; the token-only getRecentLiveListByUser returns the same RecentLiveListRes.
     */
    Observable<RecentLiveListRes> getRecentLiveList(String token, long startTime, long endTime, int latest);

    Observable<CourseServiceBeanRes> getCourseServices(int goodsId, int secondCategoryId, long orderId, int buyType, String token);

    /**
     * After the token come five ints, in the order from, rows, status, type, categoryId, and
     * productIds comes last as one String.
     */
    Observable<RecentTaskRes> getRecentTasks(String token, int from, int rows, int status, int type, int categoryId, String productIds);

    Observable<SaveTaskRes> saveTask(String token, int taskId, int lessonId, int result, int position, int classes);

    /**
     * Of the fourteen arguments, length, position, startTime and startPosition are long and
     * classIds is a String; the other ints after the token can be swapped without a compile error.
     */
    Observable<SaveVideoLogRes> saveVideoLog(String token, int lessonId, long length, int type, int tutorType, long position, long startTime, int videoSrc, int optType, int goodsId,
                                             long startPosition, String classIds, int courseId, int resourceId);

    /**
     * SOURCE retention means the compiler drops this annotation, so neither class files nor
     * reflection see it; it has no elements and is written IServerApi.SaveType outside the
     * interface.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SaveType {
    }

    /**
     * The query name comes from the annotation, so it is zaltenex_token whatever the parameter is
     * called.
     */
    Observable<UserAnnounceRes> getUserAnnounces(@Query("zaltenex_token") String zaltenexToken);

    Observable<BooleanRes> checkStatus(String token, int secondCategoryId);

    /**
     * hqUid and examId are longs and area an int.
     */
    Observable<SubmitSubscribeExamRes> submitSubscribeExam(String token, long hqUid, long examId, int area);

    /**
     * Blocking; isUpgrade and upgradeId follow goodsId, the same flag-then-id order that
     * getGoodsGroupMultiSpecificationSync uses.
     */
    GoodsRelativeRes getRelativeGoods(String token, int goodsId, boolean isUpgrade, int upgradeId);

    /**
     * The only method here with a throws clause; it declares Exception, so every call site must
     * catch or rethrow it.
     */
    GoodsPintuanChildGoodsRes getGoodsPintuanChildGoods(String zaltenexToken, int courseId) throws Exception;

    Observable<TabScheduleLiveDetailListRes> getTabScheduleLiveDetailList(int courseId, String token);

    Observable<PrivateSchoolTaskRes> getPrivateSchoolTasks(String token, int categoryId, String date, String classes);

    Observable<TaskFinishBatchUploadRes> uploadTaskFinishBatch(String token, String request);

    /**
     * goodsId is a long while productId and type are ints.
     */
    Observable<StageOneTypeDataBeanRes> getStageOneTypeData(int productId, int type, long goodsId, String token);

    /**
     * getOrderInfo looks up by an orderCode String, while getOrderDetail below takes the numeric
     * long orderId.
     */
    Observable<OrderInfoRes> getOrderInfo(String token, String orderCode);

    Observable<OrderDetailRes> getOrderDetail(String token, long orderId);

    Observable<UserAddressDetailListRes> getUserAddresses(String token);

    Observable<CheckPointPhaseUnitListRes> getCheckPointPhaseUnits(String token, int phaseId, int optType);

    Observable<KnowledgeDetailRes> getKnowledgeDetail(String token, int taskId, int knowledgeId, int lessonId);

    LessonDetailRes getLessonDetailByKey(@Nullable String zaltenexToken, int lessonId, int taskId);

    /**
     * type comes after the paging pair here.
     */
    Observable<ArticleRes> getArticles(int secondCategoryId, int from, int rows, int type);

    /**
     * terminalType is an int here, whereas getGoodsGroupByKey and getFreeGoodsOrder take it as a
     * String.
     */
    Observable<CourseQrCodeRes> getCourseQrCode(int secondCategoryId, int terminalType);

    Observable<ReceiptDetailBeanRes> getReceiptDetail(long orderId, String zaltenexToken);

    Observable<BaseRes> submitAction(int taskId, String token);

    Observable<HomeSpecialTopicRes> getHomeSpecialTopics(int secondCategoryId, int from, int rows);

    /**
     * Seven ints and no token; from and rows sit before secondCategoryId, so the position of each
     * value matters.
     */
    Observable<HomeAdRes> getHomeAds(int terminal, int status, int type, int adType, int from, int rows, int secondCategoryId);

    Observable<VideoTagRes> getVideoTags(int lessonId);

    /**
     * homeworkAnswerList is a List of HomeworkAnswer. The course, lesson and paragraph ids and the
     * times are all long here.
     */
    Observable<SubmitAnswerRes> submitHomeworkAnswers(@NonNull String token, int goodsId, long courseId, long lessonId, long paragraphId, long enterTime, long endTime, List<HomeworkAnswer> homeworkAnswerList);

    /**
     * This takes the same arguments as submitHomeworkAnswers without goodsId, so argument positions
     * shift by one between the two.
     */
    Observable<SubmitAnswerRes> submitHomeworkAnswersBatch(@NonNull String token, long courseId, long lessonId, long paragraphId, long enterTime, long endTime, List<HomeworkAnswer> homeworkAnswerList);

    /**
     * Deprecated. It returns CSProSubmitAnswerRes rather than SubmitAnswerRes. It takes paperType
     * as int and places userAnswerList before tutorType and productId, so its argument order does
     * not match submitHomeworkAnswers.
     */
    @Deprecated
    Observable<CSProSubmitAnswerRes> submitCSProAnswer(@NonNull String token, int categoryId, long paperId, long enterTime, long endTime, int paperType, List<HomeworkAnswer> userAnswerList, int tutorType, long productId);

    /**
     * examId is a long and classes a String at the end.
     */
    Observable<TutorFeedbackRes> getTutorFeedback(String token, int pageSize, long examId, String classes);

    Observable<BaseRes> updateRecord(String token, long orderId);

    /**
     * Adds a long addressId after the long orderId of updateRecord; the two long ids can be
     * swapped without a compile error.
     */
    Observable<BaseRes> updateRecordPair(String token, long orderId, long addressId);

    /**
     * terminalType is a String here.
     */
    Observable<BaseRes> reportPaySuccess(String token, long orderId, String terminalType);

    /**
     * questionId is a long, and the four remaining fields are Strings.
     */
    Observable<BaseRes> submitOrderInfo(String token, long questionId, String source, String sourceId, String errorType, String errorDetail);

    /**
     * The token comes last here, after categoryId and the String classId.
     */
    Observable<LastLearnUnitTaskRes> getLastLearnUnitTask(int categoryId, String classId, String token);

}
