/*
 * Binds a tree inflated from order_item_hbfq_detail to its three named children. inflate builds
 * the tree, and bind finds each child by id, returning a complete binding or throwing with the
 * first missing field's name.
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

public final class OrderItemHbfqDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById also tests the view it starts from, so this is the same object as rootView when
   * the root itself carries item_root_view.
   */
  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final TextView textFenqiDetail;

  @NonNull
  public final TextView textFree;

  private OrderItemHbfqDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRootView, @NonNull TextView textFenqiDetail,
      @NonNull TextView textFree) {
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.textFenqiDetail = textFenqiDetail;
    this.textFree = textFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemHbfqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemHbfqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root, which is what bind
    // expects; any attach is done by hand below.
    View root = inflater.inflate(R.layout.order_item_hbfq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemHbfqDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order, so if item_root_view and text_free are both absent the message
      // names only itemRootView.
      id = R.id.item_root_view;
      ConstraintLayout itemRootView = rootView.findViewById(id);
      if (itemRootView == null) {
        missingId = "itemRootView";
        break missingId;
      }

      id = R.id.text_fenqi_detail;
      TextView textFenqiDetail = rootView.findViewById(id);
      if (textFenqiDetail == null) {
        missingId = "textFenqiDetail";
        break missingId;
      }

      id = R.id.text_free;
      TextView textFree = rootView.findViewById(id);
      if (textFree == null) {
        missingId = "textFree";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OrderItemHbfqDetailBinding((ConstraintLayout) rootView, itemRootView,
          textFenqiDetail, textFree);
    }
    // Reached only through a break, so missingId is always assigned before it is concatenated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
