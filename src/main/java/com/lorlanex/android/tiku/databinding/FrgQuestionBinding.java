/*
 * Binds R.layout.frg_question, whose FrameLayout root holds a single required QuestionLayout.
 * inflate creates the tree and hands the root to bind, which finds that child by ID or throws a
 * NullPointerException naming it.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.QuestionLayout;

public final class FrgQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QuestionLayout questionLayout;

  private FrgQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull QuestionLayout questionLayout) {
    this.rootView = rootView;
    this.questionLayout = questionLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. When attachToParent is true the root is added on the next line,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.frg_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgQuestionBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The error name is rlytQuestionLayout, taken from the ID, while the field is called
      // questionLayout.
      missingId = "rlytQuestionLayout";
      QuestionLayout questionLayout = rootView.findViewById(R.id.rlyt_question_layout);
      if (questionLayout == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout.
      return new FrgQuestionBinding((FrameLayout) rootView, questionLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
