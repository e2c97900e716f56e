/*
 * Wraps the horizontal live footer, which is inflated straight into a caller's container. Because
 * of that, the binding's root is the parent itself, not a newly created view.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;

public final class HomeMallLiveHorizontalFooterBinding implements ViewBinding {
  @NonNull
  private final View root;

  private HomeMallLiveHorizontalFooterBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static HomeMallLiveHorizontalFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to the parent, so a parent is
    // required and there is no overload without one.
    inflater.inflate(R.layout.home_mall_live_horizontal_footer, parent);
    // The parent is bound, not the inflated view, so getRoot returns the container that now holds
    // the footer content.
    return bind(parent);
  }

  @NonNull
  public static HomeMallLiveHorizontalFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeMallLiveHorizontalFooterBinding(rootView);
  }
}
