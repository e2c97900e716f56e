/*
 * Gives typed field access to the views of the paper_brief layout, so callers don't look them up
 * by ID themselves. The inflate overloads build the layout, optionally add it to a parent, and
 * pass its root to bind. bind looks up each required view by ID and throws on the first one it
 * cannot find. Only when every lookup succeeds does it call the private constructor, so any
 * instance holds non-null references. getRoot hands the root ConstraintLayout to the caller, which
 * places it in a window or container.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class LayoutPaperBriefBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final ConstraintLayout paperContainer;

  @NonNull
  public final LinearLayout paperIntroduceContainer;

  /**
   * Found through R.id.rb_paper_level. When it is missing, bind reports it as rbPaperLevel, not by
   * this field name.
   */
  @NonNull
  public final RatingBar paperLevelRating;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView doneCountText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final MediumBoldTextView examModeText;

  @NonNull
  public final MediumBoldTextView exerciseModeText;

  @NonNull
  public final TextView levelLabelText;

  @NonNull
  public final MediumBoldTextView startText;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final TextView totalScoreText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final MediumBoldTextView typeIntroduceText;

  @NonNull
  public final TextView typeRemarkText;

  @NonNull
  public final MediumBoldTextView typeRemarkLabelText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final View dividerView;

  /**
   * Private, so instances come only from bind after every reference has been checked. Argument
   * order must match the call in bind. Many parameters share the type TextView or
   * MediumBoldTextView, so a swapped pair would still compile.
   */
  private LayoutPaperBriefBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull ConstraintLayout paperContainer,
      @NonNull LinearLayout paperIntroduceContainer, @NonNull RatingBar paperLevelRating,
      @NonNull TitleBar titleBar, @NonNull TextView doneCountText, @NonNull TextView durationText,
      @NonNull MediumBoldTextView examModeText, @NonNull MediumBoldTextView exerciseModeText,
      @NonNull TextView levelLabelText, @NonNull MediumBoldTextView startText,
      @NonNull MediumBoldTextView titleText, @NonNull TextView totalScoreText,
      @NonNull TextView typeText, @NonNull MediumBoldTextView typeIntroduceText,
      @NonNull TextView typeRemarkText, @NonNull MediumBoldTextView typeRemarkLabelText,
      @NonNull TextView yearText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.loadingStatusView = loadingStatusView;
    this.paperContainer = paperContainer;
    this.paperIntroduceContainer = paperIntroduceContainer;
    this.paperLevelRating = paperLevelRating;
    this.titleBar = titleBar;
    this.doneCountText = doneCountText;
    this.durationText = durationText;
    this.examModeText = examModeText;
    this.exerciseModeText = exerciseModeText;
    this.levelLabelText = levelLabelText;
    this.startText = startText;
    this.titleText = titleText;
    this.totalScoreText = totalScoreText;
    this.typeText = typeText;
    this.typeIntroduceText = typeIntroduceText;
    this.typeRemarkText = typeRemarkText;
    this.typeRemarkLabelText = typeRemarkLabelText;
    this.yearText = yearText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static LayoutPaperBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaperBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root. The attach flag is
    // always false here, so the add happens in the next step under the caller's flag.
    View root = inflater.inflate(R.layout.layout_paper_brief, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If a view is missing, the exception comes after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPaperBriefBinding bind(@NonNull View rootView) {
    // id holds the resource ID being looked up at each step. missingId receives the readable name
    // of the first view not found.
    int id;
    String missingId;
    // Each lookup either succeeds and falls through, or breaks out of the labeled block with
    // missingId set. The return is reached only when all are found. Lookup order decides which
    // name is reported when several views are absent: if titleBar and yearText are both missing,
    // the message names titleBar.
    missingId: {
      id = R.id.loadingStatusView;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID. The result is cast to the variable's type, so a view of another class carrying this ID
      // throws ClassCastException instead of taking the missing path.
      LoadingDataStatusView loadingStatusView = rootView.findViewById(id);
      if (loadingStatusView == null) {
        missingId = "loadingStatusView";
        break missingId;
      }

      id = R.id.paper_container;
      ConstraintLayout paperContainer = rootView.findViewById(id);
      if (paperContainer == null) {
        missingId = "paperContainer";
        break missingId;
      }

      id = R.id.paper_introduce_container;
      LinearLayout paperIntroduceContainer = rootView.findViewById(id);
      if (paperIntroduceContainer == null) {
        missingId = "paperIntroduceContainer";
        break missingId;
      }

      // The reported names below follow the resource IDs (rb_, tv_, v_), not the field names.
      id = R.id.rb_paper_level;
      RatingBar paperLevelRating = rootView.findViewById(id);
      if (paperLevelRating == null) {
        missingId = "rbPaperLevel";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.tv_paper_done_count;
      TextView doneCountText = rootView.findViewById(id);
      if (doneCountText == null) {
        missingId = "tvPaperDoneCount";
        break missingId;
      }

      id = R.id.tv_paper_duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        missingId = "tvPaperDuration";
        break missingId;
      }

      id = R.id.tv_paper_exam_mode;
      MediumBoldTextView examModeText = rootView.findViewById(id);
      if (examModeText == null) {
        missingId = "tvPaperExamMode";
        break missingId;
      }

      id = R.id.tv_paper_exercise_mode;
      MediumBoldTextView exerciseModeText = rootView.findViewById(id);
      if (exerciseModeText == null) {
        missingId = "tvPaperExerciseMode";
        break missingId;
      }

      id = R.id.tv_paper_level_label;
      TextView levelLabelText = rootView.findViewById(id);
      if (levelLabelText == null) {
        missingId = "tvPaperLevelLabel";
        break missingId;
      }

      id = R.id.tv_paper_start;
      MediumBoldTextView startText = rootView.findViewById(id);
      if (startText == null) {
        missingId = "tvPaperStart";
        break missingId;
      }

      id = R.id.tv_paper_title;
      MediumBoldTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        missingId = "tvPaperTitle";
        break missingId;
      }

      id = R.id.tv_paper_total_score;
      TextView totalScoreText = rootView.findViewById(id);
      if (totalScoreText == null) {
        missingId = "tvPaperTotalScore";
        break missingId;
      }

      id = R.id.tv_paper_type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        missingId = "tvPaperType";
        break missingId;
      }

      id = R.id.tv_paper_type_introduce;
      MediumBoldTextView typeIntroduceText = rootView.findViewById(id);
      if (typeIntroduceText == null) {
        missingId = "tvPaperTypeIntroduce";
        break missingId;
      }

      id = R.id.tv_paper_type_remark;
      TextView typeRemarkText = rootView.findViewById(id);
      if (typeRemarkText == null) {
        missingId = "tvPaperTypeRemark";
        break missingId;
      }

      id = R.id.tv_paper_type_remark_label;
      MediumBoldTextView typeRemarkLabelText = rootView.findViewById(id);
      if (typeRemarkLabelText == null) {
        missingId = "tvPaperTypeRemarkLabel";
        break missingId;
      }

      id = R.id.tv_paper_year;
      TextView yearText = rootView.findViewById(id);
      if (yearText == null) {
        missingId = "tvPaperYear";
        break missingId;
      }

      id = R.id.v_divider;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        missingId = "vDivider";
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast requires the root itself to be
      // a ConstraintLayout.
      return new LayoutPaperBriefBinding((ConstraintLayout) rootView, loadingStatusView,
          paperContainer, paperIntroduceContainer, paperLevelRating, titleBar, doneCountText,
          durationText, examModeText, exerciseModeText, levelLabelText, startText, titleText,
          totalScoreText, typeText, typeIntroduceText, typeRemarkText, typeRemarkLabelText, yearText,
          dividerView);
    }
    // Reached only through a break. The message is the fixed prefix plus the camel-case ID name,
    // for example "Missing required view with ID: tvPaperYear".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
