/*
 * Launches a FragmentContainerActivity whose content is ChapterExerciseFragmentV3, created with
 * the fixed arguments 7235L and 7235. start builds the explicit intent, and createFragment
 * supplies the fragment.
 */
package com.lorlanex.android.tiku.test;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.tiku.ui.chapterexercise.ChapterExerciseFragmentV3;
import com.lorlanex.android.tiku.ui.mockexam.FragmentContainerActivity;

public class TestFragmentContainerActivity extends FragmentContainerActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TestFragmentContainerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return ChapterExerciseFragmentV3.newInstance(7235L, 7235);
    }
}
