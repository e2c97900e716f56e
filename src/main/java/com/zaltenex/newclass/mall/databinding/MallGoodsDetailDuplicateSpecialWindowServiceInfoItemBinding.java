/*
 * Binds a service row, rooted in a RelativeLayout, to a holder with its icon image and
 * service-name text. Either inflate path ends in bind, which looks up the two children in order
 * and builds the holder only if both exist. Otherwise it throws a NullPointerException carrying
 * the name of the missing one.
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

public final class MallGoodsDetailDuplicateSpecialWindowServiceInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textServiceName;

  private MallGoodsDetailDuplicateSpecialWindowServiceInfoItemBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView textServiceName) {
    this.rootView = rootView;
    this.icon = icon;
    this.textServiceName = textServiceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailDuplicateSpecialWindowServiceInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailDuplicateSpecialWindowServiceInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the row as bind's root even when a parent is given. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mall_goods_detail_duplicate_special_window_service_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailDuplicateSpecialWindowServiceInfoItemBinding bind(
      @NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup. A row that has the icon but lacks text_service_name
    // therefore fails with "Missing required view with ID: textServiceName".
    missingId: {
      missingId = "icon";
      ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "textServiceName";
      TextView textServiceName = (TextView) rootView.findViewById(R.id.text_service_name);
      if (textServiceName == null) {
        break missingId;
      }

      return new MallGoodsDetailDuplicateSpecialWindowServiceInfoItemBinding(
          (RelativeLayout) rootView, icon, textServiceName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
