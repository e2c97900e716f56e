/*
 * Binds an inflated mobile-network notice panel, exposing a continue TextView, a notice TextView
 * and an inner ConstraintLayout. Both inflate overloads end in bind. bind finds each child by ID
 * in the order continue view, notice root, notice text, and builds the binding through the private
 * constructor only after all three exist.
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

public final class CourseVideoMobileNetNoticeLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final ConstraintLayout noticeRootView;

  @NonNull
  public final TextView noticeView;

  private CourseVideoMobileNetNoticeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueView, @NonNull ConstraintLayout noticeRootView,
      @NonNull TextView noticeView) {
    this.rootView = rootView;
    this.continueView = continueView;
    this.noticeRootView = noticeRootView;
    this.noticeView = noticeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseVideoMobileNetNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attach false, so the inflated root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseVideoMobileNetNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_video_mobile_net_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseVideoMobileNetNoticeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      TextView continueView = rootView.findViewById(R.id.course_video_mobile_net_continue_view);
      if (continueView == null) {
        missingId = "courseVideoMobileNetContinueView";
        break missingId;
      }
      // If the root itself carries this ID, findViewById returns the root, so noticeRootView and
      // the root are then the same object.
      ConstraintLayout noticeRootView = rootView.findViewById(R.id.course_video_mobile_net_notice_root_view);
      if (noticeRootView == null) {
        missingId = "courseVideoMobileNetNoticeRootView";
        break missingId;
      }
      TextView noticeView = rootView.findViewById(R.id.course_video_mobile_net_notice_view);
      if (noticeView == null) {
        missingId = "courseVideoMobileNetNoticeView";
        break missingId;
      }
      return new CourseVideoMobileNetNoticeLayoutBinding((ConstraintLayout) rootView, continueView,
          noticeRootView, noticeView);
    }
    // Only breaks from the labeled block reach here, so missingId is always assigned; for example,
    // a missing continue view yields a message ending in courseVideoMobileNetContinueView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
