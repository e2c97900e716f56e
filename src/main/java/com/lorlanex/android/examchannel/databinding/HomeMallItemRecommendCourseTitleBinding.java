/*
 * Binds the home_mall_item_recommend_course_title layout: a title and a subtitle TextView under a
 * ConstraintLayout root. inflate and bind together return an instance with both texts resolved, or
 * throw a NullPointerException naming the first one missing.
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

public final class HomeMallItemRecommendCourseTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private HomeMallItemRecommendCourseTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMallItemRecommendCourseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done only through addView when attachToParent is true, so a null parent is
   * allowed only when attachToParent is false.
   */
  @NonNull
  public static HomeMallItemRecommendCourseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_mall_item_recommend_course_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMallItemRecommendCourseTitleBinding bind(@NonNull View rootView) {
    // Unlike the field order, the subtitle is looked up before the title. If both ids are missing,
    // the message names "subtitle".
    String missingId;
    missingId: {
      missingId = "subtitle";
      TextView subtitle = (TextView) rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Both arguments are TextViews, so the order subtitle then title must match the
      // constructor's parameters.
      return new HomeMallItemRecommendCourseTitleBinding((ConstraintLayout) rootView, subtitle,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
