/*
 * Binds the eight views of one coupon list item under a RelativeLayout root: a
 * CouponConditionView, a check box, a status image, a description panel and several text views.
 * Callers reach them through inflate or bind; both run the same ordered lookups, which either
 * produce a binding with every field set or throw. Some field names drop the item_coupon prefix of
 * their IDs, so exception messages use names that differ from the fields.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.coupon.widget.CouponConditionView;
import com.zaltenex.newclass.order.R;

/**
 * The private constructor leaves bind as the only factory, and all fields are final.
 */
public final class OrderItemCouponListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activeNoStart;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed as CouponConditionView, so the view with ID coupon_item_view must be of that class or a
   * subclass.
   */
  @NonNull
  public final CouponConditionView couponItemView;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final TextView effectTimeRangeView;

  @NonNull
  public final TextView couponNameView;

  @NonNull
  public final ImageView statusView;

  @NonNull
  public final TextView textSee;

  /**
   * Receives views only from bind, in lookup order; the constructor itself does no checking.
   */
  private OrderItemCouponListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activeNoStart, @NonNull CheckBox checkBox,
      @NonNull CouponConditionView couponItemView, @NonNull ConstraintLayout descLayout,
      @NonNull TextView effectTimeRangeView, @NonNull TextView couponNameView,
      @NonNull ImageView statusView, @NonNull TextView textSee) {
    this.rootView = rootView;
    this.activeNoStart = activeNoStart;
    this.checkBox = checkBox;
    this.couponItemView = couponItemView;
    this.descLayout = descLayout;
    this.effectTimeRangeView = effectTimeRangeView;
    this.couponNameView = couponNameView;
    this.statusView = statusView;
    this.textSee = textSee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout_ attributes get no params until the root is added to a
   * container.
   */
  @NonNull
  public static OrderItemCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static OrderItemCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the method, not the inflater, decides whether to
    // attach, and the return value is always the item root.
    View root = inflater.inflate(R.layout.order_item_coupon_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static OrderItemCouponListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing names the exception.
    int id;
    String missingId;
    // Leaving the block by break skips the return and reaches the throw, with missingId naming the
    // view that was not found.
    missingId: {
      id = R.id.active_no_start;
      missingId = "activeNoStart";
      TextView activeNoStart = rootView.findViewById(id);
      if (activeNoStart == null) {
        break missingId;
      }

      id = R.id.checkBox;
      missingId = "checkBox";
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.coupon_item_view;
      missingId = "couponItemView";
      CouponConditionView couponItemView = rootView.findViewById(id);
      if (couponItemView == null) {
        break missingId;
      }

      // The message name comes from the ID, "itemCouponDescLayout", while the field is descLayout;
      // the same holds for the next three lookups.
      id = R.id.item_coupon_desc_layout;
      missingId = "itemCouponDescLayout";
      ConstraintLayout descLayout = rootView.findViewById(id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.item_coupon_effect_time_range_view;
      missingId = "itemCouponEffectTimeRangeView";
      TextView effectTimeRangeView = rootView.findViewById(id);
      if (effectTimeRangeView == null) {
        break missingId;
      }

      id = R.id.item_coupon_name_view;
      missingId = "itemCouponNameView";
      TextView couponNameView = rootView.findViewById(id);
      if (couponNameView == null) {
        break missingId;
      }

      id = R.id.item_coupon_status_view;
      missingId = "itemCouponStatusView";
      ImageView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.text_see;
      missingId = "textSee";
      TextView textSee = rootView.findViewById(id);
      if (textSee == null) {
        break missingId;
      }

      // Reached only after all eight views were found.
      return new OrderItemCouponListLayoutBinding((RelativeLayout) rootView, activeNoStart,
          checkBox, couponItemView, descLayout, effectTimeRangeView, couponNameView, statusView,
          textSee);
    }
    // For example, if item_coupon_status_view is absent the message ends in
    // "itemCouponStatusView", and the lookups after it are never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
