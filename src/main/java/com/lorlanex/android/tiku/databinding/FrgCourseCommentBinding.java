/*
 * Binds the frg_course_comment layout, a RelativeLayout root with a PullLoadMoreRecyclerView and
 * an ImageView. The inflate overloads inflate the layout detached, optionally add the root to
 * parent, and hand off to bind. bind resolves both ids and throws NullPointerException naming the
 * first one missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

public final class FrgCourseCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullLoadMoreRecyclerView commentRecyclerView;

  @NonNull
  public final ImageView noDataView;

  private FrgCourseCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull PullLoadMoreRecyclerView commentRecyclerView, @NonNull ImageView noDataView) {
    this.rootView = rootView;
    this.commentRecyclerView = commentRecyclerView;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.frg_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCourseCommentBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // commentRecyclerView is checked first, so a layout missing both views reports
      // commentRecyclerView and never searches for no_data_view.
      missingId = "commentRecyclerView";
      PullLoadMoreRecyclerView commentRecyclerView = rootView.findViewById(R.id.comment_recycler_view);
      if (commentRecyclerView == null) {
        break missingId;
      }

      missingId = "noDataView";
      ImageView noDataView = rootView.findViewById(R.id.no_data_view);
      if (noDataView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FrgCourseCommentBinding((RelativeLayout) rootView, commentRecyclerView,
          noDataView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
