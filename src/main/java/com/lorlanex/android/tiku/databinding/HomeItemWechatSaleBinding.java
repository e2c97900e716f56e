/*
 * Holds the single WechatSaleCountDownLayout of the home_item_wechat_sale layout, under a
 * FrameLayout root. Inflating creates the layout and binds it, and binding throws a
 * NullPointerException naming wechatSaleLayout when that child is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.wechatsale.widget.WechatSaleCountDownLayout;

public final class HomeItemWechatSaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WechatSaleCountDownLayout wechatSaleLayout;

  private HomeItemWechatSaleBinding(@NonNull FrameLayout rootView,
      @NonNull WechatSaleCountDownLayout wechatSaleLayout) {
    this.rootView = rootView;
    this.wechatSaleLayout = wechatSaleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemWechatSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemWechatSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching is left to addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_item_wechat_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemWechatSaleBinding bind(@NonNull View rootView) {
    // One required child, so a direct null check takes the place of the labeled block.
    WechatSaleCountDownLayout wechatSaleLayout = rootView.findViewById(R.id.wechat_sale_layout);
    if (wechatSaleLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("wechatSaleLayout"));
    }
    // Throws ClassCastException when the root is not a FrameLayout.
    return new HomeItemWechatSaleBinding((FrameLayout) rootView, wechatSaleLayout);
  }
}
