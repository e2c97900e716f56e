/*
 * Registers seventeen routes for the exam, course, coupon, payment and feedback screens with the
 * handler, all with the exported flag false. Eleven of them each get their own new
 * LoginInterceptor. The other six carry no interceptor: /newGiftAct, /browse, /feedBackActivity,
 * /recommendCourse, /trialVideoPlay and /messageCenter. To add or drop a login requirement, add or
 * remove the trailing interceptor argument on that one call; the other routes are unaffected.
 */
package com.sankuai.waimai.router.generated;

import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_e719a751af359b695eb54ad818bdce08
        implements IUriAnnotationInit {
    @Override
    public void init(final UriAnnotationHandler handler) {
        handler.register("", "", "/newGiftAct", "com.lorlanex.android.tiku.newgift.NewGiftActivity", false);
        handler.register("", "", "/payWeb", "com.lorlanex.android.tiku.alipay.PayWebActivity", false, new LoginInterceptor());
        // The /home route carries a LoginInterceptor, unlike /browse just below it.
        handler.register("", "", "/home", "com.lorlanex.android.tiku.ui.home.HomeActivity", false, new LoginInterceptor());
        handler.register("", "", "/browse", "com.lorlanex.android.tiku.ui.browse.BrowseActivity", false);
        handler.register("", "", "/selectJustExam", "com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity", false, new LoginInterceptor());
        handler.register("", "", "/selectExam", "com.lorlanex.android.tiku.ui.selectcategory.SelectExamActivity", false, new LoginInterceptor());
        handler.register("", "", "/feedBackActivity", "com.lorlanex.android.tiku.ui.feedback.FeedBackActivity", false);
        handler.register("", "", "/chapterExercise", "com.lorlanex.android.tiku.ui.chapterexercise.CategoryChapterExerciseActivity", false, new LoginInterceptor());
        handler.register("", "", "/recommendCourse", "com.lorlanex.android.tiku.ui.mall.RecommendCourseListActivity", false);
        handler.register("", "", "/couponBrowse", "com.lorlanex.android.tiku.activity.CouponBrowseActivity", false, new LoginInterceptor());
        // Trial video playback carries no interceptor, while the course and exam routes around it
        // do.
        handler.register("", "", "/trialVideoPlay", "com.lorlanex.android.tiku.activity.VideoPlayerActivity", false);
        handler.register("", "", "/excellentRecommendCourse", "com.lorlanex.android.tiku.activity.ExcellentRecommendCourseActivity", false, new LoginInterceptor());
        handler.register("", "", "/tenThousandSimExam", "com.lorlanex.android.tiku.activity.TenThousandSimExamActivity", false, new LoginInterceptor());
        handler.register("", "", "/newBrushRank", "com.lorlanex.android.tiku.activity.NewBrushRankActivity", false, new LoginInterceptor());
        // The path is spelled /pagerBrief while the class is PaperBriefActivity; navigation must
        // use the path exactly as registered here.
        handler.register("", "", "/pagerBrief", "com.lorlanex.android.tiku.activity.PaperBriefActivity", false, new LoginInterceptor());
        handler.register("", "", "/historyTestExam", "com.lorlanex.android.tiku.activity.HistoryTestExamActivity", false, new LoginInterceptor());
        // The message center route is the last of the six without an interceptor.
        handler.register("", "", "/messageCenter", "com.lorlanex.android.tiku.msgcenter.MessageCenterActivity", false);
    }
}
