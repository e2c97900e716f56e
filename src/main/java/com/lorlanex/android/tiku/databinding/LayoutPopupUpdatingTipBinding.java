/*
 * Binds the in-progress update popup layout, exposing a close image, a progress bar and texts for
 * progress, title and version. inflate builds the layout, attaches it only on request, and calls
 * bind. bind finds each view by ID, throws naming the first missing one, and wraps the
 * RelativeLayout root.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutPopupUpdatingTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same ID constant, iv_update_tip_close, as the update-tip binding. Each binding
   * searches only under its own root, so the two do not collide.
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * Found through pb_update_progress. Values set on it are not linked to progressText, which
   * callers update separately.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  private LayoutPopupUpdatingTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText, @NonNull TextView titleText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.titleText = titleText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupUpdatingTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupUpdatingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. The addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_updating_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupUpdatingTipBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run close, bar, progress text, title, version. The first null breaks out with that
    // view's name.
    missingId: {
      id = R.id.iv_update_tip_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        missingId = "ivUpdateTipClose";
        break missingId;
      }

      id = R.id.pb_update_progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        missingId = "pbUpdateProgress";
        break missingId;
      }

      id = R.id.tv_update_progress;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        missingId = "tvUpdateProgress";
        break missingId;
      }

      // tv_update_tip_title is also looked up by the update-tip binding, so both layouts report
      // the same name when it is absent.
      id = R.id.tv_update_tip_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        missingId = "tvUpdateTipTitle";
        break missingId;
      }

      id = R.id.tv_update_version;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        missingId = "tvUpdateVersion";
        break missingId;
      }

      // Reached only when all five lookups returned views. The cast requires a RelativeLayout
      // root.
      return new LayoutPopupUpdatingTipBinding((RelativeLayout) rootView, closeImage, progressBar,
          progressText, titleText, versionText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
