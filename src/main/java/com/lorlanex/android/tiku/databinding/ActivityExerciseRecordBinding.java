/*
 * Wraps the activity_exercise_record layout, whose root must be a ConstraintLayout, in a binding
 * object that holds no child views. inflate builds the view tree and hands it to bind, which only
 * checks the root for null and casts it.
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

public final class ActivityExerciseRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityExerciseRecordBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exercise_record, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because attaching is a separate
      // addView call rather than part of the inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseRecordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ActivityExerciseRecordBinding((ConstraintLayout) rootView);
  }
}
