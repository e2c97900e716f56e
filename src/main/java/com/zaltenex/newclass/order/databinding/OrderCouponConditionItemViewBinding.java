/*
 * Binds a coupon condition item row: background and icon images, the goods detail container and
 * four text views. inflate produces the row's root and passes it to bind, which resolves the seven
 * children by id in order. The binding is built only when all seven are present; otherwise bind
 * throws a NullPointerException carrying the label of the first one missing.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderCouponConditionItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView goodsBg;

  /**
   * goodsDetail is a RelativeLayout inside the row, separate from the private root that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout goodsDetail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView noDetailInfoText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView thirdCouponDescriptionText;

  /**
   * Four TextView and two ImageView parameters are positional, so swapping two of the same type
   * still compiles but binds the wrong views.
   */
  private OrderCouponConditionItemViewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView goodsBg, @NonNull RelativeLayout goodsDetail, @NonNull ImageView icon,
      @NonNull TextView introText, @NonNull TextView noDetailInfoText, @NonNull TextView priceText,
      @NonNull TextView thirdCouponDescriptionText) {
    this.rootLayout = rootLayout;
    this.goodsBg = goodsBg;
    this.goodsDetail = goodsDetail;
    this.icon = icon;
    this.introText = introText;
    this.noDetailInfoText = noDetailInfoText;
    this.priceText = priceText;
    this.thirdCouponDescriptionText = thirdCouponDescriptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderCouponConditionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCouponConditionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params, but the view is attached only in the branch below;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.order_coupon_condition_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCouponConditionItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; missingId holds its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.goods_bg;
      missingId = "goodsBg";
      ImageView goodsBg = rootView.findViewById(id);
      if (goodsBg == null) {
        break missingId;
      }

      id = R.id.goods_detail;
      missingId = "goodsDetail";
      RelativeLayout goodsDetail = rootView.findViewById(id);
      if (goodsDetail == null) {
        break missingId;
      }

      id = R.id.icon;
      missingId = "icon";
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_intro;
      // The label is textIntro while the field is introText; error messages use the label.
      missingId = "textIntro";
      TextView introText = rootView.findViewById(id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.text_no_detail_info;
      missingId = "textNoDetailInfo";
      TextView noDetailInfoText = rootView.findViewById(id);
      if (noDetailInfoText == null) {
        break missingId;
      }

      id = R.id.text_price;
      missingId = "textPrice";
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.text_third_coupon_description;
      missingId = "textThirdCouponDescription";
      TextView thirdCouponDescriptionText = rootView.findViewById(id);
      if (thirdCouponDescriptionText == null) {
        break missingId;
      }

      // All seven lookups have succeeded by this point; the root must be a RelativeLayout or the
      // cast throws.
      return new OrderCouponConditionItemViewBinding((RelativeLayout) rootView, goodsBg, goodsDetail, icon, introText, noDetailInfoText, priceText, thirdCouponDescriptionText);
    }
    // Example: if text_price is missing, lookups stop after text_no_detail_info and the message
    // ends with textPrice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
