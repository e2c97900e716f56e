/*
 * Wraps the home_mall_item_category layout, whose root is a MultiScreenGridView, and exposes the
 * grid found by R.id.multi_grid_view as multiGridView. inflate builds the view tree and passes it
 * to bind, which throws unless that one id is found.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.widget.MultiScreenGridView;

public final class HomeMallItemCategoryBinding implements ViewBinding {
  @NonNull
  private final MultiScreenGridView rootView;

  @NonNull
  public final MultiScreenGridView multiGridView;

  private HomeMallItemCategoryBinding(@NonNull MultiScreenGridView rootView,
      @NonNull MultiScreenGridView multiGridView) {
    this.rootView = rootView;
    this.multiGridView = multiGridView;
  }

  @Override
  @NonNull
  public MultiScreenGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMallItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent only supplies layout params for the root. With
   * attachToParent true the root is added to parent, so parent cannot be null then.
   */
  @NonNull
  public static HomeMallItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_mall_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMallItemCategoryBinding bind(@NonNull View rootView) {
    // findViewById tests the view itself before its children, so if the root carries
    // R.id.multi_grid_view, rootView and multiGridView refer to the same grid object. The root is
    // also cast to MultiScreenGridView below, so a root of any other type throws
    // ClassCastException even when the id is found deeper in the tree.
    MultiScreenGridView multiGridView = (MultiScreenGridView) rootView.findViewById(R.id.multi_grid_view);
    if (multiGridView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("multiGridView"));
    }

    return new HomeMallItemCategoryBinding((MultiScreenGridView) rootView, multiGridView);
  }
}
