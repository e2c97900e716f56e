/*
 * Holds direct references to the ten child views of the order_coupon_item_detail layout and to its
 * ConstraintLayout root, so callers read fields instead of repeating lookups. Either inflate
 * overload creates the view tree and hands it to bind. bind looks up each child by resource ID in
 * a fixed order and passes them all to the private constructor. The constructor is private, so
 * bind is the only path to an instance and each final field is set once from a successful lookup.
 * A missing child stops construction with a NullPointerException naming the first absent field.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderCouponItemDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract while
   * returning the root typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDashDivider;

  @NonNull
  public final ImageView ivDotLeft;

  @NonNull
  public final ImageView ivDotRight;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvActiveNoStart;

  @NonNull
  public final TextView tvCouponCondition;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTime;

  private OrderCouponItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDashDivider, @NonNull ImageView ivDotLeft,
      @NonNull ImageView ivDotRight, @NonNull ImageView ivStatus,
      @NonNull TextView tvActiveNoStart, @NonNull TextView tvCouponCondition,
      @NonNull TextView tvCouponType, @NonNull TextView tvDesc, @NonNull TextView tvRule,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDashDivider = ivDashDivider;
    this.ivDotLeft = ivDotLeft;
    this.ivDotRight = ivDotRight;
    this.ivStatus = ivStatus;
    this.tvActiveNoStart = tvActiveNoStart;
    this.tvCouponCondition = tvCouponCondition;
    this.tvCouponType = tvCouponType;
    this.tvDesc = tvDesc;
    this.tvRule = tvRule;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCouponItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without layout params from any
    // parent and is left detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCouponItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout_ attributes. Attach is always false here, so inflate returns the new root rather than
    // the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.order_coupon_item_detail, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCouponItemDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Each lookup first records its field name in missingId, and a null result breaks out to the
    // throw below with that name still set. Lookups run in field order, so if two children are
    // absent the message names the earlier one, for example ivDotLeft before tvTime.
    missingId: {
      missingId = "ivDashDivider";
      ImageView ivDashDivider = rootView.findViewById(R.id.iv_dash_divider);
      if (ivDashDivider == null) {
        break missingId;
      }

      missingId = "ivDotLeft";
      ImageView ivDotLeft = rootView.findViewById(R.id.iv_dot_left);
      if (ivDotLeft == null) {
        break missingId;
      }

      missingId = "ivDotRight";
      ImageView ivDotRight = rootView.findViewById(R.id.iv_dot_right);
      if (ivDotRight == null) {
        break missingId;
      }

      missingId = "ivStatus";
      ImageView ivStatus = rootView.findViewById(R.id.iv_status);
      if (ivStatus == null) {
        break missingId;
      }

      missingId = "tvActiveNoStart";
      TextView tvActiveNoStart = rootView.findViewById(R.id.tv_active_no_start);
      if (tvActiveNoStart == null) {
        break missingId;
      }

      missingId = "tvCouponCondition";
      TextView tvCouponCondition = rootView.findViewById(R.id.tv_coupon_condition);
      if (tvCouponCondition == null) {
        break missingId;
      }

      missingId = "tvCouponType";
      TextView tvCouponType = rootView.findViewById(R.id.tv_coupon_type);
      if (tvCouponType == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvRule";
      TextView tvRule = rootView.findViewById(R.id.tv_rule);
      if (tvRule == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast assumes the layout's root element is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new OrderCouponItemDetailBinding((ConstraintLayout) rootView, ivDashDivider, ivDotLeft,
          ivDotRight, ivStatus, tvActiveNoStart, tvCouponCondition, tvCouponType, tvDesc, tvRule,
          tvTime);
    }
    // Only reached through a break, so missingId holds the label of the child that was null, for
    // example "Missing required view with ID: ivStatus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
