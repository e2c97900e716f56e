/*
 * Binds the order_activity_enroll_success layout, a ConstraintLayout root with a TitleBar and a
 * WSPaySuccessLayout, to final fields. The inflate overloads inflate unattached and pass the root
 * to bind. bind checks both IDs and builds the object only when both views exist and the root is a
 * ConstraintLayout.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.wechatsale.widget.WSPaySuccessLayout;

public final class OrderActivityEnrollSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WSPaySuccessLayout wsLayout;

  private OrderActivityEnrollSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull WSPaySuccessLayout wsLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.wsLayout = wsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityEnrollSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityEnrollSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_activity_enroll_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityEnrollSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    // If R.id.title_bar is absent the loop breaks with "titleBar"; otherwise a missing ws_layout
    // reports "wsLayout".
    missingId: {
      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "wsLayout";
      WSPaySuccessLayout wsLayout = rootView.findViewById(R.id.ws_layout);
      if (wsLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new OrderActivityEnrollSuccessBinding((ConstraintLayout) rootView, titleBar,
          wsLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
