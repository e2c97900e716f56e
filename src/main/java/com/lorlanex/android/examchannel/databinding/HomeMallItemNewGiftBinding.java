/*
 * Binds the home_mall_item_new_gift layout: two coupon containers, each with an image, a discount
 * text and a use-condition text, plus a title image, a subtitle and a "more" text, all under a
 * ConstraintLayout root. inflate produces the tree and calls bind. bind looks up the eleven child
 * views in a fixed order and only then calls the private constructor, so an instance never has a
 * null field. A missing view stops binding with a NullPointerException that names its field.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;

public final class HomeMallItemNewGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two coupon containers are ConstraintLayouts as well. The lookups under
   * R.id.coupon_1_container and R.id.coupon_2_container must find that type, or the casts in bind
   * throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout coupon1Container;

  @NonNull
  public final ConstraintLayout coupon2Container;

  @NonNull
  public final ImageView ivCoupon1;

  @NonNull
  public final ImageView ivCoupon2;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView tvDiscountValue1;

  @NonNull
  public final TextView tvDiscountValue2;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvUseCondition1;

  @NonNull
  public final TextView tvUseCondition2;

  /**
   * The parameters come in the same order as the arguments in bind. Most share the types TextView
   * or ImageView, so a change in either place has to keep the two lists aligned, because swapped
   * arguments would still compile.
   */
  private HomeMallItemNewGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coupon1Container, @NonNull ConstraintLayout coupon2Container,
      @NonNull ImageView ivCoupon1, @NonNull ImageView ivCoupon2, @NonNull ImageView ivTitle,
      @NonNull TextView more, @NonNull TextView tvDiscountValue1,
      @NonNull TextView tvDiscountValue2, @NonNull TextView tvSubtitle,
      @NonNull TextView tvUseCondition1, @NonNull TextView tvUseCondition2) {
    this.rootView = rootView;
    this.coupon1Container = coupon1Container;
    this.coupon2Container = coupon2Container;
    this.ivCoupon1 = ivCoupon1;
    this.ivCoupon2 = ivCoupon2;
    this.ivTitle = ivTitle;
    this.more = more;
    this.tvDiscountValue1 = tvDiscountValue1;
    this.tvDiscountValue2 = tvDiscountValue2;
    this.tvSubtitle = tvSubtitle;
    this.tvUseCondition1 = tvUseCondition1;
    this.tvUseCondition2 = tvUseCondition2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMallItemNewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false gives the root its layout params without
   * attaching it. The explicit addView then attaches only on request and dereferences parent.
   */
  @NonNull
  public static HomeMallItemNewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_mall_item_new_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMallItemNewGiftBinding bind(@NonNull View rootView) {
    // missingId always holds the field name of the lookup in progress, and the first null result
    // breaks out of the block. The order runs from the containers to the coupon images, the title,
    // more, both discount texts, the subtitle and both conditions. If both iv_title and
    // tv_subtitle are absent, only "ivTitle" is reported, because it is the fifth lookup and
    // tvSubtitle is the ninth.
    String missingId;
    missingId: {
      missingId = "coupon1Container";
      ConstraintLayout coupon1Container = (ConstraintLayout) rootView.findViewById(R.id.coupon_1_container);
      if (coupon1Container == null) {
        break missingId;
      }

      missingId = "coupon2Container";
      ConstraintLayout coupon2Container = (ConstraintLayout) rootView.findViewById(R.id.coupon_2_container);
      if (coupon2Container == null) {
        break missingId;
      }

      missingId = "ivCoupon1";
      ImageView ivCoupon1 = (ImageView) rootView.findViewById(R.id.iv_coupon_1);
      if (ivCoupon1 == null) {
        break missingId;
      }

      missingId = "ivCoupon2";
      ImageView ivCoupon2 = (ImageView) rootView.findViewById(R.id.iv_coupon_2);
      if (ivCoupon2 == null) {
        break missingId;
      }

      missingId = "ivTitle";
      ImageView ivTitle = (ImageView) rootView.findViewById(R.id.iv_title);
      if (ivTitle == null) {
        break missingId;
      }

      missingId = "more";
      // Here the field name and the id are both "more", so a failure reports "Missing required
      // view with ID: more".
      TextView more = (TextView) rootView.findViewById(R.id.more);
      if (more == null) {
        break missingId;
      }

      missingId = "tvDiscountValue1";
      TextView tvDiscountValue1 = (TextView) rootView.findViewById(R.id.tv_discount_value_1);
      if (tvDiscountValue1 == null) {
        break missingId;
      }

      missingId = "tvDiscountValue2";
      TextView tvDiscountValue2 = (TextView) rootView.findViewById(R.id.tv_discount_value_2);
      if (tvDiscountValue2 == null) {
        break missingId;
      }

      missingId = "tvSubtitle";
      TextView tvSubtitle = (TextView) rootView.findViewById(R.id.tv_subtitle);
      if (tvSubtitle == null) {
        break missingId;
      }

      missingId = "tvUseCondition1";
      TextView tvUseCondition1 = (TextView) rootView.findViewById(R.id.tv_use_condition_1);
      if (tvUseCondition1 == null) {
        break missingId;
      }

      missingId = "tvUseCondition2";
      TextView tvUseCondition2 = (TextView) rootView.findViewById(R.id.tv_use_condition_2);
      if (tvUseCondition2 == null) {
        break missingId;
      }

      // The twelve arguments, including the root, follow the constructor's parameter order. This
      // return is reached only after all eleven child lookups have found a view.
      return new HomeMallItemNewGiftBinding((ConstraintLayout) rootView, coupon1Container,
          coupon2Container, ivCoupon1, ivCoupon2, ivTitle, more, tvDiscountValue1, tvDiscountValue2,
          tvSubtitle, tvUseCondition1, tvUseCondition2);
    }
    // The message is built from the field name recorded last, not from the resource id. For
    // example, a failed R.id.tv_use_condition_2 lookup reports "tvUseCondition2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
