/*
 * Wraps the divider item layout, whose RelativeLayout root has no children referenced here, so the
 * binding holds only the root.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailItemDividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MallGoodsDetailItemDividerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since parent is passed with attachToRoot false, parent only sets layout params; the root is
    // added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child needs a lookup here, so the only check is an explicit null test on rootView. A
   * non-null root that is not a RelativeLayout fails with ClassCastException at the cast.
   */
  @NonNull
  public static MallGoodsDetailItemDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MallGoodsDetailItemDividerBinding((RelativeLayout) rootView);
  }
}
