/*
 * Binds one item of widget_mock_report_paper_item_case: a ProgressBar and two text views under a
 * ConstraintLayout root. The ids and field types match WidgetMockReportPaperItemBinding, so each
 * of the two layouts must contain all three ids for its own binding to succeed. The inflate
 * overloads create the item detached, optionally add it to a parent, and bind the item's own root.
 * bind checks the ids in order and throws on the first one missing.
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

public final class WidgetMockReportPaperItemCaseBinding implements ViewBinding {
  /**
   * Filled from the view given to bind, cast to ConstraintLayout. A root of any other type fails
   * at that cast.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView oneChoiceQuestion;

  @NonNull
  public final TextView oneChoiceQuestionLabel;

  private WidgetMockReportPaperItemCaseBinding(@NonNull ConstraintLayout root,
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
  public static WidgetMockReportPaperItemCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The item comes back detached, without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMockReportPaperItemCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root itself. With attachToParent
    // true, the addView below attaches the item, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_mock_report_paper_item_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the item root, so lookups cannot match views elsewhere in the parent.
    return bind(root);
  }

  @NonNull
  public static WidgetMockReportPaperItemCaseBinding bind(@NonNull View rootView) {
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

      // Reached only after all three views are found. The cast requires the root to be a
      // ConstraintLayout or a subclass of it.
      return new WidgetMockReportPaperItemCaseBinding((ConstraintLayout) rootView, progressBar,
          oneChoiceQuestion, oneChoiceQuestionLabel);
    }
    // Example: if tv_one_choice_question_label is absent while the other two ids exist, the
    // message ends in "tvOneChoiceQuestionLabel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
