package com.lorlanex.android.tiku.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.databinding.ActivityMyReportBinding;

/**
 * 我的报告: the report of each question box of the current exam.
 */
public class MyReportActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyReportActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyReportBinding binding = ActivityMyReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("我的报告");
        // Only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new QuestionAllReportFragment()).commit();
        }
    }
}
