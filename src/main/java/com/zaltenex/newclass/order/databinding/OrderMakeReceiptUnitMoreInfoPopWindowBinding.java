/*
 * Binds a tree inflated from order_make_receipt_unit_more_info_pop_window, whose root is a
 * ScrollView, to eleven named children: four EditText inputs, four LinearLayout rows, two text
 * views and an image view. inflate builds the tree and passes its root to bind. bind looks each
 * child up by id and either returns a binding holding all of them or throws with the first missing
 * field's name.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderMakeReceiptUnitMoreInfoPopWindowBinding implements ViewBinding {
  /**
   * The view bind received, stored as ScrollView; getRoot returns it. Because a ScrollView takes
   * only one direct child, the views below are found inside that child's subtree.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as EditText; findViewById casts to this type, so a view of another class under this id
   * makes bind throw ClassCastException rather than report it missing.
   */
  @NonNull
  public final EditText popReceiptBankAccountEditView;

  @NonNull
  public final LinearLayout popReceiptBankAccountLayout;

  @NonNull
  public final TextView popReceiptMoreInfoNoticeView;

  @NonNull
  public final EditText popReceiptOpenBankEditView;

  @NonNull
  public final LinearLayout popReceiptOpenBankLayout;

  @NonNull
  public final LinearLayout popReceiptRegisterAddressLayout;

  @NonNull
  public final LinearLayout popReceiptRegisterNumberLayout;

  @NonNull
  public final EditText popReceiptRegisterPhoneEditView;

  @NonNull
  public final EditText popReceiptUnitAddressEditView;

  @NonNull
  public final TextView popReceiptUnitSureView;

  @NonNull
  public final ImageView receiptMoreInfoPopWindowCloseView;

  /**
   * Private, with every argument checked non-null by bind before the call.
   */
  private OrderMakeReceiptUnitMoreInfoPopWindowBinding(@NonNull ScrollView rootView,
      @NonNull EditText popReceiptBankAccountEditView,
      @NonNull LinearLayout popReceiptBankAccountLayout, @NonNull TextView popReceiptMoreInfoNoticeView,
      @NonNull EditText popReceiptOpenBankEditView, @NonNull LinearLayout popReceiptOpenBankLayout,
      @NonNull LinearLayout popReceiptRegisterAddressLayout,
      @NonNull LinearLayout popReceiptRegisterNumberLayout,
      @NonNull EditText popReceiptRegisterPhoneEditView,
      @NonNull EditText popReceiptUnitAddressEditView, @NonNull TextView popReceiptUnitSureView,
      @NonNull ImageView receiptMoreInfoPopWindowCloseView) {
    this.rootView = rootView;
    this.popReceiptBankAccountEditView = popReceiptBankAccountEditView;
    this.popReceiptBankAccountLayout = popReceiptBankAccountLayout;
    this.popReceiptMoreInfoNoticeView = popReceiptMoreInfoNoticeView;
    this.popReceiptOpenBankEditView = popReceiptOpenBankEditView;
    this.popReceiptOpenBankLayout = popReceiptOpenBankLayout;
    this.popReceiptRegisterAddressLayout = popReceiptRegisterAddressLayout;
    this.popReceiptRegisterNumberLayout = popReceiptRegisterNumberLayout;
    this.popReceiptRegisterPhoneEditView = popReceiptRegisterPhoneEditView;
    this.popReceiptUnitAddressEditView = popReceiptUnitAddressEditView;
    this.popReceiptUnitSureView = popReceiptUnitSureView;
    this.receiptMoreInfoPopWindowCloseView = receiptMoreInfoPopWindowCloseView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderMakeReceiptUnitMoreInfoPopWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached, with no container
    // to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderMakeReceiptUnitMoreInfoPopWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the ScrollView root, which bind must
    // receive; attaching inside the inflater would return parent, and bind would search and cast
    // parent instead.
    View root = inflater.inflate(R.layout.order_make_receipt_unit_more_info_pop_window, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMakeReceiptUnitMoreInfoPopWindowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    String missingId;
    // The eleven lookups run in declaration order. With pop_receipt_bank_account_edit_view present
    // but pop_receipt_bank_account_layout absent, the second check stores
    // "popReceiptBankAccountLayout" and the break skips all later lookups.
    missingId: {
      id = R.id.pop_receipt_bank_account_edit_view;
      EditText popReceiptBankAccountEditView = rootView.findViewById(id);
      if (popReceiptBankAccountEditView == null) {
        missingId = "popReceiptBankAccountEditView";
        break missingId;
      }

      id = R.id.pop_receipt_bank_account_layout;
      LinearLayout popReceiptBankAccountLayout = rootView.findViewById(id);
      if (popReceiptBankAccountLayout == null) {
        missingId = "popReceiptBankAccountLayout";
        break missingId;
      }

      id = R.id.pop_receipt_more_info_notice_view;
      TextView popReceiptMoreInfoNoticeView = rootView.findViewById(id);
      if (popReceiptMoreInfoNoticeView == null) {
        missingId = "popReceiptMoreInfoNoticeView";
        break missingId;
      }

      id = R.id.pop_receipt_open_bank_edit_view;
      EditText popReceiptOpenBankEditView = rootView.findViewById(id);
      if (popReceiptOpenBankEditView == null) {
        missingId = "popReceiptOpenBankEditView";
        break missingId;
      }

      id = R.id.pop_receipt_open_bank_layout;
      LinearLayout popReceiptOpenBankLayout = rootView.findViewById(id);
      if (popReceiptOpenBankLayout == null) {
        missingId = "popReceiptOpenBankLayout";
        break missingId;
      }

      id = R.id.pop_receipt_register_address_layout;
      LinearLayout popReceiptRegisterAddressLayout = rootView.findViewById(id);
      if (popReceiptRegisterAddressLayout == null) {
        missingId = "popReceiptRegisterAddressLayout";
        break missingId;
      }

      id = R.id.pop_receipt_register_number_layout;
      LinearLayout popReceiptRegisterNumberLayout = rootView.findViewById(id);
      if (popReceiptRegisterNumberLayout == null) {
        missingId = "popReceiptRegisterNumberLayout";
        break missingId;
      }

      id = R.id.pop_receipt_register_phone_edit_view;
      EditText popReceiptRegisterPhoneEditView = rootView.findViewById(id);
      if (popReceiptRegisterPhoneEditView == null) {
        missingId = "popReceiptRegisterPhoneEditView";
        break missingId;
      }

      id = R.id.pop_receipt_unit_address_edit_view;
      EditText popReceiptUnitAddressEditView = rootView.findViewById(id);
      if (popReceiptUnitAddressEditView == null) {
        missingId = "popReceiptUnitAddressEditView";
        break missingId;
      }

      // Held as a TextView, so any TextView subclass under this id passes the lookup.
      id = R.id.pop_receipt_unit_sure_view;
      TextView popReceiptUnitSureView = rootView.findViewById(id);
      if (popReceiptUnitSureView == null) {
        missingId = "popReceiptUnitSureView";
        break missingId;
      }

      // This is the last check, so the close view is reported missing only when every other view
      // was found.
      id = R.id.receipt_more_info_pop_window_close_view;
      ImageView receiptMoreInfoPopWindowCloseView = rootView.findViewById(id);
      if (receiptMoreInfoPopWindowCloseView == null) {
        missingId = "receiptMoreInfoPopWindowCloseView";
        break missingId;
      }

      // Reached only once all eleven views are found; throws ClassCastException if the root is not
      // a ScrollView.
      return new OrderMakeReceiptUnitMoreInfoPopWindowBinding((ScrollView) rootView,
          popReceiptBankAccountEditView, popReceiptBankAccountLayout, popReceiptMoreInfoNoticeView,
          popReceiptOpenBankEditView, popReceiptOpenBankLayout, popReceiptRegisterAddressLayout,
          popReceiptRegisterNumberLayout, popReceiptRegisterPhoneEditView,
          popReceiptUnitAddressEditView, popReceiptUnitSureView, receiptMoreInfoPopWindowCloseView);
    }
    // missingId is always assigned here, since only a break reaches this line; the message carries
    // the field name, for example "Missing required view with ID: popReceiptUnitSureView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
