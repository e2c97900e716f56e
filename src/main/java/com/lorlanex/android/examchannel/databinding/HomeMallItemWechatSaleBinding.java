/*
 * Wraps the WeChat sale item layout, whose FrameLayout root holds one required
 * WechatSaleCountDownLayout. inflate builds the tree and hands it to bind, which fetches that
 * single child or throws.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.wechatsale.widget.WechatSaleCountDownLayout;

public final class HomeMallItemWechatSaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final WechatSaleCountDownLayout wechatSaleLayout;

  private HomeMallItemWechatSaleBinding(@NonNull FrameLayout root,
      @NonNull WechatSaleCountDownLayout wechatSaleLayout) {
    this.root = root;
    this.wechatSaleLayout = wechatSaleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeMallItemWechatSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMallItemWechatSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Adding the view to the parent happens below, and
    // only on request.
    View root = inflater.inflate(R.layout.home_mall_item_wechat_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMallItemWechatSaleBinding bind(@NonNull View rootView) {
    // With just one required child, a plain check replaces the labeled block that the bindings
    // with several views use. The error message names the field, not the resource ID.
    WechatSaleCountDownLayout wechatSaleLayout = rootView.findViewById(R.id.wechat_sale_layout);
    if (wechatSaleLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("wechatSaleLayout"));
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    return new HomeMallItemWechatSaleBinding((FrameLayout) rootView, wechatSaleLayout);
  }
}
