/*
 * Binds a tree inflated from order_item_section_title to its single text view, using the same
 * inflate-then-bind path as the other bindings.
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

public final class OrderItemSectionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSectionTitle;

  private OrderItemSectionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater, so bind always receives the layout's root; attaching
    // with a null parent throws NullPointerException on the next line.
    View root = inflater.inflate(R.layout.order_item_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemSectionTitleBinding bind(@NonNull View rootView) {
    // With only one view to find, the check throws directly instead of breaking out of a labelled
    // block.
    int id = R.id.tv_section_title;
    TextView tvSectionTitle = rootView.findViewById(id);
    if (tvSectionTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvSectionTitle"));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new OrderItemSectionTitleBinding((ConstraintLayout) rootView, tvSectionTitle);
  }
}
