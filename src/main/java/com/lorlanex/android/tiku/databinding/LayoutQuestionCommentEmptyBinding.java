/*
 * Wraps the empty-comment layout, whose root must be a ConstraintLayout, with typed references to
 * its publish text view and its MediumBoldTextView title. Both inflate overloads build the tree,
 * add it to a parent only on request, and pass the new root to bind. bind looks up the two ids in
 * order and throws a NullPointerException naming the first one missing.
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

public final class LayoutQuestionCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private LayoutQuestionCommentEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPublish, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays detached; the
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // without attaching. Attachment then happens once, below, and only when requested.
    View root = inflater.inflate(R.layout.layout_question_comment_empty, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionCommentEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so that a failed lookup can report it.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_publish;
      missingId = "tvPublish";
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout, not merely to contain one. Any
      // other root type ends in a ClassCastException after both lookups have passed.
      return new LayoutQuestionCommentEmptyBinding((ConstraintLayout) rootView, tvPublish, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
