/*
 * Wraps a layout whose root is itself a GridView. There are no child views, so bind only checks
 * for null and casts the root.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;

public final class HomeMallLayoutGridViewBinding implements ViewBinding {
  @NonNull
  private final GridView root;

  private HomeMallLayoutGridViewBinding(@NonNull GridView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return root;
  }

  @NonNull
  public static HomeMallLayoutGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMallLayoutGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. It is attached below when attachToParent is set.
    View root = inflater.inflate(R.layout.home_mall_layout_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMallLayoutGridViewBinding bind(@NonNull View rootView) {
    // Even with the @NonNull annotation, a null argument is rejected here with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a GridView.
    return new HomeMallLayoutGridViewBinding((GridView) rootView);
  }
}
