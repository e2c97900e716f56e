/*
 * Binds the order_delivery_info_item_category layout, a ConstraintLayout root with one TextView
 * child. inflate creates the tree and calls bind. bind looks up R.id.text_second_category_name and
 * either builds the binding or throws a NullPointerException naming textSecondCategoryName.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderDeliveryInfoItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSecondCategoryName;

  private OrderDeliveryInfoItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textSecondCategoryName) {
    this.rootView = rootView;
    this.textSecondCategoryName = textSecondCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDeliveryInfoItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryInfoItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the root for bind; addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_delivery_info_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDeliveryInfoItemCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // With a single lookup, the only name that can reach the throw is textSecondCategoryName.
    missingId: {
      missingId = "textSecondCategoryName";
      TextView textSecondCategoryName = rootView.findViewById(R.id.text_second_category_name);
      if (textSecondCategoryName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new OrderDeliveryInfoItemCategoryBinding((ConstraintLayout) rootView, textSecondCategoryName);
    }
    // Reached only when the lookup returned null, giving "Missing required view with ID:
    // textSecondCategoryName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
