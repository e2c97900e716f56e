/*
 * Binds the activity_hqwxdownload layout, a ConstraintLayout root with two ImageViews, a platform
 * TitleBar and two TextViews, to typed fields. Callers get an instance from inflate, which
 * inflates without attaching and then optionally adds the root to parent, or from bind on an
 * existing tree. bind looks up iv_center, iv_logo, title_bar, tv_download and tv_tips in that
 * order and throws NullPointerException naming the first that is absent.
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

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;

public final class ActivityHqwxdownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private ActivityHqwxdownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCenter,
      @NonNull ImageView ivLogo, @NonNull TitleBar titleBar, @NonNull TextView tvDownload,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivLogo = ivLogo;
    this.titleBar = titleBar;
    this.tvDownload = tvDownload;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHqwxdownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHqwxdownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, with parent used only for
    // LayoutParams, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_hqwxdownload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHqwxdownloadBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId names the lookup in progress, so with only tv_tips missing the message reads
    // "Missing required view with ID: tvTips".
    missingId: {
      missingId = "ivCenter";
      ImageView ivCenter = (ImageView) rootView.findViewById(R.id.iv_center);
      if (ivCenter == null) {
        break missingId;
      }

      missingId = "ivLogo";
      ImageView ivLogo = (ImageView) rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvDownload";
      TextView tvDownload = (TextView) rootView.findViewById(R.id.tv_download);
      if (tvDownload == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = (TextView) rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast runs after all five lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityHqwxdownloadBinding((ConstraintLayout) rootView, ivCenter, ivLogo, titleBar,
          tvDownload, tvTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
