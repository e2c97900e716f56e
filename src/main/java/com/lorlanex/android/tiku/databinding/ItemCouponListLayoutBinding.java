/*
 * Binds the coupon list item layout, which has a LinearLayout root, to eight typed child fields.
 * Callers either go through inflate, which hands the new root to bind, or pass an existing view of
 * this layout straight to bind. bind looks up the children in a fixed order. It then either
 * returns a binding holding all of them or throws, naming the first one that is absent.
 */
package com.lorlanex.android.tiku.databinding;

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

import com.lorlanex.android.tiku.R;

/**
 * Fields are public final and set once by the private constructor, so callers read them directly
 * but cannot replace them.
 */
public final class ItemCouponListLayoutBinding implements ViewBinding {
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

  /**
   * Receives the views bind found, in the same order as its lookups; it checks nothing.
   */
  private ItemCouponListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemCouponDescLayout,
      @NonNull TextView itemCouponEffectTimeRangeView, @NonNull TextView itemCouponNameView,
      @NonNull ImageView itemCouponStatusView, @NonNull LinearLayout itemCouponTypeLayout,
      @NonNull TextView itemCouponTypeNoDetailInfo, @NonNull TextView itemCouponTypeOfferDesc,
      @NonNull TextView itemCouponTypeUseCondition) {
    this.rootView = rootView;
    this.itemCouponDescLayout = itemCouponDescLayout;
    this.itemCouponEffectTimeRangeView = itemCouponEffectTimeRangeView;
    this.itemCouponNameView = itemCouponNameView;
    this.itemCouponStatusView = itemCouponStatusView;
    this.itemCouponTypeLayout = itemCouponTypeLayout;
    this.itemCouponTypeNoDetailInfo = itemCouponTypeNoDetailInfo;
    this.itemCouponTypeOfferDesc = itemCouponTypeOfferDesc;
    this.itemCouponTypeUseCondition = itemCouponTypeUseCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attach, so the root comes back
   * detached.
   */
  @NonNull
  public static ItemCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root instead of the parent; the parent
    // still supplies LayoutParams, and attaching follows below.
    View root = inflater.inflate(R.layout.item_coupon_list_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing one can be reported.
    int id;
    String missingId;
    // Any null lookup breaks out of this labeled block to the throw, skipping the return;
    // missingId then holds the name set just before that lookup.
    missingId: {
      id = R.id.item_coupon_desc_layout;
      missingId = "itemCouponDescLayout";
      RelativeLayout itemCouponDescLayout = rootView.findViewById(id);
      if (itemCouponDescLayout == null) {
        break missingId;
      }

      id = R.id.item_coupon_effect_time_range_view;
      missingId = "itemCouponEffectTimeRangeView";
      TextView itemCouponEffectTimeRangeView = rootView.findViewById(id);
      if (itemCouponEffectTimeRangeView == null) {
        break missingId;
      }

      id = R.id.item_coupon_name_view;
      missingId = "itemCouponNameView";
      TextView itemCouponNameView = rootView.findViewById(id);
      if (itemCouponNameView == null) {
        break missingId;
      }

      id = R.id.item_coupon_status_view;
      missingId = "itemCouponStatusView";
      // The declared type is enforced on assignment: a view with this id that is not an ImageView
      // throws ClassCastException here rather than being reported as missing.
      ImageView itemCouponStatusView = rootView.findViewById(id);
      if (itemCouponStatusView == null) {
        break missingId;
      }

      id = R.id.item_coupon_type_layout;
      missingId = "itemCouponTypeLayout";
      LinearLayout itemCouponTypeLayout = rootView.findViewById(id);
      if (itemCouponTypeLayout == null) {
        break missingId;
      }

      id = R.id.item_coupon_type_no_detail_info;
      missingId = "itemCouponTypeNoDetailInfo";
      TextView itemCouponTypeNoDetailInfo = rootView.findViewById(id);
      if (itemCouponTypeNoDetailInfo == null) {
        break missingId;
      }

      id = R.id.item_coupon_type_offer_desc;
      missingId = "itemCouponTypeOfferDesc";
      TextView itemCouponTypeOfferDesc = rootView.findViewById(id);
      if (itemCouponTypeOfferDesc == null) {
        break missingId;
      }

      id = R.id.item_coupon_type_use_condition;
      missingId = "itemCouponTypeUseCondition";
      TextView itemCouponTypeUseCondition = rootView.findViewById(id);
      if (itemCouponTypeUseCondition == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root itself must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ItemCouponListLayoutBinding((LinearLayout) rootView, itemCouponDescLayout,
          itemCouponEffectTimeRangeView, itemCouponNameView, itemCouponStatusView,
          itemCouponTypeLayout, itemCouponTypeNoDetailInfo, itemCouponTypeOfferDesc,
          itemCouponTypeUseCondition);
    }
    // Example: if item_coupon_name_view is absent, the message ends in itemCouponNameView and the
    // five lookups after it are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
