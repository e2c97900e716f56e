/*
 * Wraps a layout whose root view is a SolutionOptionView, exposing it typed through getRoot with
 * no child fields. inflate builds the tree and bind checks and casts the root.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.SolutionOptionView;

public final class ViewSolutionOptionBinding implements ViewBinding {
  @NonNull
  private final SolutionOptionView root;

  private ViewSolutionOptionBinding(@NonNull SolutionOptionView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public SolutionOptionView getRoot() {
    return root;
  }

  @NonNull
  public static ViewSolutionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the view is created without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSolutionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_solution_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSolutionOptionBinding bind(@NonNull View rootView) {
    // A null root is rejected here since the cast would let it through; a root of another type
    // throws ClassCastException in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSolutionOptionBinding((SolutionOptionView) rootView);
  }
}
