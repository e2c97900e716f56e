/*
 * Shows one question-count chooser for each question box under the daily-exercise title; the base
 * category-tab activity decides which boxes get fragments.
 */
package com.lorlanex.android.tiku.activity.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

public class SelectQuestionNumberForDayExerciseActivity extends BaseCategoryTabActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SelectQuestionNumberForDayExerciseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarText(getString(R.string.random_exercise));
    }

    @Override
    protected AppBaseFragment createCategoryFragment(QuestionBox questionBox) {
        // Each box gets a fragment with an available count of 0, so only the "all" option is
        // visible; its listener callbacks do nothing.
        QuestionNumSelectFragment questionNumSelectFragment = QuestionNumSelectFragment.newInstance(
                new QuestionNumSelectFragment.SelectListener() {
                    @Override
                    public void onContinueExercise(int num) {

                    }

                    @Override
                    public void onStartExercise(int num) {

                    }
                }, 0);
        // The box id becomes the record id, so the continue button appears only when a
        // random-homework record is stored for this box.
        questionNumSelectFragment.setRecordId(String.valueOf(questionBox.getId()));
        return questionNumSelectFragment;
    }
}
