/*
 * Wraps the collect-cancel layout: a LinearLayout root with an icon, a background LinearLayout and
 * a text view. inflate builds the root and attaches it only when asked; bind then finds the three
 * children in order and stops at the first one missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewCollectCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final LinearLayout collectBackground;

  @NonNull
  public final TextView collectText;

  private ViewCollectCancelBinding(@NonNull LinearLayout rootView, @NonNull ImageView collectIcon,
      @NonNull LinearLayout collectBackground, @NonNull TextView collectText) {
    this.rootView = rootView;
    this.collectIcon = collectIcon;
    this.collectBackground = collectBackground;
    this.collectText = collectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params without attaching the view. The
    // attach happens only through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_collect_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectCancelBinding bind(@NonNull View rootView) {
    // Looks up each child view; the name of the first missing one goes into the exception.
    String missingId;
    // For example, if iv_collect and ll_collect_bg exist but tv_collect_text does not, missingId
    // ends as "tvCollectText" and the message reads "Missing required view with ID:
    // tvCollectText".
    missingId: {
      missingId = "ivCollect";
      ImageView collectIcon = rootView.findViewById(R.id.iv_collect);
      if (collectIcon == null) {
        break missingId;
      }

      missingId = "llCollectBg";
      LinearLayout collectBackground = rootView.findViewById(R.id.ll_collect_bg);
      if (collectBackground == null) {
        break missingId;
      }

      missingId = "tvCollectText";
      TextView collectText = rootView.findViewById(R.id.tv_collect_text);
      if (collectText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ViewCollectCancelBinding((LinearLayout) rootView, collectIcon, collectBackground,
          collectText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
