/*
 * Binds a layout that is inflated straight into a caller-supplied parent, exposing its two
 * CheckedTextViews, tvNo and tvYes. Unlike the other bindings there is no detached form: inflate
 * adds the layout's views to parent and then binds parent itself, so getRoot returns that parent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutSolutionUnderstandBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckedTextView tvNo;

  @NonNull
  public final CheckedTextView tvYes;

  private LayoutSolutionUnderstandBinding(@NonNull View rootView, @NonNull CheckedTextView tvNo,
      @NonNull CheckedTextView tvYes) {
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSolutionUnderstandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the given non-null parent, so the layout's views become
    // children of parent here.
    inflater.inflate(R.layout.layout_solution_understand, parent);
    // Binding parent rather than a freshly inflated view is why the root field is typed as plain
    // View and is never cast.
    return bind(parent);
  }

  @NonNull
  public static LayoutSolutionUnderstandBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that could not be found.
    String missingId;
    missingId: {
      missingId = "tvNo";
      CheckedTextView tvNo = (CheckedTextView) rootView.findViewById(R.id.tv_no);
      if (tvNo == null) {
        break missingId;
      }

      missingId = "tvYes";
      CheckedTextView tvYes = (CheckedTextView) rootView.findViewById(R.id.tv_yes);
      if (tvYes == null) {
        break missingId;
      }

      return new LayoutSolutionUnderstandBinding(rootView, tvNo, tvYes);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
