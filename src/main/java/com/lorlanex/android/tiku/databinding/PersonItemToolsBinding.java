/*
 * Inflates a layout whose root is a single TextView and wraps it with no child fields. Both
 * inflate overloads end in bind, which only rejects null and casts the root.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class PersonItemToolsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PersonItemToolsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.person_item_tools, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemToolsBinding bind(@NonNull View rootView) {
    // There are no child lookups to catch a bad view, so null is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new PersonItemToolsBinding((TextView) rootView);
  }
}
