/*
 * Wraps the mall_item_goods_card_view layout, whose root is itself the GoodsCardView, so the
 * binding holds only that root and does no child lookups; inflate produces the root and bind casts
 * it.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.goodscardview.GoodsCardView;

public final class MallItemGoodsCardViewBinding implements ViewBinding {
  @NonNull
  private final GoodsCardView rootView;

  private MallItemGoodsCardViewBinding(@NonNull GoodsCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoodsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemGoodsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemGoodsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_item_goods_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemGoodsCardViewBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure checked here; a non-null root that
    // is not a GoodsCardView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MallItemGoodsCardViewBinding((GoodsCardView) rootView);
  }
}
