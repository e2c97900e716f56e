/*
 * Static helpers that build explicit intents for the app's screens, put in extras under fixed
 * string keys, and start them. Many also finish the calling activity when asked. Helpers that take
 * an Activity call it directly. Helpers that take a Context return on null and add
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, as Android requires for starting
 * activities from other contexts. The receiving screens must read the same key strings and value
 * types used here.
 */
package com.lorlanex.android.tiku.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorlanex.android.tiku.activity.AnnounceActivity;
import com.lorlanex.android.tiku.activity.AppAboutActivity;
import com.lorlanex.android.tiku.activity.CommitQBugActivity;
import com.lorlanex.android.tiku.activity.HistoryTestExamActivity;
import com.lorlanex.android.tiku.activity.PaperBriefActivity;
import com.lorlanex.android.tiku.activity.QRScanActivity;
import com.lorlanex.android.tiku.activity.QRSolutionActivity;
import com.lorlanex.android.tiku.activity.QRSolutionKnowledgeActivity;
import com.lorlanex.android.tiku.activity.ResetPasswordActivity;
import com.lorlanex.android.tiku.activity.SelectQuestionActivity;
import com.lorlanex.android.tiku.activity.SettingActivity;
import com.lorlanex.android.tiku.activity.TrialListenActivity;
import com.lorlanex.android.tiku.activity.UseHelpActivity;
import com.lorlanex.android.tiku.activity.VideoDetailActivity;
import com.lorlanex.android.tiku.activity.VideoPlayerActivity;
import com.lorlanex.android.tiku.alipay.PayWebActivity;
import com.lorlanex.android.tiku.model.TenThousandExamModel;
import com.lorlanex.android.tiku.ui.chapterexercise.CategoryChapterExerciseActivity;
import com.lorlanex.android.tiku.ui.chapterexercise.CategoryChapterExerciseActivityV2;
import com.lorlanex.android.tiku.ui.feedback.FeedBackActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.selectcategory.SelectExamActivity;
import com.lorlanex.android.tiku.ui.selectcategory.SelectJustExamActivity;
import com.yy.android.educommon.log.YLog;

public class ActUtils {

    /**
     * Sets only the "extra_tab" value and no flags, so each caller adds the flags it needs.
     */
    public static Intent buildHomeIntent(Context context, int type) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("extra_tab", type);
        return intent;
    }

    /**
     * No "extra_tab" is put here, so the home screen receives no tab value from this overload.
     */
    public static void startHomeAct(Activity context, boolean isFinish) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
        if (isFinish) {
            context.finish();
        }
    }

    /**
     * 跳转两个页面
     */
    public static void startHomeWithAnother(Context context, Intent intent) {
        // Uses tab 0 and puts home first in the array, so home sits below the second screen and
        // Back from it returns to home. NEW_TASK on the first intent lets a non-Activity context
        // start the pair.
        Intent homeIntent = buildHomeIntent(context, 0);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivities(new Intent[]{homeIntent, intent});
    }

    public static void toAboutAct(Activity context, boolean isFinish) {
        Intent intent = new Intent(context, AppAboutActivity.class);
        context.startActivity(intent);
        if (isFinish) {
            context.finish();
        }
    }

    public static void toAnnounceAct(Activity context, boolean isFinish) {
        Intent intent = new Intent(context, AnnounceActivity.class);
        context.startActivity(intent);
        if (isFinish) {
            context.finish();
        }
    }

    /**
     * 章节联系中点击章节的事件，新逻辑
     */
    public static void toChapterExerciseActNew(Activity context, String title, int taskType,
                                               boolean isFinish) {
        // Only the target class differs from the V2 variant. Both helpers pass the title as
        // "arrow_title" and the task type as "permission".
        Intent intent = new Intent(context, CategoryChapterExerciseActivity.class);
        intent.putExtra("arrow_title", title);
        intent.putExtra("permission", taskType);
        context.startActivity(intent);

        if (isFinish) {
            context.finish();
        }
    }

    /**
     * 章节联系中点击章节的事件-升级 新逻辑
     */
    public static void toChapterExerciseActV2New(Activity context, String title, int taskType,
                                                 boolean isFinish) {
        Intent intent = new Intent(context, CategoryChapterExerciseActivityV2.class);
        intent.putExtra("arrow_title", title);
        intent.putExtra("permission", taskType);
        context.startActivity(intent);

        if (isFinish) {
            context.finish();
        }
    }

    public static void toCommitQBugAct(Activity context, long qId, int source, long sourceId,
                                       boolean isFinish) {
        Intent intent = new Intent(context, CommitQBugActivity.class);
        // All three numbers are sent as strings, so qId 123 arrives as "123" and must be read with
        // a string getter.
        intent.putExtra("questionId", String.valueOf(qId));
        intent.putExtra("source", String.valueOf(source));
        intent.putExtra("sourceId", String.valueOf(sourceId));
        LogUtils.d(context, String.format("toCommitQBugAct. qid=%s, source=%s, sourceId=%s", qId, source, sourceId));
        context.startActivity(intent);
        if (isFinish) {
            context.finish();
        }
    }

    public static void toCourseMangerAct(Activity context, int requestCode, boolean isFinish) {
        // The package's unique name picks the screen: "union" opens SelectExamActivity and any
        // other name opens SelectJustExamActivity. Both are started for a result with the caller's
        // requestCode.
        String pkgName = Manifest.getPackageUniqueName(context);
        if (pkgName.equals("union")) {
            Intent intent = new Intent(context, SelectExamActivity.class);
            context.startActivityForResult(intent, requestCode);
            if (isFinish) {
                context.finish();
            }
        } else {
            Intent intent = new Intent(context, SelectJustExamActivity.class);
            context.startActivityForResult(intent, requestCode);
            if (isFinish) {
                context.finish();
            }
        }
    }

    public static void toFeedBackAct(Activity context, boolean isFinish) {
        // Leaves building the intent to FeedBackActivity.start.
        FeedBackActivity.start(context);
        if (isFinish) {
            context.finish();
        }
    }

    public static void toHistoryTestExamAct(Activity context, String title, boolean isFinish) {
        Intent intent = new Intent(context, HistoryTestExamActivity.class);
        intent.putExtra("arrow_title", title);
        context.startActivity(intent);
        if (isFinish) {
            context.finish();
        }
    }

    /**
     * Never finishes the caller. The second id travels under "intent_boxId".
     */
    public static void toPaperBriefAct(Activity context, String pId, String eId, String title) {
        Intent intent = new Intent(context, PaperBriefActivity.class);
        intent.putExtra("intent_paper_id", pId);
        intent.putExtra("intent_boxId", eId);
        intent.putExtra("intent_extra_title", title);
        context.startActivity(intent);
    }

    public static void toPaperBriefActWithMockExam(Activity context, String pId, String eId,
                                                   String title, boolean isWanRenMockExam,
                                                   TenThousandExamModel.MockExam mockExam) {
        Intent intent = new Intent(context, PaperBriefActivity.class);
        intent.putExtra("intent_paper_id", pId);
        intent.putExtra("intent_boxId", eId);
        intent.putExtra("intent_extra_title", title);
        intent.putExtra("intent_isWanRenMockExam", isWanRenMockExam);
        // This putExtra overload only accepts Serializable or Parcelable values, so MockExam must
        // be one of those.
        intent.putExtra("intent_mockExam", mockExam);
        context.startActivity(intent);
    }

    public static void toPayWebAct(Activity context, boolean isFinish) {
        Intent intent = new Intent(context, PayWebActivity.class);
        context.startActivity(intent);
        if (isFinish) {
            context.finish();
        }
    }

    public static void toQRScanAct(Context context, boolean isFinish) {
        // A null context gives no navigation and no error.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, QRScanActivity.class);
        // An Application or Service context, for example, gets NEW_TASK, while an Activity starts
        // the screen inside its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Only an Activity can be finished, so isFinish is ignored for other contexts.
        if (context instanceof Activity && isFinish) {
            ((Activity) context).finish();
        }
    }

    public static void toQRSolutionAct(Context context, long qId, boolean isFinish) {
        // A question id of 0 counts as absent and the helper does nothing. The knowledge variant
        // below treats kId 0 the same way.
        if (context != null && qId != 0) {
            Intent intent = new Intent(context, QRSolutionActivity.class);
            intent.putExtra("qId", qId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            if (context instanceof Activity && isFinish) {
                ((Activity) context).finish();
            }
        }
    }

    public static void toQRSolutionKnowledgeAct(Context context, long kId, boolean isFinish) {
        if (context != null && kId != 0) {
            Intent intent = new Intent(context, QRSolutionKnowledgeActivity.class);
            intent.putExtra("kId", kId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            if (context instanceof Activity && isFinish) {
                ((Activity) context).finish();
            }
        }
    }

    public static void toResetPwdAct(Activity context, boolean isFinish) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        context.startActivity(intent);
        if (isFinish) {
            context.finish();
        }
    }

    public static void toSelectQuestionAct(Activity context, boolean isFinish) {
        Intent intent = new Intent(context, SelectQuestionActivity.class);
        context.startActivity(intent);
        if (isFinish) {
            context.finish();
        }
    }

    public static void toSettingAct(Activity context, boolean isFinish) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
        if (isFinish) {
            context.finish();
        }
    }

    public static void toSystemBrowerApp(Context context, String url) {
        // Returns when the context is null or StringUtils.isEmpty reports the url empty.
        if (context == null || StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        // This action string is the value of Intent.ACTION_VIEW, so any app registered for the
        // URI's scheme may handle it.
        intent.setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        // NEW_TASK is always added, so the browser opens in its own task whatever kind of context
        // is used.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void toTrialListenActivity(Context context, String url, int lid, String lessonName, int cid, long cDuration) {
        if (context == null) {
            YLog.warn("", "Activity is null!");
            return;
        }
        Intent intent = new Intent(context, TrialListenActivity.class);
        // setFlags replaces all existing flags with NEW_TASK, which is applied even when the
        // context is an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("name", lessonName);
        intent.putExtra("lid", lid);
        intent.putExtra("cid", cid);
        // The cDuration value is sent under "position" and the lesson name under "name".
        intent.putExtra("position", cDuration);
        context.startActivity(intent);
    }

    public static void toUserHelpAct(Activity context, boolean isFinish) {
        Intent intent = new Intent(context, UseHelpActivity.class);
        context.startActivity(intent);
        if (isFinish) {
            context.finish();
        }
    }

    public static void toVideoDetailAct(Activity context, boolean isFinish, String courseId,
                                        boolean isRight) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("is_right", isRight);
        context.startActivity(intent);
        if (isFinish) {
            context.finish();
        }
    }

    public static void toVideoPlayerAct(Activity context, boolean isFinish, String courseId,
                                        String courseName, int version, String productId) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        // The course id goes under "lesson_id", the product id under "video_path", and the version
        // under "type".
        intent.putExtra("lesson_id", courseId);
        intent.putExtra("lesson_name", courseName);
        intent.putExtra("type", version);
        intent.putExtra("video_path", productId);
        context.startActivity(intent);
        if (isFinish) {
            context.finish();
        }
    }

    public static void startHomeAct(Context context, int type) {
        // buildHomeIntent has already put this tab, so the next put stores the same value again.
        Intent intent = buildHomeIntent(context, type);
        intent.putExtra("extra_tab", type);
        // NEW_TASK lets this overload run from any Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * This overload and the order-number overload both use the "type" key, with different meanings
     * depending on which one is called.
     */
    public static void toPayWebAct(Activity context, int type, String url, boolean isFinish) {
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
        if (isFinish) {
            context.finish();
        }
    }

    public static void toCourseMangerAct(Activity context, boolean isFinish,
                                         boolean is_sell_course, boolean is_product_change) {
        // Always uses the router entry of SelectJustExamActivity and ignores the package name,
        // unlike the requestCode overload.
        SelectJustExamActivity.startByRouter(context, is_sell_course, is_product_change);
        if (isFinish) {
            context.finish();
        }
    }

    public static void toPayWebAct(Activity context, String orderNo, int finishDirect, boolean isFinish) {
        Intent intent = new Intent(context, PayWebActivity.class);
        // The order number is stored under "orderId", and finishDirect reuses the "type" key.
        intent.putExtra("orderId", orderNo);
        intent.putExtra("type", finishDirect);
        context.startActivity(intent);
        if (isFinish) {
            context.finish();
        }
    }
}
