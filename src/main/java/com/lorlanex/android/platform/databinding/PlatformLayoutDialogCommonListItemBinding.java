/*
 * Binds the common list item layout used by a dialog, a LinearLayout root holding a line View and
 * an item-name TextView. inflate creates R.layout.platform_layout_dialog_common_list_item, may
 * attach it to a parent, and delegates to bind. bind resolves line_view and then text_item_name
 * and builds the holder only when both exist.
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

public final class PlatformLayoutDialogCommonListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textItemName;

  private PlatformLayoutDialogCommonListItemBinding(@NonNull LinearLayout rootView,
      @NonNull View lineView, @NonNull TextView textItemName) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.textItemName = textItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformLayoutDialogCommonListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformLayoutDialogCommonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root itself. With attachToParent true, the addView below
    // does it, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.platform_layout_dialog_common_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformLayoutDialogCommonListItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first stores its field name, so the exception names the first missing view. For
    // example, if line_view is missing, the message ends with lineView and text_item_name is not
    // looked up.
    missingId: {
      missingId = "lineView";
      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      missingId = "textItemName";
      TextView textItemName = rootView.findViewById(R.id.text_item_name);
      if (textItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new PlatformLayoutDialogCommonListItemBinding((LinearLayout) rootView, lineView,
          textItemName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
