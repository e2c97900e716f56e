/*
 * Binds the evaluate_starts_count_view_layout, whose root is a LinearLayout, to a single
 * LinearLayout child found by id. inflate creates the view tree and calls bind, which returns the
 * binding or throws when the child is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class EvaluateStartsCountViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout evaluateCountRootView;

  private EvaluateStartsCountViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout evaluateCountRootView) {
    this.rootView = rootView;
    this.evaluateCountRootView = evaluateCountRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateStartsCountViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateStartsCountViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, so bind receives the layout's
    // root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.evaluate_starts_count_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateStartsCountViewLayoutBinding bind(@NonNull View rootView) {
    // With only one view to find, bind checks it directly without tracking a missing name, yet the
    // exception message has the same form as in the other bindings.
    LinearLayout evaluateCountRootView = rootView.findViewById(R.id.evaluate_count_root_view);
    if (evaluateCountRootView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("evaluateCountRootView"));
    }

    // Throws ClassCastException unless the root is a LinearLayout.
    return new EvaluateStartsCountViewLayoutBinding((LinearLayout) rootView,
        evaluateCountRootView);
  }
}
