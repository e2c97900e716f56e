package com.lorlanex.android.tiku.ui.dayexercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

/**
 * 每日一练 of each chosen question box of the current exam.
 */
public class CategoryDayExerciseActivity extends BaseCategoryTabActivity {

    private static final String PAGE_TITLE = "每日一练";

    public static void start(Context context) {
        Intent intent = new Intent(context, CategoryDayExerciseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarText(PAGE_TITLE);
    }

    @Override
    protected AppBaseFragment createCategoryFragment(QuestionBox box) {
        return DayExerciseFragment.Companion.newInstance(box.getId(), box.getCategory_id(), PAGE_TITLE);
    }
}
