/*
 * Binds four views of the proxy-sign web layout, two RelativeLayout containers, a TextView and an
 * HqWebView, under a RelativeLayout root. Inflation and binding follow one path: inflate creates
 * the root, optionally attaches it, then bind looks up each view and either builds the instance or
 * throws.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.HqWebView;

/**
 * Immutable after construction; the private constructor leaves bind as the single factory.
 */
public final class OrderIncludeProxySignWebLayoutBinding implements ViewBinding {
  /**
   * The layout's root, returned from getRoot for placing the whole layout into a screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final RelativeLayout rlWebviewContainer;

  @NonNull
  public final TextView tvFujianDownload;

  /**
   * Typed as HqWebView, so bind fails at runtime if the view with ID web_view is not of that
   * class.
   */
  @NonNull
  public final HqWebView webView;

  /**
   * Called only from bind after all four lookups succeed.
   */
  private OrderIncludeProxySignWebLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTips, @NonNull RelativeLayout rlWebviewContainer,
      @NonNull TextView tvFujianDownload, @NonNull HqWebView webView) {
    this.rootView = rootView;
    this.rlTips = rlTips;
    this.rlWebviewContainer = rlWebviewContainer;
    this.tvFujianDownload = tvFujianDownload;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderIncludeProxySignWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static OrderIncludeProxySignWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below.
    View root = inflater.inflate(R.layout.order_include_proxy_sign_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a RelativeLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static OrderIncludeProxySignWebLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing names the exception.
    int id;
    String missingId;
    // A null lookup breaks to the throw below with missingId naming that view; otherwise the block
    // returns.
    missingId: {
      id = R.id.rl_tips;
      missingId = "rlTips";
      RelativeLayout rlTips = rootView.findViewById(id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.rl_webview_container;
      missingId = "rlWebviewContainer";
      RelativeLayout rlWebviewContainer = rootView.findViewById(id);
      if (rlWebviewContainer == null) {
        break missingId;
      }

      id = R.id.tv_fujian_download;
      missingId = "tvFujianDownload";
      TextView tvFujianDownload = rootView.findViewById(id);
      if (tvFujianDownload == null) {
        break missingId;
      }

      id = R.id.web_view;
      missingId = "webView";
      HqWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new OrderIncludeProxySignWebLayoutBinding((RelativeLayout) rootView, rlTips,
          rlWebviewContainer, tvFujianDownload, webView);
    }
    // For example, a root without web_view yields "Missing required view with ID: webView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
