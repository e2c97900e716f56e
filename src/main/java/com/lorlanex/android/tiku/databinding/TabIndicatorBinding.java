/*
 * Binds the tab indicator layout, whose root element is a single RadioButton with no child views
 * to resolve. inflate loads R.layout.tab_indicator, and bind null-checks and casts the root, which
 * getRoot then returns.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class TabIndicatorBinding implements ViewBinding {
  @NonNull
  private final RadioButton root;

  private TabIndicatorBinding(@NonNull RadioButton root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return root;
  }

  @NonNull
  public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView", because the annotation is not
    // checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is not a RadioButton.
    return new TabIndicatorBinding((RadioButton) rootView);
  }
}
