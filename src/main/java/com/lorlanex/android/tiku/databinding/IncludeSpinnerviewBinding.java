/*
 * Holds the single tv_intent_exam text view of the include_spinnerview layout, under a
 * LinearLayout root. Inflating creates the layout and binds it, and binding throws a
 * NullPointerException naming tvIntentExam when that view is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class IncludeSpinnerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIntentExam;

  private IncludeSpinnerviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIntentExam) {
    this.rootView = rootView;
    this.tvIntentExam = tvIntentExam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSpinnerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSpinnerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView does the attaching, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_spinnerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSpinnerviewBinding bind(@NonNull View rootView) {
    // With one required child, a direct null check does the job of the labeled block used
    // elsewhere.
    TextView tvIntentExam = rootView.findViewById(R.id.tv_intent_exam);
    if (tvIntentExam == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvIntentExam"));
    }
    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new IncludeSpinnerviewBinding((LinearLayout) rootView, tvIntentExam);
  }
}
