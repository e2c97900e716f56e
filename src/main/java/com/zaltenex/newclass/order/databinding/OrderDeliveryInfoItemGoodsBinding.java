/*
 * Binds the order_delivery_info_item_goods layout: a ConstraintLayout root with a plain View, an
 * ImageView and two TextViews held in final fields. inflate produces the tree and calls bind. bind
 * finds the four children by ID in field order and constructs the binding only when all exist. The
 * first missing child ends the search with a NullPointerException carrying its field name.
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

public final class OrderDeliveryInfoItemGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View circle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textDetailInfo;

  @NonNull
  public final TextView textGuide;

  private OrderDeliveryInfoItemGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View circle, @NonNull ImageView icon, @NonNull TextView textDetailInfo,
      @NonNull TextView textGuide) {
    this.rootView = rootView;
    this.circle = circle;
    this.icon = icon;
    this.textDetailInfo = textDetailInfo;
    this.textGuide = textGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDeliveryInfoItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryInfoItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root; the parent, if any, only
    // supplies layout params, and it must be non-null when attachToParent triggers addView.
    View root = inflater.inflate(R.layout.order_delivery_info_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDeliveryInfoItemGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId is updated before each lookup, so when a lookup returns null the break carries
    // that child's name and the remaining lookups are skipped.
    missingId: {
      missingId = "circle";
      View circle = rootView.findViewById(R.id.circle);
      if (circle == null) {
        break missingId;
      }

      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "textDetailInfo";
      TextView textDetailInfo = rootView.findViewById(R.id.text_detail_info);
      if (textDetailInfo == null) {
        break missingId;
      }

      missingId = "textGuide";
      TextView textGuide = rootView.findViewById(R.id.text_guide);
      if (textGuide == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout for the
      // cast to pass.
      return new OrderDeliveryInfoItemGoodsBinding((ConstraintLayout) rootView, circle, icon,
          textDetailInfo, textGuide);
    }
    // For example, if R.id.icon is absent the circle lookup passes first and the message reads
    // "Missing required view with ID: icon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
