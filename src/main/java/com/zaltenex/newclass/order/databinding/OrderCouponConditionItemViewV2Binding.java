/*
 * Binds the second variant of the coupon condition item. Its views are the goods detail container,
 * a guideline, three constraint containers and three text views. inflate creates the root and
 * passes it to bind, which resolves the eight children by id in a fixed order. bind throws a
 * NullPointerException with the label of the first missing one.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderCouponConditionItemViewV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout goodsDetail;

  @NonNull
  public final Guideline guideLine;

  /**
   * firstLayout, secondLayout and thirdLayout come from ids layout1, layout2 and layout3; those
   * ids are also the labels used in error messages.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView priceText;

  /**
   * Three ConstraintLayout and three TextView parameters share types, so their order must match
   * the lookup order in bind exactly.
   */
  private OrderCouponConditionItemViewV2Binding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout goodsDetail, @NonNull Guideline guideLine,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull TextView introText,
      @NonNull TextView goodsNameText, @NonNull TextView priceText) {
    this.rootLayout = rootLayout;
    this.goodsDetail = goodsDetail;
    this.guideLine = guideLine;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.introText = introText;
    this.goodsNameText = goodsNameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderCouponConditionItemViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCouponConditionItemViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the inflated root's layout params, but the root is attached only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.order_coupon_condition_item_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCouponConditionItemViewV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; missingId holds its binding name.
    int id;
    String missingId;
    // Lookups follow the constructor's order: goods detail, guideline, the three layouts, then the
    // three texts.
    missingId: {
      id = R.id.goods_detail;
      missingId = "goodsDetail";
      RelativeLayout goodsDetail = rootView.findViewById(id);
      if (goodsDetail == null) {
        break missingId;
      }

      id = R.id.guide_line;
      missingId = "guideLine";
      // The result of findViewById is cast to Guideline at this assignment, so a view of another
      // type with this id throws a ClassCastException instead of reaching the missing-view error.
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.layout1;
      missingId = "layout1";
      ConstraintLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.layout2;
      missingId = "layout2";
      ConstraintLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.layout3;
      missingId = "layout3";
      ConstraintLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.text_intro;
      missingId = "textIntro";
      TextView introText = rootView.findViewById(id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      // The label tvGoodsName mirrors the resource id tv_goods_name, not the field goodsNameText.
      missingId = "tvGoodsName";
      TextView goodsNameText = rootView.findViewById(id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      missingId = "tvPrice";
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      return new OrderCouponConditionItemViewV2Binding((RelativeLayout) rootView, goodsDetail,
          guideLine, firstLayout, secondLayout, thirdLayout, introText, goodsNameText, priceText);
    }
    // Example: with layout2 absent, firstLayout is found, the next lookup returns null, and the
    // message ends with layout2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
