/*
 * Gives typed access to the mall_goods_detail_activity_all_schedule layout, whose RelativeLayout
 * root holds a TitleBar, a TabLayout, a HackyViewPager, a LoadingDataStatusView, an ImageView and
 * a nested RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds the six child views by ID in a fixed order and calls the private constructor only
 * when all are present. bind can also be called on a tree inflated elsewhere.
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

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class MallGoodsDetailActivityAllScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final ImageView iconMore;
  @NonNull
  public final LoadingDataStatusView statusView;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final HackyViewPager viewPager;
  @NonNull
  public final RelativeLayout viewTab;

  private MallGoodsDetailActivityAllScheduleBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView iconMore, @NonNull LoadingDataStatusView statusView,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull HackyViewPager viewPager,
      @NonNull RelativeLayout viewTab) {
    this.rootLayout = rootLayout;
    this.iconMore = iconMore;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
    this.viewTab = viewTab;
  }

  @NonNull
  public static MallGoodsDetailActivityAllScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailActivityAllScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, comes back because attachToRoot is false; parent only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.mall_goods_detail_activity_all_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MallGoodsDetailActivityAllScheduleBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is named in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.icon_more;
      // Lookups stop at the first null in this order, so if icon_more and view_pager are both
      // absent the message names iconMore.
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        missingId = "iconMore";
        break missingId;
      }

      id = R.id.status_view;
      // status_view is also an ID in the exam channel layout. findViewById only searches
      // rootView's own subtree, so the shared name does not mix the two layouts.
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.view_pager;
      // A view with this ID whose class is not HackyViewPager or a subclass of it throws
      // ClassCastException at this assignment.
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      id = R.id.view_tab;
      RelativeLayout tabView = rootView.findViewById(id);
      if (tabView == null) {
        missingId = "viewTab";
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new MallGoodsDetailActivityAllScheduleBinding((RelativeLayout) rootView, moreIcon,
          statusView, tabLayout, titleBar, viewPager, tabView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
