/*
 * Binds the single name text view of the item_select_second_category_layout layout: inflate
 * inflates the layout, optionally adds it to a parent, and passes the root to bind, which looks
 * the view up by id and wraps it with the LinearLayout root in a holder with final fields.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class ItemSelectSecondCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameView;

  private ItemSelectSecondCategoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSecondCategoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * the inflater itself is always told not to attach.
   */
  @NonNull
  public static ItemSelectSecondCategoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_second_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSecondCategoryLayoutBinding bind(@NonNull View rootView) {
    // Name of the view whose lookup failed, reported in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.item_second_category_name_view;
      missingId = "itemSecondCategoryNameView";
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectSecondCategoryLayoutBinding((LinearLayout) rootView, nameView);
    }
    // Reached only when the name view is missing, so the message always ends with
    // itemSecondCategoryNameView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
