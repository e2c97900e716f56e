/*
 * Gives typed access to the item_day_exercise_comment layout: a ConstraintLayout root with a
 * publish text view and a title shown in a MediumBoldTextView. inflate creates the layout and
 * passes it to bind. bind resolves tv_publish and then tv_title, and it builds no holder if either
 * one is missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class ItemDayExerciseCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView publishText;

  @NonNull
  public final MediumBoldTextView titleText;

  private ItemDayExerciseCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView publishText, @NonNull MediumBoldTextView titleText) {
    this.rootView = rootView;
    this.publishText = publishText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayExerciseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayExerciseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_exercise_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayExerciseCommentBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "tvPublish";
      // The lookups run in a fixed order, so when both views are absent the error names tvPublish,
      // the first one checked.
      TextView publishText = rootView.findViewById(R.id.tv_publish);
      if (publishText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // findViewById returns whatever type the view really has; if tv_title is a plain TextView,
      // this assignment throws ClassCastException instead of the NullPointerException below.
      MediumBoldTextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      return new ItemDayExerciseCommentBinding((ConstraintLayout) rootView, publishText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
