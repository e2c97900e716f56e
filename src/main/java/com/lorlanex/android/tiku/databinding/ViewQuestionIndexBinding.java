/*
 * Binds the view_question_index resource, which is inflated straight into a caller-supplied
 * parent. That parent then serves as the binding's root, typed only as View. Unlike the other
 * bindings, it offers no parentless inflate and never casts the root. After inflating, bind
 * searches the parent for two dividers and four text views. It throws a NullPointerException
 * naming the first ID not found.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewQuestionIndexBinding implements ViewBinding {
  /**
   * Typed as View because it holds the caller's parent, whose concrete class is not fixed by this
   * binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvExerciseQuestionCount;

  @NonNull
  public final TextView tvExerciseQuestionIndex;

  @NonNull
  public final TextView tvExerciseTime;

  @NonNull
  public final TextView tvExerciseTitle;

  @NonNull
  public final View vDividerBottom;

  @NonNull
  public final View vDividerTop;

  private ViewQuestionIndexBinding(@NonNull View rootView,
      @NonNull TextView tvExerciseQuestionCount, @NonNull TextView tvExerciseQuestionIndex,
      @NonNull TextView tvExerciseTime, @NonNull TextView tvExerciseTitle,
      @NonNull View vDividerBottom, @NonNull View vDividerTop) {
    this.rootView = rootView;
    this.tvExerciseQuestionCount = tvExerciseQuestionCount;
    this.tvExerciseQuestionIndex = tvExerciseQuestionIndex;
    this.tvExerciseTime = tvExerciseTime;
    this.tvExerciseTitle = tvExerciseTitle;
    this.vDividerBottom = vDividerBottom;
    this.vDividerTop = vDividerTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionIndexBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are added directly into it; without one
    // there would be nothing to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent.
    // That is why bind is then called on parent rather than on the returned view.
    inflater.inflate(R.layout.view_question_index, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQuestionIndexBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups search the whole parent, not only the views just inflated, so any view already in
      // the parent with one of these IDs can be matched instead.
      TextView tvExerciseQuestionCount = rootView.findViewById(R.id.tv_exercise_question_count);
      // Checks run in field order, count, index, time, title, bottom divider, top divider. The
      // first null breaks out with that name, and later IDs are not checked.
      if (tvExerciseQuestionCount == null) {
        missingId = "tvExerciseQuestionCount";
        break missingId;
      }

      TextView tvExerciseQuestionIndex = rootView.findViewById(R.id.tv_exercise_question_index);
      if (tvExerciseQuestionIndex == null) {
        missingId = "tvExerciseQuestionIndex";
        break missingId;
      }

      TextView tvExerciseTime = rootView.findViewById(R.id.tv_exercise_time);
      if (tvExerciseTime == null) {
        missingId = "tvExerciseTime";
        break missingId;
      }

      TextView tvExerciseTitle = rootView.findViewById(R.id.tv_exercise_title);
      if (tvExerciseTitle == null) {
        missingId = "tvExerciseTitle";
        break missingId;
      }

      View vDividerBottom = rootView.findViewById(R.id.v_divider_bottom);
      if (vDividerBottom == null) {
        missingId = "vDividerBottom";
        break missingId;
      }

      View vDividerTop = rootView.findViewById(R.id.v_divider_top);
      if (vDividerTop == null) {
        missingId = "vDividerTop";
        break missingId;
      }

      // No cast is needed here; rootView is stored as the plain View it was given.
      return new ViewQuestionIndexBinding(rootView, tvExerciseQuestionCount,
          tvExerciseQuestionIndex, tvExerciseTime, tvExerciseTitle, vDividerBottom, vDividerTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
