/*
 * Holds typed references to the views of the view_floating_layout resource. Both inflate overloads
 * end in bind, and a caller can also pass an already inflated root to bind directly. bind looks up
 * floating_root under that root and builds the instance. If the lookup fails, it throws a
 * NullPointerException naming the missing field.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewFloatingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout floatingRoot;

  private ViewFloatingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout floatingRoot) {
    this.rootView = rootView;
    this.floatingRoot = floatingRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets its layout params; attaching is deferred
    // to the explicit addView below, so passing attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.view_floating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets a failed lookup record its field name and break out, so a single
    // throw at the end reports it.
    missingId: {
      RelativeLayout floatingRoot = rootView.findViewById(R.id.floating_root);
      if (floatingRoot == null) {
        missingId = "floatingRoot";
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ViewFloatingLayoutBinding((RelativeLayout) rootView, floatingRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
