/*
 * Binds footer_layout_list, whose root is a ListFooterLoadingView. There are no child lookups, so
 * the binding only checks the root for null, casts it and exposes it through getRoot.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.ListFooterLoadingView;

public final class FooterLayoutListBinding implements ViewBinding {
  @NonNull
  private final ListFooterLoadingView rootView;

  private FooterLayoutListBinding(@NonNull ListFooterLoadingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListFooterLoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated ListFooterLoadingView itself, which bind then casts.
    View root = inflater.inflate(R.layout.footer_layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLayoutListBinding bind(@NonNull View rootView) {
    // The only check here, since there are no children to find. A root of another type fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast ties this binding to the ListFooterLoadingView class, so getRoot returns that type
    // without another cast.
    return new FooterLayoutListBinding((ListFooterLoadingView) rootView);
  }
}
