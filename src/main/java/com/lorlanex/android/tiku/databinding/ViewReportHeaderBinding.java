/*
 * Gives typed access to the views of R.layout.view_report_header: a MyDonutProgress, two
 * LinearLayouts and ten TextViews under a RelativeLayout root. inflate creates the tree, attaches
 * it to a parent only when asked, and passes the root to bind. bind looks each child up by ID in a
 * fixed order and creates the binding only if all are present, otherwise it throws naming the
 * first missing one. No state is kept besides these references.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.widgets.MyDonutProgress;

public final class ViewReportHeaderBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is cast to MyDonutProgress on assignment in bind. A different view class
   * under R.id.donut_progress throws a ClassCastException rather than counting as missing.
   */
  @NonNull
  public final MyDonutProgress donutProgress;

  @NonNull
  public final LinearLayout rlytArc;

  @NonNull
  public final LinearLayout scorePanel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreLabel;

  @NonNull
  public final TextView tvScoreSuffix;

  @NonNull
  public final TextView tvUnanswer;

  @NonNull
  public final TextView tvUnanswerLabel;

  @NonNull
  public final TextView tvWrong;

  @NonNull
  public final TextView tvWrongLabel;

  /**
   * Ten TextView parameters in a row: a swapped pair still compiles, so the call in bind must pass
   * them in exactly this order.
   */
  private ViewReportHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull MyDonutProgress donutProgress, @NonNull LinearLayout rlytArc,
      @NonNull LinearLayout scorePanel, @NonNull TextView tvDesc, @NonNull TextView tvRight,
      @NonNull TextView tvRightLabel, @NonNull TextView tvScore, @NonNull TextView tvScoreLabel,
      @NonNull TextView tvScoreSuffix, @NonNull TextView tvUnanswer,
      @NonNull TextView tvUnanswerLabel, @NonNull TextView tvWrong,
      @NonNull TextView tvWrongLabel) {
    this.rootView = rootView;
    this.donutProgress = donutProgress;
    this.rlytArc = rlytArc;
    this.scorePanel = scorePanel;
    this.tvDesc = tvDesc;
    this.tvRight = tvRight;
    this.tvRightLabel = tvRightLabel;
    this.tvScore = tvScore;
    this.tvScoreLabel = tvScoreLabel;
    this.tvScoreSuffix = tvScoreSuffix;
    this.tvUnanswer = tvUnanswer;
    this.tvUnanswerLabel = tvUnanswerLabel;
    this.tvWrong = tvWrong;
    this.tvWrongLabel = tvWrongLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching; the caller then
   * places getRoot into a parent itself.
   */
  @NonNull
  public static ViewReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the header's own root for bind. A given parent
    // still contributes layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.view_report_header, parent, false);
    // A true attachToParent with a null parent throws, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants; with a repeated ID, the first match found
   * is the one bound.
   */
  @NonNull
  public static ViewReportHeaderBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A null lookup sets missingId and breaks to the throw after this block, so later IDs are not
    // checked; e.g. if tv_score and tv_wrong are both absent, only tvScore is reported.
    missingId: {
      id = R.id.donut_progress;
      MyDonutProgress donutProgress = rootView.findViewById(id);
      if (donutProgress == null) {
        missingId = "donutProgress";
        break missingId;
      }

      id = R.id.rlyt_arc;
      LinearLayout rlytArc = rootView.findViewById(id);
      if (rlytArc == null) {
        missingId = "rlytArc";
        break missingId;
      }

      id = R.id.score_panel;
      LinearLayout scorePanel = rootView.findViewById(id);
      if (scorePanel == null) {
        missingId = "scorePanel";
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        missingId = "tvDesc";
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        missingId = "tvRight";
        break missingId;
      }

      id = R.id.tv_right_label;
      TextView tvRightLabel = rootView.findViewById(id);
      if (tvRightLabel == null) {
        missingId = "tvRightLabel";
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        missingId = "tvScore";
        break missingId;
      }

      id = R.id.tv_score_label;
      TextView tvScoreLabel = rootView.findViewById(id);
      if (tvScoreLabel == null) {
        missingId = "tvScoreLabel";
        break missingId;
      }

      id = R.id.tv_score_suffix;
      TextView tvScoreSuffix = rootView.findViewById(id);
      if (tvScoreSuffix == null) {
        missingId = "tvScoreSuffix";
        break missingId;
      }

      id = R.id.tv_unanswer;
      TextView tvUnanswer = rootView.findViewById(id);
      if (tvUnanswer == null) {
        missingId = "tvUnanswer";
        break missingId;
      }

      id = R.id.tv_unanswer_label;
      TextView tvUnanswerLabel = rootView.findViewById(id);
      if (tvUnanswerLabel == null) {
        missingId = "tvUnanswerLabel";
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = rootView.findViewById(id);
      if (tvWrong == null) {
        missingId = "tvWrong";
        break missingId;
      }

      id = R.id.tv_wrong_label;
      TextView tvWrongLabel = rootView.findViewById(id);
      if (tvWrongLabel == null) {
        missingId = "tvWrongLabel";
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ViewReportHeaderBinding((RelativeLayout) rootView, donutProgress, rlytArc,
          scorePanel, tvDesc, tvRight, tvRightLabel, tvScore, tvScoreLabel, tvScoreSuffix,
          tvUnanswer, tvUnanswerLabel, tvWrong, tvWrongLabel);
    }
    // Reports the field name, not the resource name, e.g. "Missing required view with ID:
    // tvUnanswerLabel" for R.id.tv_unanswer_label.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
