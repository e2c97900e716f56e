/*
 * Wraps the rank list footer layout: a FrameLayout root holding one BrushListViewHeaderFooterView.
 * inflate loads the layout, optionally adds it to a parent, and calls bind. bind looks up that
 * single view and either builds the binding or throws a NullPointerException naming it.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.BrushListViewHeaderFooterView;

public final class BrushRankListFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrushListViewHeaderFooterView brushCommonHeaderViewFooterView;

  private BrushRankListFooterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull BrushListViewHeaderFooterView brushCommonHeaderViewFooterView) {
    this.rootView = rootView;
    this.brushCommonHeaderViewFooterView = brushCommonHeaderViewFooterView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushRankListFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created detached and without parent-derived layout params, so the caller
    // attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushRankListFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the addView below, so one inflate call serves both flag
    // values; a true flag with a null parent is not supported.
    View root = inflater.inflate(R.layout.brush_rank_list_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushRankListFooterLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "brushCommonHeaderViewFooterView";
      BrushListViewHeaderFooterView brushCommonHeaderViewFooterView = rootView.findViewById(R.id.brush_common_header_view_footer_view);
      if (brushCommonHeaderViewFooterView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; the lookup above can succeed and
      // still leave this cast to fail.
      return new BrushRankListFooterLayoutBinding((FrameLayout) rootView,
          brushCommonHeaderViewFooterView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
