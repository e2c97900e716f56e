/*
 * Binds one item of widget_mock_report_paper_item: a ProgressBar and two text views under a
 * ConstraintLayout root. The inflate overloads create the item without attaching it, optionally
 * add it to a parent, and pass the item's own root to bind. bind resolves the three ids in order
 * and throws on the first one missing. getRoot returns the root typed as ConstraintLayout, so
 * callers can use it as an item view without a cast.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class WidgetMockReportPaperItemBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout. Passing a view of another type fails with a
   * ClassCastException even when all three ids exist.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView oneChoiceQuestion;

  @NonNull
  public final TextView oneChoiceQuestionLabel;

  private WidgetMockReportPaperItemBinding(@NonNull ConstraintLayout root,
      @NonNull ProgressBar progressBar, @NonNull TextView oneChoiceQuestion,
      @NonNull TextView oneChoiceQuestionLabel) {
    this.root = root;
    this.progressBar = progressBar;
    this.oneChoiceQuestion = oneChoiceQuestion;
    this.oneChoiceQuestionLabel = oneChoiceQuestionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetMockReportPaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMockReportPaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root, not the parent, is returned and bound. When
    // attachToParent is true, the explicit addView attaches the item, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.widget_mock_report_paper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMockReportPaperItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "tvOneChoiceQuestion";
      TextView oneChoiceQuestion = rootView.findViewById(R.id.tv_one_choice_question);
      if (oneChoiceQuestion == null) {
        break missingId;
      }

      missingId = "tvOneChoiceQuestionLabel";
      TextView oneChoiceQuestionLabel = rootView.findViewById(R.id.tv_one_choice_question_label);
      if (oneChoiceQuestionLabel == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast then fixes the root type that
      // getRoot returns.
      return new WidgetMockReportPaperItemBinding((ConstraintLayout) rootView, progressBar,
          oneChoiceQuestion, oneChoiceQuestionLabel);
    }
    // Example: if progress_bar is missing, the message is "Missing required view with ID:
    // progressBar" and neither text view is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
