/*
 * Binds the schedule category item: a RelativeLayout root that contains a divider view, a
 * RelativeLayout found by ID, and a text view for the second category name. The root comes either
 * from the inflate overloads or from a caller that passes an existing view to bind. bind checks
 * all three children before it constructs the binding. The binding keeps only final references and
 * does no work of its own after construction.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailItemScheduleCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemScheduleCategoryDivideView;

  /**
   * Looked up by ID, so this is whichever view in the tree carries item_schedule_category_layout,
   * and findViewById checks the root itself as well. getRoot always returns the view that was
   * passed to bind.
   */
  @NonNull
  public final RelativeLayout itemScheduleCategoryLayout;

  @NonNull
  public final TextView itemScheduleSecondCategoryName;

  private MallGoodsDetailItemScheduleCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemScheduleCategoryDivideView,
      @NonNull RelativeLayout itemScheduleCategoryLayout,
      @NonNull TextView itemScheduleSecondCategoryName) {
    this.rootView = rootView;
    this.itemScheduleCategoryDivideView = itemScheduleCategoryDivideView;
    this.itemScheduleCategoryLayout = itemScheduleCategoryLayout;
    this.itemScheduleSecondCategoryName = itemScheduleSecondCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemScheduleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so the inflated root gets its layout params, with attachToRoot false. The
   * root is attached afterward when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static MallGoodsDetailItemScheduleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_item_schedule_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the divider view is found but item_schedule_category_layout is not, the break
   * leaves missingId as "itemScheduleCategoryLayout", and the text view is never looked up. The
   * RelativeLayout cast follows only after all three children are found.
   */
  @NonNull
  public static MallGoodsDetailItemScheduleCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the error can report which view is missing.
    String missingId;
    missingId: {
      missingId = "itemScheduleCategoryDivideView";
      View itemScheduleCategoryDivideView = rootView.findViewById(R.id.item_schedule_category_divide_view);
      if (itemScheduleCategoryDivideView == null) {
        break missingId;
      }

      missingId = "itemScheduleCategoryLayout";
      RelativeLayout itemScheduleCategoryLayout = rootView.findViewById(R.id.item_schedule_category_layout);
      if (itemScheduleCategoryLayout == null) {
        break missingId;
      }

      missingId = "itemScheduleSecondCategoryName";
      TextView itemScheduleSecondCategoryName = rootView.findViewById(R.id.item_schedule_second_category_name);
      if (itemScheduleSecondCategoryName == null) {
        break missingId;
      }

      return new MallGoodsDetailItemScheduleCategoryBinding((RelativeLayout) rootView,
          itemScheduleCategoryDivideView, itemScheduleCategoryLayout,
          itemScheduleSecondCategoryName);
    }
    // Reached only through a break, so missingId holds the name of the first child that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
