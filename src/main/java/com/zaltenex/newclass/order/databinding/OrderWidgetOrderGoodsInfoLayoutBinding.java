/*
 * Binds the goods info layout: a ConstraintLayout root holding a TagFlowLayout, a constraint
 * Group, a divider view and seven TextViews. inflate creates the tree, with parent only supplying
 * layout params, and passes the root to bind. bind searches ten IDs in a fixed order. It builds
 * the binding when all of them exist and otherwise throws NullPointerException with the first
 * missing name. The public final fields are set once, so code holding the binding reads the same
 * views for its whole life.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

public final class OrderWidgetOrderGoodsInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  /**
   * Typed as the androidx Group, a ConstraintLayout helper whose visibility setting is applied to
   * the views it references by ID.
   */
  @NonNull
  public final Group groupDeliverTime;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final TextView deliveryTimeLabel;

  @NonNull
  public final TextView gift;

  @NonNull
  public final TextView giftList;

  @NonNull
  public final TextView goodsCount;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  private OrderWidgetOrderGoodsInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull Group groupDeliverTime, @NonNull View lineDivider,
      @NonNull TextView deliveryTime, @NonNull TextView deliveryTimeLabel, @NonNull TextView gift,
      @NonNull TextView giftList, @NonNull TextView goodsCount, @NonNull TextView goodsName,
      @NonNull TextView goodsPrice) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.groupDeliverTime = groupDeliverTime;
    this.lineDivider = lineDivider;
    this.deliveryTime = deliveryTime;
    this.deliveryTimeLabel = deliveryTimeLabel;
    this.gift = gift;
    this.giftList = giftList;
    this.goodsCount = goodsCount;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWidgetOrderGoodsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWidgetOrderGoodsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; addView below does the attaching
    // when asked.
    View root = inflater.inflate(R.layout.order_widget_order_goods_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWidgetOrderGoodsInfoLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; the block is left at the first one not found.
    String missingId;
    // Order matters for the report. A layout missing both tv_gift and tv_goods_price throws with
    // tvGift, because the lookup for tv_gift comes first and breaks out.
    missingId: {
      missingId = "flowLayout";
      TagFlowLayout flowLayout = rootView.findViewById(R.id.flow_layout);
      if (flowLayout == null) {
        break missingId;
      }

      missingId = "groupDeliverTime";
      Group groupDeliverTime = rootView.findViewById(R.id.group_deliver_time);
      if (groupDeliverTime == null) {
        break missingId;
      }

      missingId = "lineDivider";
      View lineDivider = rootView.findViewById(R.id.line_divider);
      if (lineDivider == null) {
        break missingId;
      }

      missingId = "tvDeliveryTime";
      TextView deliveryTime = rootView.findViewById(R.id.tv_delivery_time);
      if (deliveryTime == null) {
        break missingId;
      }

      missingId = "tvDeliveryTimeLabel";
      TextView deliveryTimeLabel = rootView.findViewById(R.id.tv_delivery_time_label);
      if (deliveryTimeLabel == null) {
        break missingId;
      }

      missingId = "tvGift";
      TextView gift = rootView.findViewById(R.id.tv_gift);
      if (gift == null) {
        break missingId;
      }

      missingId = "tvGiftList";
      TextView giftList = rootView.findViewById(R.id.tv_gift_list);
      if (giftList == null) {
        break missingId;
      }

      missingId = "tvGoodsCount";
      TextView goodsCount = rootView.findViewById(R.id.tv_goods_count);
      if (goodsCount == null) {
        break missingId;
      }

      missingId = "tvGoodsName";
      TextView goodsName = rootView.findViewById(R.id.tv_goods_name);
      if (goodsName == null) {
        break missingId;
      }

      missingId = "tvGoodsPrice";
      TextView goodsPrice = rootView.findViewById(R.id.tv_goods_price);
      if (goodsPrice == null) {
        break missingId;
      }

      // The root cast needs the view handed to bind to be a ConstraintLayout, not just any view
      // containing these IDs.
      return new OrderWidgetOrderGoodsInfoLayoutBinding((ConstraintLayout) rootView, flowLayout,
          groupDeliverTime, lineDivider, deliveryTime, deliveryTimeLabel, gift, giftList,
          goodsCount, goodsName, goodsPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
