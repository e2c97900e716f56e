/*
 * Wraps the loading dialog layout, whose root is a FrameLayout with two required children. Either
 * inflate overload builds the view tree and passes it to bind. bind finds each child by ID and
 * stores direct references in final fields, so callers need no further findViewById calls.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

/**
 * A view binding for {@link com.lorlanex.android.platform.R.layout#platform_loading_dialog_progress_bar}
 */
public final class PlatformLoadingDialogProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved from R.id.layout_loading. The lookup starts at the root, so the root itself would
   * match if it carried that ID.
   */
  @NonNull
  public final FrameLayout layoutLoading;

  /**
   * Resolved from R.id.loading_progress_bar. Here it is read as an ImageView, so a view of another
   * type under that ID makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView loadingProgressBar;

  private PlatformLoadingDialogProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutLoading, @NonNull ImageView loadingProgressBar) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformLoadingDialogProgressBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformLoadingDialogProgressBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the layout's own root comes back rather than the
    // parent. The parent only supplies layout params, and attaching happens through addView. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.platform_loading_dialog_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformLoadingDialogProgressBarBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets missingId before its lookup, so leaving the labeled block keeps the name of
    // the first absent view. For example, if layout_loading is found but loading_progress_bar is
    // not, the message ends in "loadingProgressBar".
    missingId: {
      id = R.id.layout_loading;
      missingId = "layoutLoading";
      FrameLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      missingId = "loadingProgressBar";
      ImageView loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new PlatformLoadingDialogProgressBarBinding((FrameLayout) rootView, layoutLoading,
          loadingProgressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
