/*
 * Wraps a layout whose root view is a BottomSolutionPanel and exposes just that root with its
 * concrete type. Both inflate overloads go through bind, which rejects null and casts the root.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.BottomSolutionPanel;

public final class ViewSolutionBottomBinding implements ViewBinding {
  @NonNull
  private final BottomSolutionPanel root;

  private ViewSolutionBottomBinding(@NonNull BottomSolutionPanel root) {
    this.root = root;
  }

  @Override
  @NonNull
  public BottomSolutionPanel getRoot() {
    return root;
  }

  @NonNull
  public static ViewSolutionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSolutionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_solution_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSolutionBottomBinding bind(@NonNull View rootView) {
    // A null would pass the cast unchanged, so it is stopped here. Any root other than a
    // BottomSolutionPanel fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSolutionBottomBinding((BottomSolutionPanel) rootView);
  }
}
