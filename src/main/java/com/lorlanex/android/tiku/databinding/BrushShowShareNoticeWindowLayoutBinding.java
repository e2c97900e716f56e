/*
 * Exposes the share-notice window layout's one TextView alongside its LinearLayout root. Both
 * inflate overloads funnel into bind, which finds the view by ID and casts the root. It throws a
 * NullPointerException naming brushRankShowShareView when that view is missing.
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

public final class BrushShowShareNoticeWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brushRankShowShareView;

  private BrushShowShareNoticeWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brushRankShowShareView) {
    this.rootView = rootView;
    this.brushRankShowShareView = brushRankShowShareView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushShowShareNoticeWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushShowShareNoticeWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the addView below attaches only when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.brush_show_share_notice_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushShowShareNoticeWindowLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is set before each lookup, so the throw after the block reports the view whose
    // lookup just failed.
    missingId: {
      missingId = "brushRankShowShareView";
      TextView brushRankShowShareView = rootView.findViewById(R.id.brush_rank_show_share_view);
      if (brushRankShowShareView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new BrushShowShareNoticeWindowLayoutBinding((LinearLayout) rootView,
          brushRankShowShareView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
