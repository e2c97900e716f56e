/*
 * Holds typed references to 21 views of the order_activity_receipt_detail layout under a
 * RelativeLayout root. They are ten EditText fields, six TextInputOptionItemLayout items, and one
 * each of TextView, LinearLayout, LoadingDataStatusView, ScrollView and TitleBar. inflate builds
 * the tree and passes it to bind. bind looks up all 21 in field order and throws
 * NullPointerException naming the first one absent. Only when every lookup succeeds does bind cast
 * the root and call the private constructor, so an instance never holds a null view and its
 * references never change.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TextInputOptionItemLayout;
import com.lorlanex.android.platform.widgets.TitleBar;

/**
 * No field changes after construction, and bind returns a new instance on each call, so two
 * bindings of one root share the same view objects.
 */
public final class OrderActivityReceiptDetailBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to it; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ten EditText fields are typed only as EditText, so any subclass in the layout binds, but a
   * view outside that hierarchy under the same ID throws ClassCastException in bind.
   */
  @NonNull
  public final EditText receiptDetailBankNumberEditView;

  /**
   * Found by its own ID, independently of receiptDetailBankNumberEditView; bind assumes no nesting
   * between the two, only that both lie somewhere under the root.
   */
  @NonNull
  public final TextInputOptionItemLayout receiptDetailBankNumberLayout;

  @NonNull
  public final EditText receiptDetailCategoryTypeEditView;

  @NonNull
  public final LinearLayout receiptDetailContentLayout;

  @NonNull
  public final EditText receiptDetailEmailEditView;

  @NonNull
  public final LoadingDataStatusView receiptDetailLoadingStatusView;

  @NonNull
  public final EditText receiptDetailMoneyEditView;

  @NonNull
  public final EditText receiptDetailOpenBankEditView;

  @NonNull
  public final TextInputOptionItemLayout receiptDetailOpenBankLayout;

  @NonNull
  public final EditText receiptDetailRegisterAddressEditView;

  @NonNull
  public final EditText receiptDetailRegisterNumberEditView;

  @NonNull
  public final TextView receiptDetailRequestStatusView;

  @NonNull
  public final EditText receiptDetailRequestTimeEditView;

  /**
   * The content LinearLayout and the other fields are looked up from the root, not from this view,
   * so whether they sit inside or outside it does not matter to bind.
   */
  @NonNull
  public final ScrollView receiptDetailScrollView;

  @NonNull
  public final TextInputOptionItemLayout receiptDetailTaxLayoutView;

  @NonNull
  public final EditText receiptDetailTaxNumberEditView;

  @NonNull
  public final EditText receiptDetailTitleTypeEditView;

  @NonNull
  public final TextInputOptionItemLayout receiptDetailUnitAddressLayout;

  @NonNull
  public final TextInputOptionItemLayout receiptDetailUnitPhoneLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextInputOptionItemLayout userAddressNameLayout;

  /**
   * Parameter order matches the field declarations and the argument list in bind; two arguments of
   * the same type swapped by position would compile yet bind the wrong views.
   */
  private OrderActivityReceiptDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText receiptDetailBankNumberEditView,
      @NonNull TextInputOptionItemLayout receiptDetailBankNumberLayout,
      @NonNull EditText receiptDetailCategoryTypeEditView,
      @NonNull LinearLayout receiptDetailContentLayout,
      @NonNull EditText receiptDetailEmailEditView,
      @NonNull LoadingDataStatusView receiptDetailLoadingStatusView,
      @NonNull EditText receiptDetailMoneyEditView, @NonNull EditText receiptDetailOpenBankEditView,
      @NonNull TextInputOptionItemLayout receiptDetailOpenBankLayout,
      @NonNull EditText receiptDetailRegisterAddressEditView,
      @NonNull EditText receiptDetailRegisterNumberEditView,
      @NonNull TextView receiptDetailRequestStatusView,
      @NonNull EditText receiptDetailRequestTimeEditView,
      @NonNull ScrollView receiptDetailScrollView,
      @NonNull TextInputOptionItemLayout receiptDetailTaxLayoutView,
      @NonNull EditText receiptDetailTaxNumberEditView,
      @NonNull EditText receiptDetailTitleTypeEditView,
      @NonNull TextInputOptionItemLayout receiptDetailUnitAddressLayout,
      @NonNull TextInputOptionItemLayout receiptDetailUnitPhoneLayout,
      @NonNull TitleBar titleBar,
      @NonNull TextInputOptionItemLayout userAddressNameLayout) {
    // Assignments only; no checks here, since the one caller, bind, passes only views it has
    // already tested for null.
    this.rootView = rootView;
    this.receiptDetailBankNumberEditView = receiptDetailBankNumberEditView;
    this.receiptDetailBankNumberLayout = receiptDetailBankNumberLayout;
    this.receiptDetailCategoryTypeEditView = receiptDetailCategoryTypeEditView;
    this.receiptDetailContentLayout = receiptDetailContentLayout;
    this.receiptDetailEmailEditView = receiptDetailEmailEditView;
    this.receiptDetailLoadingStatusView = receiptDetailLoadingStatusView;
    this.receiptDetailMoneyEditView = receiptDetailMoneyEditView;
    this.receiptDetailOpenBankEditView = receiptDetailOpenBankEditView;
    this.receiptDetailOpenBankLayout = receiptDetailOpenBankLayout;
    this.receiptDetailRegisterAddressEditView = receiptDetailRegisterAddressEditView;
    this.receiptDetailRegisterNumberEditView = receiptDetailRegisterNumberEditView;
    this.receiptDetailRequestStatusView = receiptDetailRequestStatusView;
    this.receiptDetailRequestTimeEditView = receiptDetailRequestTimeEditView;
    this.receiptDetailScrollView = receiptDetailScrollView;
    this.receiptDetailTaxLayoutView = receiptDetailTaxLayoutView;
    this.receiptDetailTaxNumberEditView = receiptDetailTaxNumberEditView;
    this.receiptDetailTitleTypeEditView = receiptDetailTitleTypeEditView;
    this.receiptDetailUnitAddressLayout = receiptDetailUnitAddressLayout;
    this.receiptDetailUnitPhoneLayout = receiptDetailUnitPhoneLayout;
    this.titleBar = titleBar;
    this.userAddressNameLayout = userAddressNameLayout;
  }

  /**
   * Returns the root with its RelativeLayout type, overriding ViewBinding's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's XML layout_ attributes are not turned into layout params and
   * nothing is attached; the caller places getRoot() itself.
   */
  @NonNull
  public static OrderActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since addView is called
   * on it directly.
   */
  @NonNull
  public static OrderActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, not the parent; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.order_activity_receipt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityReceiptDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the first missing view can be reported.
    String missingId;
    // With 21 lookups, the first missing one ends the block at once and the later ones never run.
    missingView: {
      missingId = "receiptDetailBankNumberEditView";
      // findViewById searches the root and its subtree and, if an ID occurs more than once,
      // returns the first match it meets, so only that view is bound.
      EditText receiptDetailBankNumberEditView = rootView.findViewById(R.id.receipt_detail_bank_number_edit_view);
      if (receiptDetailBankNumberEditView == null) {
        break missingView;
      }

      missingId = "receiptDetailBankNumberLayout";
      TextInputOptionItemLayout receiptDetailBankNumberLayout = rootView.findViewById(R.id.receipt_detail_bank_number_layout);
      if (receiptDetailBankNumberLayout == null) {
        break missingView;
      }

      missingId = "receiptDetailCategoryTypeEditView";
      EditText receiptDetailCategoryTypeEditView = rootView.findViewById(R.id.receipt_detail_category_type_edit_view);
      if (receiptDetailCategoryTypeEditView == null) {
        break missingView;
      }

      missingId = "receiptDetailContentLayout";
      LinearLayout receiptDetailContentLayout = rootView.findViewById(R.id.receipt_detail_content_layout);
      if (receiptDetailContentLayout == null) {
        break missingView;
      }

      missingId = "receiptDetailEmailEditView";
      EditText receiptDetailEmailEditView = rootView.findViewById(R.id.receipt_detail_email_edit_view);
      if (receiptDetailEmailEditView == null) {
        break missingView;
      }

      missingId = "receiptDetailLoadingStatusView";
      // The LoadingDataStatusView is checked like every other view, so a layout without it cannot
      // be bound at all.
      LoadingDataStatusView receiptDetailLoadingStatusView = rootView.findViewById(R.id.receipt_detail_loading_status_view);
      if (receiptDetailLoadingStatusView == null) {
        break missingView;
      }

      missingId = "receiptDetailMoneyEditView";
      EditText receiptDetailMoneyEditView = rootView.findViewById(R.id.receipt_detail_money_edit_view);
      if (receiptDetailMoneyEditView == null) {
        break missingView;
      }

      missingId = "receiptDetailOpenBankEditView";
      EditText receiptDetailOpenBankEditView = rootView.findViewById(R.id.receipt_detail_open_bank_edit_view);
      if (receiptDetailOpenBankEditView == null) {
        break missingView;
      }

      missingId = "receiptDetailOpenBankLayout";
      TextInputOptionItemLayout receiptDetailOpenBankLayout = rootView.findViewById(R.id.receipt_detail_open_bank_layout);
      if (receiptDetailOpenBankLayout == null) {
        break missingView;
      }

      missingId = "receiptDetailRegisterAddressEditView";
      EditText receiptDetailRegisterAddressEditView = rootView.findViewById(R.id.receipt_detail_register_address_edit_view);
      if (receiptDetailRegisterAddressEditView == null) {
        break missingView;
      }

      missingId = "receiptDetailRegisterNumberEditView";
      EditText receiptDetailRegisterNumberEditView = rootView.findViewById(R.id.receipt_detail_register_number_edit_view);
      if (receiptDetailRegisterNumberEditView == null) {
        break missingView;
      }

      missingId = "receiptDetailRequestStatusView";
      TextView receiptDetailRequestStatusView = rootView.findViewById(R.id.receipt_detail_request_status_view);
      if (receiptDetailRequestStatusView == null) {
        break missingView;
      }

      missingId = "receiptDetailRequestTimeEditView";
      EditText receiptDetailRequestTimeEditView = rootView.findViewById(R.id.receipt_detail_request_time_edit_view);
      if (receiptDetailRequestTimeEditView == null) {
        break missingView;
      }

      missingId = "receiptDetailScrollView";
      // Lookups follow field declaration order, which decides the reported name: with both
      // receiptDetailScrollView and titleBar absent, receiptDetailScrollView is named.
      ScrollView receiptDetailScrollView = rootView.findViewById(R.id.receipt_detail_scroll_view);
      if (receiptDetailScrollView == null) {
        break missingView;
      }

      missingId = "receiptDetailTaxLayoutView";
      TextInputOptionItemLayout receiptDetailTaxLayoutView = rootView.findViewById(R.id.receipt_detail_tax_layout_view);
      if (receiptDetailTaxLayoutView == null) {
        break missingView;
      }

      missingId = "receiptDetailTaxNumberEditView";
      EditText receiptDetailTaxNumberEditView = rootView.findViewById(R.id.receipt_detail_tax_number_edit_view);
      if (receiptDetailTaxNumberEditView == null) {
        break missingView;
      }

      missingId = "receiptDetailTitleTypeEditView";
      // No view in this binding is optional; a layout that omits this one or any other fails the
      // whole bind.
      EditText receiptDetailTitleTypeEditView = rootView.findViewById(R.id.receipt_detail_title_type_edit_view);
      if (receiptDetailTitleTypeEditView == null) {
        break missingView;
      }

      missingId = "receiptDetailUnitAddressLayout";
      TextInputOptionItemLayout receiptDetailUnitAddressLayout = rootView.findViewById(R.id.receipt_detail_unit_address_layout);
      if (receiptDetailUnitAddressLayout == null) {
        break missingView;
      }

      missingId = "receiptDetailUnitPhoneLayout";
      TextInputOptionItemLayout receiptDetailUnitPhoneLayout = rootView.findViewById(R.id.receipt_detail_unit_phone_layout);
      if (receiptDetailUnitPhoneLayout == null) {
        break missingView;
      }

      missingId = "titleBar";
      // title_bar is the one ID this layout shares with the other four bindings here; the lookup
      // is scoped to this root, so the views stay separate.
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingView;
      }

      missingId = "userAddressNameLayout";
      TextInputOptionItemLayout userAddressNameLayout = rootView.findViewById(R.id.user_address_name_layout);
      if (userAddressNameLayout == null) {
        break missingView;
      }

      // The RelativeLayout cast runs only after all 21 lookups pass, so a root of another class
      // throws ClassCastException here instead of the missing-view message.
      return new OrderActivityReceiptDetailBinding((RelativeLayout) rootView,
          receiptDetailBankNumberEditView, receiptDetailBankNumberLayout,
          receiptDetailCategoryTypeEditView, receiptDetailContentLayout,
          receiptDetailEmailEditView, receiptDetailLoadingStatusView, receiptDetailMoneyEditView,
          receiptDetailOpenBankEditView, receiptDetailOpenBankLayout,
          receiptDetailRegisterAddressEditView, receiptDetailRegisterNumberEditView,
          receiptDetailRequestStatusView, receiptDetailRequestTimeEditView,
          receiptDetailScrollView, receiptDetailTaxLayoutView, receiptDetailTaxNumberEditView,
          receiptDetailTitleTypeEditView, receiptDetailUnitAddressLayout,
          receiptDetailUnitPhoneLayout, titleBar, userAddressNameLayout);
    }
    // Example: a layout lacking only user_address_name_layout passes 20 checks and then throws
    // Missing required view with ID: userAddressNameLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
