/*
 * Wraps a layout whose root is a single TextView and exposes only that view through getRoot.
 * inflate inflates the layout detached, adds it to a parent only on request, and binds it; bind
 * performs no child lookups.
 */
package com.lorlanex.android.goodscardview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.goodscardview.R;

public final class GcvTextGoogsSellPointBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private GcvTextGoogsSellPointBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GcvTextGoogsSellPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GcvTextGoogsSellPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.gcv_text_googs_sell_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GcvTextGoogsSellPointBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message rootView. A non-TextView root
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GcvTextGoogsSellPointBinding((TextView) rootView);
  }
}
