/*
 * Holds typed references to the views of the home_mall_item_banner layout: a LoopViewPager and a
 * CirclePageIndicatorV2 under a ConstraintLayout root. Both inflate overloads end in bind, which
 * looks each child up by id and builds the instance through the private constructor, so every
 * instance holds non-null views found under one root.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.platform.widgets.viewpager.LoopViewPager;
import com.lorlanex.android.platform.widgets.viewpager.indicator.CirclePageIndicatorV2;

public final class HomeMallItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirclePageIndicatorV2 indicator;

  @NonNull
  public final LoopViewPager viewPager;

  private HomeMallItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirclePageIndicatorV2 indicator, @NonNull LoopViewPager viewPager) {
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
  public static HomeMallItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attachToRoot forced to false, so the root gets
   * layout params from parent without being added to it. It is added by addView only on request,
   * so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static HomeMallItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_mall_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMallItemBannerBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set to each view's field name just before its lookup, so a break out of this
    // labeled block reports the first view not found. For example, a tree without R.id.view_pager
    // but with R.id.indicator ends in "Missing required view with ID: viewPager".
    missingId: {
      missingId = "indicator";
      CirclePageIndicatorV2 indicator = (CirclePageIndicatorV2) rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "viewPager";
      LoopViewPager viewPager = (LoopViewPager) rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the bound view itself to be a ConstraintLayout; any other type
      // throws ClassCastException here rather than the missing-view message.
      return new HomeMallItemBannerBinding((ConstraintLayout) rootView, indicator, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
