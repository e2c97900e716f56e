/*
 * Binds the platform_common_fragment_list layout: a RelativeLayout root with a refresh layout and
 * a loading/status view, and, unlike the activity list binding, no title bar. Both inflate paths
 * end in bind, which needs both children present under their IDs before it builds an instance. The
 * two fields and the root are then fixed for the binding's life.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class PlatformCommonFragmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.smart_refresh_layout and typed as HqwxRefreshLayout.
   */
  @NonNull
  public final HqwxRefreshLayout smartRefreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  private PlatformCommonFragmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull HqwxRefreshLayout smartRefreshLayout, @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformCommonFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it directly;
   * with false the parent only informs inflation and the returned root stays detached.
   */
  @NonNull
  public static PlatformCommonFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.platform_common_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformCommonFragmentListBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    int id;
    String missingId;
    missingId: {
      id = R.id.smart_refresh_layout;
      missingId = "smartRefreshLayout";
      HqwxRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new PlatformCommonFragmentListBinding((RelativeLayout) rootView, smartRefreshLayout,
          statusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
