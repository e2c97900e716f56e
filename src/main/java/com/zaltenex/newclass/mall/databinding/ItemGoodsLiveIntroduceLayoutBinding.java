/*
 * Binds the live introduce item layout, whose single required child is an HqWebView under a
 * LinearLayout root. inflate builds the layout, and bind checks for the web view and throws if it
 * is absent.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.HqWebView;

public final class ItemGoodsLiveIntroduceLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HqWebView webView;

  private ItemGoodsLiveIntroduceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HqWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLiveIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLiveIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_live_introduce_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLiveIntroduceLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed: a null result throws at once with webView
    // in the message.
    HqWebView webView = (HqWebView) rootView.findViewById(R.id.web_view);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("webView"));
    }

    return new ItemGoodsLiveIntroduceLayoutBinding((LinearLayout) rootView, webView);
  }
}
