/*
 * Binds layout_guide_brush_question_2, a RelativeLayout root with an image and a header
 * RelativeLayout. It uses the same image and rlyt_home_header IDs as the first guide binding but
 * has no tab_view or top_view lookups, so those views are not required here.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutGuideBrushQuestion2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout headerLayout;

  private LayoutGuideBrushQuestion2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull RelativeLayout headerLayout) {
    this.rootView = rootView;
    this.image = image;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideBrushQuestion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideBrushQuestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent only for layout params; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_guide_brush_question_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideBrushQuestion2Binding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "image";
      // Checked before the header, so a layout missing both reports image.
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "rlytHomeHeader";
      RelativeLayout headerLayout = rootView.findViewById(R.id.rlyt_home_header);
      if (headerLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new LayoutGuideBrushQuestion2Binding((RelativeLayout) rootView, image, headerLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
