/*
 * Binds the order_activity_coupon_type_list layout, a LinearLayout root holding a TabLayout, a
 * HackyViewPager and a TitleBar, to final fields. Both inflate overloads inflate unattached and
 * pass the root to bind. bind finds the three children in field order and constructs the object
 * only if none is missing and the root is a LinearLayout.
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

public final class OrderActivityCouponTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout couponGroupFrgTabLayout;

  @NonNull
  public final HackyViewPager couponGroupViewPager;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Reached only from bind after every lookup succeeded, so the fields are never null.
   */
  private OrderActivityCouponTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout couponGroupFrgTabLayout, @NonNull HackyViewPager couponGroupViewPager,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.couponGroupFrgTabLayout = couponGroupFrgTabLayout;
    this.couponGroupViewPager = couponGroupViewPager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityCouponTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityCouponTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind sees the LinearLayout root; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.order_activity_coupon_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityCouponTypeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    // A missing view breaks to the throw with its field name in missingId, e.g.
    // "couponGroupViewPager" when R.id.coupon_group_view_pager is absent.
    missingId: {
      missingId = "couponGroupFrgTabLayout";
      TabLayout couponGroupFrgTabLayout = rootView.findViewById(R.id.coupon_group_frg_tab_layout);
      if (couponGroupFrgTabLayout == null) {
        break missingId;
      }

      missingId = "couponGroupViewPager";
      HackyViewPager couponGroupViewPager = rootView.findViewById(R.id.coupon_group_view_pager);
      if (couponGroupViewPager == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of any other class.
      return new OrderActivityCouponTypeListBinding((LinearLayout) rootView,
          couponGroupFrgTabLayout, couponGroupViewPager, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
