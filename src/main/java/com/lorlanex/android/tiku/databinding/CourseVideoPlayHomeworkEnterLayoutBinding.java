/*
 * Binds a layout whose root is a single TextView and exposes that view both as the root and as
 * homeworkEnterView. Both inflate overloads end in bind, which looks up the one ID and throws if
 * it is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class CourseVideoPlayHomeworkEnterLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView homeworkEnterView;

  private CourseVideoPlayHomeworkEnterLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView homeworkEnterView) {
    this.rootView = rootView;
    this.homeworkEnterView = homeworkEnterView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseVideoPlayHomeworkEnterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseVideoPlayHomeworkEnterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, so passing true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.course_video_play_homework_enter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseVideoPlayHomeworkEnterLayoutBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing it is reported by name.
    String missingId;
    missingId: {
      // A TextView has no children, so when rootView is a TextView this lookup returns rootView
      // itself or null; a successful bind therefore stores the same view in both fields.
      TextView homeworkEnterView = rootView.findViewById(R.id.course_video_play_homework_enter_view);
      if (homeworkEnterView == null) {
        missingId = "courseVideoPlayHomeworkEnterView";
        break missingId;
      }
      return new CourseVideoPlayHomeworkEnterLayoutBinding((TextView) rootView, homeworkEnterView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
