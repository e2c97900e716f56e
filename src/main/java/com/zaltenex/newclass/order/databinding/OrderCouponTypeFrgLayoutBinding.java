/*
 * Binds the order_coupon_type_frg_layout tree: a RelativeLayout root holding a
 * LoadingDataStatusView and an HqwxRefreshLayout, both exposed as final fields. inflate creates
 * the tree and delegates to bind. bind looks up the status view first and the refresh layout
 * second, and constructs the binding only when both are found. Otherwise it throws a
 * NullPointerException naming the absent child.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class OrderCouponTypeFrgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up through R.id.coupon_type_frg_loading_status_view, so its ID name differs from this
   * field's name.
   */
  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  private OrderCouponTypeFrgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView loadingStatusView,
      @NonNull HqwxRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingStatusView = loadingStatusView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCouponTypeFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCouponTypeFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the new root for bind; the parent, if given, only
    // supplies layout params, and addView below requires it to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.order_coupon_type_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCouponTypeFrgLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    missingId: {
      // The label stored for this lookup is couponTypeFrgLoadingStatusView, so an error for this
      // child carries that text rather than the field name loadingStatusView.
      missingId = "couponTypeFrgLoadingStatusView";
      LoadingDataStatusView loadingStatusView =
          rootView.findViewById(R.id.coupon_type_frg_loading_status_view);
      if (loadingStatusView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      HqwxRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      return new OrderCouponTypeFrgLayoutBinding((RelativeLayout) rootView, loadingStatusView,
          refreshLayout);
    }
    // Reached only through a break; for example, a layout lacking R.id.refresh_layout yields
    // "Missing required view with ID: refreshLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
