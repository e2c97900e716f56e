/*
 * Binds a material item whose views are inflated directly into a caller's parent, exposing a
 * divider and five TextViews. inflate attaches the views to parent and then binds against parent
 * itself. bind checks the six IDs in order and throws NullPointerException naming the first one it
 * cannot find.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderWidgetOrderMaterialItemBinding implements ViewBinding {
  /**
   * This is the parent the item was inflated into, not a root created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView deliveryStatus;

  @NonNull
  public final TextView flagGift;

  @NonNull
  public final TextView flagMaterial;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final TextView publishStatus;

  private OrderWidgetOrderMaterialItemBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull TextView deliveryStatus, @NonNull TextView flagGift, @NonNull TextView flagMaterial,
      @NonNull TextView materialName, @NonNull TextView publishStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.deliveryStatus = deliveryStatus;
    this.flagGift = flagGift;
    this.flagMaterial = flagMaterial;
    this.materialName = materialName;
    this.publishStatus = publishStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWidgetOrderMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null, since the views have nowhere else to go; the check fails early with
    // the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_widget_order_material_item, parent);
    // Binding against parent means that calling this twice on the same parent adds a second copy
    // of the views. The lookups then return the first matching views found under parent.
    return bind(parent);
  }

  @NonNull
  public static OrderWidgetOrderMaterialItemBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; the block is left at the first one not found.
    String missingId;
    // If only tv_publish_status is absent, all five earlier lookups run first and the error reads
    // Missing required view with ID: tvPublishStatus.
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "tvDeliveryStatus";
      TextView deliveryStatus = rootView.findViewById(R.id.tv_delivery_status);
      if (deliveryStatus == null) {
        break missingId;
      }

      missingId = "tvFlagGift";
      TextView flagGift = rootView.findViewById(R.id.tv_flag_gift);
      if (flagGift == null) {
        break missingId;
      }

      missingId = "tvFlagMeterial";
      TextView flagMaterial = rootView.findViewById(R.id.tv_flag_meterial);
      if (flagMaterial == null) {
        break missingId;
      }

      missingId = "tvMaterialName";
      TextView materialName = rootView.findViewById(R.id.tv_material_name);
      if (materialName == null) {
        break missingId;
      }

      missingId = "tvPublishStatus";
      TextView publishStatus = rootView.findViewById(R.id.tv_publish_status);
      if (publishStatus == null) {
        break missingId;
      }

      // rootView is passed uncast, so the binding works with whatever container type parent was.
      return new OrderWidgetOrderMaterialItemBinding(rootView, divider, deliveryStatus, flagGift,
          flagMaterial, materialName, publishStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
