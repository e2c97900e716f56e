/*
 * Maps the order_activity_order_confirm layout to typed fields, including several order widget
 * layouts, a loading status view and a ConstraintLayout Group. bind performs fifteen ID lookups in
 * a fixed order and returns a binding only when all succeed; otherwise it throws a
 * NullPointerException with the first missing name. Both inflate overloads end in bind. Two
 * ConstraintLayout fields exist: root is the view bind received and the one getRoot returns, while
 * rootView is whatever the root_view ID finds, so code that needs the page's outer view must use
 * getRoot.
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
import com.zaltenex.newclass.order.widget.OrderAloneProxySignLayout;
import com.zaltenex.newclass.order.widget.OrderContactsLayout;
import com.zaltenex.newclass.order.widget.OrderGoodsInfoLayout;
import com.zaltenex.newclass.order.widget.OrderPackageLayout;
import com.zaltenex.newclass.order.widget.OrderPintuanInfoLayout;
import com.zaltenex.newclass.order.widget.OrderPriceInfoLayout;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class OrderActivityOrderConfirmBinding implements ViewBinding {
  /**
   * Named root because the name rootView is taken by the public field for the root_view ID;
   * getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView btnConfirm;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting it
   * shows or hides all of them together.
   */
  @NonNull
  public final Group gCoupon;

  @NonNull
  public final LoadingDataStatusView loadingLayout;

  @NonNull
  public final OrderAloneProxySignLayout orderAloneProxySignLayout;

  @NonNull
  public final OrderContactsLayout orderContactsLayout;

  @NonNull
  public final OrderGoodsInfoLayout orderGoodsInfoLayout;

  /**
   * The field name follows the ID order_goods_package_layout, not its type OrderPackageLayout.
   */
  @NonNull
  public final OrderPackageLayout orderGoodsPackageLayout;

  @NonNull
  public final OrderPintuanInfoLayout orderPintuanInfoLayout;

  @NonNull
  public final OrderPriceInfoLayout orderPriceInfoLayout;

  /**
   * Found by R.id.root_view; if the outer ConstraintLayout itself carries that ID, findViewById
   * returns it, and this field and root are the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddressTips;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponLabel;

  @NonNull
  public final TextView tvPrice;

  /**
   * The first ConstraintLayout argument is the bound root and the eleventh is the root_view
   * lookup; since both have the same type, swapping them would still compile.
   */
  private OrderActivityOrderConfirmBinding(@NonNull ConstraintLayout root,
      @NonNull TextView btnConfirm, @NonNull Group gCoupon,
      @NonNull LoadingDataStatusView loadingLayout,
      @NonNull OrderAloneProxySignLayout orderAloneProxySignLayout,
      @NonNull OrderContactsLayout orderContactsLayout,
      @NonNull OrderGoodsInfoLayout orderGoodsInfoLayout,
      @NonNull OrderPackageLayout orderGoodsPackageLayout,
      @NonNull OrderPintuanInfoLayout orderPintuanInfoLayout,
      @NonNull OrderPriceInfoLayout orderPriceInfoLayout, @NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvAddressTips, @NonNull TextView tvCoupon,
      @NonNull TextView tvCouponLabel, @NonNull TextView tvPrice) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.gCoupon = gCoupon;
    this.loadingLayout = loadingLayout;
    this.orderAloneProxySignLayout = orderAloneProxySignLayout;
    this.orderContactsLayout = orderContactsLayout;
    this.orderGoodsInfoLayout = orderGoodsInfoLayout;
    this.orderGoodsPackageLayout = orderGoodsPackageLayout;
    this.orderPintuanInfoLayout = orderPintuanInfoLayout;
    this.orderPriceInfoLayout = orderPriceInfoLayout;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAddressTips = tvAddressTips;
    this.tvCoupon = tvCoupon;
    this.tvCouponLabel = tvCouponLabel;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new layout rather than parent, which is the
    // view bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.order_activity_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderConfirmBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // Any failed lookup breaks to the throw after this block; only a run with all fifteen views
    // found reaches the return.
    missingId: {
      missingId = "btnConfirm";
      TextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "gCoupon";
      Group gCoupon = rootView.findViewById(R.id.g_coupon);
      if (gCoupon == null) {
        break missingId;
      }

      missingId = "loadingLayout";
      LoadingDataStatusView loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        break missingId;
      }

      missingId = "orderAloneProxySignLayout";
      OrderAloneProxySignLayout orderAloneProxySignLayout = rootView.findViewById(R.id.order_alone_proxy_sign_layout);
      if (orderAloneProxySignLayout == null) {
        break missingId;
      }

      missingId = "orderContactsLayout";
      OrderContactsLayout orderContactsLayout = rootView.findViewById(R.id.order_contacts_layout);
      if (orderContactsLayout == null) {
        break missingId;
      }

      missingId = "orderGoodsInfoLayout";
      OrderGoodsInfoLayout orderGoodsInfoLayout = rootView.findViewById(R.id.order_goods_info_layout);
      if (orderGoodsInfoLayout == null) {
        break missingId;
      }

      missingId = "orderGoodsPackageLayout";
      OrderPackageLayout orderGoodsPackageLayout = rootView.findViewById(R.id.order_goods_package_layout);
      if (orderGoodsPackageLayout == null) {
        break missingId;
      }

      missingId = "orderPintuanInfoLayout";
      OrderPintuanInfoLayout orderPintuanInfoLayout = rootView.findViewById(R.id.order_pintuan_info_layout);
      if (orderPintuanInfoLayout == null) {
        break missingId;
      }

      missingId = "orderPriceInfoLayout";
      OrderPriceInfoLayout orderPriceInfoLayout = rootView.findViewById(R.id.order_price_info_layout);
      if (orderPriceInfoLayout == null) {
        break missingId;
      }

      missingId = "rootView";
      // The local gets another name because the method parameter already uses rootView; this value
      // fills the rootView field, while the parameter becomes root.
      ConstraintLayout rootViewLayout = rootView.findViewById(R.id.root_view);
      if (rootViewLayout == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvAddressTips";
      TextView tvAddressTips = rootView.findViewById(R.id.tv_address_tips);
      if (tvAddressTips == null) {
        break missingId;
      }

      missingId = "tvCoupon";
      TextView tvCoupon = rootView.findViewById(R.id.tv_coupon);
      if (tvCoupon == null) {
        break missingId;
      }

      missingId = "tvCouponLabel";
      TextView tvCouponLabel = rootView.findViewById(R.id.tv_coupon_label);
      if (tvCouponLabel == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      // The parameter is cast and stored as root, and the lookup result as rootView; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      return new OrderActivityOrderConfirmBinding((ConstraintLayout) rootView, btnConfirm, gCoupon,
          loadingLayout, orderAloneProxySignLayout, orderContactsLayout, orderGoodsInfoLayout,
          orderGoodsPackageLayout, orderPintuanInfoLayout, orderPriceInfoLayout, rootViewLayout,
          titleBar, tvAddressTips, tvCoupon, tvCouponLabel, tvPrice);
    }
    // Only a break reaches this line; a layout without tv_price, for example, throws with a
    // message ending in tvPrice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
