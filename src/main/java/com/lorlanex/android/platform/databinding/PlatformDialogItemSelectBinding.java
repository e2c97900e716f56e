/*
 * Binds the platform_dialog_item_select layout, a RelativeLayout root with one TextView found by
 * text_item_name. Both inflate overloads end in bind, which either wraps the root and that
 * TextView or throws a NullPointerException naming textItemName when the view is absent.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformDialogItemSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textItemName;

  private PlatformDialogItemSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textItemName) {
    this.rootView = rootView;
    this.textItemName = textItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformDialogItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformDialogItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.platform_dialog_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformDialogItemSelectBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name reported in the exception.
    int id;
    String missingId;
    missingId: {
      // Shares the text_item_name id with the bottom-list item binding; each lookup searches only
      // its own root, so the two layouts do not interfere.
      id = R.id.text_item_name;
      missingId = "textItemName";
      TextView textItemName = rootView.findViewById(id);
      if (textItemName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the lookup
      // has succeeded.
      return new PlatformDialogItemSelectBinding((RelativeLayout) rootView, textItemName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
