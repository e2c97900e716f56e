/*
 * Wraps the home_item_entrance_exam layout, whose root is itself a TextView with no child views to
 * look up. bind therefore only checks, casts and stores the root, and the inflate overloads
 * inflate the layout and forward to bind.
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

public final class HomeItemEntranceExamBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HomeItemEntranceExamBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemEntranceExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemEntranceExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_entrance_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemEntranceExamBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly with the message "rootView"; without this check the cast
    // below would accept null and the instance would hold it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a TextView.
    return new HomeItemEntranceExamBinding((TextView) rootView);
  }
}
