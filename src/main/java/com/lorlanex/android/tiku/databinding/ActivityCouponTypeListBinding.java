/*
 * Holds the tab layout, view pager and title bar from the activity_coupon_type_list layout as
 * final fields, so callers reach them without calling findViewById again. Each inflate overload
 * builds the view tree and passes it to bind. bind checks each required view in a fixed order and
 * fails at the first one that is absent. bind can also be called on its own for a tree that
 * already exists.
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
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.TitleBar;

public final class ActivityCouponTypeListBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind's cast requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout couponGroupFrgTabLayout;

  @NonNull
  public final HackyViewPager couponGroupViewPager;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCouponTypeListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCouponTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent, when given, only supplies layout
    // parameters; attaching is done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_coupon_type_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponTypeListBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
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

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCouponTypeListBinding((LinearLayout) rootView, couponGroupFrgTabLayout,
          couponGroupViewPager, titleBar);
    }
    // Example: if only title_bar is absent, the first two checks pass, missingId was last set to
    // "titleBar", and the message reads "Missing required view with ID: titleBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
