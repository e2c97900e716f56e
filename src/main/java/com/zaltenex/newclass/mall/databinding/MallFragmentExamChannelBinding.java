/*
 * Gives typed access to the mall_fragment_exam_channel layout: a ConstraintLayout root holding a
 * RecyclerView, a SmartRefreshLayout and a LoadingDataStatusView. Inflating goes through bind,
 * which looks up the three views by ID and throws if any is missing. A constructed binding
 * therefore never holds a null field.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MallFragmentExamChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;
  @NonNull
  public final LoadingDataStatusView statusView;

  private MallFragmentExamChannelBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull LoadingDataStatusView statusView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
  }

  @NonNull
  public static MallFragmentExamChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallFragmentExamChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root itself, which bind
    // needs; parent, when given, only supplies its layout params.
    View root = inflater.inflate(R.layout.mall_fragment_exam_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MallFragmentExamChannelBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is named in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // SmartRefreshLayout comes from the com.scwang.smartrefresh library. A view with this ID but
      // of another class throws ClassCastException at this assignment rather than failing the null
      // check.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "smartRefreshLayout";
        break missingId;
      }

      id = R.id.status_view;
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new MallFragmentExamChannelBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, statusView);
    }
    // With recycler_view present and smart_refresh_layout missing, the message is "Missing
    // required view with ID: smartRefreshLayout" and status_view is not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
