/*
 * Wraps the study-data report section in an object with typed, final references to its views, ten
 * of them TextViews plus one plain View. The inflate methods create the tree from
 * R.layout.report_layout_study_data and hand it to bind. bind checks each child in a fixed order
 * and returns a holder only if all of them exist. The holder keeps the same view objects for its
 * lifetime and never searches the tree again.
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

/**
 * A view binding class for the view {@code R.layout.report_layout_study_data}.
 * <p>
 * Prefer using the static {@link #inflate} methods or {@link #bind} to get the view binding
 * instance.
 */
public final class ReportLayoutStudyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelDefeatCount;

  @NonNull
  public final TextView labelForecastScore;

  @NonNull
  public final TextView labelRank;

  @NonNull
  public final TextView labelRightRate;

  @NonNull
  public final TextView studyDataTitle;

  @NonNull
  public final TextView tvDefeatCount;

  @NonNull
  public final TextView tvForecastScore;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRightRate;

  /**
   * The only child held as a plain View, so no text or widget methods are available on it without
   * a cast.
   */
  @NonNull
  public final View view2;

  /**
   * Only bind calls this, after confirming each view exists, so the constructor itself does no
   * checking.
   */
  private ReportLayoutStudyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelDefeatCount, @NonNull TextView labelForecastScore,
      @NonNull TextView labelRank, @NonNull TextView labelRightRate,
      @NonNull TextView studyDataTitle, @NonNull TextView tvDefeatCount,
      @NonNull TextView tvForecastScore, @NonNull TextView tvRank, @NonNull TextView tvRightRate,
      @NonNull View view2) {
    this.rootView = rootView;
    this.labelDefeatCount = labelDefeatCount;
    this.labelForecastScore = labelForecastScore;
    this.labelRank = labelRank;
    this.labelRightRate = labelRightRate;
    this.studyDataTitle = studyDataTitle;
    this.tvDefeatCount = tvDefeatCount;
    this.tvForecastScore = tvForecastScore;
    this.tvRank = tvRank;
    this.tvRightRate = tvRightRate;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root with no parent layout parameters; the caller must add it to a container.
   */
  @NonNull
  public static ReportLayoutStudyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportLayoutStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.report_layout_study_data, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so the two
    // arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; any other root type fails at the cast in the final
   * return.
   */
  @NonNull
  public static ReportLayoutStudyDataBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a failure reports that name.
    String missingId;
    // Breaking out of this block jumps to the throw with missingId set to the lookup that failed.
    // For example, if labelDefeatCount and labelForecastScore resolve but R.id.label_rank is
    // absent, the message ends in "labelRank" and the remaining seven lookups never run.
    missingId: {
      missingId = "labelDefeatCount";
      TextView labelDefeatCount = rootView.findViewById(R.id.label_defeat_count);
      if (labelDefeatCount == null) {
        break missingId;
      }

      missingId = "labelForecastScore";
      TextView labelForecastScore = rootView.findViewById(R.id.label_forecast_score);
      if (labelForecastScore == null) {
        break missingId;
      }

      missingId = "labelRank";
      TextView labelRank = rootView.findViewById(R.id.label_rank);
      if (labelRank == null) {
        break missingId;
      }

      missingId = "labelRightRate";
      TextView labelRightRate = rootView.findViewById(R.id.label_right_rate);
      if (labelRightRate == null) {
        break missingId;
      }

      missingId = "studyDataTitle";
      TextView studyDataTitle = rootView.findViewById(R.id.study_data_title);
      if (studyDataTitle == null) {
        break missingId;
      }

      missingId = "tvDefeatCount";
      TextView tvDefeatCount = rootView.findViewById(R.id.tv_defeat_count);
      if (tvDefeatCount == null) {
        break missingId;
      }

      missingId = "tvForecastScore";
      TextView tvForecastScore = rootView.findViewById(R.id.tv_forecast_score);
      if (tvForecastScore == null) {
        break missingId;
      }

      missingId = "tvRank";
      TextView tvRank = rootView.findViewById(R.id.tv_rank);
      if (tvRank == null) {
        break missingId;
      }

      missingId = "tvRightRate";
      TextView tvRightRate = rootView.findViewById(R.id.tv_right_rate);
      if (tvRightRate == null) {
        break missingId;
      }

      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // Only reached once all ten lookups succeed, so every field passed in is non-null.
      return new ReportLayoutStudyDataBinding((ConstraintLayout) rootView, labelDefeatCount,
          labelForecastScore, labelRank, labelRightRate, studyDataTitle, tvDefeatCount,
          tvForecastScore, tvRank, tvRightRate, view2);
    }
    // The break path ends here; one exception covers any absent view, told apart only by the
    // appended name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
