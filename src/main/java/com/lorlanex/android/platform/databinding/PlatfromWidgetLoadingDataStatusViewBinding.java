/*
 * Binds the loading-status layout's views: an error image with its description text, a progress
 * container, a progress bar and a no-data container. inflate always inflates detached and adds the
 * root to the parent only on request. bind then finds the five views in the order they are
 * declared. It either wraps them with the RelativeLayout root or throws, naming the first one it
 * could not find. The binding only holds references and changes no visibility or state.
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

public final class PlatfromWidgetLoadingDataStatusViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final LinearLayout llProgressContainer;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * The no-data container has the same RelativeLayout type as the root but is a separate view
   * found by ID.
   */
  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvErrorPageDesc;

  private PlatfromWidgetLoadingDataStatusViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivErrorPage, @NonNull LinearLayout llProgressContainer,
      @NonNull ProgressBar loadingProgressBar, @NonNull RelativeLayout rlNoData,
      @NonNull TextView tvErrorPageDesc) {
    this.rootView = rootView;
    this.ivErrorPage = ivErrorPage;
    this.llProgressContainer = llProgressContainer;
    this.loadingProgressBar = loadingProgressBar;
    this.rlNoData = rlNoData;
    this.tvErrorPageDesc = tvErrorPageDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatfromWidgetLoadingDataStatusViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatfromWidgetLoadingDataStatusViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.platfrom_widget_loading_data_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatfromWidgetLoadingDataStatusViewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivErrorPage";
      ImageView ivErrorPage = rootView.findViewById(R.id.iv_error_page);
      if (ivErrorPage == null) {
        break missingId;
      }

      // A missing progress container stops the search here; loadingProgressBar, rlNoData and
      // tvErrorPageDesc are then never looked up.
      missingId = "llProgressContainer";
      LinearLayout llProgressContainer = rootView.findViewById(R.id.ll_progress_container);
      if (llProgressContainer == null) {
        break missingId;
      }

      missingId = "loadingProgressBar";
      ProgressBar loadingProgressBar = rootView.findViewById(R.id.loading_progress_bar);
      if (loadingProgressBar == null) {
        break missingId;
      }

      missingId = "rlNoData";
      RelativeLayout rlNoData = rootView.findViewById(R.id.rl_no_data);
      if (rlNoData == null) {
        break missingId;
      }

      missingId = "tvErrorPageDesc";
      TextView tvErrorPageDesc = rootView.findViewById(R.id.tv_error_page_desc);
      if (tvErrorPageDesc == null) {
        break missingId;
      }

      return new PlatfromWidgetLoadingDataStatusViewBinding((RelativeLayout) rootView, ivErrorPage,
          llProgressContainer, loadingProgressBar, rlNoData, tvErrorPageDesc);
    }
    // The message carries the field name, such as rlNoData, not the resource ID name rl_no_data.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
