/*
 * Inflates a ConstraintLayout-rooted section with a title, two dividers, a ReportStatView, several
 * text views for exercise hours, favourite count, study days and a comparison, plus two views
 * under generic ids, and exposes all ten as fields. The inflate overloads create the tree and hand
 * it to bind. bind is the only place the fields are set: it resolves the views one by one in a
 * fixed order and returns a binding only if all ten are present. The first absent view ends
 * binding with a NullPointerException that carries its name.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.report.widget.ReportStatView;

public final class ReportLayoutBehaviourDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView behaviourDataTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ReportStatView reportStatView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView exerciseHourText;

  @NonNull
  public final TextView favoriteCountText;

  @NonNull
  public final TextView studyDayText;

  @NonNull
  public final TextView vsText;

  @NonNull
  public final View view2;

  private ReportLayoutBehaviourDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView behaviourDataTitle, @NonNull View divider1, @NonNull View divider2,
      @NonNull ReportStatView reportStatView, @NonNull TextView textView12,
      @NonNull TextView exerciseHourText, @NonNull TextView favoriteCountText,
      @NonNull TextView studyDayText, @NonNull TextView vsText, @NonNull View view2) {
    this.rootView = rootView;
    this.behaviourDataTitle = behaviourDataTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.reportStatView = reportStatView;
    this.textView12 = textView12;
    this.exerciseHourText = exerciseHourText;
    this.favoriteCountText = favoriteCountText;
    this.studyDayText = studyDayText;
    this.vsText = vsText;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportLayoutBehaviourDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params; the three-argument form avoids
    // that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportLayoutBehaviourDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the flag below alone decides whether the view joins the
    // parent.
    View root = inflater.inflate(R.layout.report_layout_behaviour_data, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportLayoutBehaviourDataBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is not found
    String missingId;
    // missingId always holds the name of the lookup in progress, so a break reports exactly that
    // view. For example, if divider_2 is absent, the message ends in "divider2" and the seven
    // later lookups do not run.
    missingId: {
      missingId = "behaviourDataTitle";
      TextView behaviourDataTitle = rootView.findViewById(R.id.behaviour_data_title);
      if (behaviourDataTitle == null) {
        break missingId;
      }

      missingId = "divider1";
      View divider1 = rootView.findViewById(R.id.divider_1);
      if (divider1 == null) {
        break missingId;
      }

      missingId = "divider2";
      View divider2 = rootView.findViewById(R.id.divider_2);
      if (divider2 == null) {
        break missingId;
      }

      missingId = "reportStatView";
      // Cast to ReportStatView on assignment, so another view class under this id throws
      // ClassCastException instead of a NullPointerException.
      ReportStatView reportStatView = rootView.findViewById(R.id.report_stat_view);
      if (reportStatView == null) {
        break missingId;
      }

      missingId = "textView12";
      TextView textView12 = rootView.findViewById(R.id.textView12);
      if (textView12 == null) {
        break missingId;
      }

      // From here on, the reported names follow the layout ids rather than the fields: a missing
      // tv_exercise_hour is reported as "tvExerciseHour" while the field is exerciseHourText.
      missingId = "tvExerciseHour";
      TextView exerciseHourText = rootView.findViewById(R.id.tv_exercise_hour);
      if (exerciseHourText == null) {
        break missingId;
      }

      missingId = "tvFavoriteCount";
      TextView favoriteCountText = rootView.findViewById(R.id.tv_favorite_count);
      if (favoriteCountText == null) {
        break missingId;
      }

      missingId = "tvStudyDay";
      TextView studyDayText = rootView.findViewById(R.id.tv_study_day);
      if (studyDayText == null) {
        break missingId;
      }

      missingId = "tvVs";
      TextView vsText = rootView.findViewById(R.id.tv_vs);
      if (vsText == null) {
        break missingId;
      }

      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // binding is returned.
      return new ReportLayoutBehaviourDataBinding((ConstraintLayout) rootView, behaviourDataTitle,
          divider1, divider2, reportStatView, textView12, exerciseHourText, favoriteCountText,
          studyDayText, vsText, view2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
