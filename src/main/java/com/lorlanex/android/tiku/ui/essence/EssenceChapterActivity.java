package com.lorlanex.android.tiku.ui.essence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.databinding.ActivityEssenceChapterBinding;

/**
 * 精选章节: hosts the essence chapter list.
 */
public class EssenceChapterActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, EssenceChapterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEssenceChapterBinding binding = ActivityEssenceChapterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("精选章节");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, EssenceChapterFragmentV2.newInstance()).commit();
        }
    }
}
