/*
 * Holds only the root of a layout inflated into a caller's parent; no child views are looked up,
 * so bind succeeds for any non-null view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class DayExerciseCvWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DayExerciseCvWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DayExerciseCvWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.day_exercise_cv_week_bar, parent);
    return bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DayExerciseCvWeekBarBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind makes; it names the argument when a null
    // root is passed despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DayExerciseCvWeekBarBinding(rootView);
  }
}
