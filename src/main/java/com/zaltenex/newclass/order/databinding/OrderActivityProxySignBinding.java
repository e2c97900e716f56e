/*
 * Binds the status view and title bar of order_activity_proxy_sign under a LinearLayout root. bind
 * looks both up and throws on the first one absent. Only then does it build the binding, so
 * callers of inflate or bind always get both views non-null.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class OrderActivityProxySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TitleBar titleBar;

  private OrderActivityProxySignBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingDataStatusView statusView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityProxySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityProxySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned root is this layout's top view; attaching, when
    // requested, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.order_activity_proxy_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityProxySignBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the first missing view can be reported.
    String missingId;
    missingView: {
      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingView;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingView;
      }

      // The LinearLayout cast runs last; a root of another class throws ClassCastException even
      // though both lookups passed.
      return new OrderActivityProxySignBinding((LinearLayout) rootView, statusView, titleBar);
    }
    // Example: with status_view absent the message ends in statusView, and titleBar is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
