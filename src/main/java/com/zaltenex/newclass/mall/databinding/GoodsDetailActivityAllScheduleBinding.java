/*
 * Gives typed access to the views of the goods_detail_activity_all_schedule layout, which has the
 * same six IDs and view types as the all-course-schedule binding. Either inflate overload creates
 * the tree and delegates to bind. bind resolves each child by ID, stops at the first one it cannot
 * find, and otherwise builds the holder whose getRoot returns the RelativeLayout root.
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

public final class GoodsDetailActivityAllScheduleBinding implements ViewBinding {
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
   * Only bind calls this, after every lookup has returned non-null, so the public fields never
   * hold null.
   */
  private GoodsDetailActivityAllScheduleBinding(@NonNull RelativeLayout rootView,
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
  public static GoodsDetailActivityAllScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree; the caller must add getRoot to a container or set it as
    // content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailActivityAllScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the parent only supplies layout params.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.goods_detail_activity_all_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailActivityAllScheduleBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and break to the throw below on the first null. A layout lacking
    // only status_view yields "Missing required view with ID: statusView".
    missing: {
      ImageView iconMore = (ImageView) rootView.findViewById(R.id.icon_more);
      if (iconMore == null) {
        missingId = "iconMore";
        break missing;
      }

      // findViewById matches rootView itself and its descendants, and a view of the wrong type
      // under this ID fails the cast with ClassCastException.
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

      // Requires the root itself to be a RelativeLayout, or the cast throws.
      return new GoodsDetailActivityAllScheduleBinding((RelativeLayout) rootView, iconMore,
          statusView, tabLayout, titleBar, viewPager, viewTab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
