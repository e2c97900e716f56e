/*
 * Binds the layout_guide_home_activity_3 layout, whose root is a RelativeLayout, to its one
 * required image view. The inflate overloads pass the inflated root to bind, which can also be
 * called on an existing tree.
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

public final class LayoutGuideHomeActivity3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guideImage;

  private LayoutGuideHomeActivity3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView guideImage) {
    this.rootView = rootView;
    this.guideImage = guideImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideHomeActivity3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideHomeActivity3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind always gets the inflated root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_home_activity_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideHomeActivity3Binding bind(@NonNull View rootView) {
    // With one required view, a single check replaces the labeled block used for several lookups.
    ImageView guideImage = rootView.findViewById(R.id.image);
    if (guideImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("image"));
    }
    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new LayoutGuideHomeActivity3Binding((RelativeLayout) rootView, guideImage);
  }
}
