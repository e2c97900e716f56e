/*
 * Wraps the trial-course item layout in an object with typed fields. The inflate overloads build
 * the view tree from the layout resource and always pass the result to bind. bind looks up each
 * required child by ID, stops at the first one that is absent, and only then builds the binding.
 * The root view must be a ConstraintLayout, because bind casts it before calling the constructor.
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

public final class HomeMallItemTrialCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final GoodsCardView goodsCardView;

  @NonNull
  public final TextView title;

  private HomeMallItemTrialCourseBinding(@NonNull ConstraintLayout root,
      @NonNull GoodsCardView goodsCardView, @NonNull TextView title) {
    this.root = root;
    this.goodsCardView = goodsCardView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeMallItemTrialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMallItemTrialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it, and
    // attachToRoot stays false. Attaching is done separately below, so a null parent is fine here,
    // but it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_mall_item_trial_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMallItemTrialCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // The return inside this block is the only successful exit, so the throw after it runs only
    // after a break. For example, if the card is found but there is no title, the message ends
    // with "title".
    missingId: {
      GoodsCardView goodsCardView = rootView.findViewById(R.id.goods_card_view);
      if (goodsCardView == null) {
        missingId = "goodsCardView";
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      return new HomeMallItemTrialCourseBinding((ConstraintLayout) rootView, goodsCardView, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
