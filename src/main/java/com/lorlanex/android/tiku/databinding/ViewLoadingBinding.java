/*
 * Holds a typed reference to the loading status widget of the view_loading resource, whose root is
 * itself a LoadingDataStatusView. The inflate overloads inflate and optionally attach the root,
 * then call bind. bind resolves view_loading by ID and casts the root. A missing ID produces a
 * NullPointerException naming viewLoading.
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

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LoadingDataStatusView rootView;

  @NonNull
  public final LoadingDataStatusView viewLoading;

  private ViewLoadingBinding(@NonNull LoadingDataStatusView rootView,
      @NonNull LoadingDataStatusView viewLoading) {
    this.rootView = rootView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LoadingDataStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so a null parent is only allowed
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // findViewById also matches the view it is called on. viewLoading can therefore be the same
      // object as rootView when the root carries this ID.
      LoadingDataStatusView viewLoading = rootView.findViewById(R.id.view_loading);
      if (viewLoading == null) {
        missingId = "viewLoading";
        break missingId;
      }

      // Throws ClassCastException if the root of the given view is not a LoadingDataStatusView.
      return new ViewLoadingBinding((LoadingDataStatusView) rootView, viewLoading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
