/*
 * Holds the two views of the layout_banner_header layout, a looping view pager and a circle
 * indicator, as typed fields. Inflate creates the tree and calls bind, which looks up both
 * children and throws, naming the first one it cannot find. This class only finds the two views;
 * it does not connect the indicator to the pager.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CircleIndicator.LooperCircleIndicator;
import com.lorlanex.android.tiku.common.ui.LoopViewPager.LoopViewPager;

public final class LayoutBannerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LooperCircleIndicator homeIndicator;

  @NonNull
  public final LoopViewPager lvpAdvertise;

  private LayoutBannerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LooperCircleIndicator homeIndicator, @NonNull LoopViewPager lvpAdvertise) {
    this.rootView = rootView;
    this.homeIndicator = homeIndicator;
    this.lvpAdvertise = lvpAdvertise;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Adding the root to the parent is a
    // separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_banner_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    // The indicator is looked up first, so a layout missing both views reports "homeIndicator".
    missingId: {
      missingId = "homeIndicator";
      LooperCircleIndicator homeIndicator = rootView.findViewById(R.id.home_indicator);
      if (homeIndicator == null) {
        break missingId;
      }

      missingId = "lvpAdvertise";
      LoopViewPager lvpAdvertise = rootView.findViewById(R.id.lvp_advertise);
      if (lvpAdvertise == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutBannerHeaderBinding((RelativeLayout) rootView, homeIndicator, lvpAdvertise);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
