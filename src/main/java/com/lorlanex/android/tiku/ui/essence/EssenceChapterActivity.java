package com.lorlanex.android.tiku.ui.essence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.databinding.ActivityEssenceChapterBinding;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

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
            // The papers are those of the chosen question box, as on the chapter exercise tabs.
            EssenceChapterFragmentV2 fragment = EssenceChapterFragmentV2.newInstance();
            String boxId = EduPrefStore.getInstance().getCurrentQuestionBoxId(this);
            if (!TextUtils.isEmpty(boxId)) {
                fragment.setBoxId(Long.parseLong(boxId));
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment).commit();
        }
    }
}
