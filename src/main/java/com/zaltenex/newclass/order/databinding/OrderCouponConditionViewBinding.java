/*
 * Binds the condition text and type image that this layout adds into an existing container. The
 * layout's views go straight into the parent, and the parent itself becomes the binding's root.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderCouponConditionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView conditionText;

  @NonNull
  public final ImageView typeImage;

  private OrderCouponConditionViewBinding(@NonNull View rootView, @NonNull TextView conditionText,
      @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.conditionText = conditionText;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCouponConditionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this explicit check raises a
    // NullPointerException named "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so each call adds the layout's views to it
    // again.
    inflater.inflate(R.layout.order_coupon_condition_view, parent);
    // bind searches the parent, because the new views now live inside it; no cast is needed since
    // the root is kept as a plain View.
    return bind(parent);
  }

  @NonNull
  public static OrderCouponConditionViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; missingId holds its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.condition;
      missingId = "condition";
      TextView conditionText = rootView.findViewById(id);
      if (conditionText == null) {
        break missingId;
      }

      id = R.id.type;
      missingId = "type";
      ImageView typeImage = rootView.findViewById(id);
      if (typeImage == null) {
        break missingId;
      }

      return new OrderCouponConditionViewBinding(rootView, conditionText, typeImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
