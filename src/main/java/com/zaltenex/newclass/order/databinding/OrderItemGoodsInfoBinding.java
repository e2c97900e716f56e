/*
 * Turns a view tree inflated from order_item_goods_info into one object whose public fields point
 * at its six named children. inflate builds the tree and hands its root to bind, and bind can also
 * be called on a tree inflated elsewhere from the same layout. bind either returns a binding with
 * every field found or throws, so holders never see a null field.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

public final class OrderItemGoodsInfoBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftList;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  private OrderItemGoodsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull TextView tvGift, @NonNull TextView tvGiftList,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.tvGift = tvGift;
    this.tvGiftList = tvGiftList;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, for callers that add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never lets the inflater attach, because an
    // attaching inflate returns the parent instead of the layout's root; the manual addView below
    // keeps bind working on the root.
    View root = inflater.inflate(R.layout.order_item_goods_info, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemGoodsInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    String missingId;
    // Failures record the field name, not the resource name: a tree that holds flow_layout and
    // tv_gift but lacks tv_gift_list ends with "Missing required view with ID: tvGiftList".
    missingId: {
      id = R.id.flow_layout;
      TagFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        missingId = "flowLayout";
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        missingId = "tvGift";
        break missingId;
      }

      id = R.id.tv_gift_list;
      TextView tvGiftList = rootView.findViewById(id);
      if (tvGiftList == null) {
        missingId = "tvGiftList";
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = rootView.findViewById(id);
      if (tvGoodsCount == null) {
        missingId = "tvGoodsCount";
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        missingId = "tvGoodsName";
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        missingId = "tvGoodsPrice";
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new OrderItemGoodsInfoBinding((ConstraintLayout) rootView, flowLayout, tvGift,
          tvGiftList, tvGoodsCount, tvGoodsName, tvGoodsPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
