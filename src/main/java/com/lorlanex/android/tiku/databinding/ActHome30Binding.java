/*
 * Binds the act_home_3_0 layout, rooted at a LinearLayout, to an IndexViewPager, a
 * LoadingDataStatusView, a FrameLayout, an inner LinearLayout and the platform's own TabLayout
 * rather than the Material one. inflate creates the tree and passes it to bind. bind checks five
 * IDs in field order and throws a NullPointerException naming the first one it cannot find. All
 * fields are final and set once in the private constructor, so instances come only from bind or
 * inflate.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.IndexViewPager;

public final class ActHome30Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexViewPager homeViewPager;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final FrameLayout rgHomeFramelayout;

  @NonNull
  public final LinearLayout rlytHomeRoot;

  @NonNull
  public final TabLayout tabLayout;

  private ActHome30Binding(@NonNull LinearLayout rootView, @NonNull IndexViewPager homeViewPager,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull FrameLayout rgHomeFramelayout,
      @NonNull LinearLayout rlytHomeRoot, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.homeViewPager = homeViewPager;
    this.loadingStatusView = loadingStatusView;
    this.rgHomeFramelayout = rgHomeFramelayout;
    this.rlytHomeRoot = rlytHomeRoot;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHome30Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHome30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root rather than the parent.
    // Attaching is then done explicitly when asked.
    View root = inflater.inflate(R.layout.act_home_3_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHome30Binding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // A break from any check below jumps straight to the throw, with missingId already set to the
    // field name of the view that failed.
    missingId: {
      missingId = "homeViewPager";
      IndexViewPager homeViewPager = rootView.findViewById(R.id.home_view_pager);
      if (homeViewPager == null) {
        break missingId;
      }

      missingId = "loadingStatusView";
      LoadingDataStatusView loadingStatusView = rootView.findViewById(R.id.loadingStatusView);
      if (loadingStatusView == null) {
        break missingId;
      }

      missingId = "rgHomeFramelayout";
      FrameLayout rgHomeFramelayout = rootView.findViewById(R.id.rg_home_framelayout);
      if (rgHomeFramelayout == null) {
        break missingId;
      }

      missingId = "rlytHomeRoot";
      // This is a separate lookup from rootView, which is whatever view was passed to bind.
      // findViewById also matches the view it is called on, so if the root itself carried
      // rlyt_home_root, both references would be the same view.
      LinearLayout rlytHomeRoot = rootView.findViewById(R.id.rlyt_home_root);
      if (rlytHomeRoot == null) {
        break missingId;
      }

      missingId = "tabLayout";
      // The result is cast to the platform TabLayout at this assignment, so a view of another type
      // under tab_layout fails with ClassCastException rather than returning null.
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a differently typed root fails only after all
      // five lookups have passed.
      return new ActHome30Binding((LinearLayout) rootView, homeViewPager, loadingStatusView,
          rgHomeFramelayout, rlytHomeRoot, tabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
