/*
 * Binds the frg_answer_panel layout, whose root is itself an AnswerPanel and which exposes no
 * child views. bind only checks for null and casts, so it never searches by id.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.AnswerPanel;

public final class FrgAnswerPanelBinding implements ViewBinding {
  @NonNull
  private final AnswerPanel rootView;

  private FrgAnswerPanelBinding(@NonNull AnswerPanel rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AnswerPanel getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgAnswerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgAnswerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_answer_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgAnswerPanelBinding bind(@NonNull View rootView) {
    // There are no lookups here whose failure would report a bad root, so null is rejected
    // explicitly; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an AnswerPanel.
    return new FrgAnswerPanelBinding((AnswerPanel) rootView);
  }
}
