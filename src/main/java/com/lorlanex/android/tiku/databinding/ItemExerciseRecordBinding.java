/*
 * Maps the item_exercise_record layout, a LinearLayout root, to eight typed children: a nested
 * bottom panel LinearLayout, a difficulty RatingBar and six text views. The inflate overloads
 * create the views and hand the root to bind, and bind can also be called on an existing root. It
 * checks the eight IDs in a fixed order and constructs the holder only after all of them are
 * found. Each field is final and is set once in the private constructor.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemExerciseRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final RatingBar difficultBar;

  @NonNull
  public final TextView difficultText;

  @NonNull
  public final TextView exerciseDateText;

  @NonNull
  public final TextView exerciseNameText;

  @NonNull
  public final TextView questionCountText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView typeText;

  private ItemExerciseRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomPanel, @NonNull RatingBar difficultBar,
      @NonNull TextView difficultText, @NonNull TextView exerciseDateText,
      @NonNull TextView exerciseNameText, @NonNull TextView questionCountText,
      @NonNull TextView rightText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.difficultBar = difficultBar;
    this.difficultText = difficultText;
    this.exerciseDateText = exerciseDateText;
    this.exerciseNameText = exerciseNameText;
    this.questionCountText = questionCountText;
    this.rightText = rightText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; attaching here would return the
    // parent rather than this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_exercise_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseRecordBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name so a missing view can be reported by it.
    String missingId;
    // The lookups follow the order of the constructor arguments, and the first missing ID stops
    // the search.
    missingId: {
      missingId = "bottomPanel";
      LinearLayout bottomPanel = rootView.findViewById(R.id.bottom_panel);
      if (bottomPanel == null) {
        break missingId;
      }

      missingId = "rbDifficult";
      // difficultBar must be a RatingBar or a subclass; a view of another type throws
      // ClassCastException instead of being reported as missing.
      RatingBar difficultBar = rootView.findViewById(R.id.rb_difficult);
      if (difficultBar == null) {
        break missingId;
      }

      missingId = "tvDifficult";
      TextView difficultText = rootView.findViewById(R.id.tv_difficult);
      if (difficultText == null) {
        break missingId;
      }

      missingId = "tvExerciseDate";
      TextView exerciseDateText = rootView.findViewById(R.id.tv_exercise_date);
      if (exerciseDateText == null) {
        break missingId;
      }

      missingId = "tvExerciseName";
      TextView exerciseNameText = rootView.findViewById(R.id.tv_exercise_name);
      if (exerciseNameText == null) {
        break missingId;
      }

      // The recorded name follows the ID tv_quenum, so a missing question-count view is reported
      // as tvQuenum, not questionCountText.
      missingId = "tvQuenum";
      TextView questionCountText = rootView.findViewById(R.id.tv_quenum);
      if (questionCountText == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView rightText = rootView.findViewById(R.id.tv_right);
      if (rightText == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView typeText = rootView.findViewById(R.id.tv_type);
      if (typeText == null) {
        break missingId;
      }

      // Every lookup has succeeded; only the cast of a root that is not a LinearLayout can still
      // fail here, with ClassCastException.
      return new ItemExerciseRecordBinding((LinearLayout) rootView, bottomPanel, difficultBar,
          difficultText, exerciseDateText, exerciseNameText, questionCountText, rightText,
          typeText);
    }
    // For example, a layout lacking rb_difficult yields "Missing required view with ID:
    // rbDifficult", and bottomPanel, already found, is discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
