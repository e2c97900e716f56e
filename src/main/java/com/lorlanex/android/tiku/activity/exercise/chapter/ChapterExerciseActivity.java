/*
 * Runs chapter practice with resumable progress. loadPaper first looks for a locally stored record
 * for the current user, box and object. It restores that record only when the caller said one
 * exists and the record covers this object; otherwise it requests fresh questions. saveRecord
 * stores the current page and answers locally, may start an upload, and posts a progress event to
 * the home screen. A submit or an exit without saving deletes the stored record, so a later open
 * starts fresh.
 */
package com.lorlanex.android.tiku.activity.exercise.chapter;

import android.content.Context;
import android.content.Intent;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.activity.exercise.BaseExerciseActivity;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.model.ChapterHomeworkRecord;
import com.lorlanex.android.tiku.model.wrapper.SubmitHomework;
import com.lorlanex.android.tiku.service.MyIntentService;
import com.lorlanex.android.tiku.storage.ChapterOrPaperExerciseRecordStorage;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.chapterexercise.model.ChapterExerciseParams;
import com.lorlanex.android.tiku.ui.report.ExerciseReportActivityV2;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import org.jetbrains.annotations.NotNull;

public class ChapterExerciseActivity extends BaseExerciseActivity {

    /**
     * Parcelable parameters passed by the caller; when present, saving and submitting start a
     * background upload of chapter progress.
     */
    protected ChapterExerciseParams params;
    /**
     * Mode sent with the chapter-homework request; it defaults to 2 when the extra is missing.
     */
    private int mode;
    /**
     * Caller's flag that saved progress exists; when false, loadPaper never restores, even if a
     * stored record is found.
     */
    private boolean hasExerciseRecord;

    public static void start(Context context,
                             long boxId,
                             int categoryId,
                             long techId,
                             int objId,
                             int objType,
                             int mode,
                             int questionType,
                             int questionNum,
                             String title,
                             ChapterExerciseParams params,
                             boolean hasExerciseRecord) {

        Intent intent = new Intent(context, ChapterExerciseActivity.class);
        intent.putExtra("extra_box_id", boxId);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_tech_id", techId);
        intent.putExtra("extra_obj_id", objId);
        intent.putExtra("extra_obj_type", objType);
        intent.putExtra("extra_mode", mode);
        intent.putExtra("extra_question_type", questionType);
        intent.putExtra("extra_question_num", questionNum);
        intent.putExtra("android.intent.extra.TITLE", title);
        intent.putExtra("chapter_exercise_params", params);
        intent.putExtra("extra_has_exercise_record", hasExerciseRecord);
        context.startActivity(intent);
    }

    @Override
    protected void onExitWithoutSave() {
        // Drops the locally stored progress and tells listeners, keyed by paper id and category,
        // that the chapter's saved progress changed.
        super.onExitWithoutSave();
        if (chapterRecord != null) {
            ChapterOrPaperExerciseRecordStorage.getInstance().delete(chapterRecord);
            EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.HOME_CHAPTER_RECORD_SAVE_PROGRESS)
                    .putExtra("extra_paper_id", objId)
                    .putExtra("extra_category_id", categoryId));
        }
    }

    @Override
    protected void saveRecord() {
        if (params != null) {
            MyIntentService.startUploadChapterExerciseRecord(this, params);
        }
        // Builds a record from the current page index, the homework and the answer map, then turns
        // it into the local record, passing in the previous record.
        chapterRecord = new ChapterHomeworkRecord(objId, boxId, techId, viewPager.getCurrentItem(), homework, getAnswerMap()).getChapterExerciseRecordLocal(chapterRecord);
        ChapterOrPaperExerciseRecordStorage.getInstance().save(chapterRecord);
        // Posts the same event as an exit without saving, so listeners refresh this chapter's
        // progress after each save.
        EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.HOME_CHAPTER_RECORD_SAVE_PROGRESS)
                .putExtra("extra_paper_id", objId)
                .putExtra("extra_category_id", categoryId));
    }

    @Override
    protected void loadPaper() {
        try {
            // Looks up the stored record by user id, box id, the fixed value "0" and object id,
            // all passed as strings; on an exception the error is logged and loading continues.
            chapterRecord = ChapterOrPaperExerciseRecordStorage.getInstance().findRecordInBox(
                    UserHelper.getUserId() + "",
                    boxId + "",
                    "0", objId + "");
        } catch (Exception e) {
            YLog.error(this, " ChapterExerciseActivity handleDataOrRecord ", e);
        }
        ChapterHomeworkRecord record = null;
        if (chapterRecord != null) {
            record = ChapterHomeworkRecord.fromJson(chapterRecord.getRecordJson());
        }
        // Restores only when the caller's flag, a parsed record and a record for this object id
        // are all present; any missing piece leads to a fresh fetch.
        if (hasExerciseRecord && record != null && record.hasRecord(objId)) {
            homeworkRecord = record;
            restoreFromRecord();
        } else {
            onPopupDismissed();
        }
    }

    @Override
    protected void onPopupDismissed() {
        // Passes the mode read from the intent, not exerciseMode, as the request's mode argument.
        getPresenter.getChapterHomework(UserHelper.getAuthorization(),
                categoryId,
                techId,
                objId,
                objType,
                getQuestionTypes(),
                mode,
                questionNum
        );
    }

    @Override
    protected void openReport(@NotNull SubmitHomework result) {
        // Opens the general report for the submitted homework and its per-user id within the
        // current category.
        ExerciseReportActivityV2.start(ChapterExerciseActivity.this, String.valueOf(result.homeworkId), String.valueOf(result.user_homework_id), categoryId);
    }

    @Override
    protected void readIntentExtras(Intent intent) {
        super.readIntentExtras(intent);
        // May be null when the caller passed no parameters; both upload calls check for this.
        params = intent.getParcelableExtra("chapter_exercise_params");
        mode = intent.getIntExtra("extra_mode", 2);
        practicesHeader.initExercise(getString(R.string.chapter_exercise));
        sourceId = System.currentTimeMillis();
        source = "章节练习";
        // Base-class exercise mode for chapter practice; it is separate from the mode extra sent
        // to the server.
        exerciseMode = 1;
        // Defaults to false, which makes loadPaper always request fresh questions.
        hasExerciseRecord = intent.getBooleanExtra("extra_has_exercise_record", false);
    }

    @Override
    protected int isCurrentShowingAnswer() {
        return 5;
    }

    @Override
    protected int getSubmitMode() {
        return 2;
    }

    @Override
    protected void submitHomework() {
        // After the base class submits, the chapter parameters are uploaded as well, but only when
        // they were provided.
        super.submitHomework();
        if (params != null) {
            MyIntentService.startUploadChapterExerciseRecord(this, params);
        }
    }

    @Override
    public void showSubmitResult(@NotNull SubmitHomework result) {
        // Flags the practice totals for a refresh and removes the saved progress before the base
        // class shows the result, so a finished chapter is not offered as resumable.
        EduPrefStore.getInstance().setPraticeTotalNeedRefresh(this, true);
        if (chapterRecord != null) {
            ChapterOrPaperExerciseRecordStorage.getInstance().delete(chapterRecord);
        }
        super.showSubmitResult(result);
    }

}
