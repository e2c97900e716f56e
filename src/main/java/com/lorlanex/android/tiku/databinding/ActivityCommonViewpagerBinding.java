/*
 * Gives typed access to a layout with a title bar, a tab layout, a divider view and a
 * HackyViewPager. The inflate methods create the layout and call bind; a view inflated elsewhere
 * can also be passed to bind directly. bind looks up the four children by ID in field order. It
 * throws a NullPointerException naming the first one missing, or otherwise casts the root to
 * LinearLayout and builds the binding.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.R;

public final class ActivityCommonViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HackyViewPager commonViewPager;

  /**
   * Declared as a plain View, so any widget class under the iv_line ID satisfies this field, and
   * no cast error can occur for it.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCommonViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull HackyViewPager commonViewPager, @NonNull View ivLine, @NonNull TabLayout tabLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.commonViewPager = commonViewPager;
    this.ivLine = ivLine;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is attached later with
   * addView, and a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityCommonViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every path to an instance runs through here. A failed lookup breaks to the throw, and the
   * constructor runs only once all four views are found.
   */
  @NonNull
  public static ActivityCommonViewpagerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    missingId: {
      missingId = "commonViewPager";
      HackyViewPager commonViewPager = rootView.findViewById(R.id.common_view_pager);
      if (commonViewPager == null) {
        break missingId;
      }

      missingId = "ivLine";
      View ivLine = rootView.findViewById(R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all four children
      // were found.
      return new ActivityCommonViewpagerBinding((LinearLayout) rootView, commonViewPager, ivLine,
          tabLayout, titleBar);
    }
    // missingId holds the field name set just before the failed lookup; for example, a missing
    // tab_layout yields "Missing required view with ID: tabLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
