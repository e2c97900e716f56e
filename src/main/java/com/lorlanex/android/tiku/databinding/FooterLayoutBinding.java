/*
 * Binds footer_layout, a LinearLayout root holding a RelativeLayout, a ProgressBar and a TextView.
 * inflate passes the inflated root to bind, which finds the three children by ID in order and
 * builds the binding. If any child is missing, bind throws instead. Callers then work through the
 * three public fields.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class FooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout loadMoreLayout;

  @NonNull
  public final ProgressBar loadMoreProgressBar;

  @NonNull
  public final TextView loadMoreText;

  private FooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout loadMoreLayout, @NonNull ProgressBar loadMoreProgressBar,
      @NonNull TextView loadMoreText) {
    this.rootView = rootView;
    this.loadMoreLayout = loadMoreLayout;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflated LinearLayout root is returned. Attaching happens in
    // the next step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the cast runs only after the three lookups succeed.
   */
  @NonNull
  public static FooterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records its binding name so the exception can report the missing view.
    String missingName;
    // A break jumps past the return to the throw. For example, if loadMoreProgressBar is absent,
    // loadMoreLayout has already been found, and the exception names loadMoreProgressBar.
    missingId: {
      missingName = "loadMoreLayout";
      RelativeLayout loadMoreLayout = rootView.findViewById(R.id.loadMoreLayout);
      if (loadMoreLayout == null) {
        break missingId;
      }

      missingName = "loadMoreProgressBar";
      ProgressBar loadMoreProgressBar = rootView.findViewById(R.id.loadMoreProgressBar);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      missingName = "loadMoreText";
      TextView loadMoreText = rootView.findViewById(R.id.loadMoreText);
      if (loadMoreText == null) {
        break missingId;
      }

      // Reached only when all three children were found, so no field is ever null.
      return new FooterLayoutBinding((LinearLayout) rootView, loadMoreLayout, loadMoreProgressBar,
          loadMoreText);
    }
    // The message carries the binding field name, which here matches the resource ID spelling.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
