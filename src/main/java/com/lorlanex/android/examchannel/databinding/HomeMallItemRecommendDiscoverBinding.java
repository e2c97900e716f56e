/*
 * Binds the home_mall_item_recommend_discover layout, whose root is a HomeRecommendGoodsCardView,
 * and exposes the card found by R.id.recommend_goods_card_view. inflate builds the tree and bind
 * performs the single lookup, throwing a NullPointerException when it fails.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.widget.HomeRecommendGoodsCardView;

public final class HomeMallItemRecommendDiscoverBinding implements ViewBinding {
  @NonNull
  private final HomeRecommendGoodsCardView rootView;

  @NonNull
  public final HomeRecommendGoodsCardView recommendGoodsCardView;

  private HomeMallItemRecommendDiscoverBinding(@NonNull HomeRecommendGoodsCardView rootView,
      @NonNull HomeRecommendGoodsCardView recommendGoodsCardView) {
    this.rootView = rootView;
    this.recommendGoodsCardView = recommendGoodsCardView;
  }

  @Override
  @NonNull
  public HomeRecommendGoodsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMallItemRecommendDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but added to it only when attachToParent is true, which
   * requires parent to be non-null.
   */
  @NonNull
  public static HomeMallItemRecommendDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_mall_item_recommend_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMallItemRecommendDiscoverBinding bind(@NonNull View rootView) {
    // findViewById checks the root itself before its children, so if the root carries this id,
    // recommendGoodsCardView and rootView are the same object.
    HomeRecommendGoodsCardView recommendGoodsCardView =
        (HomeRecommendGoodsCardView) rootView.findViewById(R.id.recommend_goods_card_view);
    if (recommendGoodsCardView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recommendGoodsCardView"));
    }

    // Even when the lookup succeeds, the root must itself be a HomeRecommendGoodsCardView, or this
    // cast throws ClassCastException.
    return new HomeMallItemRecommendDiscoverBinding((HomeRecommendGoodsCardView) rootView, recommendGoodsCardView);
  }
}
