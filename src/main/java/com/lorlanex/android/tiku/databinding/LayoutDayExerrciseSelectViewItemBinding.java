/*
 * Binds the single-TextView layout layout_day_exerrcise_select_view_item and exposes that one view
 * both as the root and as textName.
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

public final class LayoutDayExerrciseSelectViewItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textName;

  private LayoutDayExerrciseSelectViewItemBinding(@NonNull TextView rootView,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayExerrciseSelectViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayExerrciseSelectViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_day_exerrcise_select_view_item, parent, false);
    // Attaching with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayExerrciseSelectViewItemBinding bind(@NonNull View rootView) {
    // A TextView has no children, so findViewById can match only rootView itself; the lookup
    // succeeds only when the root carries R.id.text_name, and textName is then the same object as
    // rootView.
    TextView textName = rootView.findViewById(R.id.text_name);
    if (textName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textName"));
    }

    return new LayoutDayExerrciseSelectViewItemBinding((TextView) rootView, textName);
  }
}
