/*
 * Binds a ConstraintLayout-rooted window layout to three typed fields: a close image, a divider
 * view and a list. inflate inflates the layout resource and passes the result to bind. bind looks
 * up each child by id and either builds the binding or throws with the name of the first child it
 * could not find, so callers receive either a complete binding or nothing.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class WindowSelectSecondCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final View divideView;

  @NonNull
  public final RecyclerView recyclerView;

  private WindowSelectSecondCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull View divideView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.divideView = divideView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowSelectSecondCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSelectSecondCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens through addView below. That
    // call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.window_select_second_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSelectSecondCategoryBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order close, divider, list, and the first failure ends the block. For
    // example, if both the divider and the list are absent, the message names
    // selectSecondCategoryDivideView only. The reported names are the strings written here, not
    // the resource names themselves.
    missing: {
      ImageView closeView = rootView.findViewById(R.id.select_second_category_close_view);
      if (closeView == null) {
        missingId = "selectSecondCategoryCloseView";
        break missing;
      }

      View divideView = rootView.findViewById(R.id.select_second_category_divide_view);
      if (divideView == null) {
        missingId = "selectSecondCategoryDivideView";
        break missing;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.select_second_category_recycler_view);
      if (recyclerView == null) {
        missingId = "selectSecondCategoryRecyclerView";
        break missing;
      }

      // The unchecked cast means a root of any other view class throws ClassCastException even
      // when all three children exist.
      return new WindowSelectSecondCategoryBinding((ConstraintLayout) rootView, closeView,
          divideView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
