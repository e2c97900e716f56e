/*
 * Gives typed access to the home_item_exam_group layout, a LinearLayout root holding a TabLayout
 * and an AutoHeightViewPager. inflate builds the tree and calls bind, which finds both children by
 * id and returns an instance. If a child is missing, bind instead throws a NullPointerException
 * naming the first one not found.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.home.index.widget.AutoHeightViewPager;

public final class HomeItemExamGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AutoHeightViewPager viewPager;

  private HomeItemExamGroupBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull AutoHeightViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemExamGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemExamGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params; it is attached below when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.home_item_exam_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemExamGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    String missingId;
    // tabLayout is checked first, so if both children are missing the message names "tabLayout".
    missingId: {
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "viewPager";
      AutoHeightViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's root element is a
      // LinearLayout.
      return new HomeItemExamGroupBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
