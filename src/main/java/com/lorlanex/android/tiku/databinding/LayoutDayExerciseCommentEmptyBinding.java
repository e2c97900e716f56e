/*
 * Binds the empty-state layout for day-exercise comments: a ConstraintLayout Group, a background
 * image and three text views. Either inflate overload inflates the layout and passes the root to
 * bind. bind requires all five children and throws, naming the first one missing, before any
 * binding exists.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class LayoutDayExerciseCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * field can show or hide several views at once.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView publishText;

  @NonNull
  public final MediumBoldTextView titleText;

  private LayoutDayExerciseCommentEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group emptyGroup, @NonNull ImageView backgroundImage, @NonNull TextView emptyText,
      @NonNull TextView publishText, @NonNull MediumBoldTextView titleText) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.backgroundImage = backgroundImage;
    this.emptyText = emptyText;
    this.publishText = publishText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayExerciseCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout parameters from a container and remains
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayExerciseCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. The explicit addView attaches
    // on request and throws a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_day_exercise_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayExerciseCommentEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.group_empty;
      // The field names here (emptyGroup, backgroundImage, emptyText, publishText, titleText)
      // differ from the layout IDs. The error messages use names derived from the IDs, such as
      // "groupEmpty" and "ivBg".
      Group emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) {
        missingId = "groupEmpty";
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        missingId = "ivBg";
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        missingId = "tvEmpty";
        break missingId;
      }

      id = R.id.tv_publish;
      TextView publishText = rootView.findViewById(id);
      if (publishText == null) {
        missingId = "tvPublish";
        break missingId;
      }

      id = R.id.tv_title;
      // The generic lookup infers MediumBoldTextView from this assignment. A plain TextView with
      // this ID fails with a ClassCastException rather than the missing-view exception.
      MediumBoldTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        missingId = "tvTitle";
        break missingId;
      }

      return new LayoutDayExerciseCommentEmptyBinding((ConstraintLayout) rootView, emptyGroup,
          backgroundImage, emptyText, publishText, titleText);
    }
    // For example, if iv_bg is absent, group_empty passes, the second check breaks out, and the
    // message ends with "ivBg" rather than "backgroundImage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
