/*
 * Binds one coupon row to a holder whose fields reach the coupon name, the validity period and the
 * status image. They also reach the type area with its offer, condition and no-detail texts, and
 * the take-coupon text. Callers either inflate a fresh row, optionally adding it to a parent, or
 * pass an existing row to bind. bind finds all nine children under the root and constructs the
 * holder only when none is null. Instances keep view references only, so each holder is tied to
 * the one view tree passed in.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailCouponInfoItemBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a row whose top-level view is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemCouponDescLayout;

  @NonNull
  public final TextView itemCouponEffectTimeRangeView;

  @NonNull
  public final TextView itemCouponNameView;

  @NonNull
  public final ImageView itemCouponStatusView;

  @NonNull
  public final LinearLayout itemCouponTypeLayout;

  @NonNull
  public final TextView itemCouponTypeNoDetailInfo;

  @NonNull
  public final TextView itemCouponTypeOfferDesc;

  @NonNull
  public final TextView itemCouponTypeUseCondition;

  @NonNull
  public final TextView textTakeCoupon;

  /**
   * Only bind calls this, after its null checks, so each field is non-null. Parameter order
   * matches bind's lookup order, and the final constructor call must keep that order.
   */
  private MallGoodsDetailCouponInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemCouponDescLayout,
      @NonNull TextView itemCouponEffectTimeRangeView, @NonNull TextView itemCouponNameView,
      @NonNull ImageView itemCouponStatusView, @NonNull LinearLayout itemCouponTypeLayout,
      @NonNull TextView itemCouponTypeNoDetailInfo, @NonNull TextView itemCouponTypeOfferDesc,
      @NonNull TextView itemCouponTypeUseCondition, @NonNull TextView textTakeCoupon) {
    this.rootView = rootView;
    this.itemCouponDescLayout = itemCouponDescLayout;
    this.itemCouponEffectTimeRangeView = itemCouponEffectTimeRangeView;
    this.itemCouponNameView = itemCouponNameView;
    this.itemCouponStatusView = itemCouponStatusView;
    this.itemCouponTypeLayout = itemCouponTypeLayout;
    this.itemCouponTypeNoDetailInfo = itemCouponTypeNoDetailInfo;
    this.itemCouponTypeOfferDesc = itemCouponTypeOfferDesc;
    this.itemCouponTypeUseCondition = itemCouponTypeUseCondition;
    this.textTakeCoupon = textTakeCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailCouponInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailCouponInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root. With true, the inflater would return
    // the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.mall_goods_detail_coupon_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailCouponInfoItemBinding bind(@NonNull View rootView) {
    // Set to each field name just before its lookup, so the throw after the block reports the
    // failing one. For example, with item_coupon_status_view missing, the message ends in
    // "itemCouponStatusView" and the five later lookups never run.
    String missingId;
    missingId: {
      missingId = "itemCouponDescLayout";
      RelativeLayout itemCouponDescLayout = (RelativeLayout) rootView.findViewById(R.id.item_coupon_desc_layout);
      if (itemCouponDescLayout == null) {
        break missingId;
      }

      missingId = "itemCouponEffectTimeRangeView";
      TextView itemCouponEffectTimeRangeView = (TextView) rootView.findViewById(R.id.item_coupon_effect_time_range_view);
      if (itemCouponEffectTimeRangeView == null) {
        break missingId;
      }

      missingId = "itemCouponNameView";
      TextView itemCouponNameView = (TextView) rootView.findViewById(R.id.item_coupon_name_view);
      if (itemCouponNameView == null) {
        break missingId;
      }

      missingId = "itemCouponStatusView";
      // The status view is an ImageView while most of its neighbours are TextViews. A type
      // mismatch in the layout shows up here as ClassCastException, not as a missing ID.
      ImageView itemCouponStatusView = (ImageView) rootView.findViewById(R.id.item_coupon_status_view);
      if (itemCouponStatusView == null) {
        break missingId;
      }

      missingId = "itemCouponTypeLayout";
      LinearLayout itemCouponTypeLayout = (LinearLayout) rootView.findViewById(R.id.item_coupon_type_layout);
      if (itemCouponTypeLayout == null) {
        break missingId;
      }

      missingId = "itemCouponTypeNoDetailInfo";
      TextView itemCouponTypeNoDetailInfo = (TextView) rootView.findViewById(R.id.item_coupon_type_no_detail_info);
      if (itemCouponTypeNoDetailInfo == null) {
        break missingId;
      }

      missingId = "itemCouponTypeOfferDesc";
      TextView itemCouponTypeOfferDesc = (TextView) rootView.findViewById(R.id.item_coupon_type_offer_desc);
      if (itemCouponTypeOfferDesc == null) {
        break missingId;
      }

      missingId = "itemCouponTypeUseCondition";
      TextView itemCouponTypeUseCondition = (TextView) rootView.findViewById(R.id.item_coupon_type_use_condition);
      if (itemCouponTypeUseCondition == null) {
        break missingId;
      }

      missingId = "textTakeCoupon";
      TextView textTakeCoupon = (TextView) rootView.findViewById(R.id.text_take_coupon);
      if (textTakeCoupon == null) {
        break missingId;
      }

      return new MallGoodsDetailCouponInfoItemBinding((LinearLayout) rootView,
          itemCouponDescLayout, itemCouponEffectTimeRangeView, itemCouponNameView,
          itemCouponStatusView, itemCouponTypeLayout, itemCouponTypeNoDetailInfo,
          itemCouponTypeOfferDesc, itemCouponTypeUseCondition, textTakeCoupon);
    }
    // Only reached through a break, since the success path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
