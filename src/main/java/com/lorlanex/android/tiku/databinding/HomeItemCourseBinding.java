/*
 * Binds the home_item_course layout, a ConstraintLayout root holding a GoodsCardView and a
 * MediumBoldTextView section title. The inflate overloads build the tree and pass it to bind,
 * which finds the card first and the title second. It throws a NullPointerException naming the
 * first one that is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.goodscardview.GoodsCardView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

/**
 * @Package com.lorlanex.android.tiku.databinding
 */
public final class HomeItemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoodsCardView goodsCardView;

  @NonNull
  public final MediumBoldTextView sectionTitle;

  private HomeItemCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsCardView goodsCardView, @NonNull MediumBoldTextView sectionTitle) {
    this.rootView = rootView;
    this.goodsCardView = goodsCardView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the explicit addView below attaches instead and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.home_item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCourseBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks the current lookup, so with both views absent the message reads "Missing
    // required view with ID: goodsCardView".
    missingId: {
      missingId = "goodsCardView";
      GoodsCardView goodsCardView = (GoodsCardView) rootView.findViewById(R.id.goods_card_view);
      if (goodsCardView == null) {
        break missingId;
      }

      missingId = "sectionTitle";
      MediumBoldTextView sectionTitle = (MediumBoldTextView) rootView.findViewById(R.id.section_title);
      if (sectionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, otherwise ClassCastException is thrown.
      return new HomeItemCourseBinding((ConstraintLayout) rootView, goodsCardView, sectionTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
