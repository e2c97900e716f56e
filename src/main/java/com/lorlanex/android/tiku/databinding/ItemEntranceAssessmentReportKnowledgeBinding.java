/*
 * Resolves the item_entrance_assessment_report_knowledge layout into six typed child references
 * under a ConstraintLayout root. These are a bottom line image, a ReportAnswerItemRecyclerview,
 * text views for accuracy, description and right count, and a MediumBoldTextView for the knowledge
 * name. inflate builds the views and passes the root to bind. bind checks all six in order and
 * builds the holder only after that, so a caller never receives an instance with a missing field,
 * and the final fields keep each instance tied to one inflation.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.adapter.ReportAnswerItemRecyclerview;

public final class ItemEntranceAssessmentReportKnowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final ReportAnswerItemRecyclerview recyclerView;

  @NonNull
  public final TextView accuracyText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MediumBoldTextView knowledgeNameText;

  @NonNull
  public final TextView rightCountText;

  private ItemEntranceAssessmentReportKnowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomLine, @NonNull ReportAnswerItemRecyclerview recyclerView,
      @NonNull TextView accuracyText, @NonNull TextView descriptionText,
      @NonNull MediumBoldTextView knowledgeNameText, @NonNull TextView rightCountText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.recyclerView = recyclerView;
    this.accuracyText = accuracyText;
    this.descriptionText = descriptionText;
    this.knowledgeNameText = knowledgeNameText;
    this.rightCountText = rightCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntranceAssessmentReportKnowledgeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntranceAssessmentReportKnowledgeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, and attaching is done separately, so bind always receives
    // the layout root; inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.item_entrance_assessment_report_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntranceAssessmentReportKnowledgeBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name so a missing view can be reported by it.
    String missingId;
    // The six lookups run in field order; the first missing one ends the block, so later views go
    // unsearched and the message names that first missing view.
    missingId: {
      missingId = "lineBottom";
      ImageView bottomLine = rootView.findViewById(R.id.line_bottom);
      if (bottomLine == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // The field's type is ReportAnswerItemRecyclerview, so the view under recycler_view must be
      // that class or a subclass, otherwise this line throws ClassCastException.
      ReportAnswerItemRecyclerview recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvAccuracy";
      TextView accuracyText = rootView.findViewById(R.id.tv_accuracy);
      if (accuracyText == null) {
        break missingId;
      }

      missingId = "tvDescription";
      TextView descriptionText = rootView.findViewById(R.id.tv_description);
      if (descriptionText == null) {
        break missingId;
      }

      missingId = "tvKnowledgeName";
      MediumBoldTextView knowledgeNameText = rootView.findViewById(R.id.tv_knowledge_name);
      if (knowledgeNameText == null) {
        break missingId;
      }

      missingId = "tvRightCount";
      TextView rightCountText = rootView.findViewById(R.id.tv_right_count);
      if (rightCountText == null) {
        break missingId;
      }

      // All six views exist at this point; the root is cast to ConstraintLayout.
      return new ItemEntranceAssessmentReportKnowledgeBinding((ConstraintLayout) rootView,
          bottomLine, recyclerView, accuracyText, descriptionText, knowledgeNameText,
          rightCountText);
    }
    // For example, with tv_description absent the message ends in tvDescription.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
