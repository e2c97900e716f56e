/*
 * Binds the activity_base_report layout: a RelativeLayout root with a FrameLayout content area, a
 * loading status view, a TitleBar and a second FrameLayout, titleBarLayout. inflate creates the
 * views from the layout and passes the root to bind, which looks up the four children by ID and
 * stores them with the root. The private constructor is reached only after all four are found.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;

public final class ActivityBaseReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Found by its own ID, title_bar_layout; it is a different field from titleBar, whose type is
   * TitleBar.
   */
  @NonNull
  public final FrameLayout titleBarLayout;

  private ActivityBaseReportBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LoadingDataStatusView loadingStatusView,
      @NonNull TitleBar titleBar, @NonNull FrameLayout titleBarLayout) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.loadingStatusView = loadingStatusView;
    this.titleBar = titleBar;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false sizes the root's layout params for that parent
    // without adding it. The addView below adds it only on request, and throws if parent is null
    // at that point.
    View root = inflater.inflate(R.layout.activity_base_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseReportBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        missingId = "flContainer";
        break missingId;
      }

      id = R.id.loading_status_view;
      LoadingDataStatusView loadingStatusView = rootView.findViewById(id);
      if (loadingStatusView == null) {
        missingId = "loadingStatusView";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.title_bar_layout;
      FrameLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        missingId = "titleBarLayout";
        break missingId;
      }

      // Lookups go container, loading view, title bar, then titleBarLayout, so with every ID
      // absent the error names flContainer.
      return new ActivityBaseReportBinding((RelativeLayout) rootView, flContainer,
          loadingStatusView, titleBar, titleBarLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
