/*
 * Binds the activity_data_migration layout, whose root is a ConstraintLayout, holding a guideline,
 * an image view and a progress text view as final fields. inflate creates the tree and passes it
 * to bind, which finds the three views in order and throws on the first one missing.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ActivityDataMigrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views in the ConstraintLayout and draws nothing, yet it is
   * required like the others, so if it is missing bind fails.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final TextView tvProgress;

  private ActivityDataMigrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView ivAnimation, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivAnimation = ivAnimation;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only shapes the layout parameters; attaching
    // happens once below.
    View root = inflater.inflate(R.layout.activity_data_migration, parent, false);
    // A true attachToParent requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataMigrationBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "guideLine";
      Guideline guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "ivAnimation";
      ImageView ivAnimation = rootView.findViewById(R.id.iv_animation);
      if (ivAnimation == null) {
        break missingId;
      }

      missingId = "tvProgress";
      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityDataMigrationBinding((ConstraintLayout) rootView, guideLine, ivAnimation,
          tvProgress);
    }
    // Example: if iv_animation is absent, guide_line passes, missingId holds "ivAnimation", and
    // tv_progress is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
