/*
 * Binds the coupon exchange code dialog: a background image, a close icon, the code input field
 * and two text views. inflate creates the root and passes it to bind, which looks up the five
 * children by id in order. bind fails on the first missing one with a NullPointerException naming
 * its label.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderCouponExchangeCodeDialogBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView titleText;

  private OrderCouponExchangeCodeDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backgroundImage, @NonNull ImageView closeIcon,
      @NonNull TextView exchangeText, @NonNull EditText inputEdit, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.backgroundImage = backgroundImage;
    this.closeIcon = closeIcon;
    this.exchangeText = exchangeText;
    this.inputEdit = inputEdit;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderCouponExchangeCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCouponExchangeCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only below, where a null parent with
    // attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.order_coupon_exchange_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCouponExchangeCodeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; missingId holds its binding name.
    int id;
    String missingId;
    missingId: {
      // The label bg comes from the resource id, while the field is named backgroundImage.
      id = R.id.bg;
      missingId = "bg";
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.icon_close;
      missingId = "iconClose";
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.text_exchange;
      missingId = "textExchange";
      TextView exchangeText = rootView.findViewById(id);
      if (exchangeText == null) {
        break missingId;
      }

      // Bound as EditText; a widget of another type under text_input throws a ClassCastException
      // at this assignment.
      id = R.id.text_input;
      missingId = "textInput";
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.text_title;
      missingId = "textTitle";
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout this cast throws, even though all five children were
      // found.
      return new OrderCouponExchangeCodeDialogBinding((ConstraintLayout) rootView,
          backgroundImage, closeIcon, exchangeText, inputEdit, titleText);
    }
    // Example: a layout missing icon_close fails right after bg, with a message ending in
    // iconClose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
