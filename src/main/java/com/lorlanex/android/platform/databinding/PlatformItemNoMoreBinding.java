/*
 * Binds the no-more item layout: a ConstraintLayout root, two plain Views found as line_start and
 * line_end, and a TextView for the tip. inflate creates R.layout.platform_item_no_more and passes
 * the root to bind. bind builds the holder only when all three children exist.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformItemNoMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineEnd;

  @NonNull
  public final View lineStart;

  @NonNull
  public final TextView tvNoMoreTips;

  private PlatformItemNoMoreBinding(@NonNull ConstraintLayout rootView, @NonNull View lineEnd,
      @NonNull View lineStart, @NonNull TextView tvNoMoreTips) {
    this.rootView = rootView;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.tvNoMoreTips = tvNoMoreTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformItemNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformItemNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; the addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.platform_item_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformItemNoMoreBinding bind(@NonNull View rootView) {
    String missingId;
    // The order is lineEnd, lineStart, then tvNoMoreTips. When several views are missing, only the
    // first in that order is named; for example, a layout lacking both lines reports lineEnd.
    missingId: {
      missingId = "lineEnd";
      View lineEnd = rootView.findViewById(R.id.line_end);
      if (lineEnd == null) {
        break missingId;
      }

      missingId = "lineStart";
      View lineStart = rootView.findViewById(R.id.line_start);
      if (lineStart == null) {
        break missingId;
      }

      missingId = "tvNoMoreTips";
      TextView tvNoMoreTips = rootView.findViewById(R.id.tv_no_more_tips);
      if (tvNoMoreTips == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order, with lineEnd before lineStart. The root
      // must be a ConstraintLayout, or the cast throws ClassCastException.
      return new PlatformItemNoMoreBinding((ConstraintLayout) rootView, lineEnd, lineStart,
          tvNoMoreTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
