/*
 * Binds the common toast layout, a LinearLayout root containing a required message text view.
 * inflate creates it detached and optionally adds it to a parent. bind looks up the message view
 * before building the holder.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class ToastCustomCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToastMsg;

  private ToastCustomCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToastMsg) {
    this.rootView = rootView;
    this.tvToastMsg = tvToastMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the toast root is created without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_custom_common, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomCommonBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvToastMsg";
      TextView tvToastMsg = rootView.findViewById(R.id.tv_toast_msg);
      if (tvToastMsg == null) {
        break missingId;
      }

      return new ToastCustomCommonBinding((LinearLayout) rootView, tvToastMsg);
    }
    // Only one view is checked, so a failure always names tvToastMsg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
