/*
 * Wraps the second trial-course item layout in an object with typed fields for a
 * HomeMallTrailGoodsCardView and a MediumBoldTextView. inflate builds the tree from
 * home_mall_item_trial_course_v2 and passes it to bind. bind looks up the two children in a fixed
 * order and throws on the first one that is missing. The root must be a ConstraintLayout.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.widget.HomeMallTrailGoodsCardView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class HomeMallItemTrialCourseV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final HomeMallTrailGoodsCardView goodsCardView;

  @NonNull
  public final MediumBoldTextView title;

  private HomeMallItemTrialCourseV2Binding(@NonNull ConstraintLayout root,
      @NonNull HomeMallTrailGoodsCardView goodsCardView, @NonNull MediumBoldTextView title) {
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
  public static HomeMallItemTrialCourseV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMallItemTrialCourseV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_mall_item_trial_course_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMallItemTrialCourseV2Binding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      // findViewById casts to the declared type on assignment, so a view with this ID but a
      // different class throws ClassCastException instead of returning null.
      HomeMallTrailGoodsCardView goodsCardView = rootView.findViewById(R.id.goods_card_view);
      if (goodsCardView == null) {
        missingId = "goodsCardView";
        break missingId;
      }

      MediumBoldTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      // Both lookups succeeded here. The cast of rootView throws if the layout's root is not a
      // ConstraintLayout.
      return new HomeMallItemTrialCourseV2Binding((ConstraintLayout) rootView, goodsCardView,
          title);
    }
    // Reached only through a break. It reports the first missing ID, so goods_card_view is checked
    // before title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
