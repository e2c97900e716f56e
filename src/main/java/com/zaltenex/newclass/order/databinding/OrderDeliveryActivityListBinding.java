/*
 * Binds the order_delivery_activity_list layout: a RelativeLayout root with an HqwxRefreshLayout,
 * a LoadingDataStatusView and a TitleBar held in final fields. inflate produces the tree and
 * passes it to bind. bind finds the three children by ID and creates the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent field in lookup
 * order.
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

public final class OrderDeliveryActivityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TitleBar titleBar;

  private OrderDeliveryActivityListBinding(@NonNull RelativeLayout rootView,
      @NonNull HqwxRefreshLayout refreshLayout, @NonNull LoadingDataStatusView statusView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDeliveryActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no parent-derived layout params, and the caller
    // must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself; attaching happens below only on
    // request, and then the parent must not be null.
    View root = inflater.inflate(R.layout.order_delivery_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDeliveryActivityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // The break jumps past the return to the throw, carrying the last name stored in missingId.
    missingId: {
      missingId = "refreshLayout";
      HqwxRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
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

      // The cast assumes the inflated root is a RelativeLayout.
      return new OrderDeliveryActivityListBinding((RelativeLayout) rootView, refreshLayout,
          statusView, titleBar);
    }
    // If only R.id.title_bar is absent, the first two lookups pass and the message ends with
    // titleBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
