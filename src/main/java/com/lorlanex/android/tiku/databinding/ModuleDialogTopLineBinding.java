/*
 * Binds a layout whose content is inflated directly into a caller-supplied parent, so the parent
 * is the root this binding reports. inflate adds the layout to the parent and then passes the
 * parent to bind. bind looks up the one required DialogTopLine and throws a NullPointerException
 * naming it if it is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.DialogTopLine;

public final class ModuleDialogTopLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DialogTopLine dialogTopLine;

  private ModuleDialogTopLineBinding(@NonNull View rootView, @NonNull DialogTopLine dialogTopLine) {
    this.rootView = rootView;
    this.dialogTopLine = dialogTopLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDialogTopLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because it is both the place the content goes and the
    // root that gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent
    // itself, so no addView follows.
    inflater.inflate(R.layout.module_dialog_top_line, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleDialogTopLineBinding bind(@NonNull View rootView) {
    final DialogTopLine dialogTopLine;
    dialogTopLine = rootView.findViewById(R.id.dialog_top_line);
    if (dialogTopLine == null) {
      final String missingId;
      missingId = "dialogTopLine";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ModuleDialogTopLineBinding(rootView, dialogTopLine);
  }
}
