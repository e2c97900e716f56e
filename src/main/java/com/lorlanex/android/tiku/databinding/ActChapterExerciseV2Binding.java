/*
 * Binds the views of the act_chapter_exercise_v2 layout to typed fields. inflate builds the view
 * tree, then bind looks up the header, pager and tab layout by id and passes them to the private
 * constructor. Callers reach the LinearLayout root through getRoot, and the fields are fixed once
 * bind succeeds.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.R;

public final class ActChapterExerciseV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding made by ViewBackBarBinding.bind from the view with id header.
   */
  @NonNull
  public final ViewBackBarBinding header;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  private ActChapterExerciseV2Binding(@NonNull LinearLayout rootView, @NonNull ViewBackBarBinding header,
      @NonNull HackyViewPager pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.header = header;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChapterExerciseV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChapterExerciseV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, but it returns
    // the layout root itself, which bind needs. Attaching is done by hand afterwards, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.act_chapter_exercise_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChapterExerciseV2Binding bind(@NonNull View rootView) {
    // Remembers the name of the first required view that is missing.
    String missingId;
    // Each step names the view before looking it up, so a break leaves the name of the first
    // missing one. With header present and pager absent, the message ends in pager.
    missingId: {
      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      ViewBackBarBinding binding_header = ViewBackBarBinding.bind(header);

      missingId = "pager";
      HackyViewPager pager = (HackyViewPager) rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActChapterExerciseV2Binding((LinearLayout) rootView, binding_header, pager,
          tabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
