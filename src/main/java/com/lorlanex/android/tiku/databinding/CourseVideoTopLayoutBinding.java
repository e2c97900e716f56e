/*
 * Binds views that the layout inflates directly into a caller-supplied parent: a share ImageView,
 * a back ImageView and a title TextView. Unlike inflate overloads that create a detached root,
 * inflate here attaches at once and then binds the parent itself. getRoot therefore returns the
 * caller's ViewGroup rather than a new view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class CourseVideoTopLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView titleView;

  private CourseVideoTopLayoutBinding(@NonNull View rootView, @NonNull ImageView shareView,
      @NonNull ImageView backImg, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.shareView = shareView;
    this.backImg = backImg;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseVideoTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check reports a null
    // parent by name before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind searches
    // parent rather than a separate inflated root.
    inflater.inflate(R.layout.course_video_top_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseVideoTopLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      ImageView shareView = rootView.findViewById(R.id.icon_portrait_controller_share);
      if (shareView == null) {
        missingId = "iconPortraitControllerShare";
        break missingId;
      }
      ImageView backImg = rootView.findViewById(R.id.icon_video_controller_back_img);
      if (backImg == null) {
        missingId = "iconVideoControllerBackImg";
        break missingId;
      }
      TextView titleView = rootView.findViewById(R.id.icon_video_controller_title_view);
      if (titleView == null) {
        missingId = "iconVideoControllerTitleView";
        break missingId;
      }
      // No cast is needed because the root is kept as a plain View.
      return new CourseVideoTopLayoutBinding(rootView, shareView, backImg, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
