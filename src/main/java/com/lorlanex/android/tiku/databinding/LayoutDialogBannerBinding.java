/*
 * Binds layout_dialog_banner, a LinearLayout root holding an image and a close button. inflate
 * creates the tree and passes its root to bind. bind resolves both ImageViews by ID before the
 * private constructor stores them in final fields.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutDialogBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerIcon;

  /**
   * Looked up under R.id.dialog_close_btn, the same ID the exam-rule and live-tips dialog bindings
   * use for their close buttons.
   */
  @NonNull
  public final ImageView closeButton;

  private LayoutDialogBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerIcon,
      @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent only supplies layout params, and the addView below does any
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBannerBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "bannerIcon";
      ImageView bannerIcon = rootView.findViewById(R.id.banner_icon);
      if (bannerIcon == null) {
        break missingId;
      }

      missingId = "dialogCloseBtn";
      ImageView closeButton = rootView.findViewById(R.id.dialog_close_btn);
      if (closeButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutDialogBannerBinding((LinearLayout) rootView, bannerIcon, closeButton);
    }
    // If banner_icon is missing, the message names bannerIcon and the close button is never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
