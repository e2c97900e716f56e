/*
 * Builds one request for each server endpoint, under paths such as /mobile/v2, /uc, /qbox_api,
 * /live, /web, /public and /sales, and returns the parsed response. Most methods follow the same
 * path: sign turns a relative path into an absolute URL, getHeaders supplies a string table, and
 * putParam converts each argument to text and skips null references. The table, URL and expected
 * response class then go to the inherited httpClient through post or get. Optional values are
 * filtered before putParam by explicit checks, such as an id being greater than zero or a string
 * being non-empty, so a key is either sent with a value or left out entirely. This class declares
 * no fields, so the methods share no state of their own and need no particular call order.
 */
package com.velrono.data.server.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrono.data.DataConstant;
import com.velrono.data.server.AbsBaseApi;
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
import com.zaltenex.android.hqdns.IHqHttp;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.Hashtable;

import retrofit2.http.Field;
import retrofit2.http.Query;

/**
 * Implements IKjApi on top of AbsBaseApi. Every request method uses the inherited getHeaders and
 * httpClient, so anything those return applies to all endpoints here. Keys are always taken from
 * the string literals passed to putParam or put, never from the Retrofit annotations on the
 * parameters, so renaming an annotation changes nothing that is sent. Hashtable keeps no insertion
 * order, so the order of the putParam calls inside a method does not affect the table that is
 * handed to httpClient.
 */
public class KjApiImpl extends AbsBaseApi implements IKjApi {
    /**
     * Forwards all three arguments to AbsBaseApi and keeps none of them here; no argument is
     * checked in this constructor.
     */
    public KjApiImpl(IHqHttp iHqHttp, String phoneModel, String manufacturer) {
        super(iHqHttp, phoneModel, manufacturer);
    }

    /**
     * Shared helper that stores String.valueOf(value) under key and skips the write when value is
     * null. The null check matters because Hashtable rejects null values with a
     * NullPointerException, so a missing String, Long or Integer becomes an absent key instead of
     * a crash. Primitive arguments are autoboxed and can never be null, so they are always
     * written: int 0 becomes "0", long -1 becomes "-1" and double 12.5 becomes "12.5". An empty
     * string is not null, so it is still written. A second call with the same key replaces the
     * earlier value.
     */
    private void putParam(Hashtable<String, String> param, String key, Object value) {
        if (value != null) {
            param.put(key, String.valueOf(value));
        }
    }

    /**
     * Posts caid and the token to the videolog get endpoint. Unlike most methods here, it writes
     * with Hashtable.put directly instead of putParam, so a null zaltenex_token throws
     * NullPointerException before any request is made. caid is turned into text by concatenating
     * it with an empty string, so 7 is sent as "7".
     */
    @Override
    public GetVideoLogRes getVideoLog(@Query("caid") final int caid, @Query("zaltenex_token") final String zaltenex_token) throws Exception {
        String url = sign("/mobile/v2/videolog/get");
        Hashtable<String, String> stringHashtable = getHeaders();
        stringHashtable.put("caid", caid + "");
        stringHashtable.put("zaltenex_token", zaltenex_token);
        return httpClient.post(url, stringHashtable, GetVideoLogRes.class);
    }

    /**
     * Reports one playback record to videolog save. The token and classes are omitted when null.
     * Every primitive field up to and including start_position is always written, even when it is
     * zero, because primitives always pass putParam's null check. Only the two trailing ids are
     * conditional.
     */
    @Override
    public SaveVideoLogRes saveVideoLog(@Query("zaltenex_token") String zaltenex_token, @Query("lid") int lid, @Query("len") long len, @Query("type") int type, @Query("tutor_type") int tutor_type, @Query("position") long position, @Query("start_time") long start_time, @Query("video_src") int video_src, @Query("opt_type") int opt_type, @Query("gid") int gid, @Query("start_position") long start_position, @Query("classes") String classes, @Query("course_id") int course_id, @Query("resourceId") int resourceId) throws Exception {
        String url = sign("/mobile/v2/videolog/save");
        Hashtable<String, String> stringHashtable = getHeaders();
        putParam(stringHashtable, "zaltenex_token", zaltenex_token);
        putParam(stringHashtable, "lid", lid);
        putParam(stringHashtable, "len", len);
        putParam(stringHashtable, "type", type);
        putParam(stringHashtable, "tutor_type", tutor_type);
        putParam(stringHashtable, "position", position);
        putParam(stringHashtable, "start_time", start_time);
        putParam(stringHashtable, "video_src", video_src);
        putParam(stringHashtable, "opt_type", opt_type);
        putParam(stringHashtable, "gid", gid);
        putParam(stringHashtable, "start_position", start_position);
        putParam(stringHashtable, "classes", classes);
        // A course id of zero or below is treated as absent rather than sent as "0".
        if (course_id > 0) {
            putParam(stringHashtable, "course_id", course_id);
        }

        // With course_id 0 and resourceId 35, for example, the table gets resourceId "35" and no
        // course_id key at all.
        if (resourceId > 0) {
            putParam(stringHashtable, "resourceId", resourceId);
        }
        return httpClient.post(url, stringHashtable, SaveVideoLogRes.class);
    }

    /**
     * Sends a batch of playback records, which the caller has already packed into the single
     * request string, together with the token. This method hands its table to httpClient.get,
     * while the single-record saveVideoLog uses httpClient.post; the table is built the same way
     * in both. A null request string drops the key, so only the token and the headers remain.
     */
    @Override
    public VideoLogBatchUploadRes uploadVideoLogBatch(@Field("zaltenex_token") final String zaltenex_token, @Field("request") final String request) throws Exception {
        String url = sign("/mobile/v2/videolog/batch_upload");
        Hashtable<String, String> stringHashtable = getHeaders();
        putParam(stringHashtable, "zaltenex_token", zaltenex_token);
        putParam(stringHashtable, "request", request);
        return httpClient.get(url, stringHashtable, VideoLogBatchUploadRes.class);
    }

    /**
     * Posts the token to the onlinecourse lists endpoint. The direct Hashtable.put means the token
     * must be non-null, or NullPointerException is thrown before the call.
     */
    @Override
    public LiveClassRes getLiveClassLists(@Query("zaltenex_token") final String zaltenex_token) throws Exception {
        String url = sign("/mobile/v2/onlinecourse/lists");
        Hashtable<String, String> hashtable = getHeaders();
        hashtable.put("zaltenex_token", zaltenex_token);
        return httpClient.post(url, hashtable, LiveClassRes.class);
    }

    /**
     * Builds the absolute URL by appending the relative path to DataConstant.kjApiBaseUrl; despite
     * its name, it adds no signature or query string. Every request method calls it, so changing
     * that constant redirects all endpoints at once. For example, sign("/mobile/v2/user/info")
     * returns kjApiBaseUrl followed by "/mobile/v2/user/info". Every path used here begins with a
     * slash, and the result is a plain concatenation with no separator added.
     */
    @Override
    public String sign(@NonNull String baseUrl) {
        return DataConstant.kjApiBaseUrl + baseUrl;
    }

    /**
     * Posts only the token to the is_new_version task endpoint; a null token leaves just the
     * header entries.
     */
    @Override
    public AppVersionTypeRes getAppVersionType(@Query("zaltenex_token") String token) throws Exception {
        String baseUrl = "/uc/task/is_new_version";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, AppVersionTypeRes.class);
    }

    /**
     * Posts classId under class_id with the token to the live check_authority endpoint. A classId
     * of 0 is still sent as "0".
     */
    @Override
    public CheckAuthorityRes checkAuthority(int classId, String zaltenex_token) throws Exception {
        String baseUrl = "/live/live/check_authority";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "class_id", classId);
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, stringStringHashtable, CheckAuthorityRes.class);
    }

    /**
     * Posts a class id with the from and rows values to onlinecourse timetables. Each number is
     * concatenated into a string, so a long cls_id such as 1234567890123 is sent in full. Because
     * the token is written with Hashtable.put, it must be non-null.
     */
    @Override
    public LiveClassRes getLiveTimetables(@Query("cls_id") final long cls_id, @Query("from") final long from, @Query("rows") final int rows, @Query("zaltenex_token") final String zaltenex_token) throws Exception {
        String url = sign("/mobile/v2/onlinecourse/timetables");
        Hashtable<String, String> hashtable = getHeaders();
        hashtable.put("cls_id", cls_id + "");
        hashtable.put("from", from + "");
        hashtable.put("rows", rows + "");
        hashtable.put("zaltenex_token", zaltenex_token);
        return httpClient.post(url, hashtable, LiveClassRes.class);
    }

    /**
     * Requests the release app list. Besides the caller's platform, page, count and filter, it
     * always adds fixed chid and type values. The numbers are converted to strings before
     * putParam, which then applies String.valueOf to a String and leaves it unchanged, so page 2
     * is sent as "2". A null platform omits that key.
     */
    @Override
    public AppListRes getAppList(final String platform, int filter, int page, int count) throws Exception {
        String url = sign("/release/app/appList");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "platform", platform);
        putParam(hashtable, "chid", "MobileApp_my");
        putParam(hashtable, "page", String.valueOf(page));
        putParam(hashtable, "count", String.valueOf(count));
        putParam(hashtable, "type", "json");
        putParam(hashtable, "filter", String.valueOf(filter));
        return httpClient.post(url, hashtable, AppListRes.class);
    }

    /**
     * Posts scaid, from, rows and type to the article lists endpoint. All four are ints
     * concatenated into strings, so every key is always present and no token is sent.
     */
    @Override
    public ArticleRes getArticleList(@Query("scaid") final int scaid, @Query("from") final int from, @Query("rows") final int rows, @Query("type") final int type) throws Exception {
        String url = sign("/mobile/v2/article/lists");
        Hashtable<String, String> hashtable = getHeaders();
        hashtable.put("scaid", scaid + "");
        hashtable.put("from", from + "");
        hashtable.put("rows", rows + "");
        hashtable.put("type", type + "");
        return httpClient.post(url, hashtable, ArticleRes.class);
    }

    /**
     * Passes null in place of a table, so no getHeaders entries and no parameters go with this
     * request; what is sent then depends only on how httpClient.post handles a null table.
     */
    @Override
    public CategoryRes getCategory() throws Exception {
        String url = sign("/mobile/v2/categories/all_lists");
        return httpClient.post(url, null, CategoryRes.class);
    }

    /**
     * Also calls post with a null table, so the category list is fetched with no headers or
     * parameters from this class.
     */
    @Override
    public AppCategoryRes getAppCategory() throws Exception {
        String baseUrl = "/mobile/v2/goods/getAppCategoryList";
        String url = sign(baseUrl);
        return httpClient.post(url, null, AppCategoryRes.class);
    }

    /**
     * Another call with a null table, this one to the group-category path.
     */
    @Override
    public CategoryGroupRes getCategoryGroup() throws Exception {
        String url = sign("/mobile/v2/categories/get_group_category");
        return httpClient.post(url, null, CategoryGroupRes.class);
    }

    /**
     * Posts only the token to the function_switch endpoint and parses a UserFeatureRes.
     */
    @Override
    public UserFeatureRes getUserFeatureSwitch(@Query("zaltenex_token") String zaltenex_token) throws Exception {
        String url = sign("/mobile/v2/user/function_switch");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, hashtable, UserFeatureRes.class);
    }

    /**
     * Posts the token to the user info endpoint; a null token leaves only the header entries.
     */
    @Override
    public UserInfoRes getUserInfo(@Query("zaltenex_token") String zaltenex_token) throws Exception {
        String url = sign("/mobile/v2/user/info");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, hashtable, UserInfoRes.class);
    }

    /**
     * Posts the token to the books lists endpoint and parses an EBookListRes.
     */
    @Override
    public EBookListRes getEBookLists(@Query("zaltenex_token") String zaltenex_token) throws Exception {
        String baseUrl = "/mobile/v2/books/lists";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, stringStringHashtable, EBookListRes.class);
    }

    /**
     * Lists comments for one object. The six arguments map one-to-one onto keys with the same
     * names, and each int is always sent, so a query_type of 0 reaches the server as "0" rather
     * than being left out.
     */
    @Override
    public EvaluateListRes getEvaluateList(int obj_id, int obj_type, int query_type, int from, int rows, String zaltenex_token) throws Exception {
        String baseUrl = "/mobile/v2/goods/listGoodsComments";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "obj_id", obj_id);
        putParam(hashtable, "obj_type", obj_type);
        putParam(hashtable, "query_type", query_type);
        putParam(hashtable, "from", from);
        putParam(hashtable, "rows", rows);
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, hashtable, EvaluateListRes.class);
    }

    /**
     * Posts gid, orderId, categoryId, buyType and the token to categoryGroupInfo. The long order
     * id is sent in full; for example, 9876543210 becomes "9876543210".
     */
    @Override
    public ProductGroupBeanListRes getProductGroupList(int gid, int categoryId, long orderId, int buyType, String token) throws Exception {
        String url = sign("/uc/goods/categoryGroupInfo");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "gid", gid);
        putParam(stringStringHashtable, "orderId", orderId);
        putParam(stringStringHashtable, "categoryId", categoryId);
        putParam(stringStringHashtable, "buyType", buyType);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, ProductGroupBeanListRes.class);
    }

    /**
     * Submits a rating and a text comment through httpClient.get. The two long ids are converted
     * with String.valueOf before putParam, which gives the same digits as passing the longs
     * directly. obj_name and content are dropped when null, while star is always sent, so star 0
     * goes out as "0".
     */
    @Override
    public SubmitEvaluateRes submitEvaluate(int obj_id, int obj_type, long goods_group_id, int goods_id, long product_id, String content, int star, String obj_name, String zaltenex_token) throws Exception {
        String baseUrl = "/mobile/v2/goods/submitComment";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "obj_id", obj_id);
        putParam(hashtable, "obj_type", obj_type);
        putParam(hashtable, "obj_name", obj_name);
        putParam(hashtable, "goods_group_id", String.valueOf(goods_group_id));
        putParam(hashtable, "goods_id", goods_id);
        putParam(hashtable, "product_id", String.valueOf(product_id));
        putParam(hashtable, "content", content);
        putParam(hashtable, "star", star);
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        return httpClient.get(url, hashtable, SubmitEvaluateRes.class);
    }

    /**
     * Same submitComment endpoint and base keys as submitEvaluate, plus teacher fields.
     * teacher_star and teacher_id are always sent. The name and the resource id are added only
     * under the conditions below. For example, teacherName "" with video_id 0 gives the
     * submitEvaluate key set plus teacher_star and teacher_id.
     */
    @Override
    public SubmitEvaluateRes submitEvaluateDetailed(int obj_id, int obj_type, long goods_group_id, int goods_id, long product_id, String content, int star, String obj_name, String zaltenex_token, int teacherScore, int teacherId, String teacherName, int video_id) throws Exception {
        String baseUrl = "/mobile/v2/goods/submitComment";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "obj_id", obj_id);
        putParam(hashtable, "obj_type", obj_type);
        putParam(hashtable, "obj_name", obj_name);
        putParam(hashtable, "goods_group_id", String.valueOf(goods_group_id));
        putParam(hashtable, "goods_id", goods_id);
        putParam(hashtable, "product_id", String.valueOf(product_id));
        putParam(hashtable, "content", content);
        putParam(hashtable, "star", star);
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "teacher_star", teacherScore);
        putParam(hashtable, "teacher_id", teacherId);
        // TextUtils.isEmpty is true for both null and "", so a blank name is dropped rather than
        // sent as an empty value.
        if (!TextUtils.isEmpty(teacherName)) {
            putParam(hashtable, "teacher_name", teacherName);
        }
        // Only a positive video_id is added, and it goes out under the key resource_id.
        if (video_id > 0) {
            putParam(hashtable, "resource_id", video_id);
        }
        return httpClient.get(url, hashtable, SubmitEvaluateRes.class);
    }

    /**
     * Posts only second_category_id, under the key second_category; no token is added to this
     * table.
     */
    @Override
    public ExamSubscriptionInfoRes getExamSubscriptionInfo(long second_category_id) throws Exception {
        String url = sign("/web/v1/examkeeper/getExamKeeperList");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "second_category", second_category_id);
        return httpClient.post(url, hashtable, ExamSubscriptionInfoRes.class);
    }

    /**
     * Posts the token and secondCategoryId to the activity_popup endpoint; a null token leaves
     * only the category id and the headers.
     */
    @Override
    public HomePageActivityRes getHomePageActivity(String token, int secondCategoryId) throws Exception {
        String baseUrl = "/mobile/v2/user/activity_popup";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "secondCategoryId", secondCategoryId);
        return httpClient.post(url, stringStringHashtable, HomePageActivityRes.class);
    }

    /**
     * Asks getSupremeGoodsGroup for one page of groups in a second category, without a token. The
     * category key here is secondCategory, while the banner and home-live calls use
     * secondCategoryId; key spellings differ between endpoints, so copy the exact literal when
     * adding a similar call.
     */
    @Override
    public HomeSpecialTopicRes getHomeSpecialTopic(int secondCategoryId, int from, int rows) throws Exception {
        String baseUrl = "/mobile/v2/goods/getSupremeGoodsGroup";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "from", from);
        putParam(hashtable, "rows", rows);
        putParam(hashtable, "secondCategory", secondCategoryId);
        return httpClient.post(url, hashtable, HomeSpecialTopicRes.class);
    }

    /**
     * Posts productGroupId under the generic key id, together with the token and the from and rows
     * values, to getSupremeGoodsGroupDetails.
     */
    @Override
    public SpecialGoodsListRes getSpecialGoodsList(int productGroupId, String token, int from, int rows) throws Exception {
        String baseUrl = "/mobile/v2/goods/getSupremeGoodsGroupDetails";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "id", productGroupId);
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "from", from);
        putParam(hashtable, "rows", rows);
        return httpClient.post(url, hashtable, SpecialGoodsListRes.class);
    }

    /**
     * Posts gid, orderId, buyType and the token to the setHideGoods path and returns only a
     * BaseRes. The cancelHideGoods, setTopGoods and cancelTopGoods methods send exactly the same
     * key set and differ only in path, so the operation is chosen by which method is called, not
     * by any flag.
     */
    @Override
    public BaseRes getBaseByIdAndTime(int gid, long orderId, int buyType, String token) throws Exception {
        String baseUrl = "/mobile/v2/goods/setHideGoods";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "gid", gid);
        putParam(hashtable, "orderId", orderId);
        putParam(hashtable, "buyType", buyType);
        putParam(hashtable, "zaltenex_token", token);
        return httpClient.post(url, hashtable, BaseRes.class);
    }

    /**
     * Counterpart of getBaseByIdAndTime with identical keys, posted to the cancelHideGoods path.
     */
    @Override
    public BaseRes getBaseByIdAndTimeThird(int gid, long orderId, int buyType, String token) throws Exception {
        String baseUrl = "/mobile/v2/goods/cancelHideGoods";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "gid", gid);
        putParam(hashtable, "orderId", orderId);
        putParam(hashtable, "buyType", buyType);
        putParam(hashtable, "zaltenex_token", token);
        return httpClient.post(url, hashtable, BaseRes.class);
    }

    /**
     * Posts the token to the task categorys endpoint and parses AlreadySignUpCategoryRes.
     */
    @Override
    public AlreadySignUpCategoryRes getAlreadySignUpCategories(@Query("zaltenex_token") String zaltenex_token) throws Exception {
        String baseUrl = "/uc/task/categorys";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, hashtable, AlreadySignUpCategoryRes.class);
    }

    /**
     * Posts the token and task_id to the study_plan task endpoint; taskId is always sent, 0
     * included.
     */
    @Override
    public CheckPointDetailRes getCheckPointDetail(@Query("zaltenex_token") String token, @Query("task_id") int taskId) throws Exception {
        String url = sign("/uc/study_plan/task");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "task_id", taskId);
        return httpClient.post(url, hashtable, CheckPointDetailRes.class);
    }

    /**
     * Posts phase_id and opt_type with the token to unit_task_list. Both ints are always present,
     * so opt_type 0 is sent as "0".
     */
    @Override
    public CheckPointPhaseUnitListRes getCheckPointPhaseUnitList(@Query("zaltenex_token") String token, @Query("phase_id") int phaseId, @Query("opt_type") int optType) throws Exception {
        String url = sign("/uc/study_plan/unit_task_list");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "phase_id", phaseId);
        putParam(stringStringHashtable, "opt_type", optType);
        return httpClient.post(url, stringStringHashtable, CheckPointPhaseUnitListRes.class);
    }

    /**
     * Posts task_id and lesson_id with the token to the weiCourseAndHomeWorkByCourseLessonId path.
     */
    @Override
    public CheckPointLessonWeiKeTaskRes getLessonWeiKeTask(@Query("zaltenex_token") String token, @Query("task_id") int taskId, @Query("lesson_id") int lessonId) throws Exception {
        String baseUrl = "/uc/study_plan/weiCourseAndHomeWorkByCourseLessonId";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "task_id", taskId);
        putParam(hashtable, "lesson_id", lessonId);
        return httpClient.post(url, hashtable, CheckPointLessonWeiKeTaskRes.class);
    }

    /**
     * Sends materialId under the generic key id, with the token, to the task material endpoint.
     */
    @Override
    public InnerMaterialRes getInnerMaterial(@Query("zaltenex_token") String token, @Query("id") int materialId) throws Exception {
        String baseUrl = "/uc/task/material";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "id", materialId);
        return httpClient.post(url, hashtable, InnerMaterialRes.class);
    }

    /**
     * Posts second_category and the token to the userIntention endpoint and parses a BooleanRes.
     * The method name does not reflect the path, so search for callers by endpoint rather than by
     * name.
     */
    @Override
    public BooleanRes getBooleanResult(String token, int secondCategoryId) throws Exception {
        String baseUrl = "/mobile/v2/user/userIntention";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "second_category", secondCategoryId);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, BooleanRes.class);
    }

    /**
     * Lists tasks with paging, status, type and category filters; every int is always sent.
     * productIds is a string the caller has already built. It is omitted when null, but an empty
     * string passes putParam and is sent as an empty value.
     */
    @Override
    public RecentTaskRes getRecentTask(@Query("zaltenex_token") String token, @Query("from") int from, @Query("rows") int rows, @Query("status") int status, @Query("type") int type, int categoryId, String productIds) throws Exception {
        String baseUrl = "/uc/task/lists";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "from", from);
        putParam(hashtable, "rows", rows);
        putParam(hashtable, "status", status);
        putParam(hashtable, "type", type);
        putParam(hashtable, "category_id", categoryId);
        putParam(hashtable, "productIds", productIds);
        return httpClient.post(url, hashtable, RecentTaskRes.class);
    }

    /**
     * date is a caller-formatted string that is passed through unchanged and left out when null;
     * days is always sent.
     */
    @Override
    public DayTotalTasksRes getDayTotalTasks(@Query("zaltenex_token") String token, @Query("date") String date, @Query("days") int days) throws Exception {
        String baseUrl = "/mobile/v2/taskwork/get_total_tasks";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "date", date);
        putParam(hashtable, "days", days);
        return httpClient.post(url, hashtable, DayTotalTasksRes.class);
    }

    /**
     * Posts the token to findCoursesInfo and parses a DiscoverCourseRes.
     */
    @Override
    public DiscoverCourseRes getDiscoverCourses(@Query("zaltenex_token") String token) throws Exception {
        String baseUrl = "/mobile/v2/goods/findCoursesInfo";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        return httpClient.post(url, hashtable, DiscoverCourseRes.class);
    }

    /**
     * Posts cid and lid with the token to the videolog download path and parses only a BaseRes;
     * this method returns no file content of its own.
     */
    @Override
    public BaseRes downloadVideoLog(@Query("zaltenex_token") String zaltenex_token, @Query("cid") int cid, @Query("lid") int lid) throws Exception {
        String url = sign("/mobile/v2/videolog/download");
        Hashtable<String, String> stringHashtable = getHeaders();
        putParam(stringHashtable, "zaltenex_token", zaltenex_token);
        putParam(stringHashtable, "cid", cid);
        putParam(stringHashtable, "lid", lid);
        return httpClient.post(url, stringHashtable, BaseRes.class);
    }

    /**
     * Sends a new question through httpClient.get. caid and cid are always present, while title,
     * content_text and device are each dropped when null.
     */
    @Override
    public QuestionAddRes addQuestion(@Field("zaltenex_token") String zaltenex_token, @Field("caid") int caid, @Field("cid") int cid, @Field("title") String title, @Field("content_text") String content_text, @Field("device") String device) throws Exception {
        String url = sign("/mobile/v2/question/add");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "caid", caid);
        putParam(hashtable, "cid", cid);
        putParam(hashtable, "title", title);
        putParam(hashtable, "content_text", content_text);
        putParam(hashtable, "device", device);
        return httpClient.get(url, hashtable, QuestionAddRes.class);
    }

    /**
     * Same endpoint and keys as addQuestion, plus images, which the caller has already built as a
     * string. When images is null the table matches the one addQuestion builds.
     */
    @Override
    public QuestionAddRes addQuestionWithImages(@Field("zaltenex_token") String zaltenex_token, @Field("caid") int caid, @Field("cid") int cid, @Field("title") String title, @Field("content_text") String content_text, @Field("images") String images, @Field("device") String device) throws Exception {
        String url = sign("/mobile/v2/question/add");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "caid", caid);
        putParam(hashtable, "cid", cid);
        putParam(hashtable, "title", title);
        putParam(hashtable, "content_text", content_text);
        putParam(hashtable, "images", images);
        putParam(hashtable, "device", device);
        return httpClient.get(url, hashtable, QuestionAddRes.class);
    }

    /**
     * Posts only qid to the question details endpoint. It is a long, so large ids are sent in
     * full, and no token is added.
     */
    @Override
    public QuestionDetailRes getQuestionDetail(@Query("qid") long qid) throws Exception {
        String url = sign("/mobile/v2/question/details");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "qid", qid);
        return httpClient.post(url, hashtable, QuestionDetailRes.class);
    }

    /**
     * This list pages with page and size instead of the from and rows pair used elsewhere. Both
     * are sent as given, along with status and category_id.
     */
    @Override
    public QuestionListRes getQuestionList(@Query("zaltenex_token") String zaltenex_token, @Query("page") int page, @Query("size") int size, @Query("status") int status, int category_id) throws Exception {
        String url = sign("/mobile/v2/question/lists");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "page", page);
        putParam(hashtable, "size", size);
        putParam(hashtable, "status", status);
        putParam(hashtable, "category_id", category_id);
        return httpClient.post(url, hashtable, QuestionListRes.class);
    }

    /**
     * Posts terminal, status and secondCategoryId to the getBannarList path, with the path literal
     * used exactly as written; a null terminal string omits that key.
     */
    @Override
    public NewBannerRes getNewBannerByPage(String terminal, int status, int secondCategoryId) throws Exception {
        String url = sign("/mobile/v2/goods/getBannarList");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "terminal", terminal);
        putParam(hashtable, "status", status);
        putParam(hashtable, "secondCategoryId", secondCategoryId);
        return httpClient.post(url, hashtable, NewBannerRes.class);
    }

    /**
     * The secondCategoryId argument goes out under the key categoryId here, while
     * getNewBannerByPage sends the same kind of value as secondCategoryId.
     */
    @Override
    public NewBannerRes getNewBanner(int secondCategoryId) throws Exception {
        String url = sign("/mobile/v2/goods/getBanner");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "categoryId", secondCategoryId);
        return httpClient.post(url, hashtable, NewBannerRes.class);
    }

    /**
     * Besides order_id and the token, always adds invoice_group with the fixed value 1.
     */
    @Override
    public InvoiceDictTypeRes getInvoiceDictType(String token, long orderId) throws Exception {
        String baseUrl = "/uc/order/getInvoiceDictByType";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "order_id", orderId);
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "invoice_group", 1);
        return httpClient.post(url, stringStringHashtable, InvoiceDictTypeRes.class);
    }

    /**
     * Posts seven ints to getAdBannerList. Being primitives, all seven are always present,
     * including zeros such as from 0.
     */
    @Override
    public HomeAdRes getHomeAds(int terminal, int status, int type, int adType, int from, int rows, int secondCategoryId) throws Exception {
        String url = sign("/mobile/v2/goods/getAdBannerList");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "terminal", terminal);
        putParam(hashtable, "status", status);
        putParam(hashtable, "type", type);
        putParam(hashtable, "adType", adType);
        putParam(hashtable, "from", from);
        putParam(hashtable, "rows", rows);
        putParam(hashtable, "secondCategoryId", secondCategoryId);
        return httpClient.post(url, hashtable, HomeAdRes.class);
    }

    /**
     * goodIds goes out under goodsIds and terminal under terminalType. amount is a double turned
     * into text by String.valueOf, so 199.0 is sent as "199.0" and 0.1 as "0.1".
     */
    @Override
    public AvailableCouponListRes getAvailableCouponList(String token, String goodIds, double amount, String terminal) throws Exception {
        String url = sign("/mobile/v2/goods/getCouponByGoods");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "goodsIds", goodIds);
        putParam(hashtable, "amount", amount);
        putParam(hashtable, "terminalType", terminal);
        return httpClient.post(url, hashtable, AvailableCouponListRes.class);
    }

    /**
     * goodsId is sent under the key gid, with the token, to userStudyReportByGoods.
     */
    @Override
    public StudyReportBeanRes getStudyReportBean(int goodsId, String token) throws Exception {
        String url = sign("/uc/goods/userStudyReportByGoods");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "gid", goodsId);
        putParam(hashtable, "zaltenex_token", token);
        return httpClient.post(url, hashtable, StudyReportBeanRes.class);
    }

    /**
     * Posts the token to the user announce endpoint and parses a UserAnnounceRes.
     */
    @Override
    public UserAnnounceRes getUserAnnounce(@Query("zaltenex_token") String zaltenex_token) throws Exception {
        String url = sign("/mobile/v2/user/announce");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, hashtable, UserAnnounceRes.class);
    }

    /**
     * caid is always sent, while the classes string is dropped when null, so a caller with no
     * class value simply leaves it out.
     */
    @Override
    public PhaseRes getPhases(@Query("zaltenex_token") String zaltenex_token, @Query("caid") int caid, @Query("classes") String classes) throws Exception {
        String url = sign("/mobile/v2/taskwork/get_phases");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "caid", caid);
        putParam(hashtable, "classes", classes);
        return httpClient.post(url, hashtable, PhaseRes.class);
    }

    /**
     * Like getPhases, with phase_id added. The path literal get_pase_detail is sent exactly as
     * written.
     */
    @Override
    public PhaseDetailRes getPhaseDetail(@Query("zaltenex_token") String zaltenex_token, @Query("caid") int caid, @Query("phase_id") int phase_id, @Query("classes") String classes) throws Exception {
        String url = sign("/mobile/v2/taskwork/get_pase_detail");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "caid", caid);
        putParam(hashtable, "phase_id", phase_id);
        putParam(hashtable, "classes", classes);
        return httpClient.post(url, hashtable, PhaseDetailRes.class);
    }

    /**
     * Posts the token, caid, a caller-formatted date string and classes to taskwork get_tasks; the
     * two strings are omitted when null.
     */
    @Override
    public PrivateSchoolTaskRes getPrivateSchoolTasks(@Query("zaltenex_token") String zaltenex_token, @Query("caid") int caid, @Query("date") String date, @Query("classes") String classes) throws Exception {
        String url = sign("/mobile/v2/taskwork/get_tasks");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "caid", caid);
        putParam(hashtable, "date", date);
        putParam(hashtable, "classes", classes);
        return httpClient.post(url, hashtable, PrivateSchoolTaskRes.class);
    }

    /**
     * Posts the token, second_category and classes to get_today_total_tasks; only the int is
     * guaranteed to be present.
     */
    @Override
    public TodayTotalTaskRes getTodayTotalTasks(@Query("zaltenex_token") String zaltenex_token, @Query("second_category") int second_category, @Query("classes") String classes) throws Exception {
        String url = sign("/mobile/v2/taskwork/get_today_total_tasks");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "second_category", second_category);
        putParam(hashtable, "classes", classes);
        return httpClient.post(url, hashtable, TodayTotalTaskRes.class);
    }

    /**
     * Posts only the token to the taskwork get_second_category path and parses
     * PrivateSchoolInfoRes.
     */
    @Override
    public PrivateSchoolInfoRes getPrivateSchoolInfo(@Query("zaltenex_token") String zaltenex_token) throws Exception {
        String url = sign("/mobile/v2/taskwork/get_second_category");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, hashtable, PrivateSchoolInfoRes.class);
    }

    /**
     * time_line is a boxed Long, so a null timeLine omits the key entirely, while any non-null
     * value, 0 included, is sent. page_size is an int and is always sent.
     */
    @Override
    public TutorFeedbackRes getTutorFeedback(@Query("zaltenex_token") String zaltenex_token, @Query("page_size") int pageSize, @Query("time_line") Long timeLine, @Query("classes") String classes) throws Exception {
        String url = sign("/mobile/v2/taskwork/get_feedback");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "page_size", pageSize);
        putParam(hashtable, "time_line", timeLine);
        putParam(hashtable, "classes", classes);
        return httpClient.post(url, hashtable, TutorFeedbackRes.class);
    }

    /**
     * Posts the token and classes to get_teacher_info; a null classes string omits that key.
     */
    @Override
    public PrivateSchoolTeacherRes getTeacherInfo(@Query("zaltenex_token") String zaltenex_token, @Query("classes") String classes) throws Exception {
        String url = sign("/mobile/v2/taskwork/get_teacher_info");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "classes", classes);
        return httpClient.post(url, hashtable, PrivateSchoolTeacherRes.class);
    }

    /**
     * Posts the token and task_id to get_online_task; taskId is always sent.
     */
    @Override
    public OnlineTaskRes getOnlineTask(@Query("zaltenex_token") String zaltenex_token, @Query("task_id") int taskId) throws Exception {
        String url = sign("/mobile/v2/taskwork/get_online_task");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "task_id", taskId);
        return httpClient.post(url, hashtable, OnlineTaskRes.class);
    }

    /**
     * Posts a time window with the token to lessons getLiveList. A fixed status of 4 is always
     * added, and latest is sent only when it is not negative.
     */
    @Override
    public RecentLiveListRes getRecentLiveList(String zaltenex_token, long startTime, long endTime, int latest) throws Exception {
        String url = sign("/mobile/v2/lessons/getLiveList");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "startTime", startTime);
        putParam(hashtable, "endTime", endTime);
        putParam(hashtable, "status", 4);
        // A negative latest is how callers leave it out: latest -1 sends no latest key, while
        // latest 0 sends "0".
        if (latest >= 0) {
            putParam(hashtable, "latest", latest);
        }
        return httpClient.post(url, hashtable, RecentLiveListRes.class);
    }

    /**
     * Posts only cid to all_list_by_course_id, without a token.
     */
    @Override
    public NewLessonListRes getNewLessonListByCourse(@Query("cid") int cid) throws Exception {
        String url = sign("/mobile/v2/lessons/all_list_by_course_id");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "cid", cid);
        return httpClient.post(url, hashtable, NewLessonListRes.class);
    }

    /**
     * lids is one string holding the ids as the caller joined them. The path literal details_lsit
     * is sent as written.
     */
    @Override
    public LessonListRes getLessonListByIds(@Query("lids") String lids, @Query("zaltenex_token") String zaltenex_token) throws Exception {
        String url = sign("/mobile/v2/lessons/details_lsit");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "lids", lids);
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, hashtable, LessonListRes.class);
    }

    /**
     * Uses the same getLiveList path as getRecentLiveList but sends only the token, with no time
     * window, no fixed status and no latest.
     */
    @Override
    public RecentLiveListRes getRecentLiveListByToken(String zaltenex_token) throws Exception {
        String url = sign("/mobile/v2/lessons/getLiveList");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, hashtable, RecentLiveListRes.class);
    }

    /**
     * Posts the token to getLatestUserVideoLog and parses LastUserGoodsVideoLogRes.
     */
    @Override
    public LastUserGoodsVideoLogRes getLastUserGoodsVideoLog(String zaltenex_token) throws Exception {
        String url = sign("/mobile/v2/goods/getLatestUserVideoLog");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, hashtable, LastUserGoodsVideoLogRes.class);
    }

    /**
     * Passes a null table, so the hot-keyword request carries no headers or parameters from this
     * class.
     */
    @Override
    public SearchHotKeywordRes getSearchHotKeywords() throws Exception {
        String url = sign("/mobile/v2/goods/getSearchHotKeywords");
        return httpClient.post(url, null, SearchHotKeywordRes.class);
    }

    /**
     * Fills the table before building the URL; neither step depends on the other, so this order
     * has no effect. A null keyword omits the key rather than sending an empty search term.
     */
    @Override
    public SearchGoodsCategoryRes searchGoodsCategory(String keyword) throws Exception {
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "keyword", keyword);
        String url = sign("/mobile/v2/goods/searchGoodsGroupsAndCategoryList");
        return httpClient.post(url, hashtable, SearchGoodsCategoryRes.class);
    }

    /**
     * gid goes out under goods_id, secondCategoryId under second_category and orderId under
     * order_id, while buyType keeps its own name. Each key here has to match this endpoint, not
     * the names used by the sibling goods calls.
     */
    @Override
    public CourseServiceBeanRes getCourseServiceBean(int gid, int secondCategoryId, long orderId, int buyType, String token) throws Exception {
        String url = sign("/mobile/v2/goods/courseServicesByGoodsId");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "goods_id", gid);
        putParam(stringStringHashtable, "second_category", secondCategoryId);
        putParam(stringStringHashtable, "order_id", orderId);
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "buyType", buyType);
        return httpClient.post(url, stringStringHashtable, CourseServiceBeanRes.class);
    }

    /**
     * Posts the token to the task check_xieyi path and parses UserSignStatusRes.
     */
    @Override
    public UserSignStatusRes getUserSignStatus(@Query("zaltenex_token") String zaltenex_token) throws Exception {
        String url = sign("/uc/task/check_xieyi");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, hashtable, UserSignStatusRes.class);
    }

    /**
     * Lists agreements filtered by goods_id. getAllAgreementList posts to the same path with the
     * same table minus goods_id.
     */
    @Override
    public AgreementListRes getAgreementList(String zaltenex_token, int goods_id, int from, int rows) throws Exception {
        String url = sign("/mobile/v2/agreement/lists");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "goods_id", goods_id);
        putParam(hashtable, "from", from);
        putParam(hashtable, "rows", rows);
        return httpClient.post(url, hashtable, AgreementListRes.class);
    }

    /**
     * Same lists path as getAgreementList but sends no goods_id, only the token and the from and
     * rows values.
     */
    @Override
    public AgreementListRes getAllAgreementList(@Query("zaltenex_token") String zaltenex_token, @Query("from") int from, @Query("rows") int rows) throws Exception {
        String url = sign("/mobile/v2/agreement/lists");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "from", from);
        putParam(hashtable, "rows", rows);
        return httpClient.post(url, hashtable, AgreementListRes.class);
    }

    /**
     * Besides the token, category and paging values, always adds intention with the fixed value 0.
     */
    @Override
    public HomeLiveListRes getHomeLiveList(String token, int second_category, int from, int rows) throws Exception {
        String baseUrl = "/live/live/getLiveList";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "secondCategoryId", second_category);
        putParam(hashtable, "from", from);
        putParam(hashtable, "rows", rows);
        putParam(hashtable, "intention", 0);
        return httpClient.post(url, hashtable, HomeLiveListRes.class);
    }

    /**
     * questionIds is sent unchanged under question_ids to the qbox_api get_question_last_answer
     * path.
     */
    @Override
    public QuestionAnswerDetailRes getQuestionLastAnswer(String token, String questionIds) throws Exception {
        String baseUrl = "/qbox_api/v1/question/get_question_last_answer";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "question_ids", questionIds);
        return httpClient.post(url, hashtable, QuestionAnswerDetailRes.class);
    }

    /**
     * Posts the token and aid to the agreement detail endpoint.
     */
    @Override
    public AgreementDetailRes getAgreementDetail(@Query("zaltenex_token") String zaltenex_token, @Query("aid") int aid) throws Exception {
        String url = sign("/mobile/v2/agreement/detail");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "aid", aid);
        return httpClient.post(url, hashtable, AgreementDetailRes.class);
    }

    /**
     * Submits the signer's details through httpClient.get. Every argument is a String, so any null
     * one is left out of the table rather than sent blank. The agreement id is also a String and
     * goes under the key id.
     */
    @Override
    public AgreementSignRes signAgreement(@Field("zaltenex_token") String token, @Field("name") String name, @Field("idcard") String idcard, @Field("address") String address, @Field("phone") String phone, @Field("email") String email, @Field("id") String id) throws Exception {
        String url = sign("/mobile/v2/agreement/sign");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "name", name);
        putParam(hashtable, "idcard", idcard);
        putParam(hashtable, "address", address);
        putParam(hashtable, "phone", phone);
        putParam(hashtable, "email", email);
        putParam(hashtable, "id", id);
        return httpClient.get(url, hashtable, AgreementSignRes.class);
    }

    /**
     * terminalType goes out under terminal_type and secondCategoryId under secondCategory, with
     * the from and rows values; no token is added.
     */
    @Override
    public GoodsGroupRes getGoodsGroupByCategory(int secondCategoryId, int from, int rows, String terminalType) throws Exception {
        String baseUrl = "/mobile/v2/goods/getHotGoodsGroup";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "terminal_type", terminalType);
        putParam(hashtable, "from", from);
        putParam(hashtable, "rows", rows);
        putParam(hashtable, "secondCategory", secondCategoryId);
        return httpClient.post(url, hashtable, GoodsGroupRes.class);
    }

    /**
     * The gid is converted with String.valueOf and written with a direct put. An int can never be
     * null, so this write cannot meet a null value.
     */
    @Override
    public GoodsDetailRes getGoodsDetail(@Query("gid") int gid) throws Exception {
        String url = sign("/mobile/v2/goods/details");
        Hashtable<String, String> hashtable = getHeaders();
        hashtable.put("gid", String.valueOf(gid));
        return httpClient.post(url, hashtable, GoodsDetailRes.class);
    }

    /**
     * Posts gid, orderId, buyType and the token to uc getGoodsInfo, the same key set as the hide
     * and top goods calls but against an info path.
     */
    @Override
    public GoodsDetailInfoRes getGoodsDetailInfo(int gid, long orderId, int buyType, String token) throws Exception {
        String url = sign("/uc/goods/getGoodsInfo");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "gid", gid);
        putParam(hashtable, "orderId", orderId);
        putParam(hashtable, "buyType", buyType);
        putParam(hashtable, "zaltenex_token", token);
        return httpClient.post(url, hashtable, GoodsDetailInfoRes.class);
    }

    /**
     * class_id is a String here and is dropped when null, while category_id is an int and always
     * sent.
     */
    @Override
    public LastLearnUnitTaskRes getLastLearnUnitTask(@Query("category_id") final int category_id, @Query("class_id") final String class_id, @Query("zaltenex_token") final String zaltenex_token) throws Exception {
        String url = sign("/uc/study_plan/last_task");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        putParam(stringStringHashtable, "category_id", category_id);
        putParam(stringStringHashtable, "class_id", class_id);
        return httpClient.post(url, stringStringHashtable, LastLearnUnitTaskRes.class);
    }

    /**
     * Posts the token to the public address list endpoint.
     */
    @Override
    public UserAddressDetailListRes getUserAddressDetailList(String zaltenex_token) throws Exception {
        String baseUrl = "/public/address/getAddressList";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, stringStringHashtable, UserAddressDetailListRes.class);
    }

    /**
     * Copies the address fields from detailBean into the table, so detailBean must be non-null or
     * the first field read throws. addressDetail is sent as address_detail. Unlike
     * updateUserAddress, the bean's id is not sent, and fields that are null references are left
     * out.
     */
    @Override
    public CreateAddressRes createUserAddress(UserAddressDetailBean detailBean, String token) throws Exception {
        String baseUrl = "/public/address/createAddress";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "name", detailBean.name);
        putParam(hashtable, "address", detailBean.address);
        putParam(hashtable, "address_detail", detailBean.addressDetail);
        putParam(hashtable, "provinceId", detailBean.provinceId);
        putParam(hashtable, "cityId", detailBean.cityId);
        putParam(hashtable, "countyId", detailBean.countyId);
        putParam(hashtable, "mobile", detailBean.mobile);
        putParam(hashtable, "status", detailBean.status);
        return httpClient.post(url, hashtable, CreateAddressRes.class);
    }

    /**
     * Same fields as createUserAddress plus the bean's id, posted to changeAddress; the id is the
     * only table difference between the two. As there, detailBean must be non-null.
     */
    @Override
    public BaseRes updateUserAddress(UserAddressDetailBean detailBean, String token) throws Exception {
        String baseUrl = "/public/address/changeAddress";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "id", detailBean.id);
        putParam(hashtable, "name", detailBean.name);
        putParam(hashtable, "address", detailBean.address);
        putParam(hashtable, "address_detail", detailBean.addressDetail);
        putParam(hashtable, "provinceId", detailBean.provinceId);
        putParam(hashtable, "cityId", detailBean.cityId);
        putParam(hashtable, "countyId", detailBean.countyId);
        putParam(hashtable, "mobile", detailBean.mobile);
        putParam(hashtable, "status", detailBean.status);
        return httpClient.post(url, hashtable, BaseRes.class);
    }

    /**
     * Posts an address id and the token to setDefaultAddress.
     */
    @Override
    public BaseRes getBaseByLong(long id, String token) throws Exception {
        String baseUrl = "/public/address/setDefaultAddress";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "id", id);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, BaseRes.class);
    }

    /**
     * Sends exactly the same two keys as getBaseByLong, but to deleteAddress; only the chosen
     * method decides which path gets the table.
     */
    @Override
    public BaseRes deleteUserAddress(long id, String token) throws Exception {
        String baseUrl = "/public/address/deleteAddress";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "id", id);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, BaseRes.class);
    }

    /**
     * Adds goods to the cart. goodsid and the token are written when non-null, and each of the
     * five optional ids only when positive. For example, group_id 5 with the other four at 0 sends
     * goodsid, the token and group_id "5".
     */
    @Override
    public BaseRes getBaseWithOrderParams(String zaltenex_token, String goodsid, int group_id, int activity_id, long pintuan_id, long oriGoodId, long oriOrderId, LiveReferParams paramsLiveCourse) throws Exception {
        String baseUrl = "/mobile/v2/cart/addToCart";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "goodsid", goodsid);
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        if (group_id > 0) {
            putParam(hashtable, "group_id", group_id);
        }
        if (activity_id > 0) {
            putParam(hashtable, "activity_id", activity_id);
        }
        if (pintuan_id > 0) {
            putParam(hashtable, "pintuan_id", pintuan_id);
        }
        if (oriGoodId > 0) {
            putParam(hashtable, "oriGoodId", oriGoodId);
        }
        if (oriOrderId > 0) {
            putParam(hashtable, "oriOrderId", oriOrderId);
        }
        // Each refer getter's result goes through putParam, so a getter returning null drops only
        // its own key while the others are still sent.
        if (paramsLiveCourse != null) {
            putParam(hashtable, "referCourselessonID", paramsLiveCourse.getReferCourselessonID());
            putParam(hashtable, "referCourselessonName", paramsLiveCourse.getReferCourselessonName());
            putParam(hashtable, "referclassID", paramsLiveCourse.getReferclassID());
            putParam(hashtable, "referclassName", paramsLiveCourse.getReferclassName());
        }
        return httpClient.post(url, hashtable, BaseRes.class);
    }

    /**
     * The goods id string is sent under goods_id here, while addToCart uses goodsid. group_id is
     * sent only when positive, and the four refer values only when liveReferParams is non-null.
     */
    @Override
    public CartGroupInfoRes getCartGroupInfo(String zaltenex_token, int group_id, String goodsid, LiveReferParams liveReferParams) throws Exception {
        String baseUrl = "/mobile/v2/cart/getCartGroupGoodsList";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "goods_id", goodsid);
        if (group_id > 0) {
            putParam(hashtable, "group_id", group_id);
        }
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        if (liveReferParams != null) {
            putParam(hashtable, "referCourselessonID", liveReferParams.getReferCourselessonID());
            putParam(hashtable, "referCourselessonName", liveReferParams.getReferCourselessonName());
            putParam(hashtable, "referclassID", liveReferParams.getReferclassID());
            putParam(hashtable, "referclassName", liveReferParams.getReferclassName());
        }
        return httpClient.post(url, hashtable, CartGroupInfoRes.class);
    }

    /**
     * Asks for the cart group total price. addrId is sent only when positive; cartIds and the
     * token are omitted only when null.
     */
    @Override
    public CartGroupPriceRes getCartGroupPrice(String zaltenex_token, long addrId, String couponCode, String cartIds) throws Exception {
        String url = sign("/mobile/v2/cart/getCartGroupTotalPrice");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        if (addrId > 0) {
            putParam(stringStringHashtable, "addrId", addrId);
        }
        // The explicit length check is needed because putParam alone would still send "". For
        // example, addrId 0 with couponCode "" sends only cartIds and the token.
        if (couponCode != null && couponCode.length() > 0) {
            putParam(stringStringHashtable, "couponCode", couponCode);
        }
        putParam(stringStringHashtable, "cartIds", cartIds);
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, stringStringHashtable, CartGroupPriceRes.class);
    }

    /**
     * Creates an order through httpClient.get. The token, groupId and cartIds are written first,
     * with groupId always present; every other key is conditional, as the checks below show.
     */
    @Override
    public CreateOrderRes createOrder(String token, int groupId, String cartIds, double balance, String couponCode, long consigneeId, long roomId, String source, LiveReferParams liveReferParams) throws Exception {
        String baseUrl = "/mobile/v2/trade/createOrder";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "groupId", groupId);
        putParam(hashtable, "cartIds", cartIds);
        // useBalance depends on the coupon code, not on balance: with couponCode "" and balance
        // 20.0, neither code nor useBalance is sent.
        if (!TextUtils.isEmpty(couponCode)) {
            putParam(hashtable, "code", couponCode);
            putParam(hashtable, "useBalance", balance);
        }
        if (consigneeId > 0) {
            putParam(hashtable, "consigneeId", consigneeId);
        }
        // The refer fields are nested inside the room check, so a non-null liveReferParams is
        // ignored when roomId is 0 or less.
        if (roomId > 0) {
            putParam(hashtable, "roomId", roomId);
            if (liveReferParams != null) {
                putParam(hashtable, "referCourselessonID", liveReferParams.getReferCourselessonID());
                putParam(hashtable, "referCourselessonName", liveReferParams.getReferCourselessonName());
                putParam(hashtable, "referclassID", liveReferParams.getReferclassID());
                putParam(hashtable, "referclassName", liveReferParams.getReferclassName());
            }
        }
        // source is sent only when non-empty, so "" and null behave the same.
        if (!TextUtils.isEmpty(source)) {
            putParam(hashtable, "source", source);
        }

        return httpClient.get(url, hashtable, CreateOrderRes.class);
    }

    /**
     * Unlike createOrder, the refer fields here depend only on liveReferParams being non-null,
     * with no room id involved. groupId is always sent, 0 included, and the request is posted to
     * the qbox_api cart createOrder path.
     */
    @Override
    public FreeGoodsOrderBeanRes createFreeGoodsOrder(String goodsId, String terminalType, String token, int groupId, LiveReferParams liveReferParams) throws Exception {
        String baseUrl = "/qbox_api/v1/cart/createOrder";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "goodsId", goodsId);
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "terminalType", terminalType);
        putParam(hashtable, "groupId", groupId);
        if (liveReferParams != null) {
            putParam(hashtable, "referCourselessonID", liveReferParams.getReferCourselessonID());
            putParam(hashtable, "referCourselessonName", liveReferParams.getReferCourselessonName());
            putParam(hashtable, "referclassID", liveReferParams.getReferclassID());
            putParam(hashtable, "referclassName", liveReferParams.getReferclassName());
        }
        return httpClient.post(url, hashtable, FreeGoodsOrderBeanRes.class);
    }

    /**
     * Posts the token and orderCode to trade orderInfo; a null orderCode omits the key.
     */
    @Override
    public OrderInfoRes getOrderInfo(String token, String orderCode) throws Exception {
        String baseUrl = "/mobile/v2/trade/orderInfo";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "orderCode", orderCode);
        return httpClient.post(url, hashtable, OrderInfoRes.class);
    }

    /**
     * Requests a payment URL through httpClient.get. id, chId, money, wxAppId and orderCode are
     * always written, with null strings skipped. money is a double, so 0.01 is sent as "0.01". For
     * example, loanTag 1, period 0 and payMethod null add only isHbFq "1" of the three optional
     * keys.
     */
    @Override
    public PayUrlRes getPayUrl(String token, long orderId, String channelId, int loanTag, double money, String wxAppId, String orderCode, int period, String payMethod) throws Exception {
        String baseUrl = "/mobile/v2/trade/pay";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "id", orderId);
        putParam(hashtable, "chId", channelId);
        putParam(hashtable, "money", money);
        putParam(hashtable, "wxAppId", wxAppId);
        // isHbFq is sent only when loanTag is positive, and stageCount only when period is
        // positive.
        if (loanTag > 0) {
            putParam(hashtable, "isHbFq", loanTag);
        }
        if (period > 0) {
            putParam(hashtable, "stageCount", period);
        }
        // This is only a null check, so an empty payMethod is still sent as hbType "", unlike the
        // isEmpty checks in createOrder.
        if (payMethod != null) {
            putParam(hashtable, "hbType", payMethod);
        }
        putParam(hashtable, "orderCode", orderCode);
        return httpClient.get(url, hashtable, PayUrlRes.class);
    }

    /**
     * Posts id, terminalType and the token to rPaySuccess and parses only a BaseRes.
     */
    @Override
    public BaseRes reportPaySuccess(String token, long id, String terminalType) throws Exception {
        String baseUrl = "/mobile/v2/trade/rPaySuccess";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "id", id);
        putParam(hashtable, "terminalType", terminalType);
        putParam(hashtable, "zaltenex_token", token);
        return httpClient.post(url, hashtable, BaseRes.class);
    }

    /**
     * lesson_id is a boxed Long, so a null lesson_id omits the key rather than throwing.
     */
    @Override
    public HomeworkErrorRes getErrorQuestionList(@Query("zaltenex_token") String zaltenex_token, @Query("lesson_id") Long lesson_id) throws Exception {
        String baseUrl = "/mobile/v2/homework/get_err_question_list";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "lesson_id", lesson_id);
        return httpClient.post(url, hashtable, HomeworkErrorRes.class);
    }

    /**
     * order_id is sent under orderId. queryLiveProduct sends exactly the same key set to
     * getLiveTimeTable instead of getTodayLive.
     */
    @Override
    public CSProTodayLiveRes getTodayLiveProduct(String token, int gid, long order_id, int categoryId, int buyType) throws Exception {
        String url = sign("/uc/goods/getTodayLive");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "orderId", order_id);
        putParam(stringStringHashtable, "gid", gid);
        putParam(stringStringHashtable, "categoryId", categoryId);
        putParam(stringStringHashtable, "buyType", buyType);
        return httpClient.post(url, stringStringHashtable, CSProTodayLiveRes.class);
    }

    /**
     * Posts orderId and the token to uc orderDetail.
     */
    @Override
    public OrderDetailRes getOrderDetail(String token, long orderId) throws Exception {
        String baseUrl = "/uc/order/orderDetail";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "orderId", orderId);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, OrderDetailRes.class);
    }

    /**
     * Posts state, from, rows and the token to userOrderList; every int is always present.
     */
    @Override
    public UserOrderBeanListRes getUserOrderList(int state, int from, int rows, String token) throws Exception {
        String baseUrl = "/uc/order/userOrderList";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "state", state);
        putParam(stringStringHashtable, "from", from);
        putParam(stringStringHashtable, "rows", rows);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, UserOrderBeanListRes.class);
    }

    /**
     * Same four keys as getUserOrderList, posted to getUserCouponList.
     */
    @Override
    public UserCouponBeanListRes getUserCouponList(int state, int from, int rows, String token) throws Exception {
        String baseUrl = "/mobile/v2/goods/getUserCouponList";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "state", state);
        putParam(stringStringHashtable, "from", from);
        putParam(stringStringHashtable, "rows", rows);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, UserCouponBeanListRes.class);
    }

    /**
     * Posts id and the token to the cancelBookExamKeeper path, the counterpart of the booking done
     * by submitSubscribeExam.
     */
    @Override
    public BaseRes getBaseByStringAndInt(String zaltenex_token, int id) throws Exception {
        String baseUrl = "/web/v1/examkeeper/cancelBookExamKeeper";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "id", id);
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, stringStringHashtable, BaseRes.class);
    }

    /**
     * Submits invoice data; bean must be non-null, since every value is read from it. The order id
     * goes under order_id, unlike getReceiptDetail, which uses orderId.
     */
    @Override
    public BaseRes submitReceipt(String token, ReceiptSubmitBean bean) throws Exception {
        String url = sign("/uc/order/submitInvoice");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "order_id", bean.orderId);
        putParam(hashtable, "title_type", bean.titleType);
        putParam(hashtable, "customer_name", bean.customerName);
        putParam(hashtable, "category_type", bean.categoryType);
        putParam(hashtable, "customer_email", bean.customerEmail);
        // The five company fields are read and sent only when isCompanyReceipt is true; otherwise
        // only the order, title type, name, category type and email go out.
        if (bean.isCompanyReceipt()) {
            putParam(hashtable, "customer_tax", bean.customerTax);
            putParam(hashtable, "customer_address", bean.customerAddress);
            putParam(hashtable, "customer_tel", bean.customerTel);
            putParam(hashtable, "customer_bank", bean.customerBank);
            putParam(hashtable, "bank_number", bean.bankNumber);
        }
        return httpClient.post(url, hashtable, BaseRes.class);
    }

    /**
     * Posts the token and orderId to invoiceDetail.
     */
    @Override
    public ReceiptDetailBeanRes getReceiptDetail(long orderId, String token) throws Exception {
        String baseUrl = "/uc/order/invoiceDetail";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "orderId", orderId);
        return httpClient.post(url, stringStringHashtable, ReceiptDetailBeanRes.class);
    }

    /**
     * goodId goes under gid, with the token, to userTutorStudyReportByGoods.
     */
    @Override
    public CloudStudyReportBeanListRes getCloudStudyReportBeanList(int goodId, String token) throws Exception {
        String url = sign("/uc/goods/userTutorStudyReportByGoods");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "gid", goodId);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, CloudStudyReportBeanListRes.class);
    }

    /**
     * lessonId goes under lid to get_supplement, with no token.
     */
    @Override
    public VideoTagRes getVideoSupplement(@Query("lid") int lessonId) throws Exception {
        String url = sign("/mobile/v2/lessons/get_supplement");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "lid", lessonId);
        return httpClient.post(url, stringStringHashtable, VideoTagRes.class);
    }

    /**
     * Despite its name, this sends the order id under orderId, with the token, to the uc
     * cancelOrder path.
     */
    @Override
    public BaseRes getBaseByUserId(String token, long orderId) throws Exception {
        String baseUrl = "/uc/order/cancelOrder";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "orderId", orderId);
        return httpClient.post(url, stringStringHashtable, BaseRes.class);
    }

    /**
     * orderId goes under order_id and addressId under id, posted to changeDeliveryAddress.
     */
    @Override
    public BaseRes getBaseByTwoIds(String token, long orderId, long addressId) throws Exception {
        String baseUrl = "/uc/order/changeDeliveryAddress";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "order_id", orderId);
        putParam(stringStringHashtable, "id", addressId);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, BaseRes.class);
    }

    /**
     * Posts one int coupon id under coupon_id to pullCoupons; getBaseByStrings sends a String
     * coupon_id to batchPullCoupons instead.
     */
    @Override
    public BaseRes getBaseByIntAndString(int couponId, String token) throws Exception {
        String baseUrl = "/sales/v1/coupon/pullCoupons";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "coupon_id", couponId);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, BaseRes.class);
    }

    /**
     * Posts task_id with the token to the uc v2 study_plan finished path.
     */
    @Override
    public BaseRes getBaseByIntString(int taskId, String token) throws Exception {
        String baseUrl = "/uc/v2/study_plan/finished";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "task_id", taskId);
        return httpClient.post(url, stringStringHashtable, BaseRes.class);
    }

    /**
     * Posts the token with the from and rows values to the task studyplan endpoint.
     */
    @Override
    public StudyPlanRes getStudyPlan(@Query("zaltenex_token") String token, @Query("from") int from, @Query("rows") int rows) throws Exception {
        String url = sign("/uc/task/studyplan");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "from", from);
        putParam(stringStringHashtable, "rows", rows);
        return httpClient.post(url, stringStringHashtable, StudyPlanRes.class);
    }

    /**
     * id is always sent, while productIds is dropped when null, to tasks_by_section.
     */
    @Override
    public StageDataBeanRes getStageData(@Query("zaltenex_token") String token, @Query("id") int id, @Query("productIds") String productIds) throws Exception {
        String url = sign("/uc/task/tasks_by_section");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "id", id);
        putParam(stringStringHashtable, "productIds", productIds);
        return httpClient.post(url, stringStringHashtable, StageDataBeanRes.class);
    }

    /**
     * Posts only the token to last_task_list.
     */
    @Override
    public CourseFrgRecentTaskRes getCourseFrgRecentTask(@Query("zaltenex_token") String token) throws Exception {
        String url = sign("/uc/task/last_task_list");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, CourseFrgRecentTaskRes.class);
    }

    /**
     * Posts the token and question_ids to homework get_question_list; getHomeworkQuestionListAlt
     * sends the same keys to a qbox_api path.
     */
    @Override
    public HomeworkListRes getHomeworkQuestionList(@Query("zaltenex_token") String zaltenex_token, @Query("question_ids") String question_ids) throws Exception {
        String url = sign("/mobile/v2/homework/get_question_list");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        putParam(stringStringHashtable, "question_ids", question_ids);
        return httpClient.post(url, stringStringHashtable, HomeworkListRes.class);
    }

    /**
     * Posts lesson_ids as one string, with no token, to get_homework_by_lesson_ids.
     */
    @Override
    public HomeworkIdsRes getHomeworkIdsByLessons(@Query("lesson_ids") String lesson_ids) throws Exception {
        String url = sign("/mobile/v2/homework/get_homework_by_lesson_ids");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "lesson_ids", lesson_ids);
        return httpClient.post(url, stringStringHashtable, HomeworkIdsRes.class);
    }

    /**
     * Sends a long lesson_id and a paragraphs_ids string, with no token, to the paragraph homework
     * path.
     */
    @Override
    public HomeworkIdsRes getHomeworkIdsByParagraphs(@Query("lesson_id") long lesson_id, @Query("paragraphs_ids") String paragraphs_ids) throws Exception {
        String url = sign("/mobile/v2/homework/get_paragraphs_homework_by_lesson_ids_and_paragraphs_ids");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "lesson_id", lesson_id);
        putParam(stringStringHashtable, "paragraphs_ids", paragraphs_ids);
        return httpClient.post(url, stringStringHashtable, HomeworkIdsRes.class);
    }

    /**
     * Posts the token and a long cid to lessons all_lists.
     */
    @Override
    public LessonAllListRes getAllLessonLists(@Query("zaltenex_token") String zaltenex_token, @Query("cid") long cid) throws Exception {
        String url = sign("/mobile/v2/lessons/all_lists");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        putParam(stringStringHashtable, "cid", cid);
        return httpClient.post(url, stringStringHashtable, LessonAllListRes.class);
    }

    /**
     * Builds a lesson detail list request. gid carries the boxed gpid only when it is non-null.
     */
    @Override
    public LessonAllListRes getAllLessonListDetail(@Query("zaltenex_token") String zaltenex_token, @Query("cid") long cid, boolean hasHomeworkIds, @Query("gid") Long gpid) throws Exception {
        String url = sign("/mobile/v2/lessons/all_list_detail");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        putParam(stringStringHashtable, "cid", cid);
        if (gpid != null) {
            putParam(stringStringHashtable, "gid", gpid);
        }
        // When hasHomeworkIds is true, a fixed publish_status of 6 is added; when false, the key
        // is left out entirely.
        if (hasHomeworkIds) {
            putParam(stringStringHashtable, "publish_status", 6);
        }
        return httpClient.post(url, stringStringHashtable, LessonAllListRes.class);
    }

    /**
     * queryType keeps that exact key; from, rows and the token complete the table for
     * listUserMaterialGroups.
     */
    @Override
    public MaterialGroupBeanListRes getMaterialGroupBeanList(int queryType, int from, int rows, String token) throws Exception {
        String url = sign("/mobile/v2/goods/listUserMaterialGroups");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "queryType", queryType);
        putParam(stringStringHashtable, "from", from);
        putParam(stringStringHashtable, "rows", rows);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, MaterialGroupBeanListRes.class);
    }

    /**
     * Sends a long groupId to listUserMaterialByGroupId. The ByInt variant sends an int productId
     * to a lessons path instead, and both parse MaterialDetailListRes.
     */
    @Override
    public MaterialDetailListRes getMaterialDetailListByLong(long groupId, int type, String token) throws Exception {
        String url = sign("/mobile/v2/goods/listUserMaterialByGroupId");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "groupId", groupId);
        putParam(stringStringHashtable, "type", type);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, MaterialDetailListRes.class);
    }

    /**
     * Same type and token keys as getMaterialDetailListByLong, but with productId and the
     * listProductMaterial path.
     */
    @Override
    public MaterialDetailListRes getMaterialDetailListByInt(int productId, int type, String token) throws Exception {
        String url = sign("/mobile/v2/lessons/listProductMaterial");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "productId", productId);
        putParam(stringStringHashtable, "type", type);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, MaterialDetailListRes.class);
    }

    /**
     * Reports a question error with the source, sourceId, errorType and errorDetail strings, each
     * dropped when null. The path literal error_coreect is sent as written.
     */
    @Override
    public BaseRes correctErrorQuestion(String token, long questionId, String source, String sourceId, String errorType, String errorDetail) throws Exception {
        String baseUrl = "/qbox_api/v1/record/error_coreect";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "question_id", questionId);
        putParam(stringStringHashtable, "source", source);
        putParam(stringStringHashtable, "source_id", sourceId);
        putParam(stringStringHashtable, "error_type", errorType);
        putParam(stringStringHashtable, "error_detail", errorDetail);
        return httpClient.post(url, stringStringHashtable, BaseRes.class);
    }

    /**
     * type goes out under the key is_al, and question_ids is one caller-built string.
     */
    @Override
    public QuestionCollectResultRes getQuestionCollectResult(String token, String question_ids, int type) throws Exception {
        String baseUrl = "/qbox_api/v1/record/is_collect";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "is_al", type);
        putParam(stringStringHashtable, "question_ids", question_ids);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, QuestionCollectResultRes.class);
    }

    /**
     * Posts to add_myfavorite with type under is_al and the question id. Callers pass the
     * question's current state, not the desired one: isCollected false sends is_collect "1".
     */
    @Override
    public BaseRes getBaseWithFlag(String token, int type, long question_id, boolean isCollected) throws Exception {
        String baseUrl = "/qbox_api/v1/record/add_myfavorite";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "is_al", type);
        putParam(stringStringHashtable, "question_id", question_id);
        // toggles: an already collected question is sent as 0
        putParam(stringStringHashtable, "is_collect", !isCollected ? 1 : 0);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, BaseRes.class);
    }

    /**
     * The secondCategoryId argument goes under scaid, with the from and rows values and no token.
     */
    @Override
    public GoodsListRes getGoodsList(@Query("scaid") int secondCategoryId, @Query("from") int from, @Query("rows") int rows) throws Exception {
        String baseUrl = "/mobile/v2/goods/lists";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "scaid", secondCategoryId);
        putParam(stringStringHashtable, "from", from);
        putParam(stringStringHashtable, "rows", rows);
        return httpClient.post(url, stringStringHashtable, GoodsListRes.class);
    }

    /**
     * Writes the token with a direct put, so a null token throws NullPointerException instead of
     * being skipped.
     */
    @Override
    public CourseRes getCourses(@Query("zaltenex_token") String zaltenex_token) throws Exception {
        String url = sign("/mobile/v2/courses/lists");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        stringStringHashtable.put("zaltenex_token", zaltenex_token);
        return httpClient.post(url, stringStringHashtable, CourseRes.class);
    }

    /**
     * Posts a long cid and the token to lessons lists.
     */
    @Override
    public LessonListRes getLessonList(@Query("cid") long cid, @Query("zaltenex_token") String zaltenex_token) throws Exception {
        String baseUrl = "/mobile/v2/lessons/lists";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "cid", cid);
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, stringStringHashtable, LessonListRes.class);
    }

    /**
     * Submits homework through httpClient.get, always sending all seven values, so paragraph_id 0
     * goes out as "0". submitHomeWork below drops a zero paragraph_id and can add goods_id.
     */
    @Override
    public SubmitAnswerRes submitHomeWorkByCourse(@Field("zaltenex_token") String zaltenex_token, @Field("courseId") long courseId, @Field("lesson_id") long lesson_id, @Field("paragraph_id") long paragraph_id, @Field("start_time") long start_time, @Field("end_time") long end_time, @Field("json_answer_list") String json_answer_list) throws Exception {
        String url = sign("/mobile/v2/homework/submit_home_work");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        putParam(stringStringHashtable, "courseId", courseId);
        putParam(stringStringHashtable, "lesson_id", lesson_id);
        putParam(stringStringHashtable, "paragraph_id", paragraph_id);
        putParam(stringStringHashtable, "start_time", start_time);
        putParam(stringStringHashtable, "end_time", end_time);
        putParam(stringStringHashtable, "json_answer_list", json_answer_list);
        return httpClient.get(url, stringStringHashtable, SubmitAnswerRes.class);
    }

    /**
     * goods_id and paragraph_id are sent only when positive, and course_id goes out under
     * courseId. For example, goods_id 0 with paragraph_id 0 sends neither key, while
     * submitHomeWorkByCourse would send paragraph_id "0".
     */
    @Override
    public SubmitAnswerRes submitHomeWork(String zaltenex_token, int goods_id, long course_id, long lesson_id, long paragraph_id, long start_time, long end_time, String json_answer_list) throws Exception {
        String url = sign("/mobile/v2/homework/submit_home_work");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        if (goods_id > 0) {
            putParam(stringStringHashtable, "goods_id", goods_id);
        }
        putParam(stringStringHashtable, "courseId", course_id);
        putParam(stringStringHashtable, "lesson_id", lesson_id);
        if (paragraph_id > 0) {
            putParam(stringStringHashtable, "paragraph_id", paragraph_id);
        }
        putParam(stringStringHashtable, "start_time", start_time);
        putParam(stringStringHashtable, "end_time", end_time);
        putParam(stringStringHashtable, "json_answer_list", json_answer_list);
        return httpClient.get(url, stringStringHashtable, SubmitAnswerRes.class);
    }

    /**
     * Same two keys as getHomeworkQuestionList, posted to the qbox_api get_question_list path.
     */
    @Override
    public HomeworkListRes getHomeworkQuestionListAlt(@Query("zaltenex_token") String zaltenex_token, @Query("question_ids") String question_ids) throws Exception {
        String baseUrl = "/qbox_api/v1/question/get_question_list";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        putParam(stringStringHashtable, "question_ids", question_ids);
        return httpClient.post(url, stringStringHashtable, HomeworkListRes.class);
    }

    /**
     * goods_group_id goes out under gid, with the from and rows values and no token.
     */
    @Override
    public GoodsEvaluateListRes getGoodsEvaluateList(int goods_group_id, int from, int rows) throws Exception {
        String url = sign("/mobile/v2/goods/getGoodsGroupComments");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "gid", goods_group_id);
        putParam(stringStringHashtable, "from", from);
        putParam(stringStringHashtable, "rows", rows);
        return httpClient.post(url, stringStringHashtable, GoodsEvaluateListRes.class);
    }

    /**
     * lessonType is a boxed Integer, sent only when non-null, so callers pass null for no
     * lesson-type filter.
     */
    @Override
    public GoodsGroupRes getGoodsGroupListByLessonType(@Query("zaltenex_token") String token, @Query("second_category") int secondCategory, @Query("lesson_type") Integer lessonType, @Query("from") int from, @Query("rows") int rows) throws Exception {
        String baseUrl = "/mobile/v2/goods/getGoodsGroupList";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "second_category", secondCategory);
        if (lessonType != null) {
            putParam(hashtable, "lesson_type", lessonType);
        }
        putParam(hashtable, "from", from);
        putParam(hashtable, "rows", rows);
        putParam(hashtable, "zaltenex_token", token);
        return httpClient.post(url, hashtable, GoodsGroupRes.class);
    }

    /**
     * Same getGoodsGroupList path as the lesson-type variant, but objType is always added and
     * fromType is optional. For example, lessonType null with fromType 2 sends fromType "2" and no
     * lesson_type.
     */
    @Override
    public GoodsGroupRes getGoodsGroupListByCategory(String token, int objType, int secondCategory, Integer lessonType, Integer fromType, int from, int rows) throws Exception {
        String baseUrl = "/mobile/v2/goods/getGoodsGroupList";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "objType", objType);
        putParam(hashtable, "second_category", secondCategory);
        if (lessonType != null) {
            putParam(hashtable, "lesson_type", lessonType);
        }
        if (fromType != null) {
            putParam(hashtable, "fromType", fromType);
        }
        putParam(hashtable, "from", from);
        putParam(hashtable, "rows", rows);
        putParam(hashtable, "zaltenex_token", token);
        return httpClient.post(url, hashtable, GoodsGroupRes.class);
    }

    /**
     * Posts second_category and terminal_type to getCourseQrcode; both ints are always present.
     */
    @Override
    public CourseQrCodeRes getCourseQrCode(int second_category, int terminal_type) throws Exception {
        String url = sign("/mobile/v2/courses/getCourseQrcode");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "second_category", second_category);
        putParam(stringStringHashtable, "terminal_type", terminal_type);
        return httpClient.post(url, stringStringHashtable, CourseQrCodeRes.class);
    }

    /**
     * Always adds the fixed terminalType string "terminal_app_android". fromBlock is a caller
     * string that is dropped when null.
     */
    @Override
    public CourseGroupRes getCourseGroup(int second_category, String fromBlock, int rows) throws Exception {
        String url = sign("/web/goods/getCourseGroupUnit");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "terminalType", "terminal_app_android");
        putParam(stringStringHashtable, "secondCategory", second_category);
        putParam(stringStringHashtable, "fromBlock", fromBlock);
        putParam(stringStringHashtable, "rows", rows);
        return httpClient.post(url, stringStringHashtable, CourseGroupRes.class);
    }

    /**
     * Posts scaid to the article qqlist path, with no token.
     */
    @Override
    public ServiceQQListRes getServiceQQList(@Query("scaid") int scaid) throws Exception {
        String baseUrl = "/mobile/v2/article/qqlist";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "scaid", scaid);
        return httpClient.post(url, stringStringHashtable, ServiceQQListRes.class);
    }

    @Override
    public SubmitAnswerRes submitTaskHomeWork(@Field("zaltenex_token") String zaltenex_token, @Field("task_id") int task_id, @Field("group_id") int group_id, @Field("task_type") int task_type, @Field("answerList") String answerList, @Field("course_id") Long course_id, @Field("lesson_id") Long lesson_id, @Field("paragraph_id") Long paragraph_id, @Field("m_class_id") Long m_class_id) {
        return null;
    }

    @Override
    public String submitTaskHomeWorkRaw(@Field("zaltenex_token") String zaltenex_token, @Field("task_id") int task_id, @Field("group_id") int group_id, @Field("task_type") int task_type, @Field("answerList") String answerList, @Field("course_id") Long course_id, @Field("lesson_id") Long lesson_id, @Field("paragraph_id") Long paragraph_id, @Field("m_class_id") Long m_class_id) {
        return null;
    }

    /**
     * Books an exam entry by posting examId, area, the long hqUid and the token to
     * bookExamKeeperByExamId.
     */
    @Override
    public SubmitSubscribeExamRes submitSubscribeExam(String zaltenex_token, long hqUid, long examId, int area) throws Exception {
        String url = sign("/web/v1/examkeeper/bookExamKeeperByExamId");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "examId", examId);
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "area", area);
        putParam(hashtable, "hqUid", hqUid);
        return httpClient.post(url, hashtable, SubmitSubscribeExamRes.class);
    }

    /**
     * Submits paper answers through httpClient.get. All values except obj_id are always present
     * when non-null, and obj_id is added only when positive.
     */
    @Override
    public SubmitResultRes submitPaperResult(@Field("zaltenex_token") String zaltenex_token, @Field("paper_id") int paperId, @Field("paper_type") int paperType, @Field("is_submit") int is_submit, @Field("product_id") int productId, @Field("goods_id") int goodsId, @Field("start_time") long start_time, @Field("end_time") long end_time, @Field("json_answer_list") String json_answer_list, @Field("obj_id") int obj_id) throws Exception {
        String url = sign("/qbox_api/v1/paper/submit_paper");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "paper_id", paperId);
        putParam(hashtable, "paper_type", paperType);
        putParam(hashtable, "product_id", productId);
        putParam(hashtable, "goods_id", goodsId);
        putParam(hashtable, "is_submit", is_submit);
        putParam(hashtable, "start_time", start_time);
        putParam(hashtable, "end_time", end_time);
        putParam(hashtable, "json_answer_list", json_answer_list);
        if (obj_id > 0) {
            putParam(hashtable, "obj_id", obj_id);
        }
        return httpClient.get(url, hashtable, SubmitResultRes.class);
    }

    /**
     * Posts the token and paper_id to the qbox_api get_paper path.
     */
    @Override
    public PaperContentRes getPaperContent(@Query("paper_id") int paper_id, @Query("zaltenex_token") String zaltenex_token) throws Exception {
        String baseUrl = "/qbox_api/v1/paper/get_paper";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        putParam(stringStringHashtable, "paper_id", paper_id);
        return httpClient.post(url, stringStringHashtable, PaperContentRes.class);
    }

    /**
     * Posts only shareKey, with no token, to get_share_info; a null key leaves just the headers.
     */
    @Override
    public ShareInfoRes getShareInfo(String shareKey) throws Exception {
        String baseUrl = "/live/live/get_share_info";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "shareKey", shareKey);
        return httpClient.post(url, stringStringHashtable, ShareInfoRes.class);
    }

    /**
     * isMinipro is turned into a String before putParam, which gives the same text as passing the
     * int; the other share strings are dropped when null.
     */
    @Override
    public ShareKeyRes saveShareData(String token, String shareType, String shareFrom, String bAppid, String bPlatform, int isMinipro) throws Exception {
        String baseUrl = "/mobile/v2/stats/saveShareData";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "shareType", shareType);
        putParam(stringStringHashtable, "shareFrom", shareFrom);
        putParam(stringStringHashtable, "bAppid", bAppid);
        putParam(stringStringHashtable, "bPlatform", bPlatform);
        putParam(stringStringHashtable, "isMinipro", String.valueOf(isMinipro));
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, ShareKeyRes.class);
    }

    /**
     * Posts cid to the path literal prelisentlists, exactly as written.
     */
    @Override
    public PreListenListRes getPreListenLists(@Query("cid") int cid) throws Exception {
        String url = sign("/mobile/v2/lessons/prelisentlists");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "cid", cid);
        return httpClient.post(url, stringStringHashtable, PreListenListRes.class);
    }

    /**
     * goodsId goes out under fgpid and specId under sgpid; either is omitted when null.
     */
    @Override
    public GoodsGroupsRes getGoodsGroups(@Query("fgpid") String goodsId, @Query("sgpid") String specId) throws Exception {
        String url = sign("/mobile/v2/goods/groups");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "fgpid", goodsId);
        putParam(stringStringHashtable, "sgpid", specId);
        return httpClient.post(url, stringStringHashtable, GoodsGroupsRes.class);
    }

    /**
     * The token goes in with a direct put, so it must be non-null.
     */
    @Override
    public UdbTokenRes getUdbToken(@Query("zaltenex_token") String zaltenex_token) throws Exception {
        String url = sign("/mobile/v2/user/get_udb_token");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        stringStringHashtable.put("zaltenex_token", zaltenex_token);
        return httpClient.post(url, stringStringHashtable, UdbTokenRes.class);
    }

    /**
     * The group id is a String here, so a null value omits group_id.
     */
    @Override
    public GoodsBuyerCountRes getBoughtCountByGroup(@Query("group_id") final String goodsGroupId) throws Exception {
        String url = sign("/mobile/v2/goods/getBoughtCountByGroupId");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "group_id", goodsGroupId);
        return httpClient.post(url, stringStringHashtable, GoodsBuyerCountRes.class);
    }

    /**
     * sortType goes out under type and filterType under valid, together with the from, rows and
     * token values.
     */
    @Override
    public GoodsUserBuyListRes listUserBuyGoods(int from, int rows, String zaltenex_token, int sortType, int filterType) throws Exception {
        String baseUrl = "/uc/goods/listUserBuyGoods";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        putParam(stringStringHashtable, "from", from);
        putParam(stringStringHashtable, "rows", rows);
        putParam(stringStringHashtable, "type", sortType);
        putParam(stringStringHashtable, "valid", filterType);
        return httpClient.post(url, stringStringHashtable, GoodsUserBuyListRes.class);
    }

    /**
     * Posts course_id and the token to the pintuan list_goods path.
     */
    @Override
    public GoodsPintuanChildGoodsRes getPintuanChildGoods(String token, int courseId) throws Exception {
        String baseUrl = "/mobile/v2/pintuan/list_goods";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "course_id", courseId);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, GoodsPintuanChildGoodsRes.class);
    }

    /**
     * Same five keys as getTodayLiveProduct, posted to getLiveTimeTable.
     */
    @Override
    public CSProLiveProductRes queryLiveProduct(String token, int gid, long order_id, int categoryId, int buyType) throws Exception {
        String url = sign("/uc/goods/getLiveTimeTable");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "orderId", order_id);
        putParam(stringStringHashtable, "gid", gid);
        putParam(stringStringHashtable, "categoryId", categoryId);
        putParam(stringStringHashtable, "buyType", buyType);
        return httpClient.post(url, stringStringHashtable, CSProLiveProductRes.class);
    }

    /**
     * Same submit_paper endpoint as submitPaperResult, without product_id, goods_id or obj_id; it
     * also uses httpClient.get.
     */
    @Override
    public SubmitResultRes submitPaperResultSimple(@Field("zaltenex_token") String zaltenex_token, @Field("paper_id") int paperId, @Field("paper_type") int paperType, @Field("is_submit") int is_submit, @Field("start_time") long start_time, @Field("end_time") long end_time, @Field("json_answer_list") String json_answer_list) throws Exception {
        String url = sign("/qbox_api/v1/paper/submit_paper");
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", zaltenex_token);
        putParam(hashtable, "paper_id", paperId);
        putParam(hashtable, "paper_type", paperType);
        putParam(hashtable, "is_submit", is_submit);
        putParam(hashtable, "start_time", start_time);
        putParam(hashtable, "end_time", end_time);
        putParam(hashtable, "json_answer_list", json_answer_list);
        return httpClient.get(url, hashtable, SubmitResultRes.class);
    }

    /**
     * Posts goodsId, categoryId, type and the token to getGoodsProductByCategory.
     */
    @Override
    public ProductSpecTypeBeanListRes getProductSpecTypeList(int goodsId, int categoryId, int type, String token) throws Exception {
        String baseUrl = "/mobile/v2/goods/getGoodsProductByCategory";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "goodsId", goodsId);
        putParam(stringStringHashtable, "categoryId", categoryId);
        putParam(stringStringHashtable, "type", type);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, ProductSpecTypeBeanListRes.class);
    }

    /**
     * Posts only type, with no token, to getGiftCoupon.
     */
    @Override
    public GiftCouponBeanRes getGiftCouponBean(int type) throws Exception {
        String baseUrl = "/mobile/v2/goods/getGiftCoupon";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "type", type);
        return httpClient.post(url, stringStringHashtable, GiftCouponBeanRes.class);
    }

    /**
     * Same four keys as the hide goods calls, posted to setTopGoods.
     */
    @Override
    public BaseRes getBaseByIdAndTimeSecond(int gid, long orderId, int buyType, String token) throws Exception {
        String baseUrl = "/mobile/v2/goods/setTopGoods";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "gid", gid);
        putParam(hashtable, "orderId", orderId);
        putParam(hashtable, "buyType", buyType);
        putParam(hashtable, "zaltenex_token", token);
        return httpClient.post(url, hashtable, BaseRes.class);
    }

    /**
     * Same four keys as the hide goods calls, posted to cancelTopGoods.
     */
    @Override
    public BaseRes getBaseByIdAndTimeAltSecond(int gid, long orderId, int buyType, String token) throws Exception {
        String baseUrl = "/mobile/v2/goods/cancelTopGoods";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "gid", gid);
        putParam(hashtable, "orderId", orderId);
        putParam(hashtable, "buyType", buyType);
        putParam(hashtable, "zaltenex_token", token);
        return httpClient.post(url, hashtable, BaseRes.class);
    }

    /**
     * needFeedback goes out under need_feedback, and the long user answer id under user_answer_id.
     */
    @Override
    public PaperQuestionAnswerDetailListRes getPaperAnswerDetail(@Query("user_answer_id") final long userAnswerId, @Query("question_ids") final String question_ids, @Query("zaltenex_token") final String zaltenex_token, final int needFeedback) throws Exception {
        String url = sign("/qbox_api/v1/record/get_paper_answer_detail");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        putParam(stringStringHashtable, "user_answer_id", userAnswerId);
        putParam(stringStringHashtable, "question_ids", question_ids);
        putParam(stringStringHashtable, "need_feedback", needFeedback);
        return httpClient.post(url, stringStringHashtable, PaperQuestionAnswerDetailListRes.class);
    }

    /**
     * Posts the token and id to category_models.
     */
    @Override
    public PatternStudyListRes getPatternStudyList(@Query("zaltenex_token") String zaltenex_token, @Query("id") int id) throws Exception {
        String baseUrl = "/uc/task/category_models";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        putParam(stringStringHashtable, "id", id);
        return httpClient.post(url, stringStringHashtable, PatternStudyListRes.class);
    }

    /**
     * The ids string goes out under productIds, with id and the token, to category_models_by_uid.
     */
    @Override
    public PatternProductListRes getPatternProductList(int id, String ids, String token) throws Exception {
        String url = sign("/uc/task/category_models_by_uid");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "id", id);
        putParam(stringStringHashtable, "productIds", ids);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, PatternProductListRes.class);
    }

    /**
     * optType goes out under type; the start and end times are longs sent in full, and classId is
     * dropped when null.
     */
    @Override
    public DateCalendarPrivateTaskRes getTasksByTime(@Field("zaltenex_token") String token, @Field("second_category") int secondCategoryId, @Field("class_id") String classId, @Field("start_time") long startTime, @Field("end_time") long endTime, @Field("type") int optType) throws Exception {
        String baseUrl = "/uc/study_plan/tasks_by_time";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "second_category", secondCategoryId);
        putParam(stringStringHashtable, "class_id", classId);
        putParam(stringStringHashtable, "start_time", startTime);
        putParam(stringStringHashtable, "end_time", endTime);
        putParam(stringStringHashtable, "type", optType);
        return httpClient.post(url, stringStringHashtable, DateCalendarPrivateTaskRes.class);
    }

    /**
     * courseId is sent under cid to live_product_by_course_id.
     */
    @Override
    public TabScheduleLiveDetailListRes getTabScheduleLiveDetailList(int courseId, String zaltenex_token) throws Exception {
        String url = sign("/mobile/v2/lessons/live_product_by_course_id");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "cid", courseId);
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, stringStringHashtable, TabScheduleLiveDetailListRes.class);
    }

    /**
     * Posts product_id, goods_id and the token to getUserLessonLength.
     */
    @Override
    public RecordSynPlayLogListRes getRecordSynPlayLogList(int productId, int goodsId, String token) throws Exception {
        String baseUrl = "/mobile/v2/videolog/getUserLessonLength";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "product_id", productId);
        putParam(stringStringHashtable, "goods_id", goodsId);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, RecordSynPlayLogListRes.class);
    }

    /**
     * Saves a task through httpClient.get with only the token and task_id.
     */
    @Override
    public SaveTaskRes saveTask(@Field("zaltenex_token") String token, @Field("task_id") int taskId) throws Exception {
        String baseUrl = "/mobile/v2/taskwork/save_task";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "task_id", taskId);
        return httpClient.get(url, hashtable, SaveTaskRes.class);
    }

    /**
     * Sent through httpClient.get. position and classes are ints here, while saveVideoLog sends
     * position as a long and classes as a string.
     */
    @Override
    public SaveTaskRes saveVideoTask(@Field("zaltenex_token") String token, @Field("task_id") int taskId, @Field("lid") int lid, @Field("result") int result, @Field("position") int position, @Field("classes") int classes) throws Exception {
        String baseUrl = "/mobile/v2/taskwork/save_video_task";
        String url = sign(baseUrl);
        Hashtable<String, String> hashtable = getHeaders();
        putParam(hashtable, "zaltenex_token", token);
        putParam(hashtable, "task_id", taskId);
        putParam(hashtable, "lid", lid);
        putParam(hashtable, "result", result);
        putParam(hashtable, "position", position);
        putParam(hashtable, "classes", classes);
        return httpClient.get(url, hashtable, SaveTaskRes.class);
    }

    /**
     * A single paperId is sent under the key paper_ids, together with obj_type and source.
     */
    @Override
    public PaperAnswerInfoRes getPaperUserAnswer(@Query("paper_ids") final int paperId, @Query("zaltenex_token") final String token, @Query("obj_type") final int objType, @Query("source") final int source) throws Exception {
        String url = sign("/qbox_api/v1/record/get_paper_user_answer");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "paper_ids", paperId);
        putParam(stringStringHashtable, "obj_type", objType);
        putParam(stringStringHashtable, "source", source);
        return httpClient.post(url, stringStringHashtable, PaperAnswerInfoRes.class);
    }

    /**
     * Posts only the token to getUserExamKeeper.
     */
    @Override
    public SubscribeExamInfoRes getSubscribeExamInfo(String zaltenex_token) throws Exception {
        String baseUrl = "/web/v1/examkeeper/getUserExamKeeper";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        return httpClient.post(url, stringStringHashtable, SubscribeExamInfoRes.class);
    }

    /**
     * Posts weike_id, opt_type and a knowledge_id string to the v2 study_plan collection path; the
     * knowledge id is dropped when null.
     */
    @Override
    public BaseRes getBaseByStringInts(String token, int weikeId, int optType, String knowledgeId) throws Exception {
        String baseUrl = "/uc/v2/study_plan/collection";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "weike_id", weikeId);
        putParam(stringStringHashtable, "knowledge_id", knowledgeId);
        putParam(stringStringHashtable, "opt_type", optType);
        return httpClient.post(url, stringStringHashtable, BaseRes.class);
    }

    /**
     * Uses the same lessons details path as getLessonDetail, but with an int lessonId and no
     * task_id.
     */
    @Override
    public MaterialLessonDetailRes getMaterialLessonDetail(int lessonId, String token) throws Exception {
        String url = sign("/mobile/v2/lessons/details");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "lid", lessonId);
        return httpClient.post(url, stringStringHashtable, MaterialLessonDetailRes.class);
    }

    /**
     * Posts only the token to the getUserSortID path.
     */
    @Override
    public UserIntentionRes getUserIntention(String token) throws Exception {
        String baseUrl = "/mobile/v2/user/getUserSortID";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, UserIntentionRes.class);
    }

    /**
     * Sent through httpClient.get to submit_home_work with a key set unlike submitHomeWork's:
     * resource_id, type, need_feedback, category_id, product_id and a fixed is_al of 1, with no
     * course, lesson or paragraph keys.
     */
    @Override
    @Deprecated
    public CSProSubmitAnswerRes submitAnswerLegacy(String token, int categoryId, long resourceId, long startTime, long endTime, int paperType, String json_answer_list, int needFeedback, long productId) throws Exception {
        String url = sign("/mobile/v2/homework/submit_home_work");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "json_answer_list", json_answer_list);
        putParam(stringStringHashtable, "resource_id", resourceId);
        putParam(stringStringHashtable, "start_time", startTime);
        putParam(stringStringHashtable, "end_time", endTime);
        putParam(stringStringHashtable, "type", paperType);
        putParam(stringStringHashtable, "need_feedback", needFeedback);
        putParam(stringStringHashtable, "is_al", 1);
        putParam(stringStringHashtable, "category_id", categoryId);
        putParam(stringStringHashtable, "product_id", productId);
        return httpClient.get(url, stringStringHashtable, CSProSubmitAnswerRes.class);
    }

    /**
     * Posts task_id, knowledge_id and lesson_id with the token to get_m_class.
     */
    @Override
    public KnowledgeDetailRes getMClassDetail(@Query("zaltenex_token") String token, @Query("task_id") int taskId, @Query("knowledge_id") int knowledgeId, @Query("lesson_id") int lessonId) throws Exception {
        String baseUrl = "/mobile/v2/taskwork/get_m_class";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "task_id", taskId);
        putParam(stringStringHashtable, "knowledge_id", knowledgeId);
        putParam(stringStringHashtable, "lesson_id", lessonId);
        return httpClient.post(url, stringStringHashtable, KnowledgeDetailRes.class);
    }

    /**
     * Matches submitPaperWithFeedback below, plus a fixed source of 202; both fix is_submit and
     * is_al at 1 and both use httpClient.get.
     */
    @Override
    @Deprecated
    public CSProPaperSubmitResultRes submitPaperWithFeedbackLegacy(String token, int categoryId, int paper_id, int paperType, long startTime, long endTime, String json_answer_list, int needFeedback, long productId) throws Exception {
        String url = sign("/qbox_api/v1/paper/submit_paper");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "paper_id", paper_id);
        putParam(stringStringHashtable, "paper_type", paperType);
        putParam(stringStringHashtable, "is_submit", 1);
        putParam(stringStringHashtable, "start_time", startTime);
        putParam(stringStringHashtable, "end_time", endTime);
        putParam(stringStringHashtable, "json_answer_list", json_answer_list);
        putParam(stringStringHashtable, "need_feedback", needFeedback);
        putParam(stringStringHashtable, "is_al", 1);
        putParam(stringStringHashtable, "category_id", categoryId);
        putParam(stringStringHashtable, "source", 202);
        putParam(stringStringHashtable, "product_id", productId);
        return httpClient.get(url, stringStringHashtable, CSProPaperSubmitResultRes.class);
    }

    /**
     * Submits paper answers with is_submit and is_al fixed at 1, so the caller cannot send a draft
     * through this method. categoryId goes under category_id.
     */
    @Override
    public CSProPaperSubmitResultRes submitPaperWithFeedback(@Field("zaltenex_token") String token, int categoryId, @Field("paper_id") int paperId, @Field("paper_type") int paperType, @Field("start_time") long startTime, @Field("end_time") long endTime, @Field("json_answer_list") String json_answer_list, @Field("need_feedback") int needFeedback, @Field("product_id") long productId) throws Exception {
        String url = sign("/qbox_api/v1/paper/submit_paper");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "paper_id", paperId);
        putParam(stringStringHashtable, "paper_type", paperType);
        putParam(stringStringHashtable, "is_submit", 1);
        putParam(stringStringHashtable, "start_time", startTime);
        putParam(stringStringHashtable, "end_time", endTime);
        putParam(stringStringHashtable, "json_answer_list", json_answer_list);
        putParam(stringStringHashtable, "need_feedback", needFeedback);
        putParam(stringStringHashtable, "is_al", 1);
        putParam(stringStringHashtable, "category_id", categoryId);
        putParam(stringStringHashtable, "product_id", productId);
        return httpClient.get(url, stringStringHashtable, CSProPaperSubmitResultRes.class);
    }

    /**
     * Posts part_id with the token to part_task_list.
     */
    @Override
    public CSWeiKePartTaskListRes getWeiKePartTaskList(String token, int partId) throws Exception {
        String baseUrl = "/uc/v2/study_plan/part_task_list";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "part_id", partId);
        return httpClient.post(url, stringStringHashtable, CSWeiKePartTaskListRes.class);
    }

    /**
     * Posts weike_id with the token to collection_task_list.
     */
    @Override
    public CSWeiKeKnowledgeCollectionListRes getWeiKeKnowledgeCollectionList(String token, int weikeId) throws Exception {
        String baseUrl = "/uc/v2/study_plan/collection_task_list";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "weike_id", weikeId);
        return httpClient.post(url, stringStringHashtable, CSWeiKeKnowledgeCollectionListRes.class);
    }

    /**
     * Posts part_id, task_id and finished to weike_task_info; finished is an int and is always
     * sent.
     */
    @Override
    public CSWeiKeTaskInfoRes getWeiKeTaskInfo(String token, int partId, int taskId, int finished) throws Exception {
        String baseUrl = "/uc/v2/study_plan/weike_task_info";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "part_id", partId);
        putParam(stringStringHashtable, "task_id", taskId);
        putParam(stringStringHashtable, "finished", finished);
        return httpClient.post(url, stringStringHashtable, CSWeiKeTaskInfoRes.class);
    }

    /**
     * Posts weike_id with the token to the weike_course path.
     */
    @Override
    public CSWeiKeChapterListRes getWeiKeChapterList(String token, int weikeId) throws Exception {
        String baseUrl = "/uc/v2/study_plan/weike_course";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "weike_id", weikeId);
        return httpClient.post(url, stringStringHashtable, CSWeiKeChapterListRes.class);
    }

    /**
     * Posts unit_id with the token to the v2 tasks_list path.
     */
    @Override
    public CSUnitCheckPointListRes getUnitCheckPointList(String token, int unitId) throws Exception {
        String baseUrl = "/uc/v2/study_plan/tasks_list";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "unit_id", unitId);
        return httpClient.post(url, stringStringHashtable, CSUnitCheckPointListRes.class);
    }

    /**
     * Posts chapter_id with the token to chapter_task_list.
     */
    @Override
    public CSChapterKnowledgeListDownloadListRes getChapterKnowledgeList(String token, int chapterId) throws Exception {
        String baseUrl = "/uc/v2/study_plan/chapter_task_list";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "chapter_id", chapterId);
        return httpClient.post(url, stringStringHashtable, CSChapterKnowledgeListDownloadListRes.class);
    }

    /**
     * class_id is a String and is dropped when null, while category_id is always sent.
     */
    @Override
    public CSCategoryPhaseListBeanRes getCategoryPhaseList(String token, String classId, int categoryId) throws Exception {
        String baseUrl = "/uc/v2/study_plan/unit_list";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "class_id", classId);
        putParam(stringStringHashtable, "category_id", categoryId);
        return httpClient.post(url, stringStringHashtable, CSCategoryPhaseListBeanRes.class);
    }

    /**
     * Posts only the token to the v2 study_plan categorys path.
     */
    @Override
    public CSCategoryTotalBeanListRes getCategoryTotalList(String token) throws Exception {
        String baseUrl = "/uc/v2/study_plan/categorys";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, CSCategoryTotalBeanListRes.class);
    }

    /**
     * coupon_id is a String here, posted to batchPullCoupons; pullCoupons sends a single int under
     * the same key.
     */
    @Override
    public BaseRes getBaseByStrings(String coupon_id, String token) throws Exception {
        String baseUrl = "/sales/v1/coupon/batchPullCoupons";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "coupon_id", coupon_id);
        return httpClient.post(url, stringStringHashtable, BaseRes.class);
    }

    /**
     * task_id is a boxed Integer and is omitted when null.
     */
    @Override
    public LessonDetailRes getLessonDetail(@Query("zaltenex_token") String token, @Query("lid") long lid, @Query("task_id") Integer taskId) throws Exception {
        String baseUrl = "/mobile/v2/lessons/details";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "lid", lid);
        putParam(stringStringHashtable, "task_id", taskId);
        return httpClient.post(url, stringStringHashtable, LessonDetailRes.class);
    }

    /**
     * Same as getLessonDetail, plus the section value sent under the key s and omitted when null.
     */
    @Override
    public LessonDetailRes getLessonDetailWithSection(@Query("zaltenex_token") String token, @Query("lid") long lid, @Query("task_id") Integer taskId, @Query("s") Integer section) throws Exception {
        String baseUrl = "/mobile/v2/lessons/details";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "lid", lid);
        putParam(stringStringHashtable, "task_id", taskId);
        putParam(stringStringHashtable, "s", section);
        return httpClient.post(url, stringStringHashtable, LessonDetailRes.class);
    }

    /**
     * Posts group_id, with no token, to getAllGoodsGroupProductListById.
     */
    @Override
    public GoodsAllScheduleRes getGoodsAllSchedule(int groupId) throws Exception {
        String url = sign("/mobile/v2/goods/getAllGoodsGroupProductListById");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "group_id", groupId);
        return httpClient.post(url, stringStringHashtable, GoodsAllScheduleRes.class);
    }

    /**
     * Always adds the fixed terminalType "terminal_app_android" next to gid and the token.
     */
    @Override
    public GoodsRelativeRes getRelativeGoods(String token, int goodId, boolean isUpgrade, int upgradeId) throws Exception {
        String baseUrl = "/mobile/v2/goods/getGoodsExtraDetail";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "gid", goodId);
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "terminalType", "terminal_app_android");
        // isupgrd=1 and upgrid are sent only when isUpgrade is true and upgradeId is positive. For
        // example, isUpgrade true with upgradeId 0 sends neither.
        if (isUpgrade && upgradeId > 0) {
            putParam(stringStringHashtable, "isupgrd", 1);
            putParam(stringStringHashtable, "upgrid", upgradeId);
        }
        return httpClient.post(url, stringStringHashtable, GoodsRelativeRes.class);
    }

    /**
     * Uses the same upgrade rule as getRelativeGoods, with groupId sent under gpid and no token.
     */
    @Override
    public GoodsAreaRes getGoodsGroupArea(int groupId, boolean isUpgrade, int upgradeId) throws Exception {
        String url = sign("/mobile/v2/goods/groups_goods_area");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "gpid", groupId);
        if (isUpgrade && upgradeId > 0) {
            putParam(stringStringHashtable, "isupgrd", 1);
            putParam(stringStringHashtable, "upgrid", upgradeId);
        }
        return httpClient.post(url, stringStringHashtable, GoodsAreaRes.class);
    }

    /**
     * productId goes under id and the long gId under gid, with type and the token.
     */
    @Override
    public StageOneTypeDataBeanRes getStageOneTypeData(int productId, int type, long gId, String token) throws Exception {
        String baseUrl = "/uc/task/getNewProductInfoById";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "id", productId);
        putParam(stringStringHashtable, "type", type);
        putParam(stringStringHashtable, "gid", gId);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, StageOneTypeDataBeanRes.class);
    }

    /**
     * Posts four ints with the token to the v2 last_task path; all four are always sent, 0
     * included.
     */
    @Override
    public CSLastLearnTaskBeanRes getLastLearnTask(String token, int secondCategoryId, int categoryId, int phaseId, int unitId) throws Exception {
        String baseUrl = "/uc/v2/study_plan/last_task";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "second_category_id", secondCategoryId);
        putParam(stringStringHashtable, "category_id", categoryId);
        putParam(stringStringHashtable, "phase_id", phaseId);
        putParam(stringStringHashtable, "unit_id", unitId);
        return httpClient.post(url, stringStringHashtable, CSLastLearnTaskBeanRes.class);
    }

    /**
     * gid goes out under goodsId and order_id under orderId, with buyType and the token.
     */
    @Override
    public StudyGoodsCategoryListRes listBuyProductByGid(final int gid, final String zaltenex_token, final long order_id, final int buyType) throws Exception {
        String url = sign("/mobile/v2/goods/listBuyProductByGid");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "goodsId", gid);
        putParam(stringStringHashtable, "zaltenex_token", zaltenex_token);
        putParam(stringStringHashtable, "orderId", order_id);
        putParam(stringStringHashtable, "buyType", buyType);
        return httpClient.post(url, stringStringHashtable, StudyGoodsCategoryListRes.class);
    }

    /**
     * Sends gpid and the token, plus isupgrd 1 and upgrid only when isUpgrade is true and
     * upgradeId is positive.
     */
    @Override
    public GoodsGroupMultiSpecificationBeanRes getGroupsGoods(int groupId, String token, boolean isUpgrade, int upgradeId) throws Exception {
        String baseUrl = "/mobile/v2/goods/groups_goods";
        String url = sign(baseUrl);
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "gpid", groupId);
        putParam(stringStringHashtable, "zaltenex_token", token);
        if (isUpgrade && upgradeId > 0) {
            putParam(stringStringHashtable, "isupgrd", 1);
            putParam(stringStringHashtable, "upgrid", upgradeId);
        }
        return httpClient.post(url, stringStringHashtable, GoodsGroupMultiSpecificationBeanRes.class);
    }

    /**
     * Posts group_id and the token to getGoodsGroupProductListById; getGoodsAllSchedule uses a
     * different path and sends no token.
     */
    @Override
    public GoodsGroupProductListRes getGoodsGroupProductList(final int gpid, final String token) throws Exception {
        String url = sign("/mobile/v2/goods/getGoodsGroupProductListById");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "group_id", gpid);
        putParam(stringStringHashtable, "zaltenex_token", token);
        return httpClient.post(url, stringStringHashtable, GoodsGroupProductListRes.class);
    }

    /**
     * The three upgrade values are sent only when all three are positive. For example, upgradeId
     * 3, oriGoodId 8 and oriOrderId 0 sends none of them, just group_id and the token.
     */
    @Override
    public GoodsGroupDetailRes getGoodsGroupDetails(int gid, String token, int upgradeId, int oriGoodId, long oriOrderId) throws Exception {
        String url = sign("/mobile/v2/goods/getGoodsGroupDetails");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "group_id", gid);
        putParam(stringStringHashtable, "zaltenex_token", token);
        if (upgradeId > 0 && oriGoodId > 0 && oriOrderId > 0) {
            putParam(stringStringHashtable, "upgrid", upgradeId);
            putParam(stringStringHashtable, "oriGoodId", oriGoodId);
            putParam(stringStringHashtable, "oriOrderId", oriOrderId);
        }
        return httpClient.post(url, stringStringHashtable, GoodsGroupDetailRes.class);
    }

    /**
     * Posts a batch of task completions, which the caller has packed into one string, under req
     * with the token. This method uses httpClient.post, while the single saveTask uses get.
     */
    @Override
    public TaskFinishBatchUploadRes batchSaveTaskFinish(@Field("zaltenex_token") final String token, @Field("req") final String request) throws Exception {
        String url = sign("/mobile/v2/taskwork/batch_save_task");
        Hashtable<String, String> stringStringHashtable = getHeaders();
        putParam(stringStringHashtable, "zaltenex_token", token);
        putParam(stringStringHashtable, "req", request);
        return httpClient.post(url, stringStringHashtable, TaskFinishBatchUploadRes.class);
    }
}
