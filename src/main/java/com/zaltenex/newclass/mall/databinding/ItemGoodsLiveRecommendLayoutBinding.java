/*
 * Binds the live recommend item layout and exposes two plain views, a recycler, a loading-status
 * view and a text view under a LinearLayout root. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves the five children in order and builds the binding only if
 * every lookup succeeds; the first missing one ends the search and is named in the exception.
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

public final class ItemGoodsLiveRecommendLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root must stay one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, like remainView, so either id may name any view class.
   */
  @NonNull
  public final View bigDivideView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final View remainView;

  private ItemGoodsLiveRecommendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bigDivideView, @NonNull RecyclerView recyclerView,
      @NonNull LoadingDataStatusView statusView, @NonNull TextView typeView,
      @NonNull View remainView) {
    this.rootView = rootView;
    this.bigDivideView = bigDivideView;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.typeView = typeView;
    this.remainView = remainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLiveRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLiveRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_live_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLiveRecommendLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // Reported names follow the layout ids: a missing item_live_remain_view is reported as
    // itemLiveRemainView, without the Recommend part the other four carry.
    missingId: {
      missingId = "itemLiveRecommendBigDivideView";
      View bigDivideView = rootView.findViewById(R.id.item_live_recommend_big_divide_view);
      if (bigDivideView == null) {
        break missingId;
      }

      missingId = "itemLiveRecommendRecyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.item_live_recommend_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "itemLiveRecommendStatusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.item_live_recommend_status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "itemLiveRecommendTypeView";
      TextView typeView = rootView.findViewById(R.id.item_live_recommend_type_view);
      if (typeView == null) {
        break missingId;
      }

      missingId = "itemLiveRemainView";
      View remainView = rootView.findViewById(R.id.item_live_remain_view);
      if (remainView == null) {
        break missingId;
      }

      // All five lookups have succeeded. The arguments follow the constructor's parameter order,
      // and bind and the constructor must keep that order in step.
      return new ItemGoodsLiveRecommendLayoutBinding((LinearLayout) rootView, bigDivideView,
          recyclerView, statusView, typeView, remainView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
