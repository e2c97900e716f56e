/*
 * Binds a LinearLayout-rooted layout with a ProgressBar and a TextView. Both inflate overloads
 * build the tree and pass it to bind. bind resolves the two children by ID and throws on the first
 * absent one. Otherwise it returns a binding holding the root and both children.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

/**
 * A view binding for {@link com.lorlanex.android.platform.R.layout#platform_widget_pull_refresh_view_head}
 */
public final class PlatformWidgetPullRefreshViewHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.super_easy_refresh_head_progress_bar. An error for it names
   * superEasyRefreshHeadProgressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  private PlatformWidgetPullRefreshViewHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformWidgetPullRefreshViewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so it is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformWidgetPullRefreshViewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.platform_widget_pull_refresh_view_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformWidgetPullRefreshViewHeadBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is set before each lookup. For example, if the progress bar is found but
    // text_title is not, the message ends in "textTitle".
    missingId: {
      id = R.id.super_easy_refresh_head_progress_bar;
      missingId = "superEasyRefreshHeadProgressBar";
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

      // If rootView is not a LinearLayout, this cast throws ClassCastException.
      return new PlatformWidgetPullRefreshViewHeadBinding((LinearLayout) rootView, progressBar,
          titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
