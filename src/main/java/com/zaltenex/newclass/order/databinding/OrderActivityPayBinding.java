/*
 * Binds the pay button, the two tip texts and the title bar of order_activity_pay, rooted at a
 * ConstraintLayout. inflate creates the tree and passes it to bind. bind looks up the four views
 * in field order and throws NullPointerException on the first absent one; otherwise it builds a
 * binding whose references never change.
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

public final class OrderActivityPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Button field, so the view under btn_pay must be a Button or a subclass; bind casts it
   * implicitly.
   */
  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextView jdpayTips;

  @NonNull
  public final TextView payTips;

  @NonNull
  public final TitleBar titleBar;

  private OrderActivityPayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull TextView jdpayTips, @NonNull TextView payTips, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnPay = btnPay;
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
  public static OrderActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true and parent null,
    // addView on the next line throws.
    View root = inflater.inflate(R.layout.order_activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityPayBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the first missing view can be reported.
    String missingId;
    missingView: {
      missingId = "btnPay";
      Button btnPay = rootView.findViewById(R.id.btn_pay);
      if (btnPay == null) {
        break missingView;
      }

      // If several views are missing, only the first in this sequence is named; for example,
      // jdpayTips is named before payTips.
      missingId = "jdpayTips";
      TextView jdpayTips = rootView.findViewById(R.id.jdpay_tips);
      if (jdpayTips == null) {
        break missingView;
      }

      missingId = "payTips";
      TextView payTips = rootView.findViewById(R.id.pay_tips);
      if (payTips == null) {
        break missingView;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingView;
      }

      return new OrderActivityPayBinding((ConstraintLayout) rootView, btnPay, jdpayTips, payTips,
          titleBar);
    }
    // Example: a layout with btn_pay but no jdpay_tips gives Missing required view with ID:
    // jdpayTips.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
