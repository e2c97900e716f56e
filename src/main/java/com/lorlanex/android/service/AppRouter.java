/*
 * Static navigation helpers that start app pages through the router library. Most build a
 * DefaultUriRequest for a fixed path, add the page's extras under the key names the target reads,
 * set intent flags and start it. The rest call Router.startUri when no extras or flags are needed.
 * The methods share no state and can be called in any order. Many later methods are plain aliases
 * that forward to an earlier one, so changing a target method changes every alias too. Paths and
 * extra keys are plain strings matched by the receiving page, so renaming one on only one side
 * drops the value.
 */
package com.lorlanex.android.service;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.util.ArrayList;

public class AppRouter {
    /**
     * Uses no flags when the context is an Activity, keeping the launched page in the caller's
     * task for the result. Otherwise it sets FLAG_ACTIVITY_NEW_TASK, since Android needs it to
     * start an activity from a non-Activity context.
     */
    public static void openPhoneLoginForResult(Context context, int requestCode) {
        new DefaultUriRequest(context, "/phoneLogin")
                .setIntentFlags(context instanceof Activity ? 0 : FLAG_ACTIVITY_NEW_TASK)
                .activityRequestCode(requestCode)
                .start();
    }

    /**
     * Always adds FLAG_ACTIVITY_NEW_TASK, so it works from any Context but asks for no result; use
     * openPhoneLoginForResult when one is needed.
     */
    public static void openPhoneLogin(Context context) {
        new DefaultUriRequest(context, "/phoneLogin")
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * Router.startUri sends the bare path with no extras or flags; the other startUri routes below
     * do the same.
     */
    public static void openAccountSecurity(Context context) {
        Router.startUri(context, "/accountSecurity");
    }

    public static void openBindPhone(Context context) {
        Router.startUri(context, "/bindPhone");
    }

    /**
     * The url travels under extra_url, the same key that openBrowse and openCastPlayControl use.
     */
    public static void openNewGiftAct(Context context, String url) {
        new DefaultUriRequest(context, "/newGiftAct")
                .putExtra("extra_url", url)
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    public static void openPasswordLogin(Context context) {
        new DefaultUriRequest(context, "/passwordLogin")
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * Passes null as the photo path, so the page gets only the source extra filled in.
     */
    public static void openPublishDynamicDefault(Context context) {
        AppRouter.openPublishDynamicWithPhoto(context, null);
    }

    public static void openSelectIntentExam(Context context) {
        new DefaultUriRequest(context, "/selectIntentExam")
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * Sets no intent flags, unlike the neighbouring NEW_TASK routes.
     */
    public static void openTikuAppList(Context context) {
        new DefaultUriRequest(context, "/tikuAppList")
                .start();
    }

    public static void openUserInfo(Context context) {
        Router.startUri(context, "/userInfo");
    }

    /**
     * Wraps the one URL in a list of size 1 and selects position 0, so the viewer opens on that
     * image.
     */
    public static void openImageViewerSingle(Context context, String url) {
        ArrayList<String> list = new ArrayList<>(1);
        list.add(url);
        openImageViewer(context, list, 0);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP with NEW_TASK clears pages stacked above an existing home page
     * rather than adding another home page on top, and switchTabIndex picks the tab.
     */
    public static void openHome(Context context, int pageIndex) {
        new DefaultUriRequest(context, "/home")
                .putExtra("switchTabIndex", pageIndex)
                .setIntentFlags(FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * The source extra is the calling Activity's class name, or an empty string for a null or
     * non-Activity context. The key is spelled intent_soucre, and the publish page must read that
     * exact spelling.
     */
    public static void openPublishDynamicWithPhoto(Context context, String photoLocalPath) {
        String name;
        if (context != null && (context instanceof Activity)) {
            name = ((Activity) context).getClass().getName();
        } else {
            name = "";
        }
        new DefaultUriRequest(context, "/publishDynamic")
                .putExtra("intent_soucre", name)
                .putExtra("intent_photo_path", photoLocalPath)
                .start();
    }

    public static void openAccountCancellation(Context context) {
        Router.startUri(context, "/accountCancellation");
    }

    /**
     * Same extras as openTopicDetail plus seatNum.
     */
    public static void openTopicDetailWithSeat(Context context, long topicId, String belongPage, String belongSeat, String seatNum) {
        new DefaultUriRequest(context, "/topicDetail")
                .putExtra("intent_topic_id", topicId)
                .putExtra("belongPage", belongPage)
                .putExtra("belongSeat", belongSeat)
                .putExtra("seatNum", seatNum)
                .start();
    }

    public static void openProtocolDetail(Context context, String aid) {
        new DefaultUriRequest(context, "/protocolDetail")
                .putExtra("aid", aid)
                .start();
    }

    /**
     * pos indexes into urls and is passed through without a range check.
     */
    public static void openImageViewer(Context context, ArrayList<String> urls, int pos) {
        new DefaultUriRequest(context, "/imageViewer")
                .putStringArrayListExtra("extra_sources", urls)
                .putExtra("select_position", pos)
                .start();
    }

    /**
     * Identical to openAuthorDetail, with the same path, extra and flags.
     */
    public static void openAuthorDetailById(Context context, long authorId) {
        new DefaultUriRequest(context, "/authorDetailAct")
                .putExtra("authorId", authorId)
                .start();
    }

    public static void openFeedback(Context context) {
        new DefaultUriRequest(context, "/feedBackActivity")
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * openLiveList forwards here; intentIdString goes under targetIntentIdString.
     */
    public static void openLiveAuditoriumGroupList(Context context, String intentIdString) {
        new DefaultUriRequest(context, "/liveAuditoriumGroupListAct")
                .putExtra("targetIntentIdString", intentIdString)
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * Adds no flags, while openArticleDetailWithSeat for the same path uses
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    public static void openArticleDetailWithVideoPosition(Context context, long articleId, boolean scrollToCommentArea, long videoStartPlayPosition) {
        new DefaultUriRequest(context, "/articleDetailAct")
                .putExtra("articleId", articleId)
                .putExtra("scrollToCommentArea", scrollToCommentArea)
                .putExtra("videoStartPlayPosition", videoStartPlayPosition)
                .start();
    }

    public static void openGoodsLiveDetail(Context context, int liveId) {
        new DefaultUriRequest(context, "/goodsLiveDetailAct")
                .putExtra("liveId", liveId)
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * Sends the consult JSON and page under the same keys as openWechatSale but targets a
     * different path.
     */
    public static void openAddChatRecommend(Context context, String wechatsaleTransformJson, String belongPage) {
        new DefaultUriRequest(context, "/addChatRecommendAct")
                .putExtra("extra_consult_teacher_json", wechatsaleTransformJson)
                .putExtra("extra_belongPage", belongPage)
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP alone, without NEW_TASK, brings back an article page already in the
     * task by finishing the pages above it.
     */
    public static void openArticleDetailWithSeat(Context context, long articleId, String belongPage, String belongSeat, String seatNum) {
        new DefaultUriRequest(context, "/articleDetailAct")
                .putExtra("articleId", articleId)
                .putExtra("belongPage", belongPage)
                .putExtra("belongSeat", belongSeat)
                .putExtra("seatNum", seatNum)
                .setIntentFlags(FLAG_ACTIVITY_CLEAR_TOP)
                .start();
    }

    /**
     * extra_second_category_id is also the key openSubject uses for its category id.
     */
    public static void openCouponSpecialList(Context context, int secondCategoryId) {
        new DefaultUriRequest(context, "/couponspeciallist")
                .putExtra("extra_second_category_id", secondCategoryId)
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    public static void openCastPlayControl(Context context, String dataSourceString) {
        new DefaultUriRequest(context, "/castPlayControlActivity")
                .putExtra("extra_url", dataSourceString)
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * productId is sent as extra_group_id; the WithSeat variant adds extra_seat_num to the same
     * extras.
     */
    public static void openGoodsCourseDetail(Context context, int productId, String belongPage, String belongSeat) {
        new DefaultUriRequest(context, "/goodsCourseDetailAct")
                .putExtra("extra_group_id", productId)
                .putExtra("extra_belong_page", belongPage)
                .putExtra("extra_belong_seat", belongSeat)
                .start();
    }

    public static void openCouponDetail(Context context, long couponId) {
        new DefaultUriRequest(context, "/couponDetailAct")
                .putExtra("couponId", couponId)
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    public static void openGoodsCourseDetailWithSeat(Context context, int productId, String belongPage, String belongSeat, String seatNum) {
        new DefaultUriRequest(context, "/goodsCourseDetailAct")
                .putExtra("extra_group_id", productId)
                .putExtra("extra_belong_page", belongPage)
                .putExtra("extra_belong_seat", belongSeat)
                .putExtra("extra_seat_num", seatNum)
                .start();
    }

    public static void openAuthorDetail(Context context, long authorId) {
        new DefaultUriRequest(context, "/authorDetailAct")
                .putExtra("authorId", authorId)
                .start();
    }

    /**
     * Computes the source name the same way as openPublishDynamicWithPhoto, but sends topic extras
     * and no photo path.
     */
    public static void openPublishDynamicWithTopic(Context context, long topicId, String topicDescription, boolean isDynamicRecord) {
        String name;
        if (context != null && (context instanceof Activity)) {
            name = ((Activity) context).getClass().getName();
        } else {
            name = "";
        }
        new DefaultUriRequest(context, "/publishDynamic")
                .putExtra("intent_topic_id", topicId)
                .putExtra("intent_topic_name", topicDescription)
                .putExtra("intent_dynamic_record", isDynamicRecord)
                .putExtra("intent_soucre", name)
                .start();
    }

    public static void openTopicDetail(Context context, long topicId, String belongPage, String belongSeat) {
        new DefaultUriRequest(context, "/topicDetail")
                .putExtra("intent_topic_id", topicId)
                .putExtra("belongPage", belongPage)
                .putExtra("belongSeat", belongSeat)
                .start();
    }

    public static void openAttention(Context context, long uid, int tabIndex) {
        new DefaultUriRequest(context, "/attention")
                .putExtra("intent_uid", uid)
                .putExtra("intent_tab_index", tabIndex)
                .start();
    }

    /**
     * openUrl and startBrowser land here, so changing its flags or key changes them too.
     */
    public static void openBrowse(Context context, String url) {
        new DefaultUriRequest(context, "/browse")
                .putExtra("extra_url", url)
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * Sets CLEAR_TOP without NEW_TASK, unlike openHome, and passes the re-selection flag instead
     * of a tab index.
     */
    public static void openHomeCourseTab(Context context, boolean isSelectedAgain) {
        new DefaultUriRequest(context, "/home")
                .putExtra("extra_switch_course_tab", isSelectedAgain)
                .setIntentFlags(FLAG_ACTIVITY_CLEAR_TOP)
                .start();
    }

    /**
     * Maps the arguments onto short keys: clientPlayCode to url, handOutName to name, videoId to
     * lid, handOutId to cid and parentId to position, with mode fixed at 2.
     */
    public static void openTrialVideoPlay(Context context, String clientPlayCode, String handOutName, int videoId,
                                          int handOutId, long parentId) {
        new DefaultUriRequest(context, "/trialVideoPlay")
                .putExtra("url", clientPlayCode)
                .putExtra("name", handOutName)
                .putExtra("mode", 2)
                .putExtra("lid", videoId)
                .putExtra("cid", handOutId)
                .putExtra("position", parentId)
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * Forwards to openBannerDetail with an iconId of 0L.
     */
    @Deprecated
    public static void openBannerDetailLegacy(Context context, long bannerId, String cover) {
        openBannerDetail(context, bannerId, cover, 0L);
    }

    /**
     * Shares the /addChatRecommendAct path with openAddChatRecommend but sends banner extras, with
     * cover stored under extra_title.
     */
    public static void openBannerDetail(Context context, long bannerId, String cover, long iconId) {
        new DefaultUriRequest(context, "/addChatRecommendAct")
                .putExtra("extra_bannerId", bannerId)
                .putExtra("extra_title", cover)
                .putExtra("extra_iconId", iconId)
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    public static void openWechatSale(Context context, String wechatsaleTransformJson, String belongPage) {
        new DefaultUriRequest(context, "/wechatsale")
                .putExtra("extra_consult_teacher_json", wechatsaleTransformJson)
                .putExtra("extra_belongPage", belongPage)
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();

    }

    /**
     * Same as openWechatSale plus extra_order_id.
     */
    public static void openWechatSaleWithOrder(Context context, String wechatsaleTransformJson, String belongPage, long orderId) {
        new DefaultUriRequest(context, "/wechatsale")
                .putExtra("extra_consult_teacher_json", wechatsaleTransformJson)
                .putExtra("extra_belongPage", belongPage)
                .putExtra("extra_order_id", orderId)
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();

    }

    /**
     * Builds the request in steps because the product name and subtitle are optional.
     */
    public static void openCourseEvaluateCommit(Context context, int examId, int type, int goodsId, int productId, String objName, String productName,
                                                String productSubtitle) {
        DefaultUriRequest r = new DefaultUriRequest(context, "/courseEvaluateCommitAct")
                .putExtra("extra_handout_id", examId)
                .putExtra("extra_product_type", type)
                .putExtra("extra_goods_id", goodsId)
                .putExtra("extra_product_id", productId)
                .putExtra("extra_obj_name", objName);
        // Null or empty values are left out entirely, so the page finds no key rather than an
        // empty string; productSubtitle is stored as extra_teacher_name.
        if (!TextUtils.isEmpty(productName)) {
            r.putExtra("extra_product_name", productName);
        }
        if (!TextUtils.isEmpty(productSubtitle)) {
            r.putExtra("extra_teacher_name", productSubtitle);
        }

        r.setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * allLessonCount goes to extra_finish_count, and updatedYets goes to extra_update_lesson_id as
     * an integer list.
     */
    public static void openMp3LessonDetail(Context context, int productId, long orderId, int goodsId, String productName, int allUpdateCount,
                                           int allLessonCount, int secondCategory, ArrayList<Integer> updatedYets) {
        new DefaultUriRequest(context, "/MP3LessonDetailAct")
                .putExtra("extra_product_id", productId)
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_goods_id", goodsId)
                .putExtra("extra_product_name", productName)
                .putExtra("extra_update_count", allUpdateCount)
                .putExtra("extra_finish_count", allLessonCount)
                .putExtra("extra_second_category", secondCategory)
                .putIntegerArrayListExtra("extra_update_lesson_id", updatedYets)
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * subjectId and subjectName travel as secondCategoryId and secondCategoryName, and the product
     * fields travel under the course_ keys.
     */
    public static void openScCourseScheduleDetail(Context context, int categoryId, String categoryName, String productName,
                                                  int productId, int productType, int subjectId, String subjectName) {
        new DefaultUriRequest(context, "/SCCourseScheduleDetailAct")
                .putExtra("category_name", categoryName)
                .putExtra("category_id", categoryId)
                .putExtra("course_name", productName)
                .putExtra("course_id", productId)
                .putExtra("course_type", productType)
                .putExtra("secondCategoryId", subjectId)
                .putExtra("secondCategoryName", subjectName)
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * Uses extra_consult_teacher_json and extra_order_id, the same keys that
     * openWechatSaleWithOrder sends.
     */
    public static void openPlayFeedBack(Context context, String consultTeacherJson, long orderId) {
        new DefaultUriRequest(context, "/PlayFeedBackAct")
                .putExtra("extra_consult_teacher_json", consultTeacherJson)
                .putExtra("extra_order_id", orderId)
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * productId is sent as extra_goods_id and productType as extra_buy_type.
     */
    public static void openSubject(Context context, int productId, long orderId, int productType, int categoryId) {
        new DefaultUriRequest(context, "/subject")
                .putExtra("extra_goods_id", productId)
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_buy_type", productType)
                .putExtra("extra_second_category_id", categoryId)
                .setIntentFlags(FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * openUrl and startBrowser both forward to openBrowse.
     */
    public static void openUrl(Context context, String url) {
        openBrowse(context, url);
    }

    public static void startBrowser(Context context, String url) {
        openBrowse(context, url);
    }

    /**
     * startLogin and startLoginActivity both open phone login with NEW_TASK and no request code.
     */
    public static void startLogin(Context context) {
        openPhoneLogin(context);
    }

    public static void startLoginActivity(Context context) {
        openPhoneLogin(context);
    }

    public static void startUserInfoActivity(Context context) {
        openUserInfo(context);
    }

    public static void toExamIntention(Context context) {
        openSelectIntentExam(context);
    }

    /** 学习中心：首页的课程页 */
    public static void startStudyCenter(Context context, boolean isSelectedAgain) {
        openHomeCourseTab(context, isSelectedAgain);
    }

    /**
     * openLiveDetail and openLiveList forward to the goods-live route and the auditorium-group
     * route.
     */
    public static void openLiveDetail(Context context, int liveId) {
        openGoodsLiveDetail(context, liveId);
    }

    public static void openLiveList(Context context, String intentIdString) {
        openLiveAuditoriumGroupList(context, intentIdString);
    }

    /**
     * couponId is unboxed on the call to openCouponDetail, so a null value throws
     * NullPointerException.
     */
    public static void openCoupon(Context context, Long couponId) {
        openCouponDetail(context, couponId);
    }

    /**
     * The three startWechatSale aliases forward unchanged to openWechatSale.
     */
    public static void startWechatSale(Context context, String wechatsaleTransformJson, String belongPage) {
        openWechatSale(context, wechatsaleTransformJson, belongPage);
    }

    public static void startWechatSaleActivity(Context context, String wechatsaleTransformJson, String belongPage) {
        openWechatSale(context, wechatsaleTransformJson, belongPage);
    }

    public static void startWechatSalePage(Context context, String wechatsaleTransformJson, String belongPage) {
        openWechatSale(context, wechatsaleTransformJson, belongPage);
    }

    /**
     * Same as startStudyCenter: both forward to openHomeCourseTab.
     */
    public static void startMainPage(Context context, boolean isSelectedAgain) {
        openHomeCourseTab(context, isSelectedAgain);
    }
}
