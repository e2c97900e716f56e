/*
 * Binds the home_item_banner layout, a FrameLayout root holding a CirclePageIndicator and a
 * LoopViewPager from the platform widgets package. inflate builds the tree, and bind looks up the
 * indicator and then the pager, throwing a NullPointerException named after the first missing one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.viewpager.LoopViewPager;
import com.lorlanex.android.platform.widgets.viewpager.indicator.CirclePageIndicator;
import com.lorlanex.android.tiku.R;

/**
 * @Package com.lorlanex.android.tiku.databinding
 */
public final class HomeItemBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final LoopViewPager viewPager;

  private HomeItemBannerBinding(@NonNull FrameLayout rootView,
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
  public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here. Attaching is done below by addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.home_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBannerBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run with indicator first, so if both views are missing the message names indicator.
    missingId: {
      missingId = "indicator";
      CirclePageIndicator indicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "viewPager";
      // The cast is to the platform widgets LoopViewPager; a view of another pager class at this
      // ID throws ClassCastException.
      LoopViewPager viewPager = (LoopViewPager) rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; both children are known non-null by this
      // point.
      return new HomeItemBannerBinding((FrameLayout) rootView, indicator, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
