/*
 * Holds typed references to the four views of the order_activity_multiple_pay layout and its
 * ConstraintLayout root. inflate delegates to bind, which looks each view up in order and either
 * builds the binding or throws a NullPointerException naming the first missing one.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class OrderActivityMultiplePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by btn_pay, so a missing button is reported as btnPay, not under this field's name.
   */
  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView jdpayTips;

  @NonNull
  public final TextView payTips;

  @NonNull
  public final TitleBar titleBar;

  private OrderActivityMultiplePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button payButton, @NonNull TextView jdpayTips, @NonNull TextView payTips,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.jdpayTips = jdpayTips;
    this.payTips = payTips;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityMultiplePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityMultiplePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_activity_multiple_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityMultiplePayBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "btnPay";
      Button payButton = rootView.findViewById(R.id.btn_pay);
      if (payButton == null) {
        break missingId;
      }

      missingId = "jdpayTips";
      TextView jdpayTips = rootView.findViewById(R.id.jdpay_tips);
      if (jdpayTips == null) {
        break missingId;
      }

      missingId = "payTips";
      TextView payTips = rootView.findViewById(R.id.pay_tips);
      if (payTips == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's outer element is not a ConstraintLayout.
      return new OrderActivityMultiplePayBinding((ConstraintLayout) rootView, payButton, jdpayTips,
          payTips, titleBar);
    }
    // missingId is the name assigned just before the lookup that broke out, for example payTips
    // when pay_tips is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
