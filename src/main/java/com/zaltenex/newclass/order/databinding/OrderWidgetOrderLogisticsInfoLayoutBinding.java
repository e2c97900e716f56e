/*
 * Binds the logistics info layout, whose views are inflated straight into a caller-supplied parent
 * instead of under a root of their own. The parent becomes rootView, and bind looks up two
 * ConstraintLayouts, two icons, two line views and six TextViews inside it by ID. There is one
 * inflate overload, and it needs a parent, because the layout's views are added as children of
 * that parent. bind builds the binding when all twelve IDs resolve and otherwise throws
 * NullPointerException with the first missing name.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderWidgetOrderLogisticsInfoLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent was handed to inflate or bind, not a view
   * this layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout multiLayout;

  @NonNull
  public final ConstraintLayout singleLayout;

  @NonNull
  public final ImageView logisticsIcon;

  @NonNull
  public final ImageView multiLogisticsIcon;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final TextView checkAll;

  @NonNull
  public final TextView deliveryCompany;

  @NonNull
  public final TextView deliveryDetailInfo;

  @NonNull
  public final TextView deliveryStatus;

  @NonNull
  public final TextView logisticsName;

  @NonNull
  public final TextView multiLogisticsName;

  private OrderWidgetOrderLogisticsInfoLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout multiLayout, @NonNull ConstraintLayout singleLayout,
      @NonNull ImageView logisticsIcon, @NonNull ImageView multiLogisticsIcon,
      @NonNull View lineHorizontal, @NonNull View lineVertical, @NonNull TextView checkAll,
      @NonNull TextView deliveryCompany, @NonNull TextView deliveryDetailInfo,
      @NonNull TextView deliveryStatus, @NonNull TextView logisticsName,
      @NonNull TextView multiLogisticsName) {
    this.rootView = rootView;
    this.multiLayout = multiLayout;
    this.singleLayout = singleLayout;
    this.logisticsIcon = logisticsIcon;
    this.multiLogisticsIcon = multiLogisticsIcon;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.checkAll = checkAll;
    this.deliveryCompany = deliveryCompany;
    this.deliveryDetailInfo = deliveryDetailInfo;
    this.deliveryStatus = deliveryStatus;
    this.logisticsName = logisticsName;
    this.multiLogisticsName = multiLogisticsName;
  }

  /**
   * Returns the container the layout was inflated into, which may also hold views that are not
   * part of this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWidgetOrderLogisticsInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because the layout can only be inflated into an existing container; a
    // null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent
    // immediately, so there is no attachToParent choice.
    inflater.inflate(R.layout.order_widget_order_logistics_info_layout, parent);
    // bind searches under parent, so the lookups see everything parent holds. A view with a
    // matching ID already in parent could be returned in place of the one just inflated.
    return bind(parent);
  }

  @NonNull
  public static OrderWidgetOrderLogisticsInfoLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; the block is left at the first one not found.
    String missingId;
    // Example: if tv_check_all is missing, the six lookups before it succeed. The throw then
    // reports tvCheckAll, and the five text lookups after it never run.
    missingId: {
      missingId = "clMulti";
      ConstraintLayout multiLayout = rootView.findViewById(R.id.cl_multi);
      if (multiLayout == null) {
        break missingId;
      }

      missingId = "clSingle";
      ConstraintLayout singleLayout = rootView.findViewById(R.id.cl_single);
      if (singleLayout == null) {
        break missingId;
      }

      missingId = "ivLogisticsIcon";
      ImageView logisticsIcon = rootView.findViewById(R.id.iv_logistics_icon);
      if (logisticsIcon == null) {
        break missingId;
      }

      missingId = "ivMultiLogisticsIcon";
      ImageView multiLogisticsIcon = rootView.findViewById(R.id.iv_multi_logistics_icon);
      if (multiLogisticsIcon == null) {
        break missingId;
      }

      missingId = "lineHorizontal";
      View lineHorizontal = rootView.findViewById(R.id.line_horizontal);
      if (lineHorizontal == null) {
        break missingId;
      }

      missingId = "lineVertical";
      View lineVertical = rootView.findViewById(R.id.line_vertical);
      if (lineVertical == null) {
        break missingId;
      }

      missingId = "tvCheckAll";
      TextView checkAll = rootView.findViewById(R.id.tv_check_all);
      if (checkAll == null) {
        break missingId;
      }

      missingId = "tvDeliveryCompany";
      TextView deliveryCompany = rootView.findViewById(R.id.tv_delivery_company);
      if (deliveryCompany == null) {
        break missingId;
      }

      missingId = "tvDeliveryDetailInfo";
      TextView deliveryDetailInfo = rootView.findViewById(R.id.tv_delivery_detail_info);
      if (deliveryDetailInfo == null) {
        break missingId;
      }

      missingId = "tvDeliveryStatus";
      TextView deliveryStatus = rootView.findViewById(R.id.tv_delivery_status);
      if (deliveryStatus == null) {
        break missingId;
      }

      missingId = "tvLogisticsName";
      TextView logisticsName = rootView.findViewById(R.id.tv_logistics_name);
      if (logisticsName == null) {
        break missingId;
      }

      missingId = "tvMultiLogisticsName";
      TextView multiLogisticsName = rootView.findViewById(R.id.tv_multi_logistics_name);
      if (multiLogisticsName == null) {
        break missingId;
      }

      // rootView is passed without a cast, so a root of any View type is accepted.
      return new OrderWidgetOrderLogisticsInfoLayoutBinding(rootView, multiLayout, singleLayout,
          logisticsIcon, multiLogisticsIcon, lineHorizontal, lineVertical, checkAll,
          deliveryCompany, deliveryDetailInfo, deliveryStatus, logisticsName, multiLogisticsName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
