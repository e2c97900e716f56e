/*
 * Binds an inflated video-list panel, holding its ConstraintLayout root, an inner ConstraintLayout
 * and a RecyclerView. The one-argument inflate calls the three-argument one, which inflates,
 * optionally attaches and then calls bind. bind looks up both children by ID and builds the
 * binding only if both exist; otherwise it throws.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class CourseHorizontalVideosListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * May be the root itself when the root has this ID, because findViewById checks the calling view
   * before its descendants.
   */
  @NonNull
  public final ConstraintLayout videosListRootView;

  @NonNull
  public final RecyclerView videosRecyclerView;

  private CourseHorizontalVideosListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout videosListRootView, @NonNull RecyclerView videosRecyclerView) {
    this.rootView = rootView;
    this.videosListRootView = videosListRootView;
    this.videosRecyclerView = videosRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHorizontalVideosListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHorizontalVideosListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is attached with addView afterwards,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.course_horizontal_videos_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHorizontalVideosListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      ConstraintLayout videosListRootView = rootView.findViewById(R.id.course_horizontal_videos_list_root_view);
      if (videosListRootView == null) {
        missingId = "courseHorizontalVideosListRootView";
        break missingId;
      }
      RecyclerView videosRecyclerView = rootView.findViewById(R.id.course_horizontal_videos_recycler_view);
      if (videosRecyclerView == null) {
        missingId = "courseHorizontalVideosRecyclerView";
        break missingId;
      }
      // Reached only when both lookups returned non-null; the root must be a ConstraintLayout or
      // this cast throws.
      return new CourseHorizontalVideosListLayoutBinding((ConstraintLayout) rootView,
          videosListRootView, videosRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
