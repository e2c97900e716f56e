/*
 * Binds a RelativeLayout-rooted layout with six required children: an ImageView, a ProgressBar, a
 * LinearLayout, a nested RelativeLayout and two TextViews. Both inflate overloads end in bind.
 * bind resolves the children by ID in a fixed order and throws on the first one absent. Otherwise
 * it returns one object whose final fields point at the live views for callers to update.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

/**
 * A view binding for {@link com.lorlanex.android.platform.R.layout#platform_widget_common_data_status_view}
 */
public final class PlatformWidgetCommonDataStatusViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.iv_error_page. An error for it names ivErrorPage, not this field.
   */
  @NonNull
  public final ImageView errorPageIcon;

  /**
   * Resolved from R.id.loading_progress_bar and read as a ProgressBar here. A view of another type
   * under that ID makes bind throw ClassCastException.
   */
  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Resolved from R.id.rl_no_data. An error for it names rlNoData.
   */
  @NonNull
  public final RelativeLayout noDataLayout;

  /**
   * Resolved from R.id.text_loading_tips. An error for it names textLoadingTips.
   */
  @NonNull
  public final TextView loadingTips;

  /**
   * Resolved from R.id.tv_error_page_desc. An error for it names tvErrorPageDesc.
   */
  @NonNull
  public final TextView errorPageDesc;

  private PlatformWidgetCommonDataStatusViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView errorPageIcon, @NonNull ProgressBar loadingProgressBar,
      @NonNull LinearLayout loadingView, @NonNull RelativeLayout noDataLayout,
      @NonNull TextView loadingTips, @NonNull TextView errorPageDesc) {
    this.rootView = rootView;
    this.errorPageIcon = errorPageIcon;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingView = loadingView;
    this.noDataLayout = noDataLayout;
    this.loadingTips = loadingTips;
    this.errorPageDesc = errorPageDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformWidgetCommonDataStatusViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformWidgetCommonDataStatusViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root is returned. Attaching is done by addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.platform_widget_common_data_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformWidgetCommonDataStatusViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The six lookups run in this order, and each sets missingId before its check. For example, if
    // the first three are found but rl_no_data is not, the exception reads "Missing required view
    // with ID: rlNoData" and the last two are never looked up.
    missingId: {
      id = R.id.iv_error_page;
      missingId = "ivErrorPage";
      ImageView errorPageIcon = rootView.findViewById(id);
      if (errorPageIcon == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      missingId = "loadingProgressBar";
      ProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      missingId = "loadingView";
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      missingId = "rlNoData";
      RelativeLayout noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.text_loading_tips;
      missingId = "textLoadingTips";
      TextView loadingTips = rootView.findViewById(id);
      if (loadingTips == null) {
        break missingId;
      }

      id = R.id.tv_error_page_desc;
      missingId = "tvErrorPageDesc";
      TextView errorPageDesc = rootView.findViewById(id);
      if (errorPageDesc == null) {
        break missingId;
      }

      // If rootView is not a RelativeLayout, this cast throws ClassCastException.
      return new PlatformWidgetCommonDataStatusViewBinding((RelativeLayout) rootView, errorPageIcon,
          loadingProgressBar, loadingView, noDataLayout, loadingTips, errorPageDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
