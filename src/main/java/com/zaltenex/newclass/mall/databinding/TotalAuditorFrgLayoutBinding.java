/*
 * Binds the views of one inflated layout to typed fields so callers avoid repeated lookups.
 * Callers either call inflate, which inflates the layout and then delegates to bind, or call bind
 * on a view they already hold. Both paths end with a RelativeLayout root plus a status view and a
 * refresh layout, or with an exception naming the first view that could not be found.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class TotalAuditorFrgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  private TotalAuditorFrgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull HqwxRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingStatusView = loadingStatusView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalAuditorFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalAuditorFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but attaching is left
    // to the explicit addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.total_auditor_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalAuditorFrgLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup breaks out of this labeled block at the first missing view, so only that view's
    // name reaches the exception below. Reaching the return means both views were found.
    missing: {
      LoadingDataStatusView loadingStatusView = rootView.findViewById(R.id.loading_status_view);
      if (loadingStatusView == null) {
        missingId = "loadingStatusView";
        break missing;
      }

      HqwxRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missing;
      }

      // The root is cast unchecked, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new TotalAuditorFrgLayoutBinding((RelativeLayout) rootView, loadingStatusView,
          refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
