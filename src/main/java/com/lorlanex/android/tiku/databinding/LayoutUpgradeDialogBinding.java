/*
 * Wraps the upgrade-dialog layout, a FrameLayout root holding five TextViews, in typed fields.
 * Either inflate overload builds the view tree and hands it to bind. bind finds each child by ID
 * and throws on the first one that is absent. Otherwise it calls the private constructor, so every
 * field of an instance is non-null and fixed.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutUpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnUpdateTipNo;

  @NonNull
  public final TextView btnUpdateTipYes;

  @NonNull
  public final TextView tvUpdateTipApkSize;

  @NonNull
  public final TextView tvUpdateTipDesc;

  @NonNull
  public final TextView tvUpdateTipTitle;

  private LayoutUpgradeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnUpdateTipNo, @NonNull TextView btnUpdateTipYes,
      @NonNull TextView tvUpdateTipApkSize, @NonNull TextView tvUpdateTipDesc,
      @NonNull TextView tvUpdateTipTitle) {
    this.rootView = rootView;
    this.btnUpdateTipNo = btnUpdateTipNo;
    this.btnUpdateTipYes = btnUpdateTipYes;
    this.tvUpdateTipApkSize = tvUpdateTipApkSize;
    this.tvUpdateTipDesc = tvUpdateTipDesc;
    this.tvUpdateTipTitle = tvUpdateTipTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root has no parent and the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the layout root; the parent still supplies layout params. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpgradeDialogBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; missingId names it.
    int id;
    String missingId;
    missingId: {
      // Views are checked in a fixed order, so when several are absent the message names the
      // first, e.g. btnUpdateTipNo before tvUpdateTipTitle.
      id = R.id.btn_update_tip_no;
      missingId = "btnUpdateTipNo";
      TextView btnUpdateTipNo = rootView.findViewById(id);
      if (btnUpdateTipNo == null) {
        break missingId;
      }

      id = R.id.btn_update_tip_yes;
      missingId = "btnUpdateTipYes";
      TextView btnUpdateTipYes = rootView.findViewById(id);
      if (btnUpdateTipYes == null) {
        break missingId;
      }

      id = R.id.tv_update_tip_apk_size;
      missingId = "tvUpdateTipApkSize";
      TextView tvUpdateTipApkSize = rootView.findViewById(id);
      if (tvUpdateTipApkSize == null) {
        break missingId;
      }

      id = R.id.tv_update_tip_desc;
      missingId = "tvUpdateTipDesc";
      TextView tvUpdateTipDesc = rootView.findViewById(id);
      if (tvUpdateTipDesc == null) {
        break missingId;
      }

      id = R.id.tv_update_tip_title;
      missingId = "tvUpdateTipTitle";
      TextView tvUpdateTipTitle = rootView.findViewById(id);
      if (tvUpdateTipTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout, e.g. a view
      // from a different layout.
      return new LayoutUpgradeDialogBinding((FrameLayout) rootView, btnUpdateTipNo, btnUpdateTipYes,
          tvUpdateTipApkSize, tvUpdateTipDesc, tvUpdateTipTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
