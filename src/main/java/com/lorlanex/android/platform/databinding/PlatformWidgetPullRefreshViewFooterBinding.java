/*
 * Binds a footer layout that is inflated directly into a caller-supplied parent. The parent is
 * then used as the root for all lookups. bind needs a LinearLayout, a view wrapped in a nested
 * binding, a ProgressBar and a TextView. It throws on the first one absent and otherwise returns a
 * binding that keeps the parent as its root.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

/**
 * Both the parent-only inflate and the uncast root mean getRoot returns whatever view bind
 * received.
 */
public final class PlatformWidgetPullRefreshViewFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * A nested binding object rather than a View. It is built from the view found under
   * R.id.layout_no_more.
   */
  @NonNull
  public final PlatformItemNoMoreBinding noMoreBinding;

  /**
   * Resolved from R.id.progress_bar. titleText comes from R.id.text_title.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  private PlatformWidgetPullRefreshViewFooterBinding(@NonNull View rootView,
      @NonNull LinearLayout loadingLayout, @NonNull PlatformItemNoMoreBinding noMoreBinding,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.noMoreBinding = noMoreBinding;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformWidgetPullRefreshViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without this check, inflate with a null parent would attach nothing and bind would receive
    // null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The footer's views are attached to parent and the return value is dropped. If parent already
    // contains views with these IDs, findViewById may return those instead.
    inflater.inflate(R.layout.platform_widget_pull_refresh_view_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static PlatformWidgetPullRefreshViewFooterBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The order is layout_loading, layout_no_more, progress_bar, text_title, and missingId is
    // updated before each check. For example, if only progress_bar is absent, the message ends in
    // "progressBar".
    missingId: {
      id = R.id.layout_loading;
      missingId = "layoutLoading";
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.layout_no_more;
      missingId = "layoutNoMore";
      View layoutNoMore = rootView.findViewById(id);
      if (layoutNoMore == null) {
        break missingId;
      }
      // The nested binding is built from the found view before the remaining IDs are checked, so
      // later lookups run only after this call returns.
      PlatformItemNoMoreBinding noMoreBinding = PlatformItemNoMoreBinding.bind(layoutNoMore);

      id = R.id.progress_bar;
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_title;
      missingId = "textTitle";
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new PlatformWidgetPullRefreshViewFooterBinding(rootView, loadingLayout, noMoreBinding,
          progressBar, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
