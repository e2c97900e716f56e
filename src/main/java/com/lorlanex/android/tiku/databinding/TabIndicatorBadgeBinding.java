/*
 * Binds a layout whose root element is itself a RadioBadgeView. The binding has no child fields,
 * so getRoot is the only access it gives. inflate loads R.layout.tab_indicator_badge, and bind
 * only checks and casts the view it is given.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.customradio.RadioBadgeView;

public final class TabIndicatorBadgeBinding implements ViewBinding {
  @NonNull
  private final RadioBadgeView root;

  private TabIndicatorBadgeBinding(@NonNull RadioBadgeView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RadioBadgeView getRoot() {
    return root;
  }

  @NonNull
  public static TabIndicatorBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.tab_indicator_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorBadgeBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null argument
    // fail with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done. A root that is not a RadioBadgeView throws ClassCastException here.
    return new TabIndicatorBadgeBinding((RadioBadgeView) rootView);
  }
}
