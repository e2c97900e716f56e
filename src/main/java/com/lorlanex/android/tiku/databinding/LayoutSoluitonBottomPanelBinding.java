/*
 * Wraps a layout whose root is itself a BottomSolutionPanel with no named children, so the binding
 * only holds and returns that panel.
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

public final class LayoutSoluitonBottomPanelBinding implements ViewBinding {
  @NonNull
  private final BottomSolutionPanel rootView;

  private LayoutSoluitonBottomPanelBinding(@NonNull BottomSolutionPanel rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BottomSolutionPanel getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoluitonBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSoluitonBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_soluiton_bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSoluitonBottomPanelBinding bind(@NonNull View rootView) {
    // Checked explicitly because a cast of null succeeds and no lookup touches rootView, so
    // without it a null root would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new LayoutSoluitonBottomPanelBinding((BottomSolutionPanel) rootView);
  }
}
