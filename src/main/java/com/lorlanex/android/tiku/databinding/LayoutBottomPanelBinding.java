/*
 * Wraps the layout_bottom_panel layout, whose root is an AnswerLayoutPanel. Inflate builds it and
 * calls bind, which needs one child ID and throws if that ID is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.AnswerLayoutPanel;

public final class LayoutBottomPanelBinding implements ViewBinding {
  @NonNull
  private final AnswerLayoutPanel rootView;

  @NonNull
  public final AnswerLayoutPanel bottomAnswerPanel;

  private LayoutBottomPanelBinding(@NonNull AnswerLayoutPanel rootView,
      @NonNull AnswerLayoutPanel bottomAnswerPanel) {
    this.rootView = rootView;
    this.bottomAnswerPanel = bottomAnswerPanel;
  }

  @Override
  @NonNull
  public AnswerLayoutPanel getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomPanelBinding bind(@NonNull View rootView) {
    // Android's findViewById checks the view itself before its children. If the root carries this
    // ID, bottomAnswerPanel is the same object as rootView.
    AnswerLayoutPanel bottomAnswerPanel = rootView.findViewById(R.id.bottom_answer_panel);
    if (bottomAnswerPanel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("bottomAnswerPanel"));
    }

    // The root must be an AnswerLayoutPanel, or this cast throws ClassCastException.
    return new LayoutBottomPanelBinding((AnswerLayoutPanel) rootView, bottomAnswerPanel);
  }
}
