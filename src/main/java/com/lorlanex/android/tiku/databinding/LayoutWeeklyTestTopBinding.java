/*
 * Binds the weekly-test top layout, a ConstraintLayout root with two TextViews, to typed fields.
 * The inflate overloads create the tree and defer to bind, which finds both children by ID and
 * throws on the first one absent, so a returned binding always holds non-null views.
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

import com.lorlanex.android.tiku.R;

public final class LayoutWeeklyTestTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView timeText;

  private LayoutWeeklyTestTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeeklyTestTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeeklyTestTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the layout root, not the parent, comes back for bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_weekly_test_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeeklyTestTopBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; missingId names it.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv1;
      // The message uses the layout ID's name, so a missing first text reports "tv1", not the
      // field name firstText.
      missingId = "tv1";
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingId = "tvTime";
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new LayoutWeeklyTestTopBinding((ConstraintLayout) rootView, firstText, timeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
