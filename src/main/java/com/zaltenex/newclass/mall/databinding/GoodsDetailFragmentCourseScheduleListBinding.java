/*
 * Binds the course-schedule list fragment layout: a RelativeLayout holding a loading-status view
 * and a GoodsDetailScheduleListView. A fragment would typically inflate this with its container
 * and attachToParent false, then use getRoot as its view. The fragment can then reach the status
 * view and the list through the two fields. bind checks both children and fails with the first
 * missing field name.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget.GoodsDetailScheduleListView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class GoodsDetailFragmentCourseScheduleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView dataStatusLayout;

  /**
   * Typed as the custom list view class, so the view under recycler_view must be that class or
   * bind throws ClassCastException.
   */
  @NonNull
  public final GoodsDetailScheduleListView recyclerView;

  private GoodsDetailFragmentCourseScheduleListBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView dataStatusLayout,
      @NonNull GoodsDetailScheduleListView recyclerView) {
    this.rootView = rootView;
    this.dataStatusLayout = dataStatusLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailFragmentCourseScheduleListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailFragmentCourseScheduleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; a true attachToParent requires a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.goods_detail_fragment_course_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailFragmentCourseScheduleListBinding bind(@NonNull View rootView) {
    String missingId;
    // The status view is checked before the list, so a layout missing both reports
    // dataStatusLayout.
    missing: {
      LoadingDataStatusView dataStatusLayout =
          (LoadingDataStatusView) rootView.findViewById(R.id.data_status_layout);
      if (dataStatusLayout == null) {
        missingId = "dataStatusLayout";
        break missing;
      }

      GoodsDetailScheduleListView recyclerView =
          (GoodsDetailScheduleListView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missing;
      }

      // Only reached with both children found, and the root must be a RelativeLayout or the cast
      // throws.
      return new GoodsDetailFragmentCourseScheduleListBinding((RelativeLayout) rootView,
          dataStatusLayout, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
