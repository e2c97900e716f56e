/*
 * Binds the activity_exercise_report_v2 layout, whose root is a LinearLayout, to typed references
 * for thirty-four descendant views plus one nested binding. Callers either use inflate, which
 * builds the tree and then calls bind, or call bind directly on a tree that already exists. bind
 * looks up each view by resource ID in a fixed order inside a labeled block. The first lookup that
 * returns null breaks out, and the method throws with that field's name; otherwise every reference
 * goes to the private constructor. The object holds nothing but these final references, so it is
 * only useful while the wrapped view tree is.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.widgets.CustomScrollView;
import com.lorlanex.android.tiku.widgets.MyDonutProgress;
import com.lorlanex.android.tiku.widgets.StudySuggestLayout;

public final class ActivityExerciseReportV2Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which the ViewBinding interface requires; it is the
   * same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Barrier, group1, group2 and guideLine are ConstraintLayout helper views; bind treats them like
   * every other child, so removing one from the layout makes bind throw with that field's name.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * donutProgress1 to donutProgress3 share one custom class; a layout that swaps any of them for
   * another class still compiles and fails only at the cast in bind.
   */
  @NonNull
  public final MyDonutProgress donutProgress1;

  @NonNull
  public final MyDonutProgress donutProgress2;

  @NonNull
  public final MyDonutProgress donutProgress3;

  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ConstraintLayout layoutAnswerCard;

  /**
   * Unlike the other fields this is a binding, not a view: bind finds the layout_bottom view and
   * wraps it with LayoutBottomAnalysisBinding.bind, so its children are reached through this
   * object.
   */
  @NonNull
  public final LayoutBottomAnalysisBinding layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ImageView line1;

  /**
   * The binding only stores this reference; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final StudySuggestLayout studySuggestLayout;

  @NonNull
  public final TextView tvAccuracy1;

  @NonNull
  public final TextView tvAccuracy1Label;

  /**
   * Typed as MediumBoldTextView rather than TextView, as are tvKnowldegeLabel and tvScore2, so the
   * layout must use that class for these three IDs or bind throws ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvAccuracy2;

  @NonNull
  public final TextView tvAccuracy2Label;

  @NonNull
  public final MediumBoldTextView tvKnowldegeLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightCount;

  @NonNull
  public final TextView tvRightCountLabel;

  @NonNull
  public final MediumBoldTextView tvScore2;

  @NonNull
  public final TextView tvScore2Label;

  @NonNull
  public final TextView tvSpendTime;

  @NonNull
  public final TextView tvSubmitPaperTime1;

  @NonNull
  public final TextView tvSubmitPaperTime2;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalCountLabel;

  @NonNull
  public final TextView tvUnfinish;

  @NonNull
  public final TextView tvWrong;

  @NonNull
  public final TextView tvWrongCount;

  @NonNull
  public final TextView tvWrongCountLabel;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument;
   * it just stores references and does no lookups.
   */
  private ActivityExerciseReportV2Binding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull MyDonutProgress donutProgress1, @NonNull MyDonutProgress donutProgress2,
      @NonNull MyDonutProgress donutProgress3, @NonNull Group group1, @NonNull Group group2,
      @NonNull Guideline guideLine, @NonNull ConstraintLayout layoutAnswerCard,
      @NonNull LayoutBottomAnalysisBinding layoutBottom, @NonNull ConstraintLayout layoutTop,
      @NonNull ImageView line1, @NonNull RecyclerView recyclerView, @NonNull CustomScrollView scrollView,
      @NonNull StudySuggestLayout studySuggestLayout, @NonNull TextView tvAccuracy1,
      @NonNull TextView tvAccuracy1Label, @NonNull MediumBoldTextView tvAccuracy2,
      @NonNull TextView tvAccuracy2Label, @NonNull MediumBoldTextView tvKnowldegeLabel,
      @NonNull TextView tvLabel, @NonNull TextView tvPaperName, @NonNull TextView tvRight,
      @NonNull TextView tvRightCount, @NonNull TextView tvRightCountLabel,
      @NonNull MediumBoldTextView tvScore2, @NonNull TextView tvScore2Label,
      @NonNull TextView tvSpendTime, @NonNull TextView tvSubmitPaperTime1,
      @NonNull TextView tvSubmitPaperTime2, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalCountLabel, @NonNull TextView tvUnfinish, @NonNull TextView tvWrong,
      @NonNull TextView tvWrongCount, @NonNull TextView tvWrongCountLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.donutProgress1 = donutProgress1;
    this.donutProgress2 = donutProgress2;
    this.donutProgress3 = donutProgress3;
    this.group1 = group1;
    this.group2 = group2;
    this.guideLine = guideLine;
    this.layoutAnswerCard = layoutAnswerCard;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.line1 = line1;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.studySuggestLayout = studySuggestLayout;
    this.tvAccuracy1 = tvAccuracy1;
    this.tvAccuracy1Label = tvAccuracy1Label;
    this.tvAccuracy2 = tvAccuracy2;
    this.tvAccuracy2Label = tvAccuracy2Label;
    this.tvKnowldegeLabel = tvKnowldegeLabel;
    this.tvLabel = tvLabel;
    this.tvPaperName = tvPaperName;
    this.tvRight = tvRight;
    this.tvRightCount = tvRightCount;
    this.tvRightCountLabel = tvRightCountLabel;
    this.tvScore2 = tvScore2;
    this.tvScore2Label = tvScore2Label;
    this.tvSpendTime = tvSpendTime;
    this.tvSubmitPaperTime1 = tvSubmitPaperTime1;
    this.tvSubmitPaperTime2 = tvSubmitPaperTime2;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalCountLabel = tvTotalCountLabel;
    this.tvUnfinish = tvUnfinish;
    this.tvWrong = tvWrong;
    this.tvWrongCount = tvWrongCount;
    this.tvWrongCountLabel = tvWrongCountLabel;
  }

  /**
   * Returns the LinearLayout the binding was built from; this is the view to add to a window or
   * parent, since the binding itself is not a view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseReportV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent and the caller has
    // to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseReportV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only to build LayoutParams and returns the
    // layout root rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_exercise_report_v2, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, so callers must
    // supply a parent when asking to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the IDs, since findViewById searches the root and its
   * descendants; the final cast also requires the root itself to be a LinearLayout.
   */
  @NonNull
  public static ActivityExerciseReportV2Binding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress, so after a break it names the first missing
    // view; it is declared outside the block so the throw can read it.
    String missingId;
    // The labeled block works as a forward jump: any break skips to the throw below, while success
    // leaves through the return, so the throw is reached only on failure.
    missingId: {
      // Each step sets the name before its lookup; if donut_progress1 were the first absent ID,
      // missingId would hold "donutProgress1" when the break fires, and the message would end with
      // that name.
      missingId = "barrier";
      // The cast runs before the null check, so a view with this ID but a different class throws
      // ClassCastException instead of the missing-view exception.
      Barrier barrier = (Barrier) rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "donutProgress1";
      MyDonutProgress donutProgress1 = (MyDonutProgress) rootView.findViewById(R.id.donut_progress1);
      if (donutProgress1 == null) {
        break missingId;
      }

      missingId = "donutProgress2";
      MyDonutProgress donutProgress2 = (MyDonutProgress) rootView.findViewById(R.id.donut_progress2);
      if (donutProgress2 == null) {
        break missingId;
      }

      missingId = "donutProgress3";
      MyDonutProgress donutProgress3 = (MyDonutProgress) rootView.findViewById(R.id.donut_progress3);
      if (donutProgress3 == null) {
        break missingId;
      }

      missingId = "group1";
      Group group1 = (Group) rootView.findViewById(R.id.group1);
      if (group1 == null) {
        break missingId;
      }

      missingId = "group2";
      Group group2 = (Group) rootView.findViewById(R.id.group2);
      if (group2 == null) {
        break missingId;
      }

      missingId = "guideLine";
      Guideline guideLine = (Guideline) rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "layoutAnswerCard";
      ConstraintLayout layoutAnswerCard = (ConstraintLayout) rootView.findViewById(R.id.layout_answer_card);
      if (layoutAnswerCard == null) {
        break missingId;
      }

      missingId = "layoutBottom";
      // Looked up as a plain View because it is handed to the nested binding below rather than
      // cast here.
      View layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested bind runs before layoutTop and the later lookups, so any failure it raises
      // surfaces before the rest of this layout is checked.
      LayoutBottomAnalysisBinding binding_layoutBottom = LayoutBottomAnalysisBinding.bind(layoutBottom);

      missingId = "layoutTop";
      ConstraintLayout layoutTop = (ConstraintLayout) rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      missingId = "line1";
      ImageView line1 = (ImageView) rootView.findViewById(R.id.line_1);
      if (line1 == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "scrollView";
      CustomScrollView scrollView = (CustomScrollView) rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "studySuggestLayout";
      StudySuggestLayout studySuggestLayout = (StudySuggestLayout) rootView.findViewById(R.id.study_suggest_layout);
      if (studySuggestLayout == null) {
        break missingId;
      }

      missingId = "tvAccuracy1";
      TextView tvAccuracy1 = (TextView) rootView.findViewById(R.id.tv_accuracy1);
      if (tvAccuracy1 == null) {
        break missingId;
      }

      missingId = "tvAccuracy1Label";
      TextView tvAccuracy1Label = (TextView) rootView.findViewById(R.id.tv_accuracy1_label);
      if (tvAccuracy1Label == null) {
        break missingId;
      }

      missingId = "tvAccuracy2";
      MediumBoldTextView tvAccuracy2 = (MediumBoldTextView) rootView.findViewById(R.id.tv_accuracy2);
      if (tvAccuracy2 == null) {
        break missingId;
      }

      missingId = "tvAccuracy2Label";
      TextView tvAccuracy2Label = (TextView) rootView.findViewById(R.id.tv_accuracy2_label);
      if (tvAccuracy2Label == null) {
        break missingId;
      }

      missingId = "tvKnowldegeLabel";
      MediumBoldTextView tvKnowldegeLabel = (MediumBoldTextView) rootView.findViewById(R.id.tv_knowldege_label);
      if (tvKnowldegeLabel == null) {
        break missingId;
      }

      missingId = "tvLabel";
      TextView tvLabel = (TextView) rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      missingId = "tvPaperName";
      TextView tvPaperName = (TextView) rootView.findViewById(R.id.tv_paper_name);
      if (tvPaperName == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = (TextView) rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvRightCount";
      TextView tvRightCount = (TextView) rootView.findViewById(R.id.tv_right_count);
      if (tvRightCount == null) {
        break missingId;
      }

      missingId = "tvRightCountLabel";
      TextView tvRightCountLabel = (TextView) rootView.findViewById(R.id.tv_right_count_label);
      if (tvRightCountLabel == null) {
        break missingId;
      }

      missingId = "tvScore2";
      MediumBoldTextView tvScore2 = (MediumBoldTextView) rootView.findViewById(R.id.tv_score2);
      if (tvScore2 == null) {
        break missingId;
      }

      missingId = "tvScore2Label";
      TextView tvScore2Label = (TextView) rootView.findViewById(R.id.tv_score2_label);
      if (tvScore2Label == null) {
        break missingId;
      }

      missingId = "tvSpendTime";
      TextView tvSpendTime = (TextView) rootView.findViewById(R.id.tv_spend_time);
      if (tvSpendTime == null) {
        break missingId;
      }

      missingId = "tvSubmitPaperTime1";
      TextView tvSubmitPaperTime1 = (TextView) rootView.findViewById(R.id.tv_submit_paper_time1);
      if (tvSubmitPaperTime1 == null) {
        break missingId;
      }

      missingId = "tvSubmitPaperTime2";
      TextView tvSubmitPaperTime2 = (TextView) rootView.findViewById(R.id.tv_submit_paper_time2);
      if (tvSubmitPaperTime2 == null) {
        break missingId;
      }

      missingId = "tvTotalCount";
      TextView tvTotalCount = (TextView) rootView.findViewById(R.id.tv_total_count);
      if (tvTotalCount == null) {
        break missingId;
      }

      missingId = "tvTotalCountLabel";
      TextView tvTotalCountLabel = (TextView) rootView.findViewById(R.id.tv_total_count_label);
      if (tvTotalCountLabel == null) {
        break missingId;
      }

      missingId = "tvUnfinish";
      TextView tvUnfinish = (TextView) rootView.findViewById(R.id.tv_unfinish);
      if (tvUnfinish == null) {
        break missingId;
      }

      missingId = "tvWrong";
      TextView tvWrong = (TextView) rootView.findViewById(R.id.tv_wrong);
      if (tvWrong == null) {
        break missingId;
      }

      missingId = "tvWrongCount";
      TextView tvWrongCount = (TextView) rootView.findViewById(R.id.tv_wrong_count);
      if (tvWrongCount == null) {
        break missingId;
      }

      missingId = "tvWrongCountLabel";
      TextView tvWrongCountLabel = (TextView) rootView.findViewById(R.id.tv_wrong_count_label);
      if (tvWrongCountLabel == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups and the nested bind have succeeded; the root is
      // cast to LinearLayout only here, so a wrong root type is reported after every child check.
      return new ActivityExerciseReportV2Binding((LinearLayout) rootView, barrier, donutProgress1,
          donutProgress2, donutProgress3, group1, group2, guideLine, layoutAnswerCard,
          binding_layoutBottom, layoutTop, line1, recyclerView, scrollView, studySuggestLayout,
          tvAccuracy1, tvAccuracy1Label, tvAccuracy2, tvAccuracy2Label, tvKnowldegeLabel, tvLabel,
          tvPaperName, tvRight, tvRightCount, tvRightCountLabel, tvScore2, tvScore2Label, tvSpendTime,
          tvSubmitPaperTime1, tvSubmitPaperTime2, tvTotalCount, tvTotalCountLabel, tvUnfinish, tvWrong,
          tvWrongCount, tvWrongCountLabel);
    }
    // missingId is assigned on every path here because each break follows an assignment; if only
    // the last lookup fails, the message is "Missing required view with ID: tvWrongCountLabel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
