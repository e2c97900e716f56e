/*
 * Binds the schedule list screen, a RelativeLayout holding a loading-status view and a
 * RecyclerView, to a holder exposing both. inflate produces the root, and bind checks for each
 * child in turn. If either is absent, bind throws a NullPointerException with its name, so callers
 * can use both fields without null checks.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class MallGoodsDetailFragmentScheduleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView dataStatusLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind once both lookups succeed; the holder keeps view references and no list
   * data.
   */
  private MallGoodsDetailFragmentScheduleListBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView dataStatusLayout, @NonNull RecyclerView recyclerView) {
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
  public static MallGoodsDetailFragmentScheduleListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailFragmentScheduleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done by hand so bind receives the
    // screen's own root.
    View root = inflater.inflate(R.layout.mall_goods_detail_fragment_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailFragmentScheduleListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "dataStatusLayout";
      // If data_status_layout is another widget type, this cast fails with ClassCastException
      // rather than the missing-view message. When the ID is absent, recycler_view is not
      // searched.
      LoadingDataStatusView dataStatusLayout = (LoadingDataStatusView) rootView.findViewById(R.id.data_status_layout);
      if (dataStatusLayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      return new MallGoodsDetailFragmentScheduleListBinding((RelativeLayout) rootView,
          dataStatusLayout, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
