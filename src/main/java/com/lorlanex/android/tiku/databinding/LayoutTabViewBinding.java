/*
 * Wraps the tab view layout, a RelativeLayout root holding a text label and a red-point view
 * exposed only as a plain View. inflate creates the layout detached, attaches it on request, and
 * passes the root to bind, which throws naming the first child it cannot find.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View tabRedPoint;

  @NonNull
  public final TextView tabText;

  private LayoutTabViewBinding(@NonNull RelativeLayout rootView, @NonNull View tabRedPoint,
      @NonNull TextView tabText) {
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
  public static LayoutTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw; false only borrows parent for
    // layout params.
    View root = inflater.inflate(R.layout.layout_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabViewBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that could not be found.
    String missingId;
    missingId: {
      missingId = "tabRedPoint";
      // No cast: the field is typed as View, so any view type carrying tab_red_point is accepted.
      View tabRedPoint = rootView.findViewById(R.id.tab_red_point);
      if (tabRedPoint == null) {
        break missingId;
      }

      missingId = "tabText";
      TextView tabText = (TextView) rootView.findViewById(R.id.tab_text);
      if (tabText == null) {
        break missingId;
      }

      // Both children were found; only now is the root cast, so a root that is not a
      // RelativeLayout fails with ClassCastException.
      return new LayoutTabViewBinding((RelativeLayout) rootView, tabRedPoint, tabText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
