/*
 * Binds the home_mall_item_excellent_course layout: a GoodsCardView and a title TextView under a
 * ConstraintLayout root. inflate creates the tree, and bind resolves both children by id in a
 * fixed order, either returning a fully populated instance or throwing a NullPointerException that
 * names the first view it could not find.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.goodscardview.GoodsCardView;

public final class HomeMallItemExcellentCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoodsCardView goodsCardView;

  @NonNull
  public final TextView title;

  private HomeMallItemExcellentCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsCardView goodsCardView, @NonNull TextView title) {
    this.rootView = rootView;
    this.goodsCardView = goodsCardView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMallItemExcellentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, and attaching happens through parent.addView
   * only when attachToParent is true. Both paths then go through bind.
   */
  @NonNull
  public static HomeMallItemExcellentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_mall_item_excellent_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMallItemExcellentCourseBinding bind(@NonNull View rootView) {
    // The lookups run in a fixed order, goods card first and then title. If both are absent only
    // goodsCardView is reported, because the break happens before the title lookup runs.
    String missingId;
    missingId: {
      missingId = "goodsCardView";
      GoodsCardView goodsCardView = (GoodsCardView) rootView.findViewById(R.id.goods_card_view);
      if (goodsCardView == null) {
        break missingId;
      }

      missingId = "title";
      // The lookup uses R.id.title, the same id as the title in
      // HomeMallItemRecommendCourseTitleBinding. Each binding only searches under its own root, so
      // the two do not clash.
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The constructor is private, so this return is the only way an instance is made, and it is
      // reached only after both null checks pass.
      return new HomeMallItemExcellentCourseBinding((ConstraintLayout) rootView, goodsCardView,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
