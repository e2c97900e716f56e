/*
 * Wraps R.layout.mall_banner_layout, whose FrameLayout root holds a LoopViewPager and a
 * CirclePageIndicator, in an object with a typed field for each. The inflate overloads create the
 * hierarchy and hand it to bind, which checks the indicator first and then the pager, throwing
 * with the name of whichever is missing first.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.viewpager.LoopViewPager;
import com.lorlanex.android.platform.widgets.viewpager.indicator.CirclePageIndicator;

public final class MallBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final LoopViewPager viewPager;

  private MallBannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull LoopViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is left to addView below, so
    // the inflater returns the inflated root rather than parent and bind receives the right view.
    View root = inflater.inflate(R.layout.mall_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallBannerLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // findViewById searches the whole subtree, so the indicator need not be a direct child of
      // the FrameLayout root.
      CirclePageIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        missingId = "indicator";
        break missingId;
      }

      LoopViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      return new MallBannerLayoutBinding((FrameLayout) rootView, indicator, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
