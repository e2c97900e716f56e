/*
 * Binds the order_delivery_detail_item layout, a ConstraintLayout holding eight children: two
 * ImageViews, a plain View, four TextViews and one TextViewFixTouchConsume. inflate builds the
 * tree and delegates to bind. bind resolves each child by ID in declaration order and passes all
 * of them to the private constructor. If any child is absent, construction stops at that child and
 * a NullPointerException names it, so a returned binding has every field set.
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
import com.lorlanex.android.platform.widgets.TextViewFixTouchConsume;

public final class OrderDeliveryDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deliveryStatus;

  @NonNull
  public final ImageView dottedLine;

  /**
   * Typed as a plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final TextView textDate;

  /**
   * Held as TextViewFixTouchConsume rather than TextView, so members of that subclass are
   * reachable directly.
   */
  @NonNull
  public final TextViewFixTouchConsume textDeliveryContext;

  @NonNull
  public final TextView textDeliveryContextGuide;

  @NonNull
  public final TextView textDeliveryStatus;

  @NonNull
  public final TextView textTime;

  private OrderDeliveryDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deliveryStatus, @NonNull ImageView dottedLine, @NonNull View guideLine,
      @NonNull TextView textDate, @NonNull TextViewFixTouchConsume textDeliveryContext,
      @NonNull TextView textDeliveryContextGuide, @NonNull TextView textDeliveryStatus,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.deliveryStatus = deliveryStatus;
    this.dottedLine = dottedLine;
    this.guideLine = guideLine;
    this.textDate = textDate;
    this.textDeliveryContext = textDeliveryContext;
    this.textDeliveryContextGuide = textDeliveryContextGuide;
    this.textDeliveryStatus = textDeliveryStatus;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDeliveryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so root layout_ attributes get no parent to
    // resolve against and the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root, which bind expects; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.order_delivery_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDeliveryDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // The field name is stored before each lookup, so a null result breaks out with the matching
    // name; lookups after the failing one never run.
    missingId: {
      missingId = "deliveryStatus";
      ImageView deliveryStatus = rootView.findViewById(R.id.delivery_status);
      if (deliveryStatus == null) {
        break missingId;
      }

      missingId = "dottedLine";
      ImageView dottedLine = rootView.findViewById(R.id.dotted_line);
      if (dottedLine == null) {
        break missingId;
      }

      missingId = "guideLine";
      View guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "textDate";
      TextView textDate = rootView.findViewById(R.id.text_date);
      if (textDate == null) {
        break missingId;
      }

      missingId = "textDeliveryContext";
      // The lookup result is assigned to TextViewFixTouchConsume, so the view with this ID must be
      // of that class or the assignment throws ClassCastException.
      TextViewFixTouchConsume textDeliveryContext = rootView.findViewById(R.id.text_delivery_context);
      if (textDeliveryContext == null) {
        break missingId;
      }

      missingId = "textDeliveryContextGuide";
      TextView textDeliveryContextGuide = rootView.findViewById(R.id.text_delivery_context_guide);
      if (textDeliveryContextGuide == null) {
        break missingId;
      }

      missingId = "textDeliveryStatus";
      TextView textDeliveryStatus = rootView.findViewById(R.id.text_delivery_status);
      if (textDeliveryStatus == null) {
        break missingId;
      }

      missingId = "textTime";
      TextView textTime = rootView.findViewById(R.id.text_time);
      if (textTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires a ConstraintLayout root.
      return new OrderDeliveryDetailItemBinding((ConstraintLayout) rootView, deliveryStatus,
          dottedLine, guideLine, textDate, textDeliveryContext, textDeliveryContextGuide,
          textDeliveryStatus, textTime);
    }
    // For example, with R.id.text_date and R.id.text_time both missing, the message names
    // textDate, since it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
