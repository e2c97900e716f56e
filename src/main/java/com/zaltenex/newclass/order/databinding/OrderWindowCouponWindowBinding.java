/*
 * Wraps the view tree of R.layout.order_window_coupon_window, whose root must be a LinearLayout,
 * and exposes a confirm view, two radio buttons, their radio group and a RecyclerView as final
 * fields. Inflate always ends in bind, which checks the five ids in order and then either builds
 * the binding or throws, naming the first missing view.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

/**
 * Only bind constructs this class, so every field is non-null once an instance exists.
 */
public final class OrderWindowCouponWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RadioButton rbCouponUnusable;

  @NonNull
  public final RadioButton rbCouponUsable;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgCoupon;

  private OrderWindowCouponWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull RadioButton rbCouponUnusable,
      @NonNull RadioButton rbCouponUsable, @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup rgCoupon) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rbCouponUnusable = rbCouponUnusable;
    this.rbCouponUsable = rbCouponUsable;
    this.recyclerView = recyclerView;
    this.rgCoupon = rgCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWindowCouponWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWindowCouponWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent is handled by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_window_coupon_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWindowCouponWindowBinding bind(@NonNull View rootView) {
    // Name of the view that was last looked up; reported if it is missing.
    String missingName;
    // Example: if rb_coupon_usable were missing, btnConfirm and rbCouponUnusable would already
    // have been found, missingName would be "rbCouponUsable", and the throw below would report
    // that name.
    missingId: {
      missingName = "btnConfirm";
      TextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingName = "rbCouponUnusable";
      RadioButton rbCouponUnusable = rootView.findViewById(R.id.rb_coupon_unusable);
      if (rbCouponUnusable == null) {
        break missingId;
      }

      missingName = "rbCouponUsable";
      RadioButton rbCouponUsable = rootView.findViewById(R.id.rb_coupon_usable);
      if (rbCouponUsable == null) {
        break missingId;
      }

      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingName = "rgCoupon";
      RadioGroup rgCoupon = rootView.findViewById(R.id.rg_coupon);
      if (rgCoupon == null) {
        break missingId;
      }

      // This LinearLayout cast is reached only when all five children exist, and it fails with
      // ClassCastException if the root is of another type.
      return new OrderWindowCouponWindowBinding((LinearLayout) rootView, btnConfirm,
          rbCouponUnusable, rbCouponUsable, recyclerView, rgCoupon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
