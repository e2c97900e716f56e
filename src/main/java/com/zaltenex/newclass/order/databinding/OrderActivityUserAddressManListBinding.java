/*
 * Holds typed references to the address list screen's add view, refresh container, title bar and
 * status view. inflate builds the layout and passes its root to bind, which finds the four
 * children by id and throws a NullPointerException naming the first one missing.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class OrderActivityUserAddressManListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView addAddressView;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LoadingDataStatusView statusView;

  /**
   * Reached only from bind, after all four lookups returned non-null views.
   */
  private OrderActivityUserAddressManListBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView addAddressView, @NonNull HqwxRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar, @NonNull LoadingDataStatusView statusView) {
    this.rootLayout = rootLayout;
    this.addAddressView = addAddressView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderActivityUserAddressManListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityUserAddressManListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and then attached by hand, so a null parent works only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.order_activity_user_address_man_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityUserAddressManListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; missingId holds its binding name.
    int id;
    String missingId;
    // Lookups run in the order add view, refresh layout, title bar, status view; when several are
    // absent, only the first of these is reported.
    missingId: {
      id = R.id.add_user_address_view;
      missingId = "addUserAddressView";
      TextView addAddressView = rootView.findViewById(id);
      if (addAddressView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      missingId = "refreshLayout";
      HqwxRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_address_list_status_view;
      missingId = "userAddressListStatusView";
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new OrderActivityUserAddressManListBinding((LinearLayout) rootView, addAddressView,
          refreshLayout, titleBar, statusView);
    }
    // Example: a layout lacking user_address_list_status_view passes the first three checks and
    // fails here with "Missing required view with ID: userAddressListStatusView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
