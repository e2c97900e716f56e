/*
 * Holds typed references to the six child views of the notification-tips dialog layout, under a
 * FrameLayout root. An instance comes from inflate, which creates
 * R.layout.platform_dialog_notification_tips and hands the root to bind, or from bind called on a
 * root inflated elsewhere. bind looks up each child by id in a fixed order and throws for the
 * first id it cannot find, so every public field is non-null once an instance exists.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class PlatformDialogNotificationTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final MediumBoldTextView tvLabel;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTips;

  private PlatformDialogNotificationTipsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull ConstraintLayout layoutTop,
      @NonNull MediumBoldTextView tvLabel, @NonNull TextView tvOpen, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.layoutTop = layoutTop;
    this.tvLabel = tvLabel;
    this.tvOpen = tvOpen;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformDialogNotificationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformDialogNotificationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.platform_dialog_notification_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformDialogNotificationTipsBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first stores its field name in missingId, so breaking out leaves the name of the
    // first view not found. For example, a layout lacking iv_top stops at the second check, the
    // message ends with ivTop, and later ids are not checked.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(R.id.iv_top);
      if (ivTop == null) {
        break missingId;
      }

      missingId = "layoutTop";
      ConstraintLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      missingId = "tvLabel";
      MediumBoldTextView tvLabel = rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      missingId = "tvOpen";
      TextView tvOpen = rootView.findViewById(R.id.tv_open);
      if (tvOpen == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException even
      // when all six children exist.
      return new PlatformDialogNotificationTipsBinding((FrameLayout) rootView, ivClose, ivTop,
          layoutTop, tvLabel, tvOpen, tvTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
