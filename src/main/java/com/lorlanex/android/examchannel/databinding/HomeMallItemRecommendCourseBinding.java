/*
 * Binds the home_mall_item_recommend_course layout: a FrameLayout root holding a discover card, a
 * goods card and a live card, each a custom card view type. inflate builds the tree and calls
 * bind, which finds all three cards by id and returns an instance only when each is present.
 * Callers get all three card views at once from one binding and can work with whichever card they
 * need.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.widget.ECRecommendLiveCardView;
import com.lorlanex.android.examchannel.widget.HomeRecommendDiscoverCardView;
import com.lorlanex.android.examchannel.widget.HomeRecommendGoodsCardView;

public final class HomeMallItemRecommendCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeRecommendDiscoverCardView recommendDiscoverCardView;

  @NonNull
  public final HomeRecommendGoodsCardView recommendGoodsCardView;

  @NonNull
  public final ECRecommendLiveCardView recommendLiveCardView;

  /**
   * Only bind calls this private constructor, so the three card fields are set once, never change
   * and are never null.
   */
  private HomeMallItemRecommendCourseBinding(@NonNull FrameLayout rootView,
      @NonNull HomeRecommendDiscoverCardView recommendDiscoverCardView,
      @NonNull HomeRecommendGoodsCardView recommendGoodsCardView,
      @NonNull ECRecommendLiveCardView recommendLiveCardView) {
    this.rootView = rootView;
    this.recommendDiscoverCardView = recommendDiscoverCardView;
    this.recommendGoodsCardView = recommendGoodsCardView;
    this.recommendLiveCardView = recommendLiveCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMallItemRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params to the inflated FrameLayout. It is added to parent only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static HomeMallItemRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_mall_item_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMallItemRecommendCourseBinding bind(@NonNull View rootView) {
    // The cards are looked up in the order discover, goods, live, and missingId is updated before
    // each lookup. A tree with the discover card but without R.id.recommend_goods_card_view
    // reports "recommendGoodsCardView", and the live card is never searched.
    String missingId;
    missingId: {
      missingId = "recommendDiscoverCardView";
      HomeRecommendDiscoverCardView recommendDiscoverCardView =
          (HomeRecommendDiscoverCardView) rootView.findViewById(R.id.recommend_discover_card_view);
      if (recommendDiscoverCardView == null) {
        break missingId;
      }

      missingId = "recommendGoodsCardView";
      HomeRecommendGoodsCardView recommendGoodsCardView =
          (HomeRecommendGoodsCardView) rootView.findViewById(R.id.recommend_goods_card_view);
      if (recommendGoodsCardView == null) {
        break missingId;
      }

      missingId = "recommendLiveCardView";
      ECRecommendLiveCardView recommendLiveCardView =
          (ECRecommendLiveCardView) rootView.findViewById(R.id.recommend_live_card_view);
      if (recommendLiveCardView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, so binding a tree with another root type throws
      // ClassCastException even after all three cards are found.
      return new HomeMallItemRecommendCourseBinding((FrameLayout) rootView,
          recommendDiscoverCardView, recommendGoodsCardView, recommendLiveCardView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
