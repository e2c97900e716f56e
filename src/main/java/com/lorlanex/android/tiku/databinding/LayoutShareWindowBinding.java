/*
 * Wraps the share-window layout, whose root is a LinearLayout, and exposes its close ImageButton
 * and GridView as typed fields. Both inflate overloads inflate the layout detached and then hand
 * its root to bind. bind resolves each child once and throws if any is absent, so a returned
 * binding never holds a null view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutShareWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final GridView gridView;

  private LayoutShareWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull GridView gridView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while root stays the
    // layout's own top view, which bind needs. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_share_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareWindowBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that could not be found.
    String missingId;
    // Each lookup sets missingId before searching, so a break leaves the name of the first view
    // not found; reaching the return means both were found.
    missingId: {
      missingId = "btnClose";
      ImageButton btnClose = (ImageButton) rootView.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      missingId = "gridView";
      GridView gridView = (GridView) rootView.findViewById(R.id.grid_view);
      if (gridView == null) {
        break missingId;
      }

      return new LayoutShareWindowBinding((LinearLayout) rootView, btnClose, gridView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
