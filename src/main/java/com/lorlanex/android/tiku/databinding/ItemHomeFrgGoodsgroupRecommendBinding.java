/*
 * Binds the item_home_frg_goodsgroup_recommend layout: a ConstraintLayout root with eleven
 * required descendants. They are a divider, two LinearLayouts, and eight TextViews for an activity
 * tag, sale time, new and old prices, a course name and three sell points. Both inflate overloads
 * feed bind. bind checks each ID in a fixed order and throws naming the first absent view; only
 * when all eleven resolve does it build the binding, so every public field is non-null.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemHomeFrgGoodsgroupRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout recommendCourseNameLayout;

  /**
   * Held alongside the three sell-point text fields. bind checks this container before any of
   * them, so a missing container is reported even when tv_sellpoint1 to tv_sellpoint3 are absent
   * too.
   */
  @NonNull
  public final LinearLayout sellpointContainer;

  @NonNull
  public final TextView activityTagText;

  @NonNull
  public final TextView saleTimeText;

  @NonNull
  public final TextView priceNewText;

  @NonNull
  public final TextView priceOldText;

  @NonNull
  public final TextView recommendCourseNameText;

  @NonNull
  public final TextView sellpoint1Text;

  @NonNull
  public final TextView sellpoint2Text;

  @NonNull
  public final TextView sellpoint3Text;

  /**
   * Eight parameters share the TextView type, so the compiler cannot catch two swapped arguments;
   * the order must match the field assignments below.
   */
  private ItemHomeFrgGoodsgroupRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LinearLayout recommendCourseNameLayout,
      @NonNull LinearLayout sellpointContainer, @NonNull TextView activityTagText,
      @NonNull TextView saleTimeText, @NonNull TextView priceNewText,
      @NonNull TextView priceOldText, @NonNull TextView recommendCourseNameText,
      @NonNull TextView sellpoint1Text, @NonNull TextView sellpoint2Text,
      @NonNull TextView sellpoint3Text) {
    this.rootView = rootView;
    this.divider = divider;
    this.recommendCourseNameLayout = recommendCourseNameLayout;
    this.sellpointContainer = sellpointContainer;
    this.activityTagText = activityTagText;
    this.saleTimeText = saleTimeText;
    this.priceNewText = priceNewText;
    this.priceOldText = priceOldText;
    this.recommendCourseNameText = recommendCourseNameText;
    this.sellpoint1Text = sellpoint1Text;
    this.sellpoint2Text = sellpoint2Text;
    this.sellpoint3Text = sellpoint3Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFrgGoodsgroupRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFrgGoodsgroupRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params suited to that
    // parent, while attachment stays under the flag below.
    View root = inflater.inflate(R.layout.item_home_frg_goodsgroup_recommend, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFrgGoodsgroupRecommendBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      id = R.id.ll_recommend_course_name;
      LinearLayout recommendCourseNameLayout = rootView.findViewById(id);
      if (recommendCourseNameLayout == null) {
        missingId = "llRecommendCourseName";
        break missingId;
      }

      id = R.id.ll_sellpoint_container;
      LinearLayout sellpointContainer = rootView.findViewById(id);
      if (sellpointContainer == null) {
        missingId = "llSellpointContainer";
        break missingId;
      }

      // The activity tag is looked up before the prices; for example, if tv_activity_tag and
      // tv_price_old are both missing, the error names tvActivityTag.
      id = R.id.tv_activity_tag;
      TextView activityTagText = rootView.findViewById(id);
      if (activityTagText == null) {
        missingId = "tvActivityTag";
        break missingId;
      }

      // The ID here is tv_on_sale_time, unlike on_sale_time in the excellent-course binding,
      // though both bindings call the field saleTimeText.
      id = R.id.tv_on_sale_time;
      TextView saleTimeText = rootView.findViewById(id);
      if (saleTimeText == null) {
        missingId = "tvOnSaleTime";
        break missingId;
      }

      id = R.id.tv_price_new;
      TextView priceNewText = rootView.findViewById(id);
      if (priceNewText == null) {
        missingId = "tvPriceNew";
        break missingId;
      }

      id = R.id.tv_price_old;
      TextView priceOldText = rootView.findViewById(id);
      if (priceOldText == null) {
        missingId = "tvPriceOld";
        break missingId;
      }

      id = R.id.tv_recommend_course_name;
      TextView recommendCourseNameText = rootView.findViewById(id);
      if (recommendCourseNameText == null) {
        missingId = "tvRecommendCourseName";
        break missingId;
      }

      // Sell points 1 to 3 are checked in numeric order and each is required, so a layout that
      // declares only two of them cannot be bound here.
      id = R.id.tv_sellpoint1;
      TextView sellpoint1Text = rootView.findViewById(id);
      if (sellpoint1Text == null) {
        missingId = "tvSellpoint1";
        break missingId;
      }

      id = R.id.tv_sellpoint2;
      TextView sellpoint2Text = rootView.findViewById(id);
      if (sellpoint2Text == null) {
        missingId = "tvSellpoint2";
        break missingId;
      }

      id = R.id.tv_sellpoint3;
      TextView sellpoint3Text = rootView.findViewById(id);
      if (sellpoint3Text == null) {
        missingId = "tvSellpoint3";
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // class after all eleven lookups pass.
      return new ItemHomeFrgGoodsgroupRecommendBinding((ConstraintLayout) rootView, divider,
          recommendCourseNameLayout, sellpointContainer, activityTagText, saleTimeText,
          priceNewText, priceOldText, recommendCourseNameText, sellpoint1Text, sellpoint2Text,
          sellpoint3Text);
    }
    // missingId is always assigned here because this line is reached only through a break; the
    // message ends with the binding name, such as tvSellpoint2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
