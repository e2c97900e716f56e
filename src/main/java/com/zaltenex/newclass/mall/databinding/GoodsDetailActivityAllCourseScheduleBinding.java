/*
 * Wraps the all-course-schedule screen layout in a typed holder. inflate builds the view tree and
 * hands its root to bind, which looks up six child views by ID and stores them in public final
 * fields. Callers use getRoot as the content view and the fields to reach the title bar, tab
 * strip, pager, status view and more-icon without repeated lookups. bind is the only way to get an
 * instance, and it rejects a missing view first, so every field is set once an instance exists.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class GoodsDetailActivityAllCourseScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout viewTab;

  /**
   * Private, so every instance comes through bind, which has already checked each view for null.
   */
  private GoodsDetailActivityAllCourseScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconMore, @NonNull LoadingDataStatusView statusView,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager,
      @NonNull RelativeLayout viewTab) {
    this.rootView = rootView;
    this.iconMore = iconMore;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailActivityAllCourseScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailActivityAllCourseScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build matching layout params for the root, but false so
    // attaching happens below only when asked. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.goods_detail_activity_all_course_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailActivityAllCourseScheduleBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup leaves this labeled block on its first null, so only the first missing view in
    // lookup order is reported. If both tab_layout and view_pager are absent, the message names
    // tabLayout.
    missing: {
      ImageView iconMore = (ImageView) rootView.findViewById(R.id.icon_more);
      if (iconMore == null) {
        missingId = "iconMore";
        break missing;
      }

      LoadingDataStatusView statusView = (LoadingDataStatusView) rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        missingId = "statusView";
        break missing;
      }

      TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missing;
      }

      TitleBar titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        missingId = "titleBar";
        break missing;
      }

      ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        missingId = "viewPager";
        break missing;
      }

      RelativeLayout viewTab = (RelativeLayout) rootView.findViewById(R.id.view_tab);
      if (viewTab == null) {
        missingId = "viewTab";
        break missing;
      }

      // The root is cast to RelativeLayout, so binding a root of another type throws
      // ClassCastException instead.
      return new GoodsDetailActivityAllCourseScheduleBinding((RelativeLayout) rootView, iconMore,
          statusView, tabLayout, titleBar, viewPager, viewTab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
