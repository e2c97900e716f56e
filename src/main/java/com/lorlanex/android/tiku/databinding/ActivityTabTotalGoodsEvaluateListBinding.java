/*
 * Binds R.layout.activity_tab_total_goods_evaluate_list: a LoadingDataStatusView, a
 * PullLoadMoreRecyclerView and a TitleBar from the app's common.ui package, under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which finds the three children in order and
 * throws, naming the first one missing. Callers reach the status view, the list and the title bar
 * through the returned holder, which stores references only.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

public final class ActivityTabTotalGoodsEvaluateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LoadingDataStatusView tabTotalEvaluateListActLoadingStatus;

  @NonNull
  public final PullLoadMoreRecyclerView tabTotalEvaluateListRecyclerView;

  /**
   * This TitleBar is the one in com.lorlanex.android.tiku.common.ui, not the platform widgets
   * package. The view with id title_bar must be of this class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  private ActivityTabTotalGoodsEvaluateListBinding(@NonNull LinearLayout root,
      @NonNull LoadingDataStatusView tabTotalEvaluateListActLoadingStatus,
      @NonNull PullLoadMoreRecyclerView tabTotalEvaluateListRecyclerView,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.tabTotalEvaluateListActLoadingStatus = tabTotalEvaluateListActLoadingStatus;
    this.tabTotalEvaluateListRecyclerView = tabTotalEvaluateListRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTabTotalGoodsEvaluateListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabTotalGoodsEvaluateListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view as the LinearLayout root, with the
    // parent only lending layout params. When attachToParent is true the parent is required, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_tab_total_goods_evaluate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabTotalGoodsEvaluateListBinding bind(@NonNull View rootView) {
    String missingId;
    // The first missing id wins. With the recycler view absent, missingId becomes
    // "tabTotalEvaluateListRecyclerView" and the title bar lookup is skipped.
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

      // rootView must be the LinearLayout root; passing a child view throws ClassCastException
      // here.
      return new ActivityTabTotalGoodsEvaluateListBinding((LinearLayout) rootView,
          tabTotalEvaluateListActLoadingStatus, tabTotalEvaluateListRecyclerView, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
