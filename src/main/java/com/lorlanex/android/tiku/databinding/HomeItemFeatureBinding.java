/*
 * Gives typed access to the home_item_feature layout: an icon, three text views and a background
 * View inside a ConstraintLayout root. inflate creates the tree and passes its root to bind. bind
 * looks the five children up by id and returns an instance only if every one is found; otherwise
 * it throws a NullPointerException naming the first one missing.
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

public final class HomeItemFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView newMark;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any View subclass under view_bg satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private HomeItemFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView newMark, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.newMark = newMark;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params derived from
    // parent; attaching happens next only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.home_item_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFeatureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    String missingId;
    // For example, if new_mark is absent but iv_icon exists, the block breaks with missingId set
    // to "newMark", and the three later lookups never run.
    missingId: {
      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "newMark";
      TextView newMark = rootView.findViewById(R.id.new_mark);
      if (newMark == null) {
        break missingId;
      }

      missingId = "tvSubTitle";
      TextView tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
      if (tvSubTitle == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewBg";
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new HomeItemFeatureBinding((ConstraintLayout) rootView, ivIcon, newMark, tvSubTitle,
          tvTitle, viewBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
