/*
 * Binds the goods selection layout and exposes a close icon, a divider and a recycler under a
 * ConstraintLayout root. Both inflate overloads pass the inflated root to bind. bind resolves the
 * three children in order and throws naming the first missing one rather than returning a partial
 * binding.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class GoodsDetailSelectGoodsLayoutBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so this layout's root must stay of that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * Typed as plain View, so divide_view may be any view class in the layout without changing this
   * binding.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final RecyclerView recyclerView;

  private GoodsDetailSelectGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull View divideView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.divideView = divideView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailSelectGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailSelectGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the inflater build layout params. The root is attached by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_detail_select_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailSelectGoodsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // For example, if close_view is present but divide_view is not, the throw reports divideView
    // and recycler_view is never searched.
    missingId: {
      missingId = "closeView";
      ImageView closeView = rootView.findViewById(R.id.close_view);
      if (closeView == null) {
        break missingId;
      }

      missingId = "divideView";
      View divideView = rootView.findViewById(R.id.divide_view);
      if (divideView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      return new GoodsDetailSelectGoodsLayoutBinding((ConstraintLayout) rootView, closeView,
          divideView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
