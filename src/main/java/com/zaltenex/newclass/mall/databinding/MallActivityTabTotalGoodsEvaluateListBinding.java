/*
 * Inflates or wraps R.layout.mall_activity_tab_total_goods_evaluate_list and exposes its
 * loading-status view, pull-to-load recycler view and title bar as final fields beside the
 * LinearLayout root. Callers use inflate for a fresh hierarchy or bind for one already inflated.
 * Both paths end in bind, which resolves the three ids in a fixed order and builds the instance
 * only when all of them are present.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

public final class MallActivityTabTotalGoodsEvaluateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingDataStatusView tabTotalEvaluateListActLoadingStatus;

  @NonNull
  public final PullLoadMoreRecyclerView tabTotalEvaluateListRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private MallActivityTabTotalGoodsEvaluateListBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingDataStatusView tabTotalEvaluateListActLoadingStatus,
      @NonNull PullLoadMoreRecyclerView tabTotalEvaluateListRecyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.tabTotalEvaluateListActLoadingStatus = tabTotalEvaluateListActLoadingStatus;
    this.tabTotalEvaluateListRecyclerView = tabTotalEvaluateListRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityTabTotalGoodsEvaluateListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityTabTotalGoodsEvaluateListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_activity_tab_total_goods_evaluate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityTabTotalGoodsEvaluateListBinding bind(@NonNull View rootView) {
    // Holds the name of the first missing view; it is assigned only on paths that break out of the
    // labeled block, so it is set whenever the throw runs.
    String missingId;
    missingId: {
      LoadingDataStatusView tabTotalEvaluateListActLoadingStatus =
          rootView.findViewById(R.id.tab_total_evaluate_list_act_loading_status);
      if (tabTotalEvaluateListActLoadingStatus == null) {
        missingId = "tabTotalEvaluateListActLoadingStatus";
        break missingId;
      }

      PullLoadMoreRecyclerView tabTotalEvaluateListRecyclerView =
          rootView.findViewById(R.id.tab_total_evaluate_list_recycler_view);
      if (tabTotalEvaluateListRecyclerView == null) {
        missingId = "tabTotalEvaluateListRecyclerView";
        break missingId;
      }

      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new MallActivityTabTotalGoodsEvaluateListBinding((LinearLayout) rootView,
          tabTotalEvaluateListActLoadingStatus, tabTotalEvaluateListRecyclerView, titleBar);
    }
    // Reached only through a break; if the recycler view is absent, the message ends in
    // tabTotalEvaluateListRecyclerView and the title bar is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
