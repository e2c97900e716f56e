/*
 * Binds the schedule list fragment layout and exposes its loading-status view and recycler as
 * typed fields. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * both children, data_status_layout first, and throws naming the first missing one instead of
 * building a partial binding.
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

public final class GoodsDetailFragmentScheduleListBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout must keep that root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView dataStatusLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private GoodsDetailFragmentScheduleListBinding(@NonNull RelativeLayout rootView,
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
  public static GoodsDetailFragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailFragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params for the root. Attaching is done separately below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_detail_fragment_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailFragmentScheduleListBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // If data_status_layout is absent, the recycler is never looked up and the message ends in
    // dataStatusLayout.
    missingId: {
      missingId = "dataStatusLayout";
      LoadingDataStatusView dataStatusLayout = rootView.findViewById(R.id.data_status_layout);
      if (dataStatusLayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      return new GoodsDetailFragmentScheduleListBinding((RelativeLayout) rootView,
          dataStatusLayout, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
