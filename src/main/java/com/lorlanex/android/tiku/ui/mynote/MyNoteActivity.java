package com.lorlanex.android.tiku.ui.mynote;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.mockexam.FragmentContainerActivity;

/**
 * 我的笔记: the notes of the current exam.
 */
public class MyNoteActivity extends FragmentContainerActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyNoteActivity.class));
    }

    @Override
    protected void afterSetContent() {
        binding.titleBar.setTitle("我的笔记");
    }

    @Override
    protected Fragment createFragment() {
        String category = EduPrefStore.getInstance().getCurrentSecondCategory(this);
        // Without a current category the notes load with category 0. A non-numeric value makes
        // parseInt throw.
        return MyNoteFragment.newInstance(TextUtils.isEmpty(category) ? 0 : Integer.parseInt(category));
    }
}
