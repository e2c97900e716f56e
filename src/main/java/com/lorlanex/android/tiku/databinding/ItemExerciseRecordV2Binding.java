/*
 * Binds the views of the item_exercise_record_v2 layout, a ConstraintLayout root with eight
 * required descendants, to final fields so callers read them without their own lookups. Both
 * inflate overloads end in bind. bind resolves each view by resource ID in a fixed order and
 * either builds the binding or throws. The private constructor is reached only through bind, so
 * every field of a returned instance is non-null.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class ItemExerciseRecordV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is ConstraintLayout because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group has no children of its own; it references views elsewhere in the
   * layout, so a visibility change on it applies to all of them together.
   */
  @NonNull
  public final Group recordInfoGroup;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView exerciseDateText;

  @NonNull
  public final MediumBoldTextView exerciseNameText;

  @NonNull
  public final TextView line2Text;

  @NonNull
  public final TextView quenumText;

  @NonNull
  public final TextView rightText;

  private ItemExerciseRecordV2Binding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Group recordInfoGroup, @NonNull ConstraintLayout linearLayout2,
      @NonNull TextView exerciseDateText, @NonNull MediumBoldTextView exerciseNameText,
      @NonNull TextView line2Text, @NonNull TextView quenumText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.divider = divider;
    this.recordInfoGroup = recordInfoGroup;
    this.linearLayout2 = linearLayout2;
    this.exerciseDateText = exerciseDateText;
    this.exerciseNameText = exerciseNameText;
    this.line2Text = line2Text;
    this.quenumText = quenumText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseRecordV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseRecordV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false lets the inflater build the root's layout
    // params from the parent's type, while the returned view stays the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_exercise_record_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseRecordV2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its binding name.
    int id;
    String missingId;
    // Example: if tv_quenum is absent, the lookups from divider through tv_line2 pass, tv_right is
    // never searched, and the message reads "Missing required view with ID: tvQuenum", the
    // camelCase binding name rather than the resource name.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      id = R.id.g_record_info;
      Group recordInfoGroup = rootView.findViewById(id);
      if (recordInfoGroup == null) {
        missingId = "gRecordInfo";
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        missingId = "linearLayout2";
        break missingId;
      }

      id = R.id.tv_exercise_date;
      TextView exerciseDateText = rootView.findViewById(id);
      if (exerciseDateText == null) {
        missingId = "tvExerciseDate";
        break missingId;
      }

      id = R.id.tv_exercise_name;
      MediumBoldTextView exerciseNameText = rootView.findViewById(id);
      if (exerciseNameText == null) {
        missingId = "tvExerciseName";
        break missingId;
      }

      id = R.id.tv_line2;
      TextView line2Text = rootView.findViewById(id);
      if (line2Text == null) {
        missingId = "tvLine2";
        break missingId;
      }

      id = R.id.tv_quenum;
      TextView quenumText = rootView.findViewById(id);
      if (quenumText == null) {
        missingId = "tvQuenum";
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        missingId = "tvRight";
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // eight lookups succeed. Six arguments are TextViews, so two swapped arguments would still
      // compile and the wrong fields would be set.
      return new ItemExerciseRecordV2Binding((ConstraintLayout) rootView, divider, recordInfoGroup,
          linearLayout2, exerciseDateText, exerciseNameText, line2Text, quenumText, rightText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
