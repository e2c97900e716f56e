/*
 * Inflates the dialog top-line layout into the caller's parent, which then serves as the root, and
 * finds its three ImageViews: centre, left and right.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewDialogTopLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView centerLine;

  @NonNull
  public final ImageView leftLine;

  @NonNull
  public final ImageView rightLine;

  private ViewDialogTopLineBinding(@NonNull View rootView, @NonNull ImageView centerLine,
      @NonNull ImageView leftLine, @NonNull ImageView rightLine) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogTopLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflation with a NullPointerException named "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated content is attached to parent and parent is returned, so bind searches parent
    // and getRoot returns it.
    inflater.inflate(R.layout.view_dialog_top_line, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDialogTopLineBinding bind(@NonNull View rootView) {
    // Looks up each child view; the name of the first missing one goes into the exception.
    String missingId;
    // Lookups run in centre, left, right order, so when several lines are absent the message names
    // only the first; imageLineCenter takes precedence over the other two.
    missingId: {
      missingId = "imageLineCenter";
      ImageView centerLine = rootView.findViewById(R.id.image_line_center);
      if (centerLine == null) {
        break missingId;
      }

      missingId = "imageLineLeft";
      ImageView leftLine = rootView.findViewById(R.id.image_line_left);
      if (leftLine == null) {
        break missingId;
      }

      missingId = "imageLineRight";
      ImageView rightLine = rootView.findViewById(R.id.image_line_right);
      if (rightLine == null) {
        break missingId;
      }

      // Reached only after all three ImageViews are found; the binding keeps the references
      // themselves.
      return new ViewDialogTopLineBinding(rootView, centerLine, leftLine, rightLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
