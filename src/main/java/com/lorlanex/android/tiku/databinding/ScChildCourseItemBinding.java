/*
 * Wraps one course list item in an object with typed, final references to its fifteen child views:
 * a ProgressBar, two LinearLayouts, two nested ConstraintLayouts, two plain Views and eight
 * TextViews. The inflate methods build the tree from R.layout.sc_child_course_item and call bind.
 * bind finds each child by ID in a fixed order and returns the holder only if all are present;
 * otherwise it throws, naming the first one missing. Since the references are final, the holder
 * stays tied to the exact views it was built with.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

/**
 * A view binding class for the view {@code R.layout.sc_child_course_item}.
 * <p>
 * Prefer using the static {@link #inflate} methods or {@link #bind} to get the view binding
 * instance.
 */
public final class ScChildCourseItemBinding implements ViewBinding {
  /**
   * The real top of the inflated tree, returned by getRoot; it is distinct from the public
   * rootContainer field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar csproStudyProgress;

  @NonNull
  public final LinearLayout csproStudyProgressLayout;

  @NonNull
  public final TextView csproStudyProgressText;

  /**
   * Found by R.id.root_view anywhere in the tree, including the root itself, since findViewById
   * checks the view it is called on first. If the root carries that ID, this is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout studyGoodsBeanContentLayout;

  @NonNull
  public final TextView studyGoodsBeanDistanceExamDateView;

  @NonNull
  public final View studyGoodsBeanDivideView;

  @NonNull
  public final TextView studyGoodsBeanGoodsNameView;

  @NonNull
  public final TextView studyGoodsBeanHomeworkProgressView;

  @NonNull
  public final View studyGoodsBeanInfoDivideView;

  @NonNull
  public final TextView studyGoodsBeanLiveProgressView;

  @NonNull
  public final TextView studyGoodsBeanPaperProgressView;

  @NonNull
  public final LinearLayout studyGoodsBeanProgressLayout;

  @NonNull
  public final TextView studyGoodsBeanSecondCategoryView;

  @NonNull
  public final TextView studyGoodsBeanVideoProgressView;

  /**
   * Takes all sixteen references in one call so that every field can be final; only bind invokes
   * it.
   */
  private ScChildCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar csproStudyProgress, @NonNull LinearLayout csproStudyProgressLayout,
      @NonNull TextView csproStudyProgressText, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout studyGoodsBeanContentLayout,
      @NonNull TextView studyGoodsBeanDistanceExamDateView,
      @NonNull View studyGoodsBeanDivideView, @NonNull TextView studyGoodsBeanGoodsNameView,
      @NonNull TextView studyGoodsBeanHomeworkProgressView,
      @NonNull View studyGoodsBeanInfoDivideView, @NonNull TextView studyGoodsBeanLiveProgressView,
      @NonNull TextView studyGoodsBeanPaperProgressView,
      @NonNull LinearLayout studyGoodsBeanProgressLayout,
      @NonNull TextView studyGoodsBeanSecondCategoryView,
      @NonNull TextView studyGoodsBeanVideoProgressView) {
    this.rootView = rootView;
    this.csproStudyProgress = csproStudyProgress;
    this.csproStudyProgressLayout = csproStudyProgressLayout;
    this.csproStudyProgressText = csproStudyProgressText;
    this.rootContainer = rootContainer;
    this.studyGoodsBeanContentLayout = studyGoodsBeanContentLayout;
    this.studyGoodsBeanDistanceExamDateView = studyGoodsBeanDistanceExamDateView;
    this.studyGoodsBeanDivideView = studyGoodsBeanDivideView;
    this.studyGoodsBeanGoodsNameView = studyGoodsBeanGoodsNameView;
    this.studyGoodsBeanHomeworkProgressView = studyGoodsBeanHomeworkProgressView;
    this.studyGoodsBeanInfoDivideView = studyGoodsBeanInfoDivideView;
    this.studyGoodsBeanLiveProgressView = studyGoodsBeanLiveProgressView;
    this.studyGoodsBeanPaperProgressView = studyGoodsBeanPaperProgressView;
    this.studyGoodsBeanProgressLayout = studyGoodsBeanProgressLayout;
    this.studyGoodsBeanSecondCategoryView = studyGoodsBeanSecondCategoryView;
    this.studyGoodsBeanVideoProgressView = studyGoodsBeanVideoProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: the returned root has no parent and no parent-derived layout parameters.
   */
  @NonNull
  public static ScChildCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScChildCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that adding happens only through the explicit branch below,
    // and only when asked.
    View root = inflater.inflate(R.layout.sc_child_course_item, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must itself be a ConstraintLayout, or the cast in the final return throws
   * ClassCastException after every lookup has already passed.
   */
  @NonNull
  public static ScChildCourseItemBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a failure reports that name.
    String missingId;
    // Each failed lookup breaks out of this labeled block with missingId naming it, and control
    // falls through to the throw. The names follow the lookup order below, so only the first
    // absent view is reported.
    missingId: {
      missingId = "csproStudyProgress";
      ProgressBar csproStudyProgress = rootView.findViewById(R.id.cspro_study_progress);
      if (csproStudyProgress == null) {
        break missingId;
      }

      missingId = "csproStudyProgressLayout";
      LinearLayout csproStudyProgressLayout = rootView.findViewById(R.id.cspro_study_progress_layout);
      if (csproStudyProgressLayout == null) {
        break missingId;
      }

      missingId = "csproStudyProgressText";
      TextView csproStudyProgressText = rootView.findViewById(R.id.cspro_study_progress_text);
      if (csproStudyProgressText == null) {
        break missingId;
      }

      // The name recorded here is "rootView", matching the resource name root_view, while the
      // result is stored in rootContainer. A failure here therefore reports "rootView", not the
      // field name used by callers.
      missingId = "rootView";
      ConstraintLayout rootContainer = rootView.findViewById(R.id.root_view);
      if (rootContainer == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanContentLayout";
      // A second ConstraintLayout nested inside the item, separate from both the root and
      // rootContainer.
      ConstraintLayout studyGoodsBeanContentLayout = rootView.findViewById(R.id.study_goods_bean_content_layout);
      if (studyGoodsBeanContentLayout == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanDistanceExamDateView";
      TextView studyGoodsBeanDistanceExamDateView = rootView.findViewById(R.id.study_goods_bean_distance_exam_date_view);
      if (studyGoodsBeanDistanceExamDateView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanDivideView";
      View studyGoodsBeanDivideView = rootView.findViewById(R.id.study_goods_bean_divide_view);
      if (studyGoodsBeanDivideView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanGoodsNameView";
      TextView studyGoodsBeanGoodsNameView = rootView.findViewById(R.id.study_goods_bean_goods_name_view);
      if (studyGoodsBeanGoodsNameView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanHomeworkProgressView";
      TextView studyGoodsBeanHomeworkProgressView = rootView.findViewById(R.id.study_goods_bean_homework_progress_view);
      if (studyGoodsBeanHomeworkProgressView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanInfoDivideView";
      View studyGoodsBeanInfoDivideView = rootView.findViewById(R.id.study_goods_bean_info_divide_view);
      if (studyGoodsBeanInfoDivideView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanLiveProgressView";
      TextView studyGoodsBeanLiveProgressView = rootView.findViewById(R.id.study_goods_bean_live_progress_view);
      if (studyGoodsBeanLiveProgressView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanPaperProgressView";
      TextView studyGoodsBeanPaperProgressView = rootView.findViewById(R.id.study_goods_bean_paper_progress_view);
      if (studyGoodsBeanPaperProgressView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanProgressLayout";
      LinearLayout studyGoodsBeanProgressLayout = rootView.findViewById(R.id.study_goods_bean_progress_layout);
      if (studyGoodsBeanProgressLayout == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanSecondCategoryView";
      TextView studyGoodsBeanSecondCategoryView = rootView.findViewById(R.id.study_goods_bean_second_category_view);
      if (studyGoodsBeanSecondCategoryView == null) {
        break missingId;
      }

      // The fifteenth and last check; if R.id.study_goods_bean_video_progress_view alone were
      // absent, the message would end in "studyGoodsBeanVideoProgressView" after fourteen
      // successful lookups.
      missingId = "studyGoodsBeanVideoProgressView";
      TextView studyGoodsBeanVideoProgressView = rootView.findViewById(R.id.study_goods_bean_video_progress_view);
      if (studyGoodsBeanVideoProgressView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, which is why all public fields may be
      // declared non-null.
      return new ScChildCourseItemBinding((ConstraintLayout) rootView, csproStudyProgress,
          csproStudyProgressLayout, csproStudyProgressText, rootContainer,
          studyGoodsBeanContentLayout, studyGoodsBeanDistanceExamDateView,
          studyGoodsBeanDivideView, studyGoodsBeanGoodsNameView,
          studyGoodsBeanHomeworkProgressView, studyGoodsBeanInfoDivideView,
          studyGoodsBeanLiveProgressView, studyGoodsBeanPaperProgressView,
          studyGoodsBeanProgressLayout, studyGoodsBeanSecondCategoryView,
          studyGoodsBeanVideoProgressView);
    }
    // One exception type for every absent view; the appended name is the only detail telling the
    // cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
