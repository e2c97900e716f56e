/*
 * Binds the mall_item_course_schedule_layout layout, exposing its arrow image, two text views and
 * inner LinearLayout as public final fields. The inflate overloads build the view tree and pass
 * its root to bind, which resolves the four children by ID and constructs the binding. Callers
 * holding an already inflated view can call bind directly.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallItemCourseScheduleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView listenView;

  @NonNull
  public final LinearLayout lessonLayout;

  @NonNull
  public final TextView lessonNameView;

  private MallItemCourseScheduleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowView, @NonNull TextView listenView,
      @NonNull LinearLayout lessonLayout, @NonNull TextView lessonNameView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.listenView = listenView;
    this.lessonLayout = lessonLayout;
    this.lessonNameView = lessonNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemCourseScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemCourseScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than the parent, while
    // parent still lends LayoutParams. Attaching happens only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mall_item_course_schedule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemCourseScheduleLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    String missingId;
    // The name is assigned ahead of each lookup so a break carries it to the throw below; for
    // example, a layout lacking R.id.course_schedule_lesson_name reports courseScheduleLessonName.
    // Success returns from inside the block, so the throw is reached only by a break.
    missingId: {
      missingId = "courseScheduleLessonIsSupportArrowView";
      ImageView arrowView = (ImageView) rootView.findViewById(R.id.course_schedule_lesson_is_support_arrow_view);
      if (arrowView == null) {
        break missingId;
      }

      missingId = "courseScheduleLessonIsSupportListenView";
      TextView listenView = (TextView) rootView.findViewById(R.id.course_schedule_lesson_is_support_listen_view);
      if (listenView == null) {
        break missingId;
      }

      missingId = "courseScheduleLessonLayout";
      LinearLayout lessonLayout = (LinearLayout) rootView.findViewById(R.id.course_schedule_lesson_layout);
      if (lessonLayout == null) {
        break missingId;
      }

      missingId = "courseScheduleLessonName";
      TextView lessonNameView = (TextView) rootView.findViewById(R.id.course_schedule_lesson_name);
      if (lessonNameView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of any other type fails with
      // ClassCastException after all four lookups have succeeded.
      return new MallItemCourseScheduleLayoutBinding((LinearLayout) rootView, arrowView, listenView,
          lessonLayout, lessonNameView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
