/*
 * Maps the two child views of the widget_study_report_trial_course_layout layout to typed fields,
 * under a ConstraintLayout root. The inflate overloads create the layout and pass its root to
 * bind. bind looks up llCardViewContainer and then tvLabel, throws naming the first one that is
 * absent, and otherwise builds the binding.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class WidgetStudyReportTrialCourseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.ll_cardView_container. WidgetStudySuggestLayoutBinding also requires this
   * ID in its own layout.
   */
  @NonNull
  public final LinearLayout llCardViewContainer;

  @NonNull
  public final MediumBoldTextView tvLabel;

  private WidgetStudyReportTrialCourseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCardViewContainer, @NonNull MediumBoldTextView tvLabel) {
    this.rootView = rootView;
    this.llCardViewContainer = llCardViewContainer;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStudyReportTrialCourseLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStudyReportTrialCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root without adding it. The root is added below only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.widget_study_report_trial_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStudyReportTrialCourseLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is named in the exception.
    String missingId;
    missingId: {
      missingId = "llCardViewContainer";
      LinearLayout llCardViewContainer = rootView.findViewById(R.id.ll_cardView_container);
      if (llCardViewContainer == null) {
        break missingId;
      }

      missingId = "tvLabel";
      MediumBoldTextView tvLabel = rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; otherwise it throws a
      // ClassCastException rather than the missing-ID exception.
      return new WidgetStudyReportTrialCourseLayoutBinding((ConstraintLayout) rootView,
          llCardViewContainer, tvLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
