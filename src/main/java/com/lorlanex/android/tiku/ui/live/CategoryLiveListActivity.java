package com.lorlanex.android.tiku.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity;
import com.lorlanex.android.livechannel.HomeLiveFragment;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.databinding.ActivityCategoryLiveListBinding;

/**
 * 直播列表 of an exam category: hosts the live list, whose 预约 asks a never-signed-in user for a
 * one-tap login (HomeLiveFragment's book listener, when its screen is a OneKeyLoginActivity).
 */
public class CategoryLiveListActivity extends OneKeyLoginActivity {

    private static final String EXTRA_CATEGORY_ID = "extra_category_id";

    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, so context must be an activity.
     */
    public static void start(Context context, int categoryId) {
        Intent intent = new Intent(context, CategoryLiveListActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCategoryLiveListBinding binding = ActivityCategoryLiveListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("直播");
        // Only on first creation. After recreation the fragment manager restores the list itself,
        // and adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, HomeLiveFragment.newInstance()).commit();
        }
    }
}
