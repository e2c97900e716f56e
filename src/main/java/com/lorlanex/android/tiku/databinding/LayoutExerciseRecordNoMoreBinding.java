/*
 * Wraps layout_exercise_record_no_more, a layout with no bound children, so the binding holds only
 * its ConstraintLayout root.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutExerciseRecordNoMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutExerciseRecordNoMoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseRecordNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseRecordNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_exercise_record_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseRecordNoMoreBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only validation; a non-null
    // root of another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutExerciseRecordNoMoreBinding((ConstraintLayout) rootView);
  }
}
