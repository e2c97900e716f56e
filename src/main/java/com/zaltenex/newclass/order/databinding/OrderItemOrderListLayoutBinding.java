/*
 * Binds a tree inflated from order_item_order_list_layout, whose root is a RelativeLayout, to
 * thirteen named child views, among them a PriceView and a TagFlowLayout from the platform widget
 * library. inflate creates the tree and passes its root to bind. bind looks the children up one by
 * one and either builds the binding or throws, naming the first field it could not find. Callers
 * then hold non-null, already typed handles and need no further lookups or casts.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

public final class OrderItemOrderListLayoutBinding implements ViewBinding {
  /**
   * The same object bind received, held as RelativeLayout because that is the layout's root type;
   * getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View itemOrderBeanBottomDividerView;

  @NonNull
  public final TextView itemOrderBeanGoodsNameView;

  @NonNull
  public final TextView itemOrderBeanOrderPayRemainTimeView;

  @NonNull
  public final TextView itemOrderBeanOrderStatusView;

  @NonNull
  public final TextView itemOrderBeanPayView;

  @NonNull
  public final TextView itemOrderBeanReceiptStatusView;

  @NonNull
  public final TextView itemOrderBeanSecondCategoryView;

  @NonNull
  public final TagFlowLayout itemOrderFlowLayout;

  @NonNull
  public final TextView itemOrderGiftTagView;

  @NonNull
  public final PriceView itemOrderPriceView;

  @NonNull
  public final TextView itemOrderReceiptImplView;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddAddressTips;

  @NonNull
  public final TextView tvStudyCardReceiptMessage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private OrderItemOrderListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemOrderBeanBottomDividerView, @NonNull TextView itemOrderBeanGoodsNameView,
      @NonNull TextView itemOrderBeanOrderPayRemainTimeView,
      @NonNull TextView itemOrderBeanOrderStatusView, @NonNull TextView itemOrderBeanPayView,
      @NonNull TextView itemOrderBeanReceiptStatusView,
      @NonNull TextView itemOrderBeanSecondCategoryView, @NonNull TagFlowLayout itemOrderFlowLayout,
      @NonNull TextView itemOrderGiftTagView, @NonNull PriceView itemOrderPriceView,
      @NonNull TextView itemOrderReceiptImplView, @NonNull TextView tvAddAddress,
      @NonNull TextView tvAddAddressTips, @NonNull TextView tvStudyCardReceiptMessage) {
    this.rootView = rootView;
    this.itemOrderBeanBottomDividerView = itemOrderBeanBottomDividerView;
    this.itemOrderBeanGoodsNameView = itemOrderBeanGoodsNameView;
    this.itemOrderBeanOrderPayRemainTimeView = itemOrderBeanOrderPayRemainTimeView;
    this.itemOrderBeanOrderStatusView = itemOrderBeanOrderStatusView;
    this.itemOrderBeanPayView = itemOrderBeanPayView;
    this.itemOrderBeanReceiptStatusView = itemOrderBeanReceiptStatusView;
    this.itemOrderBeanSecondCategoryView = itemOrderBeanSecondCategoryView;
    this.itemOrderFlowLayout = itemOrderFlowLayout;
    this.itemOrderGiftTagView = itemOrderGiftTagView;
    this.itemOrderPriceView = itemOrderPriceView;
    this.itemOrderReceiptImplView = itemOrderReceiptImplView;
    this.tvAddAddress = tvAddAddress;
    this.tvAddAddressTips = tvAddAddressTips;
    this.tvStudyCardReceiptMessage = tvStudyCardReceiptMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent for layout params; callers that need params
    // from a container should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater, since that would return parent instead of the layout's
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.order_item_order_list_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemOrderListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    String missingId;
    // Each of the thirteen checks runs only if every earlier one passed. For a tree missing only
    // tv_add_address, the first ten lookups succeed, the eleventh stores "tvAddAddress", and the
    // break skips the rest and the constructor.
    missingId: {
      id = R.id.item_order_bean_bottom_divider_view;
      // The divider lookup runs first, so its absence is reported even when every later view is
      // also missing.
      View itemOrderBeanBottomDividerView = rootView.findViewById(id);
      if (itemOrderBeanBottomDividerView == null) {
        missingId = "itemOrderBeanBottomDividerView";
        break missingId;
      }

      id = R.id.item_order_bean_goods_name_view;
      TextView itemOrderBeanGoodsNameView = rootView.findViewById(id);
      if (itemOrderBeanGoodsNameView == null) {
        missingId = "itemOrderBeanGoodsNameView";
        break missingId;
      }

      id = R.id.item_order_bean_order_pay_remain_time_view;
      TextView itemOrderBeanOrderPayRemainTimeView = rootView.findViewById(id);
      if (itemOrderBeanOrderPayRemainTimeView == null) {
        missingId = "itemOrderBeanOrderPayRemainTimeView";
        break missingId;
      }

      id = R.id.item_order_bean_order_status_view;
      TextView itemOrderBeanOrderStatusView = rootView.findViewById(id);
      if (itemOrderBeanOrderStatusView == null) {
        missingId = "itemOrderBeanOrderStatusView";
        break missingId;
      }

      id = R.id.item_order_bean_pay_view;
      TextView itemOrderBeanPayView = rootView.findViewById(id);
      if (itemOrderBeanPayView == null) {
        missingId = "itemOrderBeanPayView";
        break missingId;
      }

      id = R.id.item_order_bean_receipt_status_view;
      TextView itemOrderBeanReceiptStatusView = rootView.findViewById(id);
      if (itemOrderBeanReceiptStatusView == null) {
        missingId = "itemOrderBeanReceiptStatusView";
        break missingId;
      }

      id = R.id.item_order_bean_second_category_view;
      TextView itemOrderBeanSecondCategoryView = rootView.findViewById(id);
      if (itemOrderBeanSecondCategoryView == null) {
        missingId = "itemOrderBeanSecondCategoryView";
        break missingId;
      }

      // findViewById casts its result to the variable's type, so a view under
      // item_order_flow_layout that is not a TagFlowLayout makes bind throw ClassCastException
      // instead of reporting a missing view; the same holds for item_order_price_view and
      // PriceView.
      id = R.id.item_order_flow_layout;
      TagFlowLayout itemOrderFlowLayout = rootView.findViewById(id);
      if (itemOrderFlowLayout == null) {
        missingId = "itemOrderFlowLayout";
        break missingId;
      }

      id = R.id.item_order_gift_tag_view;
      TextView itemOrderGiftTagView = rootView.findViewById(id);
      if (itemOrderGiftTagView == null) {
        missingId = "itemOrderGiftTagView";
        break missingId;
      }

      id = R.id.item_order_price_view;
      PriceView itemOrderPriceView = rootView.findViewById(id);
      if (itemOrderPriceView == null) {
        missingId = "itemOrderPriceView";
        break missingId;
      }

      id = R.id.item_order_receipt_impl_view;
      TextView itemOrderReceiptImplView = rootView.findViewById(id);
      if (itemOrderReceiptImplView == null) {
        missingId = "itemOrderReceiptImplView";
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = rootView.findViewById(id);
      if (tvAddAddress == null) {
        missingId = "tvAddAddress";
        break missingId;
      }

      id = R.id.tv_add_address_tips;
      TextView tvAddAddressTips = rootView.findViewById(id);
      if (tvAddAddressTips == null) {
        missingId = "tvAddAddressTips";
        break missingId;
      }

      id = R.id.tv_study_card_receipt_message;
      TextView tvStudyCardReceiptMessage = rootView.findViewById(id);
      if (tvStudyCardReceiptMessage == null) {
        missingId = "tvStudyCardReceiptMessage";
        break missingId;
      }

      // Runs only when all thirteen views were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new OrderItemOrderListLayoutBinding((RelativeLayout) rootView,
          itemOrderBeanBottomDividerView, itemOrderBeanGoodsNameView,
          itemOrderBeanOrderPayRemainTimeView, itemOrderBeanOrderStatusView, itemOrderBeanPayView,
          itemOrderBeanReceiptStatusView, itemOrderBeanSecondCategoryView, itemOrderFlowLayout,
          itemOrderGiftTagView, itemOrderPriceView, itemOrderReceiptImplView, tvAddAddress,
          tvAddAddressTips, tvStudyCardReceiptMessage);
    }
    // The message uses the field name stored before the break, so it names, for example,
    // tvAddAddress rather than tv_add_address.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
