/*
 * Binds the trial-purchase bottom bar to a holder exposing its buy container, buy text, discount
 * text, original-price text and price widget. inflate hands the new root to bind, which resolves
 * the five child IDs. It builds the instance only when all five are found; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.PriceView;

public final class MallGoodsDetailBottomTrialLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buyLayout;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final PriceView priceView;

  private MallGoodsDetailBottomTrialLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buyLayout, @NonNull TextView buyText,
      @NonNull TextView discountText, @NonNull TextView originalPriceText,
      @NonNull PriceView priceView) {
    this.rootView = rootView;
    this.buyLayout = buyLayout;
    this.buyText = buyText;
    this.discountText = discountText;
    this.originalPriceText = originalPriceText;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailBottomTrialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailBottomTrialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching happens below, so bind gets the layout's
    // own root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_goods_detail_bottom_trial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailBottomTrialLayoutBinding bind(@NonNull View rootView) {
    // The names stored here follow the layout IDs rather than the field names. A failure therefore
    // reads, e.g., "Missing required view with ID: layoutBuy" although the field is buyLayout, so
    // trace such a message by the ID, not the field.
    String missingId;
    missingId: {
      missingId = "layoutBuy";
      ConstraintLayout buyLayout = (ConstraintLayout) rootView.findViewById(R.id.layout_buy);
      if (buyLayout == null) {
        break missingId;
      }

      missingId = "tvBuy";
      TextView buyText = (TextView) rootView.findViewById(R.id.tv_buy);
      if (buyText == null) {
        break missingId;
      }

      missingId = "tvDiscount";
      TextView discountText = (TextView) rootView.findViewById(R.id.tv_discount);
      if (discountText == null) {
        break missingId;
      }

      missingId = "tvOriginalPrice";
      TextView originalPriceText = (TextView) rootView.findViewById(R.id.tv_original_price);
      if (originalPriceText == null) {
        break missingId;
      }

      missingId = "tvPrice";
      // tv_price is cast to PriceView, not TextView. If the layout puts a different widget under
      // that ID, bind fails with ClassCastException instead of the missing-view message.
      PriceView priceView = (PriceView) rootView.findViewById(R.id.tv_price);
      if (priceView == null) {
        break missingId;
      }

      return new MallGoodsDetailBottomTrialLayoutBinding((ConstraintLayout) rootView, buyLayout,
          buyText, discountText, originalPriceText, priceView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
