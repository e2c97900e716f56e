/*
 * Binds the chapter exercise reset layout's two ImageViews under a FrameLayout root. inflate loads
 * the layout, optionally attaches it, and calls bind. bind checks iv_rank before iv_reset and
 * throws, naming the first absent one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class BtnChapterExerciseResetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivReset;

  private BtnChapterExerciseResetBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRank,
      @NonNull ImageView ivReset) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.ivReset = ivReset;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnChapterExerciseResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view without parent-derived layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnChapterExerciseResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching resolves layout params; the addView below attaches, so
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.btn_chapter_exercise_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnChapterExerciseResetBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // If both IDs are absent, only "ivRank" is reported, because the first failed lookup breaks
    // out before ivReset is tried.
    missingId: {
      missingId = "ivRank";
      ImageView ivRank = rootView.findViewById(R.id.iv_rank);
      if (ivRank == null) {
        break missingId;
      }

      missingId = "ivReset";
      ImageView ivReset = rootView.findViewById(R.id.iv_reset);
      if (ivReset == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or it throws ClassCastException.
      return new BtnChapterExerciseResetBinding((FrameLayout) rootView, ivRank, ivReset);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
