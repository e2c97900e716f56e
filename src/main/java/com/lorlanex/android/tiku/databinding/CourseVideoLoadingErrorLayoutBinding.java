/*
 * Binds an inflated video loading-error panel with a notice TextView, a retry TextView and an
 * inner ConstraintLayout. Callers inflate through either overload or call bind on an existing
 * view. Every path ends in bind, which checks the three children in declaration order and throws
 * on the first absent one, so a partly filled binding is never returned.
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

public final class CourseVideoLoadingErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noticeView;

  /**
   * Exposed as a plain TextView; nothing here sets listeners, so any click handling must be
   * attached by the caller.
   */
  @NonNull
  public final TextView retryView;

  @NonNull
  public final ConstraintLayout loadingErrorRootView;

  private CourseVideoLoadingErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noticeView, @NonNull TextView retryView,
      @NonNull ConstraintLayout loadingErrorRootView) {
    this.rootView = rootView;
    this.noticeView = noticeView;
    this.retryView = retryView;
    this.loadingErrorRootView = loadingErrorRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseVideoLoadingErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseVideoLoadingErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent gives the root layout params sized for that
    // parent; addView then attaches it only when asked to.
    View root = inflater.inflate(R.layout.course_video_loading_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseVideoLoadingErrorLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      TextView noticeView = rootView.findViewById(R.id.course_video_loading_error_notice_view);
      if (noticeView == null) {
        missingId = "courseVideoLoadingErrorNoticeView";
        break missingId;
      }
      TextView retryView = rootView.findViewById(R.id.course_video_loading_error_retry_view);
      if (retryView == null) {
        missingId = "courseVideoLoadingErrorRetryView";
        break missingId;
      }
      // Looked up last, so when several IDs are missing the message names the notice view first,
      // then the retry view, and only then this one.
      ConstraintLayout loadingErrorRootView = rootView.findViewById(R.id.course_video_loading_error_root_view);
      if (loadingErrorRootView == null) {
        missingId = "courseVideoLoadingErrorRootView";
        break missingId;
      }
      return new CourseVideoLoadingErrorLayoutBinding((ConstraintLayout) rootView, noticeView,
          retryView, loadingErrorRootView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
