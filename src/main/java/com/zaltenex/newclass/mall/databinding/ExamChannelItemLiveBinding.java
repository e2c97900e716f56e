/*
 * Binds the exam_channel_item_live layout to public fields: a ConstraintLayout root holding
 * course, teacher, time, state and reservation texts, an image and two plain views. inflate
 * creates the view tree and hands it to bind. bind fetches ten views by ID in a fixed order and
 * only then builds the immutable binding. The first lookup that returns null stops the sequence
 * and becomes a NullPointerException carrying that view's name.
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

public final class ExamChannelItemLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView course_name;

  @NonNull
  public final View divider_line;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View line;

  @NonNull
  public final TextView text_alias;

  @NonNull
  public final TextView text_course_time;

  @NonNull
  public final TextView text_number_of_reservation;

  @NonNull
  public final TextView text_state;

  @NonNull
  public final TextView text_teacher_name;

  private ExamChannelItemLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView course_name, @NonNull View divider_line,
      @NonNull ImageView image, @NonNull View line, @NonNull TextView text_alias,
      @NonNull TextView text_course_time, @NonNull TextView text_number_of_reservation,
      @NonNull TextView text_state, @NonNull TextView text_teacher_name) {
    this.rootView = rootView;
    this.content = content;
    this.course_name = course_name;
    this.divider_line = divider_line;
    this.image = image;
    this.line = line;
    this.text_alias = text_alias;
    this.text_course_time = text_course_time;
    this.text_number_of_reservation = text_number_of_reservation;
    this.text_state = text_state;
    this.text_teacher_name = text_teacher_name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamChannelItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamChannelItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies layout parameters.
    // addView does the attaching, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.exam_channel_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamChannelItemLiveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.content;
      missingId = "content";
      // findViewById is generic, so a view with this ID but of another type throws
      // ClassCastException here instead of reaching the null check.
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.course_name;
      // Messages use camelCase names, here courseName, not the field name course_name or the
      // resource name.
      missingId = "courseName";
      TextView course_name = rootView.findViewById(id);
      if (course_name == null) {
        break missingId;
      }

      id = R.id.divider_line;
      missingId = "dividerLine";
      // Declared as a plain View, so a widget of any type with ID divider_line passes.
      View divider_line = rootView.findViewById(id);
      if (divider_line == null) {
        break missingId;
      }

      id = R.id.image;
      missingId = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      missingId = "line";
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text_alias;
      missingId = "textAlias";
      TextView text_alias = rootView.findViewById(id);
      if (text_alias == null) {
        break missingId;
      }

      id = R.id.text_course_time;
      missingId = "textCourseTime";
      TextView text_course_time = rootView.findViewById(id);
      if (text_course_time == null) {
        break missingId;
      }

      id = R.id.text_number_of_reservation;
      missingId = "textNumberOfReservation";
      TextView text_number_of_reservation = rootView.findViewById(id);
      if (text_number_of_reservation == null) {
        break missingId;
      }

      id = R.id.text_state;
      missingId = "textState";
      TextView text_state = rootView.findViewById(id);
      if (text_state == null) {
        break missingId;
      }

      id = R.id.text_teacher_name;
      missingId = "textTeacherName";
      TextView text_teacher_name = rootView.findViewById(id);
      if (text_teacher_name == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed; a root of another type then throws
      // ClassCastException.
      return new ExamChannelItemLiveBinding((ConstraintLayout) rootView, content, course_name,
          divider_line, image, line, text_alias, text_course_time, text_number_of_reservation,
          text_state, text_teacher_name);
    }
    // Reached only through break, with missingId set just before the failed lookup. If, say,
    // text_state is absent, the message is "Missing required view with ID: textState".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
