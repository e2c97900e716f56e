/*
 * Binds the views of the item_second_category_goods_live_layout layout. Both inflate overloads
 * inflate it and pass the root to bind, which looks up the header container, the more text and the
 * name text by id and stores them in a holder. Lookups run in a fixed order, and the first one
 * that returns null ends the search with a NullPointerException naming that view, so a holder
 * always has every field set.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class ItemSecondCategoryGoodsLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final TextView nameView;

  private ItemSecondCategoryGoodsLiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull TextView moreView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.moreView = moreView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondCategoryGoodsLiveLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent only for its layout parameters and is then added by hand
   * when attachToParent is true, which needs a non-null parent; the one-argument overload passes
   * null and false.
   */
  @NonNull
  public static ItemSecondCategoryGoodsLiveLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_second_category_goods_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants; the root itself must be a LinearLayout,
   * otherwise the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ItemSecondCategoryGoodsLiveLayoutBinding bind(@NonNull View rootView) {
    // Name of the view whose lookup failed, reported in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.item_second_category_live_header_layout;
      missingId = "itemSecondCategoryLiveHeaderLayout";
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.item_second_category_live_header_more_view;
      missingId = "itemSecondCategoryLiveHeaderMoreView";
      TextView moreView = rootView.findViewById(id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.item_second_category_live_header_name_view;
      missingId = "itemSecondCategoryLiveHeaderNameView";
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      return new ItemSecondCategoryGoodsLiveLayoutBinding((LinearLayout) rootView, headerLayout,
          moreView, nameView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
