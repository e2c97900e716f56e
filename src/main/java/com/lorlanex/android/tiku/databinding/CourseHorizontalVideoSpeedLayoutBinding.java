/*
 * Wraps an inflated playback-speed panel and exposes its six speed TextViews plus an inner
 * RelativeLayout as typed final fields. Both inflate overloads build the view tree and end in
 * bind, which finds every child by resource ID and then builds the object through the private
 * constructor. A binding therefore exists only when all seven children were found and the root is
 * a RelativeLayout.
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

public final class CourseHorizontalVideoSpeedLayoutBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns the same
   * RelativeLayout that bind cast from its argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView playSpeed1;

  @NonNull
  public final TextView playSpeed2;

  @NonNull
  public final TextView playSpeed3;

  @NonNull
  public final TextView playSpeed4;

  @NonNull
  public final TextView playSpeed5;

  @NonNull
  public final TextView playSpeed6;

  /**
   * Found by ID like the other children; because findViewById also tests the view it is called on,
   * this field holds the root itself if the root carries this ID.
   */
  @NonNull
  public final RelativeLayout videoSpeedRootView;

  private CourseHorizontalVideoSpeedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView playSpeed1, @NonNull TextView playSpeed2, @NonNull TextView playSpeed3,
      @NonNull TextView playSpeed4, @NonNull TextView playSpeed5, @NonNull TextView playSpeed6,
      @NonNull RelativeLayout videoSpeedRootView) {
    this.rootView = rootView;
    this.playSpeed1 = playSpeed1;
    this.playSpeed2 = playSpeed2;
    this.playSpeed3 = playSpeed3;
    this.playSpeed4 = playSpeed4;
    this.playSpeed5 = playSpeed5;
    this.playSpeed6 = playSpeed6;
    this.videoSpeedRootView = videoSpeedRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHorizontalVideoSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are generated, and the attach branch in the
    // three-argument overload is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHorizontalVideoSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params; attaching
    // happens separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.course_horizontal_video_speed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHorizontalVideoSpeedLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      TextView playSpeed1 = rootView.findViewById(R.id.course_horizontal_play_speed_1);
      if (playSpeed1 == null) {
        missingId = "courseHorizontalPlaySpeed1";
        break missingId;
      }
      TextView playSpeed2 = rootView.findViewById(R.id.course_horizontal_play_speed_2);
      if (playSpeed2 == null) {
        missingId = "courseHorizontalPlaySpeed2";
        break missingId;
      }
      TextView playSpeed3 = rootView.findViewById(R.id.course_horizontal_play_speed_3);
      if (playSpeed3 == null) {
        missingId = "courseHorizontalPlaySpeed3";
        break missingId;
      }
      TextView playSpeed4 = rootView.findViewById(R.id.course_horizontal_play_speed_4);
      if (playSpeed4 == null) {
        missingId = "courseHorizontalPlaySpeed4";
        break missingId;
      }
      TextView playSpeed5 = rootView.findViewById(R.id.course_horizontal_play_speed_5);
      if (playSpeed5 == null) {
        missingId = "courseHorizontalPlaySpeed5";
        break missingId;
      }
      TextView playSpeed6 = rootView.findViewById(R.id.course_horizontal_play_speed_6);
      if (playSpeed6 == null) {
        missingId = "courseHorizontalPlaySpeed6";
        break missingId;
      }
      RelativeLayout videoSpeedRootView = rootView.findViewById(R.id.course_horizontal_video_speed_root_view);
      if (videoSpeedRootView == null) {
        missingId = "courseHorizontalVideoSpeedRootView";
        break missingId;
      }
      // The cast runs only after all seven lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-ID message.
      return new CourseHorizontalVideoSpeedLayoutBinding((RelativeLayout) rootView, playSpeed1,
          playSpeed2, playSpeed3, playSpeed4, playSpeed5, playSpeed6, videoSpeedRootView);
    }
    // Reached only through a break, so missingId is always assigned; for example, a missing
    // course_horizontal_play_speed_3 gives a message ending in courseHorizontalPlaySpeed3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
