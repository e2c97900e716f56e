/*
 * Wraps layout_top_panel, whose root and its one bound child, topQuestionPanel, are both
 * QuestionPanel views. inflate creates the layout detached and attaches it on request; bind looks
 * up the child and throws naming topQuestionPanel if it is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.QuestionPanel;

public final class LayoutTopPanelBinding implements ViewBinding {
  @NonNull
  private final QuestionPanel rootView;

  @NonNull
  public final QuestionPanel topQuestionPanel;

  private LayoutTopPanelBinding(@NonNull QuestionPanel rootView,
      @NonNull QuestionPanel topQuestionPanel) {
    this.rootView = rootView;
    this.topQuestionPanel = topQuestionPanel;
  }

  @Override
  @NonNull
  public QuestionPanel getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * View.findViewById checks the view it is called on before its children, so if the root itself
   * has the top_question_panel id, both fields hold the same object.
   */
  @NonNull
  public static LayoutTopPanelBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that could not be found.
    String missingId;
    missingId: {
      missingId = "topQuestionPanel";
      QuestionPanel topQuestionPanel =
          (QuestionPanel) rootView.findViewById(R.id.top_question_panel);
      if (topQuestionPanel == null) {
        break missingId;
      }

      // A root that is not a QuestionPanel fails this cast with ClassCastException after the
      // lookup succeeds.
      return new LayoutTopPanelBinding((QuestionPanel) rootView, topQuestionPanel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
