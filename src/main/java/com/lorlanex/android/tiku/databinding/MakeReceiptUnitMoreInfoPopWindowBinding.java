/*
 * Binds a pop-up form inside a ScrollView root to typed final fields: four EditTexts, four
 * LinearLayout rows, two TextViews and a close ImageView. Both inflate overloads end in bind,
 * which resolves the eleven children by ID in one fixed order and stops at the first absent one
 * with a NullPointerException. Only a complete set reaches the private constructor. Field names
 * are shorter than the layout IDs, and the error message uses the ID-derived name. So matching an
 * error to a field means mapping, say, popReceiptBankAccountEditView to bankAccountEdit.
 */
package com.lorlanex.android.tiku.databinding;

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

import com.lorlanex.android.tiku.R;

public final class MakeReceiptUnitMoreInfoPopWindowBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText bankAccountEdit;

  @NonNull
  public final LinearLayout bankAccountLayout;

  @NonNull
  public final TextView moreInfoNoticeView;

  @NonNull
  public final EditText openBankEdit;

  @NonNull
  public final LinearLayout openBankLayout;

  @NonNull
  public final LinearLayout registerAddressLayout;

  @NonNull
  public final LinearLayout registerNumberLayout;

  @NonNull
  public final EditText registerPhoneEdit;

  @NonNull
  public final EditText unitAddressEdit;

  @NonNull
  public final TextView unitSureView;

  @NonNull
  public final ImageView closeView;

  /**
   * Argument order here must match the call in bind; several parameters share a type, so a swapped
   * pair of EditTexts or LinearLayouts would still compile but bind the wrong views.
   */
  private MakeReceiptUnitMoreInfoPopWindowBinding(@NonNull ScrollView rootView,
      @NonNull EditText bankAccountEdit, @NonNull LinearLayout bankAccountLayout,
      @NonNull TextView moreInfoNoticeView, @NonNull EditText openBankEdit,
      @NonNull LinearLayout openBankLayout, @NonNull LinearLayout registerAddressLayout,
      @NonNull LinearLayout registerNumberLayout, @NonNull EditText registerPhoneEdit,
      @NonNull EditText unitAddressEdit, @NonNull TextView unitSureView,
      @NonNull ImageView closeView) {
    this.rootView = rootView;
    this.bankAccountEdit = bankAccountEdit;
    this.bankAccountLayout = bankAccountLayout;
    this.moreInfoNoticeView = moreInfoNoticeView;
    this.openBankEdit = openBankEdit;
    this.openBankLayout = openBankLayout;
    this.registerAddressLayout = registerAddressLayout;
    this.registerNumberLayout = registerNumberLayout;
    this.registerPhoneEdit = registerPhoneEdit;
    this.unitAddressEdit = unitAddressEdit;
    this.unitSureView = unitSureView;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeReceiptUnitMoreInfoPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, leaving the caller to decide where the ScrollView is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeReceiptUnitMoreInfoPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root; a true attachToParent needs a
    // non-null parent, which then gets the root through addView.
    View root = inflater.inflate(R.layout.make_receipt_unit_more_info_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeReceiptUnitMoreInfoPopWindowBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; missingId names it.
    int id;
    String missingId;
    missingId: {
      // The first failed lookup decides the message: missing both the bank-account field and the
      // close icon reports only popReceiptBankAccountEditView.
      id = R.id.pop_receipt_bank_account_edit_view;
      missingId = "popReceiptBankAccountEditView";
      EditText bankAccountEdit = rootView.findViewById(id);
      if (bankAccountEdit == null) {
        break missingId;
      }

      id = R.id.pop_receipt_bank_account_layout;
      missingId = "popReceiptBankAccountLayout";
      LinearLayout bankAccountLayout = rootView.findViewById(id);
      if (bankAccountLayout == null) {
        break missingId;
      }

      id = R.id.pop_receipt_more_info_notice_view;
      missingId = "popReceiptMoreInfoNoticeView";
      TextView moreInfoNoticeView = rootView.findViewById(id);
      if (moreInfoNoticeView == null) {
        break missingId;
      }

      // A missing open-bank field stops the checks here, so later views such as the unit address
      // field are not looked up at all.
      id = R.id.pop_receipt_open_bank_edit_view;
      missingId = "popReceiptOpenBankEditView";
      EditText openBankEdit = rootView.findViewById(id);
      if (openBankEdit == null) {
        break missingId;
      }

      id = R.id.pop_receipt_open_bank_layout;
      missingId = "popReceiptOpenBankLayout";
      LinearLayout openBankLayout = rootView.findViewById(id);
      if (openBankLayout == null) {
        break missingId;
      }

      id = R.id.pop_receipt_register_address_layout;
      missingId = "popReceiptRegisterAddressLayout";
      LinearLayout registerAddressLayout = rootView.findViewById(id);
      if (registerAddressLayout == null) {
        break missingId;
      }

      id = R.id.pop_receipt_register_number_layout;
      missingId = "popReceiptRegisterNumberLayout";
      LinearLayout registerNumberLayout = rootView.findViewById(id);
      if (registerNumberLayout == null) {
        break missingId;
      }

      id = R.id.pop_receipt_register_phone_edit_view;
      missingId = "popReceiptRegisterPhoneEditView";
      EditText registerPhoneEdit = rootView.findViewById(id);
      if (registerPhoneEdit == null) {
        break missingId;
      }

      id = R.id.pop_receipt_unit_address_edit_view;
      missingId = "popReceiptUnitAddressEditView";
      EditText unitAddressEdit = rootView.findViewById(id);
      if (unitAddressEdit == null) {
        break missingId;
      }

      id = R.id.pop_receipt_unit_sure_view;
      missingId = "popReceiptUnitSureView";
      TextView unitSureView = rootView.findViewById(id);
      if (unitSureView == null) {
        break missingId;
      }

      // Checks run in alphabetical order of ID, which is why the close view, whose ID lacks the
      // pop_receipt prefix, is checked last.
      id = R.id.receipt_more_info_pop_window_close_view;
      missingId = "receiptMoreInfoPopWindowCloseView";
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException when given a root of another type, such as
      // a view from a different layout.
      return new MakeReceiptUnitMoreInfoPopWindowBinding((ScrollView) rootView, bankAccountEdit,
          bankAccountLayout, moreInfoNoticeView, openBankEdit, openBankLayout, registerAddressLayout,
          registerNumberLayout, registerPhoneEdit, unitAddressEdit, unitSureView, closeView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
