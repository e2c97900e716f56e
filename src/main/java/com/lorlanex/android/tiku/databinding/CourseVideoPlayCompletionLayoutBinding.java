/*
 * Binds an inflated end-of-playback panel holding a homework entry TextView, a next-lesson entry
 * TextView, a next-lesson name TextView and an inner ConstraintLayout. Either inflate overload
 * leads to bind, which checks the four IDs in sequence. The binding is built only when every ID
 * resolves, so callers can use all four fields without null checks.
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

public final class CourseVideoPlayCompletionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All child fields are final and set once in the constructor, so a binding keeps pointing at the
   * views found at bind time even if the hierarchy changes later.
   */
  @NonNull
  public final TextView homeworkEnterView;

  @NonNull
  public final TextView nextLessonEnterView;

  @NonNull
  public final TextView nextLessonNameView;

  @NonNull
  public final ConstraintLayout completionRootView;

  private CourseVideoPlayCompletionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeworkEnterView, @NonNull TextView nextLessonEnterView,
      @NonNull TextView nextLessonNameView, @NonNull ConstraintLayout completionRootView) {
    this.rootView = rootView;
    this.homeworkEnterView = homeworkEnterView;
    this.nextLessonEnterView = nextLessonEnterView;
    this.nextLessonNameView = nextLessonNameView;
    this.completionRootView = completionRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseVideoPlayCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseVideoPlayCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent supplied only for layout params; the addView below is the
    // one place attachment happens, so it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.course_video_play_completion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseVideoPlayCompletionLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      TextView homeworkEnterView = rootView.findViewById(R.id.course_video_completion_homework_enter_view);
      if (homeworkEnterView == null) {
        missingId = "courseVideoCompletionHomeworkEnterView";
        break missingId;
      }
      TextView nextLessonEnterView = rootView.findViewById(R.id.course_video_completion_next_lesson_enter_view);
      if (nextLessonEnterView == null) {
        missingId = "courseVideoCompletionNextLessonEnterView";
        break missingId;
      }
      TextView nextLessonNameView = rootView.findViewById(R.id.course_video_completion_next_lesson_name_view);
      if (nextLessonNameView == null) {
        missingId = "courseVideoCompletionNextLessonNameView";
        break missingId;
      }
      // Checked last, so if both this view and the homework view are absent, the error names the
      // homework view.
      ConstraintLayout completionRootView = rootView.findViewById(R.id.course_video_completion_root_view);
      if (completionRootView == null) {
        missingId = "courseVideoCompletionRootView";
        break missingId;
      }
      // A root that is not a ConstraintLayout passes every lookup and only then fails here with
      // ClassCastException.
      return new CourseVideoPlayCompletionLayoutBinding((ConstraintLayout) rootView,
          homeworkEnterView, nextLessonEnterView, nextLessonNameView, completionRootView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
