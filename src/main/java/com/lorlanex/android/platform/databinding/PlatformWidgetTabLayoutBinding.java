/*
 * Gives typed access to the tab layout's red-point marker and text label. Each inflate overload
 * inflates the layout without attaching it, optionally adds it to the parent, and hands the root
 * to bind. bind looks up both views and fails on the first one missing.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformWidgetTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View tabRedPoint;

  @NonNull
  public final TextView tabText;

  private PlatformWidgetTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View tabRedPoint, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabRedPoint = tabRedPoint;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformWidgetTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformWidgetTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only lends layout parameters and
    // the add happens below; with a null parent, no parent layout parameters are applied.
    View root = inflater.inflate(R.layout.platform_widget_tab_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformWidgetTabLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tabRedPoint";
      View tabRedPoint = rootView.findViewById(R.id.tab_red_point);
      if (tabRedPoint == null) {
        break missingId;
      }

      missingId = "tabText";
      TextView tabText = rootView.findViewById(R.id.tab_text);
      if (tabText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind only accepts a root of that type.
      return new PlatformWidgetTabLayoutBinding((RelativeLayout) rootView, tabRedPoint, tabText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
