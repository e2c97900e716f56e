/*
 * Binds a layout whose root is itself a single TextView, so no child lookups are done. inflate
 * builds the view and bind only checks it for null and casts it.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

/**
 * A view binding for {@link com.lorlanex.android.platform.R.layout#platform_tab_layout_tab_text}
 */
public final class PlatformTabLayoutTabTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PlatformTabLayoutTabTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformTabLayoutTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent, so it has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformTabLayoutTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView itself is returned. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.platform_tab_layout_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformTabLayoutTabTextBinding bind(@NonNull View rootView) {
    // A cast accepts null, so without this check a binding whose root is null would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new PlatformTabLayoutTabTextBinding((TextView) rootView);
  }
}
