package com.lorlanex.android.tiku.ui.exerciserecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorlanex.android.tiku.common.base.AppBaseFragment;
import com.lorlanex.android.tiku.common.base.BaseCategoryTabActivity;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;

/**
 * 做题记录 of each chosen question box of the current exam.
 */
public class ExerciseRecordActivity extends BaseCategoryTabActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ExerciseRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarText("做题记录");
    }

    @Override
    protected AppBaseFragment createCategoryFragment(QuestionBox box) {
        return ExerciseRecordFragment.newInstance(box.getId(), box.getCategory_id());
    }
}
