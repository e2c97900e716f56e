/*
 * Binds a gift row, rooted in a RelativeLayout, to a holder exposing its gift-type image and
 * gift-name text. inflate creates the row and passes it to bind, which looks up both children. If
 * either is absent, bind throws a NullPointerException naming the first one missing instead of
 * returning a partial holder.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailDuplicateSpecialWindowGiftInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView giftType;

  @NonNull
  public final TextView textGiftName;

  private MallGoodsDetailDuplicateSpecialWindowGiftInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView giftType, @NonNull TextView textGiftName) {
    this.rootView = rootView;
    this.giftType = giftType;
    this.textGiftName = textGiftName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailDuplicateSpecialWindowGiftInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailDuplicateSpecialWindowGiftInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The manual addView below keeps the row itself as
    // bind's input, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.mall_goods_detail_duplicate_special_window_gift_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailDuplicateSpecialWindowGiftInfoItemBinding bind(
      @NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "giftType";
      // gift_type is resolved only inside this row's tree, so other layouts using the same ID name
      // do not interfere. If it is missing, text_gift_name is never searched.
      ImageView giftType = (ImageView) rootView.findViewById(R.id.gift_type);
      if (giftType == null) {
        break missingId;
      }

      missingId = "textGiftName";
      TextView textGiftName = (TextView) rootView.findViewById(R.id.text_gift_name);
      if (textGiftName == null) {
        break missingId;
      }

      return new MallGoodsDetailDuplicateSpecialWindowGiftInfoItemBinding((RelativeLayout) rootView,
          giftType, textGiftName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
