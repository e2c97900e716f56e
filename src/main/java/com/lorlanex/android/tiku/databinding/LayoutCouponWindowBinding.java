/*
 * Wraps the inflated coupon-window layout so callers reach its two radio buttons, radio group and
 * list through typed fields. Both inflate overloads inflate the layout resource and pass the root
 * to bind. bind looks up all four children by ID and builds the binding only when every one is
 * present; otherwise it throws, naming the first view it could not find.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutCouponWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbCouponUnusable;

  @NonNull
  public final RadioButton rbCouponUsable;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgCoupon;

  private LayoutCouponWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbCouponUnusable, @NonNull RadioButton rbCouponUsable,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgCoupon) {
    this.rootView = rootView;
    this.rbCouponUnusable = rbCouponUnusable;
    this.rbCouponUsable = rbCouponUsable;
    this.recyclerView = recyclerView;
    this.rgCoupon = rgCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout parameters, but false keeps it
    // detached. The addView below attaches it only on request, so attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_coupon_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.rb_coupon_unusable;
      RadioButton rbCouponUnusable = rootView.findViewById(id);
      if (rbCouponUnusable == null) {
        missingId = "rbCouponUnusable";
        break missingId;
      }

      id = R.id.rb_coupon_usable;
      RadioButton rbCouponUsable = rootView.findViewById(id);
      if (rbCouponUsable == null) {
        missingId = "rbCouponUsable";
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.rg_coupon;
      RadioGroup rgCoupon = rootView.findViewById(id);
      if (rgCoupon == null) {
        missingId = "rgCoupon";
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, not with the missing-view exception.
      return new LayoutCouponWindowBinding((ConstraintLayout) rootView, rbCouponUnusable,
          rbCouponUsable, recyclerView, rgCoupon);
    }
    // For example, if rb_coupon_unusable is found but rb_coupon_usable is not, control breaks at
    // the second check and the message reads "Missing required view with ID: rbCouponUsable".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
