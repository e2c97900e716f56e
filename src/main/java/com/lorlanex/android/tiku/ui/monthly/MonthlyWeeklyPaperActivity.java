package com.lorlanex.android.tiku.ui.monthly;

import android.content.Context;
import android.content.Intent;

import com.lorlanex.android.tiku.activity.PaperActivity;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.model.PaperUserAnswerBrief;

import de.greenrobot.event.EventBus;

/**
 * 月月考 / 周周测 paper, answered in practice mode. The home's test card hears when its paper is
 * saved for later or handed in (a weekly paper is of type 10, a monthly one of type 8).
 */
public class MonthlyWeeklyPaperActivity extends PaperActivity {

    /** Practice mode of the paper page. */
    private static final int MODE_PRACTICE = 2;

    public static void start(Context context, Long paperId, int paperType, boolean isPackagesPaper,
                             boolean hasExerciseRecord, String title) {
        Intent intent = new Intent(context, MonthlyWeeklyPaperActivity.class);
        // A null paper id is sent as 0.
        intent.putExtra("paperId", paperId == null ? 0L : paperId);
        intent.putExtra("paperType", paperType);
        intent.putExtra("exerciseMode", MODE_PRACTICE);
        intent.putExtra("isPackagesPaper", isPackagesPaper);
        intent.putExtra("extra_has_paper_exercise_record", hasExerciseRecord);
        intent.putExtra("extra_title", title);
        context.startActivity(intent);
    }

    @Override
    protected void saveRecord() {
        // super saves first, so the event is posted only after the record is stored.
        super.saveRecord();
        // Type 10 posts the weekly event. Every other type, 8 included, posts the monthly one.
        EventBus.getDefault().post(new CommonMessage(paperType == 10 ? CommonMessage.Type.HOME_EXAM_GROUP_WEEKLY_SAVE_PROGRESS
                : CommonMessage.Type.HOME_EXAM_GROUP_MONTHLY_SAVE_PROGRESS).putExtra("extra_paper_id", paperId2));
    }

    @Override
    public void onAnswerBriefSaved(PaperUserAnswerBrief answerBrief) {
        super.onAnswerBriefSaved(answerBrief);
        // The answer id travels as a string extra, next to the paper id.
        EventBus.getDefault().post(new CommonMessage(paperType == 10 ? CommonMessage.Type.HOME_EXAM_GROUP_WEEKLY_SUBMIT_PAPER
                : CommonMessage.Type.HOME_EXAM_GROUP_MONTHLY_SUBMIT_PAPER).putExtra("extra_paper_id", paperId2)
                .putExtra("extra_user_answer_id", String.valueOf(answerBrief.id)));
    }
}
