/*
 * Inflates the view_back_tip_popwindow layout, whose root is a FrameLayout, and binds seven views:
 * two TextView buttons, a container, message and warning texts, and two divider views. Both
 * inflate overloads go through bind, which resolves the IDs in a fixed order and stops at the
 * first absent one. A binding therefore either has every view or is never created.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewBackTipPopwindowBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerVitical;

  /**
   * Private, so the only route to an instance is bind, after all seven lookups have succeeded.
   */
  private ViewBackTipPopwindowBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSave, @NonNull LinearLayout llContainer,
      @NonNull TextView tvMessage, @NonNull TextView tvWarn, @NonNull View vDivider,
      @NonNull View vDividerVitical) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.llContainer = llContainer;
    this.tvMessage = tvMessage;
    this.tvWarn = tvWarn;
    this.vDivider = vDivider;
    this.vDividerVitical = vDividerVitical;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackTipPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackTipPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is decided separately below, so the
    // returned root is always the inflated FrameLayout.
    View root = inflater.inflate(R.layout.view_back_tip_popwindow, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackTipPopwindowBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "btnCancel";
      TextView btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnSave";
      TextView btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      missingId = "llContainer";
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      missingId = "tvMessage";
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      missingId = "tvWarn";
      TextView tvWarn = rootView.findViewById(R.id.tv_warn);
      if (tvWarn == null) {
        break missingId;
      }

      missingId = "vDivider";
      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      missingId = "vDividerVitical";
      // Looked up last; if it is absent, the message uses the name as spelled, "vDividerVitical".
      View vDividerVitical = rootView.findViewById(R.id.v_divider_vitical);
      if (vDividerVitical == null) {
        break missingId;
      }

      return new ViewBackTipPopwindowBinding((android.widget.FrameLayout) rootView, btnCancel,
          btnSave, llContainer, tvMessage, tvWarn, vDivider, vDividerVitical);
    }
    // Example: with btn_cancel and btn_save present but ll_container absent, the message is
    // "Missing required view with ID: llContainer", and the four later lookups do not run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
