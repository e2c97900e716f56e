/*
 * Holds typed references to the three parts of the view_match_node_blue_indicator resource: a top
 * line, a middle image and a bottom line. Callers inflate through one of the overloads, which end
 * in bind, or pass an inflated root to bind directly. bind resolves each child by ID in
 * alphabetical field order. It stops at the first one not found and throws a NullPointerException
 * naming it.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewMatchNodeBlueIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View because only its ID is needed to resolve it, not any widget-specific
   * API.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView middleImg;

  @NonNull
  public final View topLine;

  private ViewMatchNodeBlueIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView middleImg, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.middleImg = middleImg;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchNodeBlueIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchNodeBlueIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below performs the attach,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_match_node_blue_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchNodeBlueIndicatorBinding bind(@NonNull View rootView) {
    String missingId;
    // Checks run bottomLine, middleImg, topLine. For example, if middleImg and topLine are both
    // missing, the exception names middleImg and topLine is never looked up.
    missingId: {
      View bottomLine = rootView.findViewById(R.id.bottom_line);
      if (bottomLine == null) {
        missingId = "bottomLine";
        break missingId;
      }

      ImageView middleImg = rootView.findViewById(R.id.middle_img);
      if (middleImg == null) {
        missingId = "middleImg";
        break missingId;
      }

      View topLine = rootView.findViewById(R.id.top_line);
      if (topLine == null) {
        missingId = "topLine";
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ViewMatchNodeBlueIndicatorBinding((RelativeLayout) rootView, bottomLine, middleImg,
          topLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
