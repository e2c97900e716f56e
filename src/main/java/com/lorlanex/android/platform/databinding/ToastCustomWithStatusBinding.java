/*
 * Binds the status toast layout: a status image and the message text under a LinearLayout root.
 * Inflation never attaches through the inflater; the root is added to the parent only on request
 * and then passed to bind. bind resolves the image before the text and fails on the first view
 * that is absent.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class ToastCustomWithStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToastStatus;

  /**
   * Uses the same tv_toast_msg ID and field name as ToastCustomCommonBinding; bind searches
   * whichever root it is handed.
   */
  @NonNull
  public final TextView tvToastMsg;

  private ToastCustomWithStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToastStatus, @NonNull TextView tvToastMsg) {
    this.rootView = rootView;
    this.ivToastStatus = ivToastStatus;
    this.tvToastMsg = tvToastMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomWithStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomWithStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the toast root as the returned view for bind.
    View root = inflater.inflate(R.layout.toast_custom_with_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomWithStatusBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivToastStatus";
      ImageView ivToastStatus = rootView.findViewById(R.id.iv_toast_status);
      if (ivToastStatus == null) {
        break missingId;
      }

      missingId = "tvToastMsg";
      TextView tvToastMsg = rootView.findViewById(R.id.tv_toast_msg);
      if (tvToastMsg == null) {
        break missingId;
      }

      // Any root that is not a LinearLayout fails this cast.
      return new ToastCustomWithStatusBinding((LinearLayout) rootView, ivToastStatus, tvToastMsg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
