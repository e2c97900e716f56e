package com.lorlanex.android.tiku.ui.mycourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.databinding.ActivityMyCourseBinding;

/**
 * 我的课程: hosts the my-course list.
 */
public class MyCourseActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCourseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyCourseBinding binding = ActivityMyCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("我的课程");
        // Only on first creation. After recreation the fragment manager restores the fragment, and
        // adding it again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, MyCourseFragment.newInstance()).commit();
        }
    }
}
