/*
 * Binds the mall_item_header_banner_list layout, whose ConstraintLayout root holds a LoopViewPager
 * and an EffectLinePageIndicator exposed as public fields. inflate builds the tree and delegates
 * to bind, which looks both up by ID and fails with a NullPointerException naming the first one
 * absent.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.viewpager.LoopViewPager;
import com.lorlanex.android.platform.widgets.viewpager.indicator.EffectLinePageIndicator;

public final class MallItemHeaderBannerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectLinePageIndicator indicator;

  @NonNull
  public final LoopViewPager viewPager;

  private MallItemHeaderBannerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectLinePageIndicator indicator, @NonNull LoopViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemHeaderBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemHeaderBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself, while parent still supplies its
    // LayoutParams. The addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mall_item_header_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemHeaderBannerListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    String missingId;
    // The indicator is checked first, so a layout missing both children reports indicator, and one
    // missing only R.id.view_pager reports viewPager.
    missingId: {
      missingId = "indicator";
      EffectLinePageIndicator indicator = (EffectLinePageIndicator) rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "viewPager";
      LoopViewPager viewPager = (LoopViewPager) rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MallItemHeaderBannerListBinding((ConstraintLayout) rootView, indicator, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
