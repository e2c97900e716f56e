/*
 * Binds the activity_entrance_assessment_select layout, whose root is a ConstraintLayout, to
 * thirteen typed fields. Either inflate overload inflates the layout and passes its root to bind,
 * and bind resolves each id inside that root, throwing on the first absent one. Only then does the
 * private constructor store the references. Unlike the report binding, no included layout is
 * wrapped here: every field is a view found directly.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.tiku.R;

public final class ActivityEntranceAssessmentSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * TagFlowLayout from the platform widgets package, bound from R.id.flow_layout.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  /**
   * A ConstraintLayout Group helper, which applies visibility changes to the views it references
   * together; it is resolved and null-checked like any other view.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final ImageView ivRobotSmall;

  /**
   * Looked up by R.id.root separately from rootView; findViewById also matches the view it is
   * called on, so if the top-level layout carries that id, both fields hold the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvAssessment;

  @NonNull
  public final TextView tvSkip;

  /**
   * Argument order must match the call in bind; the seven TextView parameters share a type, so a
   * swap would compile.
   */
  private ActivityEntranceAssessmentSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull Group group, @NonNull ImageView ivRobot,
      @NonNull ImageView ivRobotSmall, @NonNull ConstraintLayout root,
      @NonNull ScrollView scrollView, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv5,
      @NonNull TextView tvAssessment, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.group = group;
    this.ivRobot = ivRobot;
    this.ivRobotSmall = ivRobotSmall;
    this.root = root;
    this.scrollView = scrollView;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv5 = tv5;
    this.tvAssessment = tvAssessment;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntranceAssessmentSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntranceAssessmentSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below so that bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_entrance_assessment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntranceAssessmentSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    String missingId;
    // Lookups follow field order: if both iv_robot_small and tv_skip are absent, only
    // "ivRobotSmall" is reported, because the break comes before tv_skip is searched.
    missingId: {
      TagFlowLayout flowLayout = rootView.findViewById(R.id.flow_layout);
      if (flowLayout == null) {
        missingId = "flowLayout";
        break missingId;
      }

      Group group = rootView.findViewById(R.id.group);
      if (group == null) {
        missingId = "group";
        break missingId;
      }

      ImageView ivRobot = rootView.findViewById(R.id.iv_robot);
      if (ivRobot == null) {
        missingId = "ivRobot";
        break missingId;
      }

      ImageView ivRobotSmall = rootView.findViewById(R.id.iv_robot_small);
      if (ivRobotSmall == null) {
        missingId = "ivRobotSmall";
        break missingId;
      }

      ConstraintLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        missingId = "root";
        break missingId;
      }

      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        missingId = "scrollView";
        break missingId;
      }

      TextView tv0 = rootView.findViewById(R.id.tv0);
      if (tv0 == null) {
        missingId = "tv0";
        break missingId;
      }

      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        missingId = "tv1";
        break missingId;
      }

      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        missingId = "tv2";
        break missingId;
      }

      TextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        missingId = "tv3";
        break missingId;
      }

      TextView tv5 = rootView.findViewById(R.id.tv5);
      if (tv5 == null) {
        missingId = "tv5";
        break missingId;
      }

      TextView tvAssessment = rootView.findViewById(R.id.tv_assessment);
      if (tvAssessment == null) {
        missingId = "tvAssessment";
        break missingId;
      }

      TextView tvSkip = rootView.findViewById(R.id.tv_skip);
      if (tvSkip == null) {
        missingId = "tvSkip";
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // every lookup has succeeded.
      return new ActivityEntranceAssessmentSelectBinding((ConstraintLayout) rootView, flowLayout,
          group, ivRobot, ivRobotSmall, root, scrollView, tv0, tv1, tv2, tv3, tv5, tvAssessment,
          tvSkip);
    }
    // Reports the field name, such as "tvAssessment" for R.id.tv_assessment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
