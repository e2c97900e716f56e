/*
 * Holds typed references to the views of the order_activity_order_detail layout, so each is found
 * once rather than on every access. inflate builds the view tree and passes its root to bind. bind
 * looks up each view by ID and throws on the first one that is absent. Only then does it call the
 * private constructor, so every returned binding holds non-null, final references. getRoot gives
 * back the top ConstraintLayout for the caller to place.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.widget.OrderContactsLayout;
import com.zaltenex.newclass.order.widget.OrderGoodsInfoLayout;
import com.zaltenex.newclass.order.widget.OrderLogisticsInfoLayout;
import com.zaltenex.newclass.order.widget.OrderPriceInfoLayout;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class OrderActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout orderConsultLayout;

  @NonNull
  public final TextView orderConsultText;

  /**
   * Typed as the module's own widget class, so bind fails with ClassCastException if the layout
   * puts another view class under this ID.
   */
  @NonNull
  public final OrderContactsLayout orderContactsLayout;

  @NonNull
  public final OrderGoodsInfoLayout orderGoodsInfoLayout;

  @NonNull
  public final OrderLogisticsInfoLayout orderLogisticsInfoLayout;

  @NonNull
  public final LinearLayout orderNoLayout;

  @NonNull
  public final OrderPriceInfoLayout orderPriceInfoLayout;

  @NonNull
  public final LinearLayout pintuanInfo;

  /**
   * Found through R.id.title_bar, an ID that all five bindings here look up; each lookup starts
   * from its own root, so the shared ID does not mix up views of different layouts.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvOrderConfirmTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayBalance;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPintuanState;

  @NonNull
  public final TextView tvShowPintuanDetail;

  private OrderActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout orderConsultLayout, @NonNull TextView orderConsultText,
      @NonNull OrderContactsLayout orderContactsLayout,
      @NonNull OrderGoodsInfoLayout orderGoodsInfoLayout,
      @NonNull OrderLogisticsInfoLayout orderLogisticsInfoLayout,
      @NonNull LinearLayout orderNoLayout, @NonNull OrderPriceInfoLayout orderPriceInfoLayout,
      @NonNull LinearLayout pintuanInfo, @NonNull TitleBar titleBar,
      @NonNull TextView tvOrderConfirmTime, @NonNull TextView tvOrderNo,
      @NonNull TextView tvPayBalance, @NonNull TextView tvPayStatus,
      @NonNull TextView tvPintuanState, @NonNull TextView tvShowPintuanDetail) {
    this.rootView = rootView;
    this.orderConsultLayout = orderConsultLayout;
    this.orderConsultText = orderConsultText;
    this.orderContactsLayout = orderContactsLayout;
    this.orderGoodsInfoLayout = orderGoodsInfoLayout;
    this.orderLogisticsInfoLayout = orderLogisticsInfoLayout;
    this.orderNoLayout = orderNoLayout;
    this.orderPriceInfoLayout = orderPriceInfoLayout;
    this.pintuanInfo = pintuanInfo;
    this.titleBar = titleBar;
    this.tvOrderConfirmTime = tvOrderConfirmTime;
    this.tvOrderNo = tvOrderNo;
    this.tvPayBalance = tvPayBalance;
    this.tvPayStatus = tvPayStatus;
    this.tvPintuanState = tvPintuanState;
    this.tvShowPintuanDetail = tvShowPintuanDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not apply the root's XML layout_ attributes and
   * nothing is attached; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static OrderActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView
   * below would throw NullPointerException on null.
   */
  @NonNull
  public static OrderActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not the parent; a given
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.order_activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout and makes a new binding on each call;
   * rootView must be a ConstraintLayout holding every ID below.
   */
  @NonNull
  public static OrderActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the first missing view can be reported.
    String missingId;
    // The block is left either by return on success or by break at the first null, so the throw
    // after it runs only for a missing view.
    missingView: {
      missingId = "orderConsultLayout";
      // findViewById checks rootView and its descendants; a view of another class under this ID
      // fails the implicit cast with ClassCastException before the null check.
      FrameLayout orderConsultLayout = rootView.findViewById(R.id.order_consult_layout);
      if (orderConsultLayout == null) {
        break missingView;
      }

      missingId = "orderConsultText";
      TextView orderConsultText = rootView.findViewById(R.id.order_consult_text);
      if (orderConsultText == null) {
        break missingView;
      }

      missingId = "orderContactsLayout";
      OrderContactsLayout orderContactsLayout = rootView.findViewById(R.id.order_contacts_layout);
      if (orderContactsLayout == null) {
        break missingView;
      }

      missingId = "orderGoodsInfoLayout";
      OrderGoodsInfoLayout orderGoodsInfoLayout = rootView.findViewById(R.id.order_goods_info_layout);
      if (orderGoodsInfoLayout == null) {
        break missingView;
      }

      missingId = "orderLogisticsInfoLayout";
      OrderLogisticsInfoLayout orderLogisticsInfoLayout = rootView.findViewById(R.id.order_logistics_info_layout);
      if (orderLogisticsInfoLayout == null) {
        break missingView;
      }

      missingId = "orderNoLayout";
      LinearLayout orderNoLayout = rootView.findViewById(R.id.order_no_layout);
      if (orderNoLayout == null) {
        break missingView;
      }

      missingId = "orderPriceInfoLayout";
      OrderPriceInfoLayout orderPriceInfoLayout = rootView.findViewById(R.id.order_price_info_layout);
      if (orderPriceInfoLayout == null) {
        break missingView;
      }

      // Checks run in field declaration order, so with both pintuanInfo and titleBar absent only
      // pintuanInfo is reported.
      missingId = "pintuanInfo";
      LinearLayout pintuanInfo = rootView.findViewById(R.id.pintuan_info);
      if (pintuanInfo == null) {
        break missingView;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingView;
      }

      missingId = "tvOrderConfirmTime";
      TextView tvOrderConfirmTime = rootView.findViewById(R.id.tv_order_confirm_time);
      if (tvOrderConfirmTime == null) {
        break missingView;
      }

      missingId = "tvOrderNo";
      TextView tvOrderNo = rootView.findViewById(R.id.tv_order_no);
      if (tvOrderNo == null) {
        break missingView;
      }

      missingId = "tvPayBalance";
      TextView tvPayBalance = rootView.findViewById(R.id.tv_pay_balance);
      if (tvPayBalance == null) {
        break missingView;
      }

      missingId = "tvPayStatus";
      TextView tvPayStatus = rootView.findViewById(R.id.tv_pay_status);
      if (tvPayStatus == null) {
        break missingView;
      }

      missingId = "tvPintuanState";
      TextView tvPintuanState = rootView.findViewById(R.id.tv_pintuan_state);
      if (tvPintuanState == null) {
        break missingView;
      }

      missingId = "tvShowPintuanDetail";
      TextView tvShowPintuanDetail = rootView.findViewById(R.id.tv_show_pintuan_detail);
      if (tvShowPintuanDetail == null) {
        break missingView;
      }

      // The cast of rootView happens only after all lookups succeed, so a wrong root class shows
      // up as ClassCastException here, not as the missing-view message.
      return new OrderActivityOrderDetailBinding((ConstraintLayout) rootView, orderConsultLayout,
          orderConsultText, orderContactsLayout, orderGoodsInfoLayout, orderLogisticsInfoLayout,
          orderNoLayout, orderPriceInfoLayout, pintuanInfo, titleBar, tvOrderConfirmTime, tvOrderNo,
          tvPayBalance, tvPayStatus, tvPintuanState, tvShowPintuanDetail);
    }
    // Example: a layout without tv_order_no but with every earlier view gives Missing required
    // view with ID: tvOrderNo, naming the field rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
