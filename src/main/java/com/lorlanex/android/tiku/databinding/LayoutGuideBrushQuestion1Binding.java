/*
 * Binds layout_guide_brush_question_1, whose RelativeLayout root holds an image, a header
 * RelativeLayout, a LinearLayout under R.id.tab_view and a plain View under R.id.top_view. inflate
 * builds the tree and calls bind. bind checks the four IDs in order and constructs the binding
 * only when all of them are present.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutGuideBrushQuestion1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Stored as headerLayout but found under R.id.rlyt_home_header, so a missing header is reported
   * as rlytHomeHeader.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout tabView;

  /**
   * Declared only as View, so bind accepts any view type at R.id.top_view.
   */
  @NonNull
  public final View topView;

  private LayoutGuideBrushQuestion1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout tabView, @NonNull View topView) {
    this.rootView = rootView;
    this.image = image;
    this.headerLayout = headerLayout;
    this.tabView = tabView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideBrushQuestion1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideBrushQuestion1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_guide_brush_question_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideBrushQuestion1Binding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "rlytHomeHeader";
      RelativeLayout headerLayout = rootView.findViewById(R.id.rlyt_home_header);
      if (headerLayout == null) {
        break missingId;
      }

      missingId = "tabView";
      LinearLayout tabView = rootView.findViewById(R.id.tab_view);
      if (tabView == null) {
        break missingId;
      }

      missingId = "topView";
      View topView = rootView.findViewById(R.id.top_view);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or it throws ClassCastException.
      return new LayoutGuideBrushQuestion1Binding((RelativeLayout) rootView, image, headerLayout,
          tabView, topView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
