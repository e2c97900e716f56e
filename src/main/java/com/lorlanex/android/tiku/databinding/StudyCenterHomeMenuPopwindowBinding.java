/*
 * Binds the study-center home menu popup layout, exposing two TextViews, a plain View and an
 * ImageView under a ConstraintLayout root. inflate loads R.layout.study_center_home_menu_popwindow
 * and passes the root to bind. bind looks up the four IDs in order and throws on the first one it
 * cannot find. Only after that does it construct the binding.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class StudyCenterHomeMenuPopwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView hideView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView upView;

  @NonNull
  public final ImageView viewTriangle;

  private StudyCenterHomeMenuPopwindowBinding(@NonNull ConstraintLayout root,
      @NonNull TextView hideView, @NonNull View lineView, @NonNull TextView upView,
      @NonNull ImageView viewTriangle) {
    this.root = root;
    this.hideView = hideView;
    this.lineView = lineView;
    this.upView = upView;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyCenterHomeMenuPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterHomeMenuPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific LayoutParams. The
    // explicit addView then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.study_center_home_menu_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterHomeMenuPopwindowBinding bind(@NonNull View rootView) {
    // A missing view records its name and leaves the block to throw below.
    String missingId;
    // The order is hide_view, line_vew, up_view, view_triangle. If both up_view and view_triangle
    // are missing, only upView is reported.
    missingView: {
      TextView hideView = rootView.findViewById(R.id.hide_view);
      if (hideView == null) {
        missingId = "hideView";
        break missingView;
      }

      // The field is lineView but the resource ID is line_vew, so a missing view is reported as
      // "lineVew". A search for lineView will not match the error text.
      View lineView = rootView.findViewById(R.id.line_vew);
      if (lineView == null) {
        missingId = "lineVew";
        break missingView;
      }

      TextView upView = rootView.findViewById(R.id.up_view);
      if (upView == null) {
        missingId = "upView";
        break missingView;
      }

      ImageView viewTriangle = rootView.findViewById(R.id.view_triangle);
      if (viewTriangle == null) {
        missingId = "viewTriangle";
        break missingView;
      }

      // Throws ClassCastException unless the root element is a ConstraintLayout.
      return new StudyCenterHomeMenuPopwindowBinding((ConstraintLayout) rootView, hideView,
          lineView, upView, viewTriangle);
    }
    // missingId is set on every path that reaches here, since only the breaks above lead out of
    // the block without returning.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
