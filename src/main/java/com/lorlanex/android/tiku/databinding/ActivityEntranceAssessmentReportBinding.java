/*
 * Wraps the activity_entrance_assessment_report layout in one object whose public final fields
 * point straight at thirty-five views, so callers never call findViewById themselves. A caller
 * enters through either inflate overload, which inflates the layout and passes its root to bind,
 * or calls bind directly on a view tree it already holds. bind resolves each view by resource id
 * inside that root. It hands the view found at layout_bottom to LayoutBottomAnalysisBinding so
 * that included layout gets its own binding, and only then runs the private constructor. Nothing
 * here holds state beyond the references fixed at construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.widgets.CustomScrollView;
import com.lorlanex.android.tiku.widgets.MyDonutProgress;
import com.lorlanex.android.tiku.widgets.StudySuggestLayout;
import com.lorlanex.android.tiku.widgets.font.DINAMediumTextView;

public final class ActivityEntranceAssessmentReportBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the inflated layout; kept private and exposed only through getRoot,
   * which is the view a caller places on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.donut_progress; fields use the camelCase form of the snake_case id, and that
   * camelCase name is what a missing-view error reports.
   */
  @NonNull
  public final MyDonutProgress donutProgress;

  /**
   * iv1 through iv5 come from ids iv1 to iv5, and ivBg1 through ivBg5 from iv_bg1 to iv_bg5; each
   * is a separate lookup, and nothing in this class pairs the n-th of one series with the n-th of
   * the other.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final ImageView ivBg4;

  @NonNull
  public final ImageView ivBg5;

  /**
   * Not a View but the binding of an included layout, built from the view found at
   * R.id.layout_bottom; the included layout's children are reached through this object.
   */
  @NonNull
  public final LayoutBottomAnalysisBinding layoutBottom;

  @NonNull
  public final ConstraintLayout layoutPicture;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout reportLayoutKnowledge;

  /**
   * Typed as the project's CustomScrollView, while the select binding resolves the same
   * R.id.scroll_view to a plain ScrollView, so the id alone does not fix a view's class; each
   * binding looks it up only inside its own root.
   */
  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final StudySuggestLayout studySuggestLayout;

  /**
   * Like tv1 in the select binding, bound from R.id.tv1, but typed here as MediumBoldTextView.
   */
  @NonNull
  public final MediumBoldTextView tv1;

  @NonNull
  public final DINAMediumTextView tvAccuracy;

  @NonNull
  public final TextView tvAccuracyLabel;

  /**
   * The field name keeps the spelling of the id tv_knowldege_label, so searching for either
   * spelling finds both.
   */
  @NonNull
  public final MediumBoldTextView tvKnowldegeLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final MediumBoldTextView tvResultLabel;

  @NonNull
  public final DINAMediumTextView tvRightCount;

  @NonNull
  public final TextView tvRightCountLabel;

  /**
   * tvSaying1 to tvSaying5 are looked up in numeric order, so the lowest-numbered absent one is
   * the one reported.
   */
  @NonNull
  public final MediumBoldTextView tvSaying1;

  @NonNull
  public final MediumBoldTextView tvSaying2;

  @NonNull
  public final MediumBoldTextView tvSaying3;

  @NonNull
  public final MediumBoldTextView tvSaying4;

  @NonNull
  public final MediumBoldTextView tvSaying5;

  /**
   * tvSpendTime, tvSpendTimeLabel and tvSpendTimeMinute are three distinct views, each with its
   * own id and null check.
   */
  @NonNull
  public final DINAMediumTextView tvSpendTime;

  @NonNull
  public final TextView tvSpendTimeLabel;

  @NonNull
  public final TextView tvSpendTimeMinute;

  @NonNull
  public final DINAMediumTextView tvTotalCount;

  @NonNull
  public final TextView tvTotalCountLabel;

  /**
   * Private, so every instance comes from bind, where each argument has already passed its null
   * check. The argument order must match the call in bind exactly: many parameters share a type,
   * such as the ten ImageViews, so swapping two would still compile and silently bind the wrong
   * view.
   */
  private ActivityEntranceAssessmentReportBinding(@NonNull LinearLayout rootView,
      @NonNull MyDonutProgress donutProgress, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5,
      @NonNull ImageView ivBg1, @NonNull ImageView ivBg2, @NonNull ImageView ivBg3,
      @NonNull ImageView ivBg4, @NonNull ImageView ivBg5,
      @NonNull LayoutBottomAnalysisBinding layoutBottom, @NonNull ConstraintLayout layoutPicture,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout reportLayoutKnowledge,
      @NonNull CustomScrollView scrollView, @NonNull StudySuggestLayout studySuggestLayout,
      @NonNull MediumBoldTextView tv1, @NonNull DINAMediumTextView tvAccuracy,
      @NonNull TextView tvAccuracyLabel, @NonNull MediumBoldTextView tvKnowldegeLabel,
      @NonNull TextView tvLabel, @NonNull MediumBoldTextView tvResultLabel,
      @NonNull DINAMediumTextView tvRightCount, @NonNull TextView tvRightCountLabel,
      @NonNull MediumBoldTextView tvSaying1, @NonNull MediumBoldTextView tvSaying2,
      @NonNull MediumBoldTextView tvSaying3, @NonNull MediumBoldTextView tvSaying4,
      @NonNull MediumBoldTextView tvSaying5, @NonNull DINAMediumTextView tvSpendTime,
      @NonNull TextView tvSpendTimeLabel, @NonNull TextView tvSpendTimeMinute,
      @NonNull DINAMediumTextView tvTotalCount, @NonNull TextView tvTotalCountLabel) {
    this.rootView = rootView;
    this.donutProgress = donutProgress;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivBg4 = ivBg4;
    this.ivBg5 = ivBg5;
    this.layoutBottom = layoutBottom;
    this.layoutPicture = layoutPicture;
    this.recyclerView = recyclerView;
    this.reportLayoutKnowledge = reportLayoutKnowledge;
    this.scrollView = scrollView;
    this.studySuggestLayout = studySuggestLayout;
    this.tv1 = tv1;
    this.tvAccuracy = tvAccuracy;
    this.tvAccuracyLabel = tvAccuracyLabel;
    this.tvKnowldegeLabel = tvKnowldegeLabel;
    this.tvLabel = tvLabel;
    this.tvResultLabel = tvResultLabel;
    this.tvRightCount = tvRightCount;
    this.tvRightCountLabel = tvRightCountLabel;
    this.tvSaying1 = tvSaying1;
    this.tvSaying2 = tvSaying2;
    this.tvSaying3 = tvSaying3;
    this.tvSaying4 = tvSaying4;
    this.tvSaying5 = tvSaying5;
    this.tvSpendTime = tvSpendTime;
    this.tvSpendTimeLabel = tvSpendTimeLabel;
    this.tvSpendTimeMinute = tvSpendTimeMinute;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalCountLabel = tvTotalCountLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant override of ViewBinding.getRoot, so callers get a LinearLayout without casting.
    return rootView;
  }

  @NonNull
  public static ActivityEntranceAssessmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's top-level layout_ attributes are not turned into LayoutParams
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntranceAssessmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent only supplies matching LayoutParams, because
    // inflating with attachToRoot true would return the parent instead of the layout's own root,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.activity_entrance_assessment_report, parent, false);
    // The view is added before bind runs, so if a required view is absent the exception is thrown
    // after root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntranceAssessmentReportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    String missingId;
    // Each break jumps past the return to the throw below; the block can only be left by a break
    // or the return, so missingId is always assigned when the throw is reached.
    missingId: {
      MyDonutProgress donutProgress = rootView.findViewById(R.id.donut_progress);
      if (donutProgress == null) {
        missingId = "donutProgress";
        break missingId;
      }

      ImageView iv1 = rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        missingId = "iv1";
        break missingId;
      }

      ImageView iv2 = rootView.findViewById(R.id.iv2);
      if (iv2 == null) {
        missingId = "iv2";
        break missingId;
      }

      ImageView iv3 = rootView.findViewById(R.id.iv3);
      if (iv3 == null) {
        missingId = "iv3";
        break missingId;
      }

      ImageView iv4 = rootView.findViewById(R.id.iv4);
      if (iv4 == null) {
        missingId = "iv4";
        break missingId;
      }

      ImageView iv5 = rootView.findViewById(R.id.iv5);
      if (iv5 == null) {
        missingId = "iv5";
        break missingId;
      }

      ImageView ivBg1 = rootView.findViewById(R.id.iv_bg1);
      if (ivBg1 == null) {
        missingId = "ivBg1";
        break missingId;
      }

      ImageView ivBg2 = rootView.findViewById(R.id.iv_bg2);
      if (ivBg2 == null) {
        missingId = "ivBg2";
        break missingId;
      }

      ImageView ivBg3 = rootView.findViewById(R.id.iv_bg3);
      if (ivBg3 == null) {
        missingId = "ivBg3";
        break missingId;
      }

      ImageView ivBg4 = rootView.findViewById(R.id.iv_bg4);
      if (ivBg4 == null) {
        missingId = "ivBg4";
        break missingId;
      }

      ImageView ivBg5 = rootView.findViewById(R.id.iv_bg5);
      if (ivBg5 == null) {
        missingId = "ivBg5";
        break missingId;
      }

      // Found as a plain View and null-checked before the nested bind, so an absent include is
      // reported here as "layoutBottom".
      View layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        missingId = "layoutBottom";
        break missingId;
      }
      // Nothing is caught around this call, so whatever LayoutBottomAnalysisBinding.bind throws
      // leaves this method unchanged and no binding is built.
      LayoutBottomAnalysisBinding binding_layoutBottom = LayoutBottomAnalysisBinding.bind(layoutBottom);

      ConstraintLayout layoutPicture = rootView.findViewById(R.id.layout_picture);
      if (layoutPicture == null) {
        missingId = "layoutPicture";
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      ConstraintLayout reportLayoutKnowledge = rootView.findViewById(R.id.report_layout_knowledge);
      if (reportLayoutKnowledge == null) {
        missingId = "reportLayoutKnowledge";
        break missingId;
      }

      CustomScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        missingId = "scrollView";
        break missingId;
      }

      StudySuggestLayout studySuggestLayout = rootView.findViewById(R.id.study_suggest_layout);
      if (studySuggestLayout == null) {
        missingId = "studySuggestLayout";
        break missingId;
      }

      MediumBoldTextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        missingId = "tv1";
        break missingId;
      }

      DINAMediumTextView tvAccuracy = rootView.findViewById(R.id.tv_accuracy);
      if (tvAccuracy == null) {
        missingId = "tvAccuracy";
        break missingId;
      }

      TextView tvAccuracyLabel = rootView.findViewById(R.id.tv_accuracy_label);
      if (tvAccuracyLabel == null) {
        missingId = "tvAccuracyLabel";
        break missingId;
      }

      MediumBoldTextView tvKnowldegeLabel = rootView.findViewById(R.id.tv_knowldege_label);
      if (tvKnowldegeLabel == null) {
        missingId = "tvKnowldegeLabel";
        break missingId;
      }

      TextView tvLabel = rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        missingId = "tvLabel";
        break missingId;
      }

      MediumBoldTextView tvResultLabel = rootView.findViewById(R.id.tv_result_label);
      if (tvResultLabel == null) {
        missingId = "tvResultLabel";
        break missingId;
      }

      DINAMediumTextView tvRightCount = rootView.findViewById(R.id.tv_right_count);
      if (tvRightCount == null) {
        missingId = "tvRightCount";
        break missingId;
      }

      TextView tvRightCountLabel = rootView.findViewById(R.id.tv_right_count_label);
      if (tvRightCountLabel == null) {
        missingId = "tvRightCountLabel";
        break missingId;
      }

      MediumBoldTextView tvSaying1 = rootView.findViewById(R.id.tv_saying1);
      if (tvSaying1 == null) {
        missingId = "tvSaying1";
        break missingId;
      }

      MediumBoldTextView tvSaying2 = rootView.findViewById(R.id.tv_saying2);
      if (tvSaying2 == null) {
        missingId = "tvSaying2";
        break missingId;
      }

      // Example: if tv_saying3 is absent, the lookups up to tvSaying2 succeed, missingId becomes
      // "tvSaying3", and the break skips the seven remaining lookups and the constructor.
      MediumBoldTextView tvSaying3 = rootView.findViewById(R.id.tv_saying3);
      if (tvSaying3 == null) {
        missingId = "tvSaying3";
        break missingId;
      }

      MediumBoldTextView tvSaying4 = rootView.findViewById(R.id.tv_saying4);
      if (tvSaying4 == null) {
        missingId = "tvSaying4";
        break missingId;
      }

      MediumBoldTextView tvSaying5 = rootView.findViewById(R.id.tv_saying5);
      if (tvSaying5 == null) {
        missingId = "tvSaying5";
        break missingId;
      }

      DINAMediumTextView tvSpendTime = rootView.findViewById(R.id.tv_spend_time);
      if (tvSpendTime == null) {
        missingId = "tvSpendTime";
        break missingId;
      }

      TextView tvSpendTimeLabel = rootView.findViewById(R.id.tv_spend_time_label);
      if (tvSpendTimeLabel == null) {
        missingId = "tvSpendTimeLabel";
        break missingId;
      }

      TextView tvSpendTimeMinute = rootView.findViewById(R.id.tv_spend_time_minute);
      if (tvSpendTimeMinute == null) {
        missingId = "tvSpendTimeMinute";
        break missingId;
      }

      DINAMediumTextView tvTotalCount = rootView.findViewById(R.id.tv_total_count);
      if (tvTotalCount == null) {
        missingId = "tvTotalCount";
        break missingId;
      }

      TextView tvTotalCountLabel = rootView.findViewById(R.id.tv_total_count_label);
      if (tvTotalCountLabel == null) {
        missingId = "tvTotalCountLabel";
        break missingId;
      }

      // The root must be a LinearLayout; any other root type passes every lookup and then fails on
      // this cast with ClassCastException.
      return new ActivityEntranceAssessmentReportBinding((LinearLayout) rootView, donutProgress,
          iv1, iv2, iv3, iv4, iv5, ivBg1, ivBg2, ivBg3, ivBg4, ivBg5, binding_layoutBottom,
          layoutPicture, recyclerView, reportLayoutKnowledge, scrollView, studySuggestLayout,
          tv1, tvAccuracy, tvAccuracyLabel, tvKnowldegeLabel, tvLabel, tvResultLabel, tvRightCount,
          tvRightCountLabel, tvSaying1, tvSaying2, tvSaying3, tvSaying4, tvSaying5, tvSpendTime,
          tvSpendTimeLabel, tvSpendTimeMinute, tvTotalCount, tvTotalCountLabel);
    }
    // The message uses the field name, not the resource name: an absent R.id.tv_right_count gives
    // "Missing required view with ID: tvRightCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
