/*
 * Binds a layout holding a single SeekBar inside a FrameLayout root. The inflate overloads create
 * the tree unattached and pass it to bind, which requires the SeekBar to be present and otherwise
 * throws NullPointerException naming lockSbarController.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LockedSeekbarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeekBar lockSbarController;

  private LockedSeekbarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SeekBar lockSbarController) {
    this.rootView = rootView;
    this.lockSbarController = lockSbarController;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockedSeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockedSeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the FrameLayout root is returned for bind; when attachToParent is true,
    // parent must be non-null and receives the root afterward.
    View root = inflater.inflate(R.layout.locked_seekbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockedSeekbarLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; missingId names it.
    int id;
    String missingId;
    missingId: {
      // With one required view, the failure message can only name lockSbarController.
      id = R.id.lock_sbar_controller;
      missingId = "lockSbarController";
      SeekBar lockSbarController = rootView.findViewById(id);
      if (lockSbarController == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout, else ClassCastException.
      return new LockedSeekbarLayoutBinding((FrameLayout) rootView, lockSbarController);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
