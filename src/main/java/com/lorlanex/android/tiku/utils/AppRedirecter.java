/*
 * Dispatches redirect URLs to app screens. Non-empty URLs starting with "http" (which includes
 * https) are first matched by handleGoodsDetail against known web pages; if that fails they open
 * in BrowseActivity. Other URLs are parsed as URIs, offered first to RedirectManager, and then
 * routed by host (enterclass, redirect, miniprogram, home), and for redirect and home also by the
 * last path segment. The private jump starts the target itself and returns whether it acted.
 * createRedirectIntent keeps a similar table without RedirectManager or the home host, and returns
 * an Intent for the caller to start instead.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zaltenex.newclass.mall.examchannel.ExamChannelActivity;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.mall.liveinfo.GoodsLiveDetailActivity;
import com.lorlanex.android.liveplatform.LiveActivityProxy;
import com.lorlanex.android.liveplatform.LiveParams;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.ExcellentRecommendCourseActivity;
import com.lorlanex.android.tiku.activity.HistoryExamActivity;
import com.lorlanex.android.tiku.activity.HistoryTestExamActivity;
import com.lorlanex.android.tiku.activity.PaperBriefActivity;
import com.lorlanex.android.tiku.activity.TenThousandSimExamActivity;
import com.lorlanex.android.tiku.activity.WelcomeActivity;
import com.lorlanex.android.tiku.alipay.PayWebActivity;
import com.lorlanex.android.tiku.redirect.RedirectManager;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.challengequestions.ChallengeHomeActivity;
import com.lorlanex.android.tiku.ui.chapterexercise.CategoryChapterExerciseActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.mockexam.detail.MockExamActivity;
import com.lorlanex.android.tiku.ui.mycourse.MyCourseActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yy.android.educommon.log.YLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 应用内页面跳转分发
 */
public class AppRedirecter {

    /**
     * 直接跳转
     * @return
     */
    public static boolean redirect(Context context, String redirectUrl, String goodsBuriedPointInfo,
                                   String name, String sessionId, String openFromType) {
        // A true result means the URL was acted on: a page was opened or handed off. False means
        // nothing matched.
        return jump(context, redirectUrl, goodsBuriedPointInfo,
                name, sessionId, openFromType);
    }

    /**
     * 拦截 Url
     * @param context
     * @param url
     * @return
     */
    public static boolean shouldOverrideUrl(Context context, String url) {
        // Returning false for empty and http-prefixed URLs leaves them for the caller to load
        // itself. Only other schemes are routed in-app through jump.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (url.startsWith("http")) {
            return false;
        }

        return jump(context, url, null, null, null, null);
    }

    /**
     * 创建 url 的跳转 Intent
     * @param context
     * @param url
     * @return
     */
    public static Intent createRedirectIntent(Context context, String url, String goodsBuriedPointInfo,
                                              String name, String sessionId, String openFromType) {
        // A null result can mean an empty URL, an unmatched URL, or a case handled right here
        // (browser or mini program). Callers cannot tell these apart.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // The browser is opened as a side effect and null is returned. Unlike jump, this path
        // skips handleGoodsDetail's matching of native pages.
        if (url.startsWith("http")) {
            BrowseActivity.openUrl(context, url);
            return null;
        }


        YLog.info("", "redirect url: " + url);
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // For enterclass, sid and ssid go through Long.valueOf, which throws NumberFormatException
        // when they are missing or not numeric. lessonId and roomId fall back to 0 through
        // getLongParams.
        if (TextUtils.equals(host, "enterclass")) {
            // 进入课堂高清学习页面
            long sid = Long.valueOf(uri.getQueryParameter("sid"));
            long ssid = Long.valueOf(uri.getQueryParameter("ssid"));
            long lessonId = getLongParams(uri, "lessonId");

            long roomId = getLongParams(uri,"roomId");

            return LiveActivityProxy.createIntent(context, new LiveParams(sid, ssid, lessonId, "", roomId));
        } else if (TextUtils.equals(host, "redirect")) {
            String path = uri.getLastPathSegment();
            if ("live".equals(path)) {
                // --- 跳转到直播Tab
                return ActUtils.buildHomeIntent(context, 1);
            } else if ("goods".equals(path)) {
                // --- 跳转到商品详情
                final int goodId= URLUtils.getIntQueryParameter(uri, "id");

                // The goods id is passed without a range check, while the course branch below
                // requires a positive id.
                return IntentUtils.createGoodsDetailActivityIntent(context, goodId,name,sessionId,openFromType);
            }else if("course".equals(path)){
                //跳转到课程详情
                final int id= URLUtils.getIntQueryParameter(uri, "courseid");
                // A course id of 0 or less falls through to the final return null.
                if(id>0){
                    return IntentUtils.createGoodsDetailActivityIntent(context, id,name,sessionId,openFromType);
                }
            }else if("exercise".equals(path)){//章节练习
                String chapter = uri.getQueryParameter("chapter");
                Intent intent = new Intent(context, CategoryChapterExerciseActivity.class);
                // 传递标题
                intent.putExtra("arrow_title", chapter);
                intent.putExtra("permission", 0);
                return intent;
            }else if("mokao".equals(path)){//模考大赛
                return HistoryTestExamActivity.newIntent(context,context.getString(R.string.history_test_exam_paper));
            }else if("activeQBox".equals(path)){//题币
                return new Intent(context, PayWebActivity.class);
            }else if("mokao_paper".equals(path)){
                String id = uri.getQueryParameter("paperId");
                return PaperBriefActivity.createIntent(context,id);
            }else if("activity".equals(path)){//激活课程
                // A missing or non-numeric activityId makes Integer.valueOf throw instead of
                // returning null.
                int id = Integer.valueOf(uri.getQueryParameter("activityId"));
                return ExcellentRecommendCourseActivity.createIntent(context,id,goodsBuriedPointInfo);
            }else if("wanrenmokao".equals(path)){
                long id = Long.valueOf(uri.getQueryParameter("exam_id"));
                // The pending flag is set only when the caller's context is WelcomeActivity, and
                // it is set before the Intent is built.
                if (context instanceof WelcomeActivity) {
                    TenThousandSimExamActivity.isPending = true;
                }
                return TenThousandSimExamActivity.createIntent(context, id);
            } else if ("brush_question".equals(path)){

                return ChallengeHomeActivity.Companion.createIntent(context);

            } else {
                // An unknown path under the redirect host is logged, and the method ends with
                // null.
                LogUtils.w(context, "unknown this url: " + url);
            }
        }
        else if ("miniprogram".equals(host)) {
            //拉起微信小程序

            String id = uri.getQueryParameter("id");

            // Takes everything after "path=" to the end of the URL as the mini program path, so
            // '&' characters inside the path are kept. If "path=" is absent, the path is empty.
            int pathIndex = uri.toString().indexOf("path=");
            String path = pathIndex < 0 ? "" : uri.toString().substring(pathIndex+5,url.length());

            try {
                // URLDecoder turns %XX sequences into UTF-8 characters and '+' into a space. If an
                // UnsupportedEncodingException is thrown, the raw path is kept.
                path = URLDecoder.decode(path, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                YLog.warn("","miniprogram decode path error ");
                YLog.error("",e);
            }


            // Without an id no request is sent and only a warning is logged. Both outcomes end in
            // null, because the mini program launch does not go through an Intent.
            if (TextUtils.isEmpty(id)) {
                YLog.warn("","miniprogram id is empty! ");

            } else {
                // The id goes into userName to pick the mini program. The release build type is
                // requested, and a path is set only when one was found.
                String appId = Manifest.getWxAppId(context);
                IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = id;
                if (!TextUtils.isEmpty(path)) {
                    req.path = path;
                }
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                wxapi.sendReq(req);
            }

        } else {
            LogUtils.w(context, "unknown this url: " + url);
        }
        return null;
    }

    /**
     * Any failure, including a missing parameter (Integer.valueOf(null) throws
     * NumberFormatException), returns 0 instead of throwing.
     */
    private static int getIntParams(Uri uri, String params) {
        try {
            return Integer.valueOf(uri.getQueryParameter(params));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The long version of getIntParams, with the same rule: a missing or bad value gives 0.
     */
    public static long getLongParams(Uri uri, String params) {
        try {
            return Long.valueOf(uri.getQueryParameter(params));
        } catch (Exception e) {
            return 0l;
        }
    }

    /**
     * Maps known web URLs to native pages by substring match, checked in order. For example, a URL
     * containing m.lorlanex.com/ke/class whose last segment is "detail" with gid=12 opens
     * GoodsDetailActivity for 12. A false return tells jump to open the URL in the browser
     * instead.
     */
    private static boolean handleGoodsDetail(Context context, String url, String goodsBuriedPointInfo,
                                             String name, String sessionId) {
        Uri uri = Uri.parse(url);

        if (url.contains("m.lorlanex.com/ke/class")) {
            String path = uri.getLastPathSegment();
            if ("detail".equals(path)) {
                // --- 跳转到商品详情
                final int goodId = URLUtils.getIntQueryParameter(uri, "gid");
                if (goodId > 0) {
                    GoodsDetailActivity.start(context, goodId,goodsBuriedPointInfo,name,sessionId);
                    return true;
                } else {
                    return false;
                }
            } else if ("channel".equals(path)) {
                // --- 跳转到考试频道
                final int examId = URLUtils.getIntQueryParameter(uri, "examId");
                if (examId > 0) {
                    ExamChannelActivity.start(context, examId,goodsBuriedPointInfo,name, null,sessionId);
                    return true;
                } else {
                    return false;
                }
            }
        }else if (url.contains("m.lorlanex.com/ke/detail")){
            final int goodId = URLUtils.getIntQueryParameter(uri, "group_id");
            if (goodId > 0) {
                GoodsDetailActivity.start(context, goodId,goodsBuriedPointInfo,name,sessionId);
                return true;
            } else {
                return false;
            }
        } else if (url.contains("m.lorlanex.com/zhibo/mobile/section") || url.contains("www.lorlanex.com/zhibo/section")) {
            // --- 直播详情
            final String id = uri.getLastPathSegment();
            // getLastPathSegment gives null when the URL has no path.
            if (id == null) {
                return false;
            }
            // A last segment that is not numeric falls back to the browser page.
            int liveId;
            try {
                liveId = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                return false;
            }
            // A live id of 0 or less falls through to the final false, and the browser is used.
            if (liveId > 0) {
                GoodsLiveDetailActivity.start(context, liveId);
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing unless both intent and context are non-null. A user who is not logged in is
     * sent to password login instead of the target.
     */
    private static void jump(Context context, Intent intent) {
        if ((intent != null) && (context != null)) {
            if (UserHelper.isLogined(context)) {
                // 拉起 intent
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                // Activity.
                context.startActivity(intent);
            } else {
                // 如果未登录，跳到登录页
                AppRouter.openPasswordLogin(context);
            }
        }
    }

    private static boolean jump(Context context, String redirectUrl, String goodsBuriedPointInfo,
                                String name, String sessionId, String openFromType) {

        if (TextUtils.isEmpty(redirectUrl)) {
            return false;
        }

        // An http URL always counts as handled: either a native page matched or the browser was
        // opened.
        if (redirectUrl.startsWith("http")) {
            // The tracking info, name and session id are passed on to the native page.
            if (!handleGoodsDetail(context, redirectUrl,goodsBuriedPointInfo,name,sessionId)) {
                BrowseActivity.openUrl(context, redirectUrl);
            }
            return true;
        }

        YLog.info("", "redirect url: " + redirectUrl);
        Uri uri = Uri.parse(redirectUrl);
        String host = uri.getHost();
        // RedirectManager sees every non-http URL before the built-in host table, so it can take
        // over any of these routes. It gets name, sessionId and openFromType but not
        // goodsBuriedPointInfo.
        boolean handleByManager = RedirectManager.getInstance().redirectWithParams(context,redirectUrl,name,sessionId,openFromType);
        if (handleByManager) return handleByManager;

        if (TextUtils.equals(host, "enterclass")) {
            // 进入课堂高清学习页面
            long sid = Long.valueOf(uri.getQueryParameter("sid"));
            long ssid = Long.valueOf(uri.getQueryParameter("ssid"));
            long lessonId = getLongParams(uri, "lessonId");
            long roomId = getLongParams(uri,"roomId");
            LiveActivityProxy.start(context, new LiveParams(sid, ssid, lessonId, "", roomId));
            return true;
        } else if (TextUtils.equals(host, "redirect")) {
            String path = uri.getLastPathSegment();
            if ("live".equals(path)) {
                // --- 跳转到直播Tab
                HomeActivity.startHomeWithTab(context, 1);
                return true;
            } else if ("goods".equals(path)) {
                // --- 跳转到商品详情
                final int id = URLUtils.getIntQueryParameter(uri, "id");
                // The id is not checked here, so a missing id is passed on as whatever URLUtils
                // returns for it.
                GoodsDetailActivity.start(context, id,name,sessionId,openFromType);
                return true;
            }else if("course".equals(path)){
                //跳转到课程详情
                final int id= URLUtils.getIntQueryParameter(uri, "courseid");
                // A non-positive course id skips this branch and ends in the final return false.
                if(id>0){
                    GoodsDetailActivity.start(context, id,name,sessionId,openFromType);
                    return true;
                }
            }else if("exercise".equals(path)){//章节练习
                String chapter = uri.getQueryParameter("chapter");
                CategoryChapterExerciseActivity.launch(context,chapter);
                return true;
            }else if("mokao".equals(path)){//模考大赛
                HistoryExamActivity.start(context);
                return true;
            }else if("activeQBox".equals(path)){//题币
                PayWebActivity.launch(context);
                return true;
            }else if("mokao_paper".equals(path)){
                String id = uri.getQueryParameter("paperId");
                PaperBriefActivity.launch(context,id);
                return true;
            }else if("activity".equals(path)){//激活课程
                // A missing activityId throws NumberFormatException from Integer.valueOf.
                int id = Integer.valueOf(uri.getQueryParameter("activityId"));
                ExcellentRecommendCourseActivity.startByUri(context,id,goodsBuriedPointInfo);
                return true;
            }else if("wanrenmokao".equals(path)){
                long id = Long.valueOf(uri.getQueryParameter("exam_id"));
                if (context instanceof WelcomeActivity) {
                    TenThousandSimExamActivity.isPending = true;
                }
                MockExamActivity.start(context, null);
                return true;
            } else if ("brush_question".equals(path)){

                ChallengeHomeActivity.start(context);

                return true;

            } else {
                LogUtils.w(context, "unknown this url: " + redirectUrl);
            }
        }
        else if ("miniprogram".equals(host)) {
            //拉起微信小程序

            String id = uri.getQueryParameter("id");

            int pathIndex = uri.toString().indexOf("path=");
            String path = pathIndex < 0 ? "" : uri.toString().substring(pathIndex+5,redirectUrl.length());

            try {
                path = URLDecoder.decode(path, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                YLog.warn("","miniprogram decode path error ");
                YLog.error("",e);
            }


            // With no id this branch returns nothing, so control reaches the final return false.
            // With an id, true is returned after sendReq, without checking sendReq's result.
            if (TextUtils.isEmpty(id)) {
                YLog.warn("","miniprogram id is empty! ");

            } else {
                String appId = Manifest.getWxAppId(context);
                IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = id;
                if (!TextUtils.isEmpty(path)) {
                    req.path = path;
                }
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                wxapi.sendReq(req);

                return true;
            }

        } else if ("home".equals(host)) {
            // The home host is only routed here; createRedirectIntent has no branch for it.
            String path = uri.getLastPathSegment();
            if ("tab".equals(path)) {
                //处理跳转到首页，并定位到对应tab
                HomeActivity.startHomeWithTab(context, getIntParams(uri, "index") - 1);
                return true;
            } else if ("study".equals(path)) {
                //跳转到课程学习
                MyCourseActivity.start(context);
                return true;
            }
        } else {
            LogUtils.w(context, "unknown this url: " + redirectUrl);
        }
        // Reached when nothing matched, including unknown hosts and paths and the failed cases
        // above.
        return false;
    }

}
