/*
 * Wraps a layout whose root is itself a LoadingDataStatusView and which exposes no child views.
 * inflate creates R.layout.platform_item_empty and hands the root to bind, which only checks for
 * null and casts.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class PlatformItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LoadingDataStatusView rootView;

  private PlatformItemEmptyBinding(@NonNull LoadingDataStatusView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LoadingDataStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.platform_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformItemEmptyBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation, and it throws
    // NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LoadingDataStatusView throws ClassCastException here.
    return new PlatformItemEmptyBinding((LoadingDataStatusView) rootView);
  }
}
