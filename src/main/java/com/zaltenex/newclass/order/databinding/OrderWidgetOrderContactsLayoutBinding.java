/*
 * Binds the contacts layout: a ConstraintLayout with two images and six TextViews, each exposed as
 * a non-null public field. inflate builds the layout and sends its root to bind. bind finds all
 * eight children by ID in a fixed order and stops at the first one that is missing. Fields are set
 * once in the private constructor, so each binding stays tied to one inflated view tree.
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

public final class OrderWidgetOrderContactsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView addAddress;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView modify;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noAddressTips;

  @NonNull
  public final TextView phone;

  private OrderWidgetOrderContactsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView imageView6, @NonNull TextView addAddress,
      @NonNull TextView address, @NonNull TextView modify, @NonNull TextView name,
      @NonNull TextView noAddressTips, @NonNull TextView phone) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imageView6 = imageView6;
    this.addAddress = addAddress;
    this.address = address;
    this.modify = modify;
    this.name = name;
    this.noAddressTips = noAddressTips;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWidgetOrderContactsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWidgetOrderContactsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate, because inflating with attach on returns parent.
    // The root is added by hand instead, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.order_widget_order_contacts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWidgetOrderContactsLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; the block is left at the first one not found.
    String missingId;
    // Lookup order decides which name is reported. If both tv_modify and tv_phone are missing, the
    // message reads Missing required view with ID: tvModify, because tvModify is checked first.
    missingId: {
      missingId = "arrow";
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      missingId = "imageView6";
      ImageView imageView6 = rootView.findViewById(R.id.imageView6);
      if (imageView6 == null) {
        break missingId;
      }

      missingId = "tvAddAddress";
      TextView addAddress = rootView.findViewById(R.id.tv_add_address);
      if (addAddress == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView address = rootView.findViewById(R.id.tv_address);
      if (address == null) {
        break missingId;
      }

      missingId = "tvModify";
      TextView modify = rootView.findViewById(R.id.tv_modify);
      if (modify == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView name = rootView.findViewById(R.id.tv_name);
      if (name == null) {
        break missingId;
      }

      missingId = "tvNoAddressTips";
      TextView noAddressTips = rootView.findViewById(R.id.tv_no_address_tips);
      if (noAddressTips == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView phone = rootView.findViewById(R.id.tv_phone);
      if (phone == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the given root to be a
      // ConstraintLayout.
      return new OrderWidgetOrderContactsLayoutBinding((ConstraintLayout) rootView, arrow,
          imageView6, addAddress, address, modify, name, noAddressTips, phone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
