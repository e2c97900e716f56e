/*
 * Binds the views of the mall_activity_course_schedule_detail layout: a LinearLayout holding two
 * name texts, a plain side view, a RecyclerView, a loading-status view and a title bar. inflate
 * inflates the layout, optionally attaches it, and hands the root to bind. bind looks up the six
 * children in order, builds the holder only when all are present, and otherwise throws
 * NullPointerException with the first missing view's name.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class MallActivityCourseScheduleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names here differ from the names used in error messages, which follow the ids;
   * categoryNameView is reported as scheduleDetailCategoryName.
   */
  @NonNull
  public final TextView categoryNameView;

  @NonNull
  public final TextView courseNameView;

  /**
   * Typed as plain View, so any view class under schedule_detail_course_name_left_view is
   * accepted.
   */
  @NonNull
  public final View courseNameLeftView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final TitleBar titleBar;

  private MallActivityCourseScheduleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryNameView, @NonNull TextView courseNameView,
      @NonNull View courseNameLeftView, @NonNull RecyclerView recyclerView,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.categoryNameView = categoryNameView;
    this.courseNameView = courseNameView;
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
  public static MallActivityCourseScheduleDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView, since the inflater is always
   * told not to attach.
   */
  @NonNull
  public static MallActivityCourseScheduleDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_activity_course_schedule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityCourseScheduleDetailBinding bind(@NonNull View rootView) {
    // Name of the view whose lookup failed, reported in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.schedule_detail_category_name;
      missingId = "scheduleDetailCategoryName";
      TextView categoryNameView = rootView.findViewById(id);
      if (categoryNameView == null) {
        break missingId;
      }

      id = R.id.schedule_detail_course_name;
      missingId = "scheduleDetailCourseName";
      TextView courseNameView = rootView.findViewById(id);
      if (courseNameView == null) {
        break missingId;
      }

      id = R.id.schedule_detail_course_name_left_view;
      missingId = "scheduleDetailCourseNameLeftView";
      View courseNameLeftView = rootView.findViewById(id);
      if (courseNameLeftView == null) {
        break missingId;
      }

      // For example, if the two names and the side view are found but
      // schedule_detail_recycler_view is not, the message is Missing required view with ID:
      // scheduleDetailRecyclerView.
      id = R.id.schedule_detail_recycler_view;
      missingId = "scheduleDetailRecyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.schedule_loading_status_layout;
      missingId = "scheduleLoadingStatusLayout";
      LoadingDataStatusView loadingStatusView = rootView.findViewById(id);
      if (loadingStatusView == null) {
        break missingId;
      }

      // title_bar is looked up last, so it is named only when the five earlier views all exist.
      id = R.id.title_bar;
      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MallActivityCourseScheduleDetailBinding((LinearLayout) rootView, categoryNameView,
          courseNameView, courseNameLeftView, recyclerView, loadingStatusView, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
