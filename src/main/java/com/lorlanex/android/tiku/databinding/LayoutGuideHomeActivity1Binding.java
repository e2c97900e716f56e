/*
 * Binds the layout_guide_home_activity_1 layout, whose root is a RelativeLayout, to two required
 * child views. The inflate overloads pass the inflated root to bind, which also works on an
 * existing tree. bind looks up the image first, then the header, and throws a NullPointerException
 * naming the first one absent.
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

public final class LayoutGuideHomeActivity1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the ID image, so a missing-view error reports "image".
   */
  @NonNull
  public final ImageView guideImage;

  /**
   * Bound from the ID rlyt_home_header, so a missing-view error reports "rlytHomeHeader".
   */
  @NonNull
  public final RelativeLayout headerLayout;

  private LayoutGuideHomeActivity1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView guideImage, @NonNull RelativeLayout headerLayout) {
    this.rootView = rootView;
    this.guideImage = guideImage;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideHomeActivity1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideHomeActivity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.layout_guide_home_activity_1, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideHomeActivity1Binding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the exception can report which view is missing.
    String missingId;
    missingId: {
      missingId = "image";
      ImageView guideImage = rootView.findViewById(R.id.image);
      if (guideImage == null) {
        break missingId;
      }

      missingId = "rlytHomeHeader";
      RelativeLayout headerLayout = rootView.findViewById(R.id.rlyt_home_header);
      if (headerLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutGuideHomeActivity1Binding((RelativeLayout) rootView, guideImage,
          headerLayout);
    }
    // If both views are absent, only "image" is reported, because its lookup breaks out first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
