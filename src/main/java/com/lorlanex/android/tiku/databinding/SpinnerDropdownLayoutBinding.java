/*
 * Binds the spinner dropdown layout, whose LinearLayout root holds one ListView exposed as
 * listView. inflate loads R.layout.spinner_dropdown_layout and passes the root to bind. bind fails
 * at once if the list is absent and otherwise wraps both views.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class SpinnerDropdownLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView listView;

  private SpinnerDropdownLayoutBinding(@NonNull LinearLayout root, @NonNull ListView listView) {
    this.root = root;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SpinnerDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent for LayoutParams. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_dropdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownLayoutBinding bind(@NonNull View rootView) {
    ListView listView = rootView.findViewById(R.id.spinner_dropdown_listView);
    if (listView == null) {
      // The message uses spinnerDropdownListView, which comes from the resource ID
      // spinner_dropdown_listView, not from the field name listView.
      throw new NullPointerException("Missing required view with ID: ".concat("spinnerDropdownListView"));
    }

    // Throws ClassCastException if the root element is not a LinearLayout.
    return new SpinnerDropdownLayoutBinding((LinearLayout) rootView, listView);
  }
}
