/*
 * Inflates the view_anim_loading_full_dialog layout and binds its container and ViewFlipper,
 * exposing the layout's RelativeLayout root through getRoot. Both inflate overloads end in bind,
 * which throws a NullPointerException naming the view if either one is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewAnimLoadingFullDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ViewFlipper flipper;

  private ViewAnimLoadingFullDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnimLoadingFullDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnimLoadingFullDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params. When attaching is
    // requested, it is done by addView below, so root is always the layout's own top view rather
    // than parent.
    View root = inflater.inflate(R.layout.view_anim_loading_full_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnimLoadingFullDialogBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "rlContainer";
      RelativeLayout rlContainer = rootView.findViewById(R.id.rl_container);
      if (rlContainer == null) {
        break missingId;
      }

      missingId = "vf";
      ViewFlipper flipper = rootView.findViewById(R.id.vf);
      if (flipper == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other view type makes bind
      // throw ClassCastException.
      return new ViewAnimLoadingFullDialogBinding((RelativeLayout) rootView, rlContainer, flipper);
    }
    // When the ViewFlipper is absent, the message reports "vf", the ID's name, not the field name
    // flipper.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
