/*
 * Binds the three child views of the order_activity_coupon_detail_v2 layout (an HqwxRefreshLayout,
 * a LoadingDataStatusView and a TitleBar) to final fields. The inflate overloads create the tree
 * unattached and hand its root to bind. bind checks each ID in turn and builds the object only
 * when all three are present and the root is a RelativeLayout.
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
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class OrderActivityCouponDetailV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HqwxRefreshLayout smartRefreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so bind is the only way to get an instance, and its checks keep every field non-null.
   */
  private OrderActivityCouponDetailV2Binding(@NonNull RelativeLayout rootView,
      @NonNull HqwxRefreshLayout smartRefreshLayout, @NonNull LoadingDataStatusView statusView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityCouponDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityCouponDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterward by addView, so bind gets the layout's own root. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.order_activity_coupon_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityCouponDetailV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    // The first null lookup jumps past the return to the throw with missingId naming that field,
    // e.g. "statusView" when R.id.status_view is absent.
    missingId: {
      missingId = "smartRefreshLayout";
      HqwxRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new OrderActivityCouponDetailV2Binding((RelativeLayout) rootView, smartRefreshLayout,
          statusView, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
