/*
 * Wraps a view tree whose root is itself a SolutionPanel, exposing no child fields and only that
 * typed root through getRoot. inflate builds the tree from R.layout.view_solution, and bind
 * rejects a null root and casts it.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.SolutionPanel;

public final class ViewSolutionBinding implements ViewBinding {
  @NonNull
  private final SolutionPanel root;

  private ViewSolutionBinding(@NonNull SolutionPanel root) {
    this.root = root;
  }

  @Override
  @NonNull
  public SolutionPanel getRoot() {
    return root;
  }

  @NonNull
  public static ViewSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; the root is attached below when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSolutionBinding bind(@NonNull View rootView) {
    // A null would pass the cast below unchanged, so it is rejected here with the message
    // rootView. A root of any other type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSolutionBinding((SolutionPanel) rootView);
  }
}
