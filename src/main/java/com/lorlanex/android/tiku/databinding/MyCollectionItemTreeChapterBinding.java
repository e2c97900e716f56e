/*
 * Inflates a ConstraintLayout-rooted row and collects its divider, image, count text,
 * ExerciseTextView and title text into public final fields. Both inflate overloads build the view
 * tree and then hand it to bind. bind is the only place the fields are filled, and it also accepts
 * an already inflated view. Lookups run in a fixed order, and the first view that is not found
 * stops binding with a NullPointerException that carries its name.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;

public final class MyCollectionItemTreeChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ExerciseTextView exerciseText;

  @NonNull
  public final TextView titleText;

  private MyCollectionItemTreeChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView middleImage, @NonNull TextView countText,
      @NonNull ExerciseTextView exerciseText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.middleImage = middleImage;
    this.countText = countText;
    this.exerciseText = exerciseText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionItemTreeChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent container; use the
    // three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionItemTreeChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is
    // always done separately below.
    View root = inflater.inflate(R.layout.my_collection_item_tree_chapter, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionItemTreeChapterBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is not found
    String missingId;
    // Each step stores a name before its lookup, so a break leaves missingId holding the first
    // view not found. For example, if tv_count is absent the message ends in "tvCount" and the two
    // later lookups never run.
    missingId: {
      missingId = "bottomDivider";
      View bottomDivider = rootView.findViewById(R.id.bottom_divider);
      if (bottomDivider == null) {
        break missingId;
      }

      missingId = "middleImg";
      ImageView middleImage = rootView.findViewById(R.id.middle_img);
      if (middleImage == null) {
        break missingId;
      }

      missingId = "tvCount";
      TextView countText = rootView.findViewById(R.id.tv_count);
      if (countText == null) {
        break missingId;
      }

      missingId = "tvExercise";
      ExerciseTextView exerciseText = rootView.findViewById(R.id.tv_exercise);
      if (exerciseText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MyCollectionItemTreeChapterBinding((ConstraintLayout) rootView, bottomDivider,
          middleImage, countText, exerciseText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
