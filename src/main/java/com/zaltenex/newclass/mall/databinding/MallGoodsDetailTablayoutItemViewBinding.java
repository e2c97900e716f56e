/*
 * Binds a tab item made of a ConstraintLayout with two text views, the tab text and a sign text.
 * inflate creates the tree detached, optionally attaches it, and delegates to bind. bind looks up
 * both texts and throws a NullPointerException naming the first one missing.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailTablayoutItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textSign;

  private MallGoodsDetailTablayoutItemViewBinding(@NonNull ConstraintLayout root,
      @NonNull TextView text, @NonNull TextView textSign) {
    this.root = root;
    this.text = text;
    this.textSign = textSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallGoodsDetailTablayoutItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailTablayoutItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the returned view is the inflated ConstraintLayout itself, which
    // bind then uses as the root.
    View root = inflater.inflate(R.layout.mall_goods_detail_tablayout_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailTablayoutItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    // If tab_text is missing, tab_text_sign is never looked up, and the message names tabText even
    // when both are absent.
    missingId: {
      missingId = "tabText";
      TextView text = (TextView) rootView.findViewById(R.id.tab_text);
      if (text == null) {
        break missingId;
      }

      missingId = "tabTextSign";
      TextView textSign = (TextView) rootView.findViewById(R.id.tab_text_sign);
      if (textSign == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a ConstraintLayout.
      return new MallGoodsDetailTablayoutItemViewBinding((ConstraintLayout) rootView, text,
          textSign);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
