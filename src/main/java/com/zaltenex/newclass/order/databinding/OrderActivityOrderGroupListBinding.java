/*
 * Gives typed access to the tab layout, pager and title bar of order_activity_order_group_list,
 * under a LinearLayout root. inflate builds the tree and hands it to bind. bind finds the three
 * views, throws on the first absent one, and only then constructs the binding, whose fields are
 * final and set once.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class OrderActivityOrderGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout orderGroupFrgTabLayout;

  /**
   * Typed as HackyViewPager, so a view of any other class under this ID fails bind with
   * ClassCastException rather than with a missing-view error.
   */
  @NonNull
  public final HackyViewPager orderGroupViewPager;

  @NonNull
  public final TitleBar titleBar;

  private OrderActivityOrderGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout orderGroupFrgTabLayout, @NonNull HackyViewPager orderGroupViewPager,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.orderGroupFrgTabLayout = orderGroupFrgTabLayout;
    this.orderGroupViewPager = orderGroupViewPager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityOrderGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so root is the inflated layout itself. Attaching, if asked,
    // happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_activity_order_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderGroupListBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the first missing view can be reported.
    String missingId;
    missingView: {
      missingId = "orderGroupFrgTabLayout";
      TabLayout orderGroupFrgTabLayout = rootView.findViewById(R.id.order_group_frg_tab_layout);
      if (orderGroupFrgTabLayout == null) {
        break missingView;
      }

      missingId = "orderGroupViewPager";
      HackyViewPager orderGroupViewPager = rootView.findViewById(R.id.order_group_view_pager);
      if (orderGroupViewPager == null) {
        break missingView;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingView;
      }

      // rootView is cast to LinearLayout only after all three lookups pass; a different root class
      // throws ClassCastException here.
      return new OrderActivityOrderGroupListBinding((LinearLayout) rootView, orderGroupFrgTabLayout,
          orderGroupViewPager, titleBar);
    }
    // Example: a layout missing only title_bar gives Missing required view with ID: titleBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
