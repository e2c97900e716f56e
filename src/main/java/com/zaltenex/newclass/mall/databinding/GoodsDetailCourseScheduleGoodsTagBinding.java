/*
 * Binds the goods-tag layout, whose LinearLayout root holds one TextView for a second-category
 * name. inflate creates the tree and bind finds that text view once, so callers set its text
 * through the public field.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class GoodsDetailCourseScheduleGoodsTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSecondCategoryNameView;

  private GoodsDetailCourseScheduleGoodsTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSecondCategoryNameView) {
    this.rootView = rootView;
    this.itemSecondCategoryNameView = itemSecondCategoryNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailCourseScheduleGoodsTagBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailCourseScheduleGoodsTagBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and a true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.goods_detail_course_schedule_goods_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailCourseScheduleGoodsTagBinding bind(@NonNull View rootView) {
    TextView itemSecondCategoryNameView =
        (TextView) rootView.findViewById(R.id.item_second_category_name_view);
    // With a single view there is no labeled block, and a missing item_second_category_name_view
    // throws at once with the field name in the message.
    if (itemSecondCategoryNameView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("itemSecondCategoryNameView"));
    }
    // Accepts only a LinearLayout root; any other root type throws ClassCastException.
    return new GoodsDetailCourseScheduleGoodsTagBinding((LinearLayout) rootView,
        itemSecondCategoryNameView);
  }
}
