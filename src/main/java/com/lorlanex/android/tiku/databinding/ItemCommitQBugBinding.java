/*
 * Binds the commit q bug item, a layout whose root is itself an AppCompatCheckBox. inflate
 * inflates the layout and optionally attaches it, then bind checks for the required chtvOption
 * view and builds the binding.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemCommitQBugBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  /**
   * A checkbox has no children, so findViewById can only match the root itself: whenever bind
   * succeeds, this field and rootView refer to the same object.
   */
  @NonNull
  public final AppCompatCheckBox chtvOption;

  private ItemCommitQBugBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox chtvOption) {
    this.rootView = rootView;
    this.chtvOption = chtvOption;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitQBugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitQBugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commit_q_bug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitQBugBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.chtv_option;
      missingId = "chtvOption";
      // If the root checkbox does not carry the chtv_option id, this lookup returns null and bind
      // throws, naming chtvOption.
      AppCompatCheckBox chtvOption = rootView.findViewById(id);
      if (chtvOption == null) {
        break missingId;
      }

      return new ItemCommitQBugBinding((AppCompatCheckBox) rootView, chtvOption);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
