package com.lorlanex.android.tiku.ui.monthly;

import android.content.Context;
import android.content.Intent;

import com.lorlanex.android.tiku.activity.PaperActivity;

/**
 * 月月考 / 周周测 paper, answered in practice mode.
 */
public class MonthlyWeeklyPaperActivity extends PaperActivity {

    /** Practice mode of the paper page. */
    private static final int MODE_PRACTICE = 2;

    public static void start(Context context, Long paperId, int paperType, boolean isPackagesPaper,
                             boolean hasExerciseRecord, String title) {
        Intent intent = new Intent(context, MonthlyWeeklyPaperActivity.class);
        intent.putExtra("paperId", paperId == null ? 0L : paperId);
        intent.putExtra("paperType", paperType);
        intent.putExtra("exerciseMode", MODE_PRACTICE);
        intent.putExtra("isPackagesPaper", isPackagesPaper);
        intent.putExtra("extra_has_paper_exercise_record", hasExerciseRecord);
        intent.putExtra("extra_title", title);
        context.startActivity(intent);
    }
}
