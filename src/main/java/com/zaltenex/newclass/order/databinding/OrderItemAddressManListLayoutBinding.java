/*
 * Binds the eight views of one address list item: two check boxes, name, phone and detail text,
 * edit and delete actions, and a divider. Field names are shorter than their IDs, which share an
 * item_user_address prefix; the exception message uses the ID form. Inflate delegates to bind,
 * which does the lookups and builds the immutable binding or throws NullPointerException on the
 * first view not found.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

/**
 * Instances come only from bind; every field is set once in the constructor.
 */
public final class OrderItemAddressManListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Its ID is item_user_address_default_add_chx, so the layout refers to it by that name, not by
   * this field name.
   */
  @NonNull
  public final CheckBox defaultAddCheckBox;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView detailAddView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView editView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  /**
   * Only bind calls this, with every view already found, so none of these fields is null.
   */
  private OrderItemAddressManListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull CheckBox defaultAddCheckBox,
      @NonNull TextView deleteView, @NonNull TextView detailAddView, @NonNull View dividerView,
      @NonNull TextView editView, @NonNull TextView nameView, @NonNull TextView phoneView) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.defaultAddCheckBox = defaultAddCheckBox;
    this.deleteView = deleteView;
    this.detailAddView = detailAddView;
    this.dividerView = dividerView;
    this.editView = editView;
    this.nameView = nameView;
    this.phoneView = phoneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent; when the binding is built inside a list adapter, use the
   * overload below with the parent so the root gets the parent's layout params.
   */
  @NonNull
  public static OrderItemAddressManListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static OrderItemAddressManListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done below only on request, so the returned root is always the
    // item's own view.
    View root = inflater.inflate(R.layout.order_item_address_man_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the final cast throws ClassCastException after all
   * lookups succeed.
   */
  @NonNull
  public static OrderItemAddressManListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing names the exception.
    int id;
    String missingId;
    // A break from this labeled block skips the return and reaches the throw, carrying the name of
    // the lookup that failed.
    missingId: {
      id = R.id.cb_select;
      missingId = "cbSelect";
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      // From here on, missingId follows the long ID spelling, for example
      // "itemUserAddressDefaultAddChx" for the field defaultAddCheckBox.
      id = R.id.item_user_address_default_add_chx;
      missingId = "itemUserAddressDefaultAddChx";
      CheckBox defaultAddCheckBox = rootView.findViewById(id);
      if (defaultAddCheckBox == null) {
        break missingId;
      }

      id = R.id.item_user_address_delete_view;
      missingId = "itemUserAddressDeleteView";
      TextView deleteView = rootView.findViewById(id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.item_user_address_detail_add_view;
      missingId = "itemUserAddressDetailAddView";
      TextView detailAddView = rootView.findViewById(id);
      if (detailAddView == null) {
        break missingId;
      }

      id = R.id.item_user_address_divider_view;
      missingId = "itemUserAddressDividerView";
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.item_user_address_edit_view;
      missingId = "itemUserAddressEditView";
      TextView editView = rootView.findViewById(id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.item_user_address_name_view;
      missingId = "itemUserAddressNameView";
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.item_user_address_phone_view;
      missingId = "itemUserAddressPhoneView";
      TextView phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new OrderItemAddressManListLayoutBinding((ConstraintLayout) rootView, cbSelect,
          defaultAddCheckBox, deleteView, detailAddView, dividerView, editView, nameView, phoneView);
    }
    // For example, a layout without item_user_address_phone_view reports "Missing required view
    // with ID: itemUserAddressPhoneView", not phoneView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
