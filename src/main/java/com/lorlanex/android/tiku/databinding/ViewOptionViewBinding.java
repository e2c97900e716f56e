/*
 * Wraps the view_option_view resource, whose root is an OptionView with no child views bound. The
 * inflate overloads inflate the layout, optionally add it to a parent, and then call bind. bind
 * only rejects a null root and casts it.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.OptionView;

public final class ViewOptionViewBinding implements ViewBinding {
  @NonNull
  private final OptionView rootView;

  private ViewOptionViewBinding(@NonNull OptionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachment happens through addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionViewBinding bind(@NonNull View rootView) {
    // With no child IDs to resolve, this null check is the only validation; a non-null root of
    // another type throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewOptionViewBinding((OptionView) rootView);
  }
}
