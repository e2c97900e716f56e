/*
 * Binds the item_empty_view layout, whose root is itself a LoadingDataStatusView, and exposes a
 * LoadingDataStatusView found by the loading_view ID. An instance is made either through inflate,
 * which hands the new root to bind, or by calling bind directly on an existing view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;

public final class ItemEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LoadingDataStatusView rootView;

  @NonNull
  public final LoadingDataStatusView loadingView;

  private ItemEmptyViewBinding(@NonNull LoadingDataStatusView rootView,
      @NonNull LoadingDataStatusView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LoadingDataStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "loadingView";
      // findViewById checks the view it is called on before its children, so if the root carries
      // loading_view, loadingView and the root are the same object.
      LoadingDataStatusView loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      // The cast needs a LoadingDataStatusView root; a root of any other type fails here with
      // ClassCastException.
      return new ItemEmptyViewBinding((LoadingDataStatusView) rootView, loadingView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
