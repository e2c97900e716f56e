/*
 * Binds an inflated dialog layout with a FrameLayout root, a background ImageView, a close
 * ImageView and three TextViews. Both inflate overloads lead to bind, which finds the five
 * children by ID in declaration order. The binding is built only if all five are present, and bind
 * throws on the first absent one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class DialogDayExerciseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names differ from the layout IDs, for example bgImage is found under iv_bg, so error
   * messages use the ID form ivBg, not the field name.
   */
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final TextView tipsTextView;

  private DialogDayExerciseBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView closeImage, @NonNull TextView firstTextView,
      @NonNull TextView bottomTextView, @NonNull TextView tipsTextView) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.closeImage = closeImage;
    this.firstTextView = firstTextView;
    this.bottomTextView = bottomTextView;
    this.tipsTextView = tipsTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDayExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDayExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; with attachToParent true the root is added
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_day_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDayExerciseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      ImageView bgImage = rootView.findViewById(R.id.iv_bg);
      if (bgImage == null) {
        missingId = "ivBg";
        break missingId;
      }
      ImageView closeImage = rootView.findViewById(R.id.iv_close);
      if (closeImage == null) {
        missingId = "ivClose";
        break missingId;
      }
      // A missing tv1 gives a message ending in tv1, since its camelCase form equals the ID.
      TextView firstTextView = rootView.findViewById(R.id.tv1);
      if (firstTextView == null) {
        missingId = "tv1";
        break missingId;
      }
      TextView bottomTextView = rootView.findViewById(R.id.tv_bottom);
      if (bottomTextView == null) {
        missingId = "tvBottom";
        break missingId;
      }
      TextView tipsTextView = rootView.findViewById(R.id.tv_tips);
      if (tipsTextView == null) {
        missingId = "tvTips";
        break missingId;
      }
      // The FrameLayout cast happens only after all five lookups, so a wrong root type raises
      // ClassCastException instead of the missing-ID error.
      return new DialogDayExerciseBinding((FrameLayout) rootView, bgImage, closeImage,
          firstTextView, bottomTextView, tipsTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
