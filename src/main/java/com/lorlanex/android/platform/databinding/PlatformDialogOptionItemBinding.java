/*
 * Gives typed access to the divider and option-name views of the dialog option item layout. Unlike
 * the other bindings here, it inflates the layout straight into a required parent and binds
 * against that parent, so the parent itself is what getRoot returns.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformDialogOptionItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View commonDialogDivider;

  @NonNull
  public final TextView tvOptionName;

  private PlatformDialogOptionItemBinding(@NonNull View rootView,
      @NonNull View commonDialogDivider, @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.commonDialogDivider = commonDialogDivider;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformDialogOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check turns a null parent into a NullPointerException with message parent
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is ignored
    // because bind searches parent and its descendants.
    inflater.inflate(R.layout.platform_dialog_option_item, parent);
    return bind(parent);
  }

  @NonNull
  public static PlatformDialogOptionItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "commonDialogDivider";
      View commonDialogDivider = rootView.findViewById(R.id.common_dialog_divider);
      if (commonDialogDivider == null) {
        break missingId;
      }

      missingId = "tvOptionName";
      TextView tvOptionName = rootView.findViewById(R.id.tv_option_name);
      if (tvOptionName == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View subtype is accepted as the root.
      return new PlatformDialogOptionItemBinding(rootView, commonDialogDivider, tvOptionName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
