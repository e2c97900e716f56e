/*
 * Binds footer_home_filter, whose whole layout is one TextView root. There are no child lookups,
 * so the binding only wraps and returns that root.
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

public final class FooterHomeFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FooterHomeFilterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterHomeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterHomeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the TextView itself, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.footer_home_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterHomeFilterBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no child IDs to verify. A root that is not a
    // TextView passes this check and fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterHomeFilterBinding((TextView) rootView);
  }
}
