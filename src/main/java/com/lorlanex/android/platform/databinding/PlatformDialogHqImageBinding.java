/*
 * Binds the platform_dialog_hq_image layout, a ConstraintLayout root, to a nested ConstraintLayout
 * and four ImageViews: image, image2 and two more found by iv_bottom_close and iv_close. inflate
 * creates the tree and passes it to bind, which checks each id in turn and throws on the first
 * miss, so every field of a returned instance is non-null.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformDialogHqImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.constaint_layout_center, which must keep this exact spelling; it is a separate
   * child unless the root itself carries that id.
   */
  @NonNull
  public final ConstraintLayout constaintLayoutCenter;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView ivBottomClose;

  @NonNull
  public final ImageView ivClose;

  private PlatformDialogHqImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constaintLayoutCenter, @NonNull ImageView image,
      @NonNull ImageView image2, @NonNull ImageView ivBottomClose, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.constaintLayoutCenter = constaintLayoutCenter;
    this.image = image;
    this.image2 = image2;
    this.ivBottomClose = ivBottomClose;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformDialogHqImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformDialogHqImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root without attaching it; with attachToParent
    // true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.platform_dialog_hq_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformDialogHqImageBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name reported in the exception.
    int id;
    String missingId;
    missingId: {
      // Lookups follow this order, so if both image and image2 are missing, only
      // "constaintLayoutCenter" or "image", whichever fails first, is reported.
      id = R.id.constaint_layout_center;
      missingId = "constaintLayoutCenter";
      ConstraintLayout constaintLayoutCenter = rootView.findViewById(id);
      if (constaintLayoutCenter == null) {
        break missingId;
      }

      id = R.id.image;
      missingId = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      missingId = "image2";
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.iv_bottom_close;
      missingId = "ivBottomClose";
      ImageView ivBottomClose = rootView.findViewById(id);
      if (ivBottomClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Cast only after all five lookups pass; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PlatformDialogHqImageBinding((ConstraintLayout) rootView, constaintLayoutCenter,
          image, image2, ivBottomClose, ivClose);
    }
    // Reached only by a break; a missing iv_bottom_close, for example, gives "Missing required
    // view with ID: ivBottomClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
