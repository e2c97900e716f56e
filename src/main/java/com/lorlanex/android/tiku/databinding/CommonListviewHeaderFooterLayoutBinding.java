/*
 * Binds common_listview_header_footer_layout. inflate builds a tree with a LinearLayout root, and
 * bind finds its single TextView by ID, throwing if it is absent, before wrapping both views in an
 * instance.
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

public final class CommonListviewHeaderFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named textView here, but bind finds it under the ID common_listview_header_footer_text_view.
   */
  @NonNull
  public final TextView textView;

  private CommonListviewHeaderFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListviewHeaderFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListviewHeaderFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the root to it is left to the attach
    // step below.
    View root = inflater.inflate(R.layout.common_listview_header_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListviewHeaderFooterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    String missingId;
    missingId: {
      // The reported name follows the layout ID, not the field, so an error mentioning
      // commonListviewHeaderFooterTextView refers to the textView field.
      missingId = "commonListviewHeaderFooterTextView";
      TextView textView =
          (TextView) rootView.findViewById(R.id.common_listview_header_footer_text_view);
      if (textView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new CommonListviewHeaderFooterLayoutBinding((LinearLayout) rootView, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
