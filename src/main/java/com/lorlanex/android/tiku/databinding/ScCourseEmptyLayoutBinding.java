/*
 * Wraps the empty-course layout, whose only required child is a single TextView found by ID. The
 * inflate methods build the tree and hand it to bind, which returns the holder or throws.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

/**
 * A view binding class for the view {@code R.layout.sc_course_empty_layout}.
 * <p>
 * Prefer using the static {@link #inflate} methods or {@link #bind} to get the view binding
 * instance.
 */
public final class ScCourseEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeCourseFindCourseView;

  private ScCourseEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeCourseFindCourseView) {
    this.rootView = rootView;
    this.homeCourseFindCourseView = homeCourseFindCourseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScCourseEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScCourseEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_course_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup there is no labeled block; a missing view throws directly. The root must be a
   * LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ScCourseEmptyLayoutBinding bind(@NonNull View rootView) {
    TextView homeCourseFindCourseView = rootView.findViewById(R.id.home_course_find_course_view);
    if (homeCourseFindCourseView == null) {
      // Uses the same message format as the other bindings, so failures read alike across layouts.
      throw new NullPointerException("Missing required view with ID: ".concat("homeCourseFindCourseView"));
    }
    return new ScCourseEmptyLayoutBinding((LinearLayout) rootView, homeCourseFindCourseView);
  }
}
