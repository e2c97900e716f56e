/*
 * Wraps the root of the order_coupon_item_goods layout, a GoodsCardView with no child views bound,
 * so the binding exposes only that root. inflate builds the view and passes it to bind, which
 * checks it for null and casts it.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.goodscardview.GoodsCardView;

public final class OrderCouponItemGoodsBinding implements ViewBinding {
  @NonNull
  private final GoodsCardView rootView;

  private OrderCouponItemGoodsBinding(@NonNull GoodsCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoodsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCouponItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCouponItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the card itself; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.order_coupon_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCouponItemGoodsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a GoodsCardView.
    return new OrderCouponItemGoodsBinding((GoodsCardView) rootView);
  }
}
