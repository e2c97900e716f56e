/*
 * Binds the item_course_schedule_layout layout, whose root is a LinearLayout, to four typed
 * fields: an arrow image, a listen text view, a nested lesson LinearLayout and a lesson-name text
 * view. Both inflate overloads funnel into bind, which is also the entry point for a view that is
 * already inflated. The object holds nothing but these final references to views found in one
 * layout instance.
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
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemCourseScheduleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView listenView;

  @NonNull
  public final LinearLayout lessonLayout;

  @NonNull
  public final TextView lessonName;

  private ItemCourseScheduleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowView, @NonNull TextView listenView,
      @NonNull LinearLayout lessonLayout, @NonNull TextView lessonName) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.listenView = listenView;
    this.lessonLayout = lessonLayout;
    this.lessonName = lessonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the root takes layout params derived from the
    // parent but is added to it only below.
    View root = inflater.inflate(R.layout.item_course_schedule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseScheduleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name so a missing view can be reported by it.
    String missingId;
    // The recorded names come from the view IDs, not from the field names, so a missing
    // course_schedule_lesson_is_support_arrow_view is reported as
    // courseScheduleLessonIsSupportArrowView rather than arrowView.
    missingId: {
      missingId = "courseScheduleLessonIsSupportArrowView";
      ImageView arrowView = rootView.findViewById(R.id.course_schedule_lesson_is_support_arrow_view);
      if (arrowView == null) {
        break missingId;
      }

      missingId = "courseScheduleLessonIsSupportListenView";
      TextView listenView = rootView.findViewById(R.id.course_schedule_lesson_is_support_listen_view);
      if (listenView == null) {
        break missingId;
      }

      missingId = "courseScheduleLessonLayout";
      LinearLayout lessonLayout = rootView.findViewById(R.id.course_schedule_lesson_layout);
      if (lessonLayout == null) {
        break missingId;
      }

      missingId = "courseScheduleLessonName";
      TextView lessonName = rootView.findViewById(R.id.course_schedule_lesson_name);
      if (lessonName == null) {
        break missingId;
      }

      // lessonLayout is a child found by ID and is distinct from the LinearLayout root unless the
      // root itself carries that ID, since findViewById also tests the view it is called on.
      return new ItemCourseScheduleLayoutBinding((LinearLayout) rootView, arrowView, listenView,
          lessonLayout, lessonName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
