/*
 * Binds the fragment_base_page_data layout, a RelativeLayout root holding a pull-to-refresh
 * container and a loading-status view, into an object whose two final fields hold those views. The
 * inflate overloads create the tree and pass its root to bind. bind checks both children in turn
 * and throws a NullPointerException naming the first one absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.tiku.R;

public final class FragmentBasePageDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  private FragmentBasePageDataBinding(@NonNull RelativeLayout rootView,
      @NonNull HqwxRefreshLayout refreshLayout, @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasePageDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasePageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_page_data, parent, false);
    // With attachToParent true, parent cannot be null, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasePageDataBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // The refresh view is looked up under smart_refresh_layout. A failure reports
      // "smartRefreshLayout", not the field name refreshLayout.
      id = R.id.smart_refresh_layout;
      missingName = "smartRefreshLayout";
      HqwxRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      missingName = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException even after both lookups succeed.
      return new FragmentBasePageDataBinding((RelativeLayout) rootView, refreshLayout, statusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
