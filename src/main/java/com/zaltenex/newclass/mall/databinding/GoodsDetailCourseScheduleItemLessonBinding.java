/*
 * Binds one lesson row of a course schedule: a ConstraintLayout holding an index, a name, a type,
 * extra info, a sign image, a test-listen label and a separator line. inflate creates the row,
 * optionally attached to a parent, and bind resolves all seven children by ID into final fields.
 * An adapter or other caller then fills the text views and toggles the sign and line through those
 * fields, with getRoot as the row's view.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class GoodsDetailCourseScheduleItemLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView lessonExtendInfo;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final ImageView lessonSign;

  @NonNull
  public final TextView lessonType;

  /**
   * Held as a plain View with no cast, so any view type under this ID is accepted and only its
   * presence is checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView testListen;

  private GoodsDetailCourseScheduleItemLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView index, @NonNull TextView lessonExtendInfo, @NonNull TextView lessonName,
      @NonNull ImageView lessonSign, @NonNull TextView lessonType, @NonNull View line,
      @NonNull TextView testListen) {
    this.rootView = rootView;
    this.index = index;
    this.lessonExtendInfo = lessonExtendInfo;
    this.lessonName = lessonName;
    this.lessonSign = lessonSign;
    this.lessonType = lessonType;
    this.line = line;
    this.testListen = testListen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailCourseScheduleItemLessonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the row gets no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailCourseScheduleItemLessonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and adding happens below only on request. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.goods_detail_course_schedule_item_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailCourseScheduleItemLessonBinding bind(@NonNull View rootView) {
    String missingId;
    // Checks run from index to testListen and the first null breaks here to the throw. If
    // lesson_name and test_listen are both missing, only lessonName is reported.
    missing: {
      TextView index = (TextView) rootView.findViewById(R.id.index);
      if (index == null) {
        missingId = "index";
        break missing;
      }

      TextView lessonExtendInfo = (TextView) rootView.findViewById(R.id.lesson_extend_info);
      if (lessonExtendInfo == null) {
        missingId = "lessonExtendInfo";
        break missing;
      }

      TextView lessonName = (TextView) rootView.findViewById(R.id.lesson_name);
      if (lessonName == null) {
        missingId = "lessonName";
        break missing;
      }

      ImageView lessonSign = (ImageView) rootView.findViewById(R.id.lesson_sign);
      if (lessonSign == null) {
        missingId = "lessonSign";
        break missing;
      }

      TextView lessonType = (TextView) rootView.findViewById(R.id.lesson_type);
      if (lessonType == null) {
        missingId = "lessonType";
        break missing;
      }

      // No cast here, unlike the other lookups, which throw ClassCastException when the ID names a
      // view of another type.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        missingId = "line";
        break missing;
      }

      TextView testListen = (TextView) rootView.findViewById(R.id.test_listen);
      if (testListen == null) {
        missingId = "testListen";
        break missing;
      }

      // Reached only after all seven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new GoodsDetailCourseScheduleItemLessonBinding((ConstraintLayout) rootView, index,
          lessonExtendInfo, lessonName, lessonSign, lessonType, line, testListen);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
