/*
 * Binds the platform_common_activity_list layout, a RelativeLayout root with a pull-to-refresh
 * layout, a loading/status view and a title bar. inflate creates the tree and passes its root to
 * bind. bind also accepts a tree built elsewhere, checks for the three children by ID and returns
 * a binding only if all are present.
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
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class PlatformCommonActivityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom refresh layout from the platform's widgets package, resolved from R.id.refresh_layout;
   * the fragment list binding resolves the same widget type from a different ID.
   */
  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TitleBar titleBar;

  private PlatformCommonActivityListBinding(@NonNull RelativeLayout rootView,
      @NonNull HqwxRefreshLayout refreshLayout, @NonNull LoadingDataStatusView statusView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so nothing is attached
   * and no parent is used for layout parameters.
   */
  @NonNull
  public static PlatformCommonActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformCommonActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.platform_common_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is refresh layout, status view, title bar; the first null stops the search and
   * the thrown NullPointerException names it. For example, a layout without a title bar gives
   * "Missing required view with ID: titleBar".
   */
  @NonNull
  public static PlatformCommonActivityListBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    int id;
    String missingId;
    missingId: {
      id = R.id.refresh_layout;
      missingId = "refreshLayout";
      HqwxRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new PlatformCommonActivityListBinding((RelativeLayout) rootView, refreshLayout,
          statusView, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
