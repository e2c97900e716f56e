/*
 * Binds a ConstraintLayout root that holds a bottom line image and a ProxySignView, and exposes
 * both as public final fields. inflate builds the layout and passes its root to bind. bind looks
 * up each child by ID in a fixed order. It either constructs the binding or throws
 * NullPointerException naming the first absent view, so callers get a fully filled binding or none
 * at all.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.widget.ProxySignView;

public final class OrderWidgetAloneProxySignViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final ProxySignView proxySignView;

  private OrderWidgetAloneProxySignViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomLine, @NonNull ProxySignView proxySignView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.proxySignView = proxySignView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWidgetAloneProxySignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWidgetAloneProxySignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; addView happens separately so that the
    // inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.order_widget_alone_proxy_sign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWidgetAloneProxySignViewBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; the block is left at the first one not found.
    String missingId;
    // Each lookup sets missingId before searching. For example, if iv_alone_proxy_sign_bottom_line
    // is absent, the message ends with ivAloneProxySignBottomLine and order_proxy_sign_view is
    // never searched.
    missingId: {
      missingId = "ivAloneProxySignBottomLine";
      ImageView bottomLine = rootView.findViewById(R.id.iv_alone_proxy_sign_bottom_line);
      if (bottomLine == null) {
        break missingId;
      }

      missingId = "orderProxySignView";
      ProxySignView proxySignView = rootView.findViewById(R.id.order_proxy_sign_view);
      if (proxySignView == null) {
        break missingId;
      }

      return new OrderWidgetAloneProxySignViewBinding((ConstraintLayout) rootView, bottomLine,
          proxySignView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
