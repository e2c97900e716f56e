/*
 * Binds the layout_guide_home_exam_group_weekly layout to a typed object whose only required child
 * is iv_guide_view. Each inflate overload ends in bind, which either builds the instance or throws
 * a NullPointerException naming ivGuideView.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutGuideHomeExamGroupWeeklyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideView;

  private LayoutGuideHomeExamGroupWeeklyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideView) {
    this.rootView = rootView;
    this.ivGuideView = ivGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideHomeExamGroupWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideHomeExamGroupWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached through addView just when
    // attachToParent is true, and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_guide_home_exam_group_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideHomeExamGroupWeeklyBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is not found.
    String missingId;
    // One lookup means one possible break: without iv_guide_view control goes to the throw. With
    // it, the root is cast to ConstraintLayout, throwing ClassCastException if it is another type,
    // and stored together with that view.
    missingId: {
      missingId = "ivGuideView";
      ImageView ivGuideView = (ImageView) rootView.findViewById(R.id.iv_guide_view);
      if (ivGuideView == null) {
        break missingId;
      }

      return new LayoutGuideHomeExamGroupWeeklyBinding((ConstraintLayout) rootView, ivGuideView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
