/*
 * Binds the layout_bottom_analysis layout, exposing its two analysis text views. Callers either
 * inflate, which builds the tree and then binds it, or bind an existing root. Bind throws as soon
 * as a required view is absent, reporting its field name.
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

public final class LayoutBottomAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAllAnalysis;

  @NonNull
  public final TextView tvWrongAnalysis;

  private LayoutBottomAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAllAnalysis, @NonNull TextView tvWrongAnalysis) {
    this.rootView = rootView;
    this.tvAllAnalysis = tvAllAnalysis;
    this.tvWrongAnalysis = tvWrongAnalysis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, but attachment is left to the check below. That
    // check requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomAnalysisBinding bind(@NonNull View rootView) {
    String missingId;
    // Setting missingId ahead of each lookup means a break always reports the view that was just
    // searched for. For example, a layout lacking tv_wrong_analysis yields "tvWrongAnalysis".
    missingId: {
      missingId = "tvAllAnalysis";
      TextView tvAllAnalysis = rootView.findViewById(R.id.tv_all_analysis);
      if (tvAllAnalysis == null) {
        break missingId;
      }

      missingId = "tvWrongAnalysis";
      TextView tvWrongAnalysis = rootView.findViewById(R.id.tv_wrong_analysis);
      if (tvWrongAnalysis == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new LayoutBottomAnalysisBinding((ConstraintLayout) rootView, tvAllAnalysis,
          tvWrongAnalysis);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
