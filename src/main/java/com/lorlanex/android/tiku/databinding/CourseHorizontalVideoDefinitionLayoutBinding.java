/*
 * Binds course_horizontal_video_definition_layout, a RelativeLayout root that holds another
 * RelativeLayout and three TextViews for high, low and normal definition. inflate builds the tree.
 * bind looks up the four children by ID in that order and throws naming the first one absent, so
 * only a complete set reaches the private constructor.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class CourseHorizontalVideoDefinitionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separate RelativeLayout found by ID under the root; it is the root itself only if the root
   * carries course_horizontal_definition_root_view, since findViewById also matches the view it is
   * called on.
   */
  @NonNull
  public final RelativeLayout definitionRootView;

  @NonNull
  public final TextView highDefinitionView;

  @NonNull
  public final TextView lowDefinitionView;

  @NonNull
  public final TextView normalDefinitionView;

  private CourseHorizontalVideoDefinitionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout definitionRootView, @NonNull TextView highDefinitionView,
      @NonNull TextView lowDefinitionView, @NonNull TextView normalDefinitionView) {
    this.rootView = rootView;
    this.definitionRootView = definitionRootView;
    this.highDefinitionView = highDefinitionView;
    this.lowDefinitionView = lowDefinitionView;
    this.normalDefinitionView = normalDefinitionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHorizontalVideoDefinitionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHorizontalVideoDefinitionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, so inflate returns the layout root; a given parent only supplies
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.course_horizontal_video_definition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHorizontalVideoDefinitionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "courseHorizontalDefinitionRootView";
      RelativeLayout definitionRootView =
          (RelativeLayout) rootView.findViewById(R.id.course_horizontal_definition_root_view);
      if (definitionRootView == null) {
        break missingId;
      }

      missingId = "courseHorizontalHighDefinitionView";
      TextView highDefinitionView =
          (TextView) rootView.findViewById(R.id.course_horizontal_high_definition_view);
      if (highDefinitionView == null) {
        break missingId;
      }

      // The lookups run in the order high, low, normal, which is also the order of the
      // constructor's same-typed TextView parameters. Fields are matched by position, so this
      // order must stay aligned with the new call below.
      missingId = "courseHorizontalLowDefinitionView";
      TextView lowDefinitionView =
          (TextView) rootView.findViewById(R.id.course_horizontal_low_definition_view);
      if (lowDefinitionView == null) {
        break missingId;
      }

      missingId = "courseHorizontalNormalDefinitionView";
      TextView normalDefinitionView =
          (TextView) rootView.findViewById(R.id.course_horizontal_normal_definition_view);
      if (normalDefinitionView == null) {
        break missingId;
      }

      // Casts the given root to RelativeLayout; another root type throws ClassCastException, even
      // when all four children were found.
      return new CourseHorizontalVideoDefinitionLayoutBinding((RelativeLayout) rootView,
          definitionRootView, highDefinitionView, lowDefinitionView, normalDefinitionView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
