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
     * Interface fields are implicitly public static final. Both values are compile-time constants,
     * so callers get them copied in at compile time, and changing one means recompiling every
     * class that reads it.
     */
    int MODE_PRIMARY = 0;
    int MODE_SECONDARY = 1;

    /**
     * This returns the response itself rather than an Observable, so whatever work produces it
     * runs on the caller's thread, and the caller waits for it to finish.
     */
    IndexRes getIndex();

    Observable<IndexRes> getIndexByType(int type);

    Observable<ActivityRes> getActivity();

    Observable<CategoryRes> getCategory();

    Observable<CourseRes> getCourse(@NonNull String token);

    Observable<CourseRes> getCourseById(String id);

    Observable<List<DBEBook>> getEBooks(String goodsId, long classId);

    Observable<GoodsListRes> getGoodsList(int type, int id, int page);

    Observable<GoodsGroupRes> getGoodsGroupByKey(int classId, int type, int page, String key);

    /**
     * The parameter is a primitive int, so it always carries a value.
     */
    Observable<ExamTimeRes> getExamTime(@NonNull int type);

    Observable<GoodsDetailRes> getGoodsDetail(int id);

    Observable<GoodsDetailInfoRes> getGoodsDetailInfo(int id, long classId, int scheduleId, String token);

    /**
     * 请求用户信息接口
     */
    Observable<UserInfoRes> getUserInfo(@Query("zaltenex_token") String token);

    Observable<BaseRes> updateItemByLong(long key, String value);

    Observable<UserSignStatusRes> getUserSignStatus(String token);

    Observable<BaseRes> submitNamedItem(int eventType, String itemValue);

    Observable<CSChapterKnowledgeListDownloadListRes> getChapterKnowledgeDownloadList(String token, int classId);

    /**
     * This is the blocking twin of getChapterKnowledgeDownloadList, with the same parameters. It
     * runs on the caller's thread.
     */
    CSChapterKnowledgeListDownloadListRes getChapterKnowledgeDownloadSync(String token, int classId);

    Observable<CheckPointLessonWeiKeTaskRes> getCheckPointLessonTasks(String token, int classId, int stageId);

    Observable<CSWeiKeTaskInfoRes> getWeiKeTaskInfo(String token, int knowledgeId, int type, int goodsId);

    Observable<GoodsGroupRes> getGoodsGroupByCategory(String token, int goodsId, int classId, int pageIndex, int pageSize);

    /**
     * type is a boxed Integer, so null can be passed, which is distinct from 0.
     */
    Observable<GoodsGroupRes> getGoodsGroup(String token, int categoryId, int secondCategoryId, Integer type, int pageIndex, int pageSize);

    /**
     * type and sortType are boxed Integer and may be null. Paging stays as primitive ints.
     */
    Observable<GoodsGroupRes> getGoodsGroupList(String token, int categoryId, int secondCategoryId, Integer type, Integer sortType, int pageIndex, int pageSize);

    Observable<StageDataBeanRes> getStageData(String token, int normalType, String headUrl);

    Observable<InvoiceDictTypeRes> getInvoiceDictTypes(String token, long goodsId);

    /**
     * This returns a LessonDetailModel, while the blocking getLessonDetailSync returns
     * LessonDetailRes and takes different arguments.
     */
    Observable<LessonDetailModel> getLessonDetail(String token, long classId, long lessonId, int isShowPublic);

    Observable<BaseRes> updateStringValue(String key, String value);

    Observable<CSCategoryPhaseListBeanRes> getCategoryPhaseList(String token, String key, int examMockType);

    Observable<CheckAuthorityRes> checkAuthority(int classId, String token);

    GoodsGroupRes getGoodsGroupList(String tag, int categoryId, int secondCategoryId, int pageIndex, int count);

    Observable<SearchHotKeywordRes> getSearchHotKeywords();

    Observable<GiftCouponBeanRes> getGiftCoupons(int classId);

    Observable<GoodsEvaluateListRes> getGoodsEvaluates(int goodsId, int classId, int page);

    Observable<MaterialGroupBeanListRes> getMaterialGroups(int classId, int userClassState, int immediate, String token);

    Observable<BaseRes> cancelHideUserGoods(int id, long questionId, int type, String token);

    Observable<LastUserGoodsVideoLogRes> getLastUserGoodsVideoLog(String token);

    Observable<HomePageActivityRes> getHomePageActivities(String token, int limit);

    /**
     * This is the blocking twin of getLessonListWithLog, with the same parameter list and order.
     */
    LessonListWithLogModel getLessonListWithLogSync(int classId, int isShowPublic, int videoId, String token, long courseId);

    Observable<AgreementListRes> getAgreementsByType(String key, int goodId, int type);

    Observable<AgreementListRes> getAgreements(String key, int goodId, int type, int status);

    Observable<HomeLiveListRes> getHomeLives(String token, int type, int goodsId, int isNeedHw);

    Observable<CSLastLearnTaskBeanRes> getLastLearnTask(String key, int goodId, int categoryId, int minute, int second);

    Observable<PrivateSchoolTeacherRes> getPrivateSchoolTeachers(String key, String token);

    TrivalRes getTrival(int paperId, int goodsType, int deviceId);


    Observable<CategoryGroupRes> getCategoryGroups();

    Observable<NewLessonListRes> getNewLessonList(int getLessonType);


    Observable<ProductSpecTypeBeanListRes> getProductSpecTypes(int specType, int userClassState, int deviceType, String deviceId);

    Observable<BaseRes> setUserGoodsTop(int classId, long id, int status, String from);

    /**
     * questionIds is varargs, so it must stay the last parameter. Callers may pass none, which
     * gives an empty array, not null.
     */
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetails(int type, String token, int classId,
                                                                                 int paperId, long... questionIds);

    Observable<UserCouponBeanListRes> getUserCouponList(int status, int classId, int dataSource, String token);

    Observable<UserOrderBeanListRes> getUserOrderBeanList(int status, int pageIndex, int pageSize, String token);


    Observable<GoodsGroupProductListRes> getGoodsGroupProducts(int type, String key);

    Observable<EvaluateListRes> getEvaluateList(int categoryId, int paperId, int goodsId, int rateType, int score, String content);

    Observable<SubmitEvaluateRes> submitEvaluate(int paperId, int goodsId, int rateType, int score, long rateId, String token, int deviceType, String message, String imgUrls);

    Observable<SubmitEvaluateRes> submitEvaluateWithDetails(int paperId, int goodsId, int rateType, int score, long rateId, String token, int deviceType, String message, String imgUrls,
                                                         int lessonId, int categoryId, String source, int platform);

    QuestionCollectResultRes collectQuestion(String token, String key, int id);

    /**
     * This is the Observable form of getLessonListWithLogSync. getLessonListWithLogFiltered
     * returns the same model from a different parameter set.
     */
    Observable<LessonListWithLogModel> getLessonListWithLog(int classId, int isShowPublic, int videoId, String token, long courseId);

    Observable<ProductGroupBeanListRes> getProductGroups(int specType, int userClassState, long goodsId, int deviceType, String deviceId);

    Observable<QuestionListRes> getQuestions(@NonNull String token, int stageId, int type, int pageIndex, int pageSize);

    Observable<QuestionDetailRes> getQuestionDetail(long questionId);

    /**
     * Deprecated, so callers get a compiler warning. getPaperQuestionAnswerDetailsPaged takes
     * similar arguments in a different order: it adds type1, puts categoryId before classId and
     * userClassState before them, and takes userId as int instead of long. Arguments cannot be
     * moved across positionally.
     */
    @Deprecated
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailsArchived(String key, int type, int paperId, int stage, long classId, long categoryId, String source, int userClassState, int reportType, int mode, long userId, long... questionIds);

    /**
     * Unlike the deprecated variants, this takes userId as int, so a long user id has to be
     * narrowed before the call.
     */
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailsPaged(String key, int type, int paperId, int type1, int stage, int userClassState, long categoryId, long classId, String source, int reportType, int mode, int userId, long... questionIds);

    /**
     * Deprecated. Its parameter list is identical to getPaperQuestionAnswerDetails, so the two can
     * only be told apart by name.
     */
    @Deprecated
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailsLegacy(String key, int type, int paperId, int stage, long classId, long categoryId, String source, int userClassState, int reportType, int mode, long userId, long... questionIds);

    /**
     * Deprecated. Here the token comes second, after type, and the trailing ids are varargs, so
     * they may be empty.
     */
    @Deprecated
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailsByIds(int type, String token, long id, long... ids);

    Observable<SubmitYunsishuAnswerRes> submitYunsishuAnswer(String key, int mode, int classId, int stageId, String modifiedIds, long paperId, int freePatternDuration, long id, long startTime, int itemId);

    /**
     * The time and id arguments are boxed Long, so null can be passed to mean "not given", which
     * is different from 0.
     */
    Observable<SubmitAnswerRes> submitAnswer(String key, int mode, int classId, int stageId, String modifiedIds, @Nullable Long paperId, @Nullable Long startTime, @Nullable Long endTime, @Nullable Long homeworkId);

    /**
     * Only the boxed Long parameters can actually receive null. The trailing int and long
     * parameters always carry a value.
     */
    Observable<SubmitYunsishuAnswerRes> submitYunsishuAnswerDetailed(String key, int mode, int classId, int stageId, String modifiedIds, @Nullable Long paperId, @Nullable Long startTime, @Nullable Long endTime, @Nullable Long homeworkId,
                                                                     @Nullable int freePatternDuration, @Nullable int itemId, @Nullable long id, @Nullable long batchId);

    Observable<MaterialDetailListRes> getMaterialDetails(int classId, int isFree, String token);

    Observable<PatternProductListRes> getPatternProducts(int tag, String key, String platform);

    Observable<List<DBUserGoods>> getUserGoods(int platform, int status, String key, long key2, int type, int pageSize);

    Observable<StudyGoodsCategoryListRes> getStudyGoodsCategories(int type, String token, long goodsId, long categoryId, int status);

    Observable<UserTotalExpiredGoodsModel> getUserTotalExpiredGoods(int pageIndex, int pageSize, String token, int type, int status);

    Observable<BaseRes> cancelUserGoodsTop(int type, long id, int action, String key);

    Observable<BaseRes> hideUserGoods(int type, long id, int action, String key);

    Observable<PatternStudyListRes> getPatternStudyList(String key, int id);

    Observable<MaterialDetailListRes> getMaterialDetailsForId(long id, int id2, String key);

    Observable<BaseRes> submitRecord(long id, String key);

    Observable<MaterialLessonDetailRes> getMaterialLessonDetail(int categoryId, String token);

    Observable<PhaseRes> getPhases(String userClassState, int immediate, String extraInfo);

    Observable<PhaseDetailRes> getPhaseDetail(String token, int phaseId, int categoryId, String extraInfo);

    Observable<CourseGroupRes> getCourseGroups(int id, String key, int type);

    Observable<GoodsGroupDetailRes> getGoodsGroupDetail(int id, String key, int goodsId, int limit, long userId);

    Observable<SpecialGoodsListRes> getSpecialGoodsList(int tag, String key, int goodsId, int page);

    Observable<ExamSubscriptionInfoRes> getExamSubscriptionInfo(long goodsId);

    Observable<HomeworkListRes> getPaperHomeworkList(int oldState, String state, long goodsId);

    /**
     * homeworkIds is varargs after the fixed ids, so it may be empty. It is the only form here
     * that takes paragraphId.
     */
    Observable<HomeworkListRes> getHomeworkListByIds(@NonNull String token, long lessonId, long paragraphId, long productId, long... homeworkIds);

    Observable<HomeworkListRes> getHomeworkListForIds(@NonNull String token, long lessonId, long productId, long... homeworkIds);

    Observable<HomeworkListRes> getHomeworkList(String token, long id, int type);

    Observable<PayUrlRes> getPayUrl(String key, long key2, String pointName, int index, double price, String orderInfo, String extra, int amount, String clientInfo);

    /**
     * Only imagePaths may be null. The key, question text and feedback are required.
     */
    Observable<QuestionAddRes> addQuestion(@NonNull String key, int pageCount, int orderType, @NonNull String questionText, @NonNull String feedbackInfo, @Nullable String imagePaths);

    Observable<HomeworkErrorRes> getHomeworkErrors(@NonNull String key, @Nullable Long ownerId);

    Observable<ExamServiceModel> getExamServices(int scoreLimit, int courseId, long timeStamp, int sortType, String classAlias);

    Observable<PrivateSchoolInfoRes> getPrivateSchoolInfo(String id);

    Observable<CSWeiKeChapterListRes> getWeiKeChapters(String id, int lessonId);

    /**
     * This blocking call takes goodsId and token, while the Observable getGoodsGroupProducts takes
     * type and key, so it is not a drop-in twin.
     */
    GoodsGroupProductListRes getGoodsGroupProductsSync(int goodsId, String token);

    Observable<ArticleLiveClassRes> getArticleLiveClasses(int articleId);

    Observable<RecentLiveListRes> getRecentLiveListByUser(String token);

    Observable<CSWeiKeKnowledgeCollectionListRes> getWeiKeKnowledgeCollections(String knowledgeId, int classId);

    Observable<LessonListRes> getLessonListByCourse(int userClassState, String immediate);

    Observable<UdbTokenRes> getUdbToken(String id);

    Observable<SaveTaskRes> saveTaskRecord(String key, int value);

    Observable<GoodsBuyerCountRes> getGoodsBuyerCount(String key);

    Observable<AppVersionTypeRes> getAppVersionType(String appKey);

    Observable<CSWeiKePartTaskListRes> getWeiKePartTasks(String classId, int pageIndex);

    /**
     * This is the blocking twin of getWeiKePartTasks, with identical parameters.
     */
    CSWeiKePartTaskListRes getWeiKePartTaskSync(String classId, int pageIndex);

    Observable<GoodsGroupMultiSpecificationBeanRes> getGoodsGroupMultiSpecification(int goodsId, String key, boolean schemeFormatEnabled, int categoryId);

    /**
     * This is the blocking twin of getGoodsGroupMultiSpecification. The boolean and categoryId
     * follow goodsId and key in the same order.
     */
    GoodsGroupMultiSpecificationBeanRes getGoodsGroupMultiSpecificationSync(int goodsId, String key, boolean schemeFormatEnabled, int categoryId);

    Observable<BaseRes> updateStatusByType(String key, int type);

    Observable<BaseRes> submitCourseStatus(String token, int id, int status);

    Observable<BaseRes> submitStatus(String token, int id, int status, String value);

    Observable<BaseRes> updateStatus(String token, int type, long id, boolean enabled);

    Observable<UserIntentionRes> getUserIntention(String token);

    Observable<AgreementDetailRes> getAgreementDetail(String keyword, int schemeResult);

    Observable<AppListRes> getAppList(String key, int pageSize, int pageIndex, int userType);

    Observable<CheckPointDetailRes> getCheckPointDetail(String knowledgeId, int classId);

    Observable<DiscoverCourseRes> getDiscoverCourses(String classId);

    Observable<NewBannerRes> getCategoryBanners(int bannerType);

    Observable<NewBannerRes> getNewBannersByType(String token, int categoryId, int bannerType);

    Observable<HomeBannerRes> getHomeBanners(int categoryId, int secondCategoryId, int bannerType);

    Observable<AlreadySignUpCategoryRes> getAlreadySignUpCategories(String token);

    /**
     * This is the blocking twin of getGoodsEvaluates, with the same goodsId, classId and page
     * order.
     */
    GoodsEvaluateListRes getGoodsEvaluateSync(int goodsId, int classId, int page);

    Observable<GetVideoLogRes> getVideoLog(String guid, int id);

    Observable<RecordSynPlayLogListRes> getRecordSynPlayLogs(int pageIndex, int pageSize, String token);

    Observable<VideoLogBatchUploadRes> uploadVideoLogs(String token, String logs);

    Observable<SearchGoodsCategoryRes> getSearchGoodsCategories(String token);

    Observable<UserFeatureRes> getUserFeatures(String key);

    Observable<OnlineTaskModel> getOnlineTaskModel(String token, int goodsId);

    /**
     * The result stays an unparsed String, so the caller does any decoding.
     */
    Observable<String> fetchRawString(String key, int id);

    LessonListRes getLessonList(@NonNull int[] classIds, @NonNull String type);

    /**
     * This hands back a separate API object instead of issuing a request.
     */
    IKjApi getKjApi();

    Observable<CSCategoryTotalBeanListRes> getCategoryTotals(String key);

    /**
     * userId is a boxed Long, so null is accepted. classId and categoryId are primitives.
     */
    Observable<LessonListWithLogModel> getLessonListWithLogFiltered(int classId, String platform, long categoryId, boolean showScore, Long userId);

    Observable<OnlineTaskRes> getOnlineTasks(String key, int period);

    Observable<LiveClassRes> getLiveClass(long id, long bizId, int bizType, String platform);

    Observable<CourseFrgRecentTaskRes> getCourseRecentTasks(String key);

    Observable<DayTotalTasksRes> getDayTotalTasks(String ePeriod, String startDate, int endDate);

    Observable<TodayTotalTaskRes> getTodayTotalTask(String token, int goodsId, String date);

    Observable<CSUnitCheckPointListRes> getUnitCheckPoints(String key, int type);

    /**
     * 获取直播课
     */
    Observable<LiveClassRes> getLiveClassByKey(@NonNull String key);

    Observable<PreListenListRes> getPreListens(int type);

    Observable<ServiceQQListRes> getServiceQQs(int type);

    Observable<StudyReportBeanRes> getStudyReports(int indexOfType, String from);

    Observable<CloudStudyReportBeanListRes> getCloudStudyReports(int indexOfType, String from);

    /**
     * idArray is varargs, so a call with no ids passes an empty array.
     */
    Observable<HomeworkIdsRes> getHomeworkIds(int... idArray);

    Observable<StudyPlanRes> getStudyPlan(String token, int sendTime, int planId);

    /**
     * 提交用户地址信息
     */
    Observable<BaseRes> submitUserAddress(UserAddressDetailBean userAddressDetailBean, String token);

    Observable<CreateAddressRes> createAddress(UserAddressDetailBean userAddressDetailBean, String token);

    Observable<BaseRes> deleteUserAddress(long addressId, String token);

    Observable<BaseRes> submitReceipt(ReceiptSubmitBean receiptSubmitBean, String token);

    Observable<CreateOrderRes> createOrder(String token, int productType, String goodsIds, double price, String couponId, long orderId, long answerId, String coursewarUrl, LiveReferParams liveReferParams);

    Observable<CartGroupInfoRes> getCartGroupInfo(String token, int goodsId, String goodsIds, LiveReferParams liveReferParams);

    Observable<CartGroupPriceRes> getCartGroupPrice(String token, long goodsId, String goodsIds, String couponIds);

    Observable<AvailableCouponListRes> getAvailableCoupons(String token, String goodsIds, double price, String source);

    Observable<AppCategoryRes> getAppCategories();

    GoodsAreaRes getGoodsArea(int areaId, boolean isReturnTotal, int goodsId);

    Observable<GoodsAllScheduleRes> getGoodsAllSchedules(int classId);

    Observable<FreeGoodsOrderBeanRes> getFreeGoodsOrder(String token, String goodsId, String productType, int quantity, LiveReferParams liveReferParams);

    Observable<BaseRes> submitLiveReferOrder(String token, String goodsIds, int type, int source, long goodsId, long lessonId, long roomId, LiveReferParams liveReferParams);

    Observable<DateCalendarPrivateTaskRes> getDateCalendarPrivateTasks(String token, int classId, String date, long startTime, long endTime, int platform);

    Observable<ShareKeyRes> getShareKey(String orderId, String productId, String timestampStart, String timestampEnd, String shareChannel, int cost);

    Observable<ShareInfoRes> getShareInfo(String token, String shareKey);

    Observable<SubscribeExamInfoRes> getSubscribeExamInfo(String key);

    Observable<CSProLiveProductRes> getCSProLiveProducts(String token, int productType, long classId, int pageIndex, int pageSize);

    Observable<AgreementSignRes> signAgreement(String schemeUrl, String version, String description, String key, String classId, String iconUrl, String orderNo);

    Observable<CSProTodayLiveRes> getCSProTodayLives(String token, int productId, long userId, int lastLiveId, int scrollRight);

    Observable<RecentLiveListRes> getRecentLiveList(String token, long productId, long goodId, int limit);

    Observable<CourseServiceBeanRes> getCourseServices(int categoryId, int goodsId, long type, int hasCourseMat, String token);

    Observable<RecentTaskRes> getRecentTasks(String token, int goodsId, int month, int year, int isInitialReq, int type, String date);

    Observable<SaveTaskRes> saveTask(String token, int goodsId, int createdBy, int mode, int timestamp, int goodsId2);

    Observable<SaveVideoLogRes> saveVideoLog(String key, int timestamp, long val, int val2, int val3, long id, long videoId, int mode, int deviceType, int minUserId,
                                             long nextTimestamp, String deviceTypeStr, int userId, int year);

    /**
     * SOURCE retention means the compiler drops this annotation, so it cannot be read by
     * reflection at runtime. As a member of an interface it is implicitly public and static. It
     * declares no elements, so it carries no values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SaveType {
    }

    /**
     * The query name comes from the annotation, so it is zaltenex_token even though the parameter
     * is called key.
     */
    Observable<UserAnnounceRes> getUserAnnounces(@Query("zaltenex_token") String key);

    Observable<BooleanRes> checkStatus(String appId, int isRetakeRepeat);

    Observable<SubmitSubscribeExamRes> submitSubscribeExam(String token, long userId, long reportBatch, int reportType);

    GoodsRelativeRes getRelativeGoods(String orderId, int courseId, boolean isZip, int itemType);

    /**
     * This is the only method here that declares a checked exception, so every caller has to catch
     * or rethrow Exception.
     */
    GoodsPintuanChildGoodsRes getGoodsPintuanChildGoods(String orderId, int courseId) throws Exception;

    Observable<TabScheduleLiveDetailListRes> getTabScheduleLiveDetailList(int page, String token);

    Observable<PrivateSchoolTaskRes> getPrivateSchoolTasks(String token, int phaseId, String clientTime, String date);

    Observable<TaskFinishBatchUploadRes> uploadTaskFinishBatch(String id, String info);

    Observable<StageOneTypeDataBeanRes> getStageOneTypeData(int stage, int subType, long sortType, String platform);

    Observable<OrderInfoRes> getOrderInfo(String accessToken, String orderId);

    Observable<OrderDetailRes> getOrderDetail(String token, long orderId);

    Observable<UserAddressDetailListRes> getUserAddresses(String token);

    Observable<CheckPointPhaseUnitListRes> getCheckPointPhaseUnits(String phaseId, int userClassState, int schoolId);

    Observable<KnowledgeDetailRes> getKnowledgeDetail(String phaseId, int questionId, int knowledgeKey, int type);

    LessonDetailRes getLessonDetailByKey(@Nullable String key, int id, int userClassState);

    Observable<ArticleRes> getArticles(int classId, int type, int id, int limit);

    Observable<CourseQrCodeRes> getCourseQrCode(int classId, int minute);

    Observable<ReceiptDetailBeanRes> getReceiptDetail(long id, String key);

    Observable<BaseRes> submitAction(int id, String key);

    Observable<HomeSpecialTopicRes> getHomeSpecialTopics(int type, int id, int limit);

    Observable<HomeAdRes> getHomeAds(int categoryId, int secondCategoryId, int position, int platform, int version, int width, int height);

    Observable<VideoTagRes> getVideoTags(int video_tags);

    /**
     * answers is a List of HomeworkAnswer. The stage, chapter and unit ids are all long here.
     */
    Observable<SubmitAnswerRes> submitHomeworkAnswers(@NonNull String key, int mode, long classId, long stageId, long stageType, long chapterId, long unitId, List<HomeworkAnswer> answers);

    /**
     * This takes the same arguments as submitHomeworkAnswers without mode, so argument positions
     * shift by one between the two.
     */
    Observable<SubmitAnswerRes> submitHomeworkAnswersBatch(@NonNull String key, long classId, long stageId, long stageType, long chapterId, long unitId, List<HomeworkAnswer> answers);

    /**
     * Deprecated. It returns CSProSubmitAnswerRes rather than SubmitAnswerRes. It takes chapterId
     * as int and places answers before chapterId2 and unitId, so its argument order does not match
     * submitHomeworkAnswers.
     */
    @Deprecated
    Observable<CSProSubmitAnswerRes> submitCSProAnswer(@NonNull String key, int mode, long classId, long stageId, long stageType, int chapterId, List<HomeworkAnswer> answers, int chapterId2, long unitId);

    Observable<TutorFeedbackRes> getTutorFeedback(String token, int type, long orderId, String tutorMemo);

    Observable<BaseRes> updateRecord(String token, long id);

    Observable<BaseRes> updateRecordPair(String token, long id, long secondId);

    Observable<BaseRes> reportPaySuccess(String token, long id, String value);

    Observable<BaseRes> submitOrderInfo(String token, long id, String type, String content, String extra, String source);

    Observable<LastLearnUnitTaskRes> getLastLearnUnitTask(int goodsId, String token, String extra);

}
