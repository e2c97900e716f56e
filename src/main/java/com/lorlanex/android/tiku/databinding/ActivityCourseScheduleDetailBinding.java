/*
 * Binds the activity_course_schedule_detail layout under a LinearLayout root. It finds two text
 * views, a plain view, a RecyclerView, a LoadingDataStatusView and a TitleBar once and keeps them
 * as final fields. inflate builds the tree and hands it to bind, which resolves the six views in
 * field order and stops at the first one missing. bind can also be used directly on a tree that is
 * already inflated.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.TitleBar;

public final class ActivityCourseScheduleDetailBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; child views are reached through the public fields, and
   * bind requires this root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView courseName;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View courseNameLeftView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityCourseScheduleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName, @NonNull TextView courseName,
      @NonNull View courseNameLeftView, @NonNull RecyclerView recyclerView,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.courseName = courseName;
    this.courseNameLeftView = courseNameLeftView;
    this.recyclerView = recyclerView;
    this.loadingStatusView = loadingStatusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only shapes the layout parameters; the
    // manual addView below does the attaching, which avoids adding the view twice.
    View root = inflater.inflate(R.layout.activity_course_schedule_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseScheduleDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      // The message uses the resource ID in camelCase, not the field name: a missing
      // schedule_detail_category_name reports "scheduleDetailCategoryName", although the field is
      // categoryName.
      missingId = "scheduleDetailCategoryName";
      TextView categoryName = rootView.findViewById(R.id.schedule_detail_category_name);
      if (categoryName == null) {
        break missingId;
      }

      missingId = "scheduleDetailCourseName";
      TextView courseName = rootView.findViewById(R.id.schedule_detail_course_name);
      if (courseName == null) {
        break missingId;
      }

      missingId = "scheduleDetailCourseNameLeftView";
      View courseNameLeftView = rootView.findViewById(R.id.schedule_detail_course_name_left_view);
      if (courseNameLeftView == null) {
        break missingId;
      }

      missingId = "scheduleDetailRecyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.schedule_detail_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // This ID, schedule_loading_status_layout, gives the message "scheduleLoadingStatusLayout",
      // even though the field is named loadingStatusView.
      missingId = "scheduleLoadingStatusLayout";
      LoadingDataStatusView loadingStatusView = rootView.findViewById(R.id.schedule_loading_status_layout);
      if (loadingStatusView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityCourseScheduleDetailBinding((LinearLayout) rootView, categoryName,
          courseName, courseNameLeftView, recyclerView, loadingStatusView, titleBar);
    }
    // Example: if schedule_detail_recycler_view is absent and the three views before it exist, the
    // message names "scheduleDetailRecyclerView", and the loading view and title bar are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
