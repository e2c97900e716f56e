package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * 题目阅读: the question and its analysis, opened from a comment on it. Shows the first of the
 * given questions on the question solution page.
 */
public class QuestionReadingActivity extends QRSolutionActivity {

    public static void start(Activity activity, long[] questionIds) {
        Intent intent = new Intent(activity, QuestionReadingActivity.class);
        // Only the first id is passed. A null or empty array sends 0L as "qId".
        intent.putExtra("qId", questionIds != null && questionIds.length > 0 ? questionIds[0] : 0L);
        activity.startActivity(intent);
    }
}
