/*
 * Inflates the view_blank_view layout and wraps its root, which must be a BlankView; there are no
 * child lookups, so bind checks only for null and casts.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.BlankView;

public final class ViewBlankViewBinding implements ViewBinding {
  @NonNull
  private final BlankView rootView;

  private ViewBlankViewBinding(@NonNull BlankView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BlankView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; addView below attaches when asked,
    // keeping the BlankView as the returned root.
    View root = inflater.inflate(R.layout.view_blank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlankViewBinding bind(@NonNull View rootView) {
    // Null is rejected with the message "rootView" before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is any type other than BlankView.
    return new ViewBlankViewBinding((BlankView) rootView);
  }
}
