/*
 * Binds the views of layout_exercise_info after they are inflated straight into a caller-supplied
 * parent, so the binding's root is that parent rather than a view of its own. There is no overload
 * that inflates without a parent; the parent must exist before binding.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutExerciseInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView titleText;

  private LayoutExerciseInfoBinding(@NonNull View rootView, @NonNull TextView numText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.numText = numText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because the @NonNull annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches
    // parent itself for the two IDs.
    inflater.inflate(R.layout.layout_exercise_info, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutExerciseInfoBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "tvExerciseInfoNum";
      TextView numText = rootView.findViewById(R.id.tv_exercise_info_num);
      if (numText == null) {
        break missingId;
      }

      missingId = "tvExerciseInfoTitle";
      TextView titleText = rootView.findViewById(R.id.tv_exercise_info_title);
      if (titleText == null) {
        break missingId;
      }

      // No cast here: the root stays a plain View, matching the return type of getRoot.
      return new LayoutExerciseInfoBinding(rootView, numText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
