/*
 * Binds coupon_type_frg_layout, whose RelativeLayout root holds a LoadingDataStatusView and a
 * PullLoadMoreRecyclerView. inflate builds the tree, and bind finds both children by ID in that
 * order and throws naming the first one absent. The private constructor stores them with the root
 * in final fields that never change after that.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

public final class CouponTypeFrgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final PullLoadMoreRecyclerView pullRecyclerView;

  private CouponTypeFrgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView loadingStatusView,
      @NonNull PullLoadMoreRecyclerView pullRecyclerView) {
    this.rootView = rootView;
    this.loadingStatusView = loadingStatusView;
    this.pullRecyclerView = pullRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponTypeFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponTypeFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false gives the root layout params suited to that
    // parent without adding it. The addView below then attaches it only when asked, and a null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.coupon_type_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponTypeFrgLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    String missingId;
    missingId: {
      // The reported names follow the layout IDs, so an error ending in
      // couponTypeFrgLoadingStatusView points at the loadingStatusView field.
      missingId = "couponTypeFrgLoadingStatusView";
      LoadingDataStatusView loadingStatusView =
          (LoadingDataStatusView) rootView.findViewById(R.id.coupon_type_frg_loading_status_view);
      if (loadingStatusView == null) {
        break missingId;
      }

      missingId = "couponTypeFrgPullRecyclerView";
      PullLoadMoreRecyclerView pullRecyclerView =
          (PullLoadMoreRecyclerView) rootView.findViewById(R.id.coupon_type_frg_pull_recycler_view);
      if (pullRecyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view given to bind is not a RelativeLayout, even when
      // both children were found.
      return new CouponTypeFrgLayoutBinding((RelativeLayout) rootView, loadingStatusView,
          pullRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
