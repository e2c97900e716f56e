/*
 * Gives typed access to the second share popup layout: a background image, top and bottom
 * containers, a recycler list, a scroll view, the header content container and a cancel label.
 * inflate creates the layout detached, optionally adds it to the parent, and passes the root to
 * bind. bind resolves the seven required views in field order. It builds the holder only when
 * every lookup succeeds and otherwise throws for the first one missing.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformWindowSharePopV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as LinearLayout, while PlatformWindowSharePopBinding types a view with the same ID as
   * FrameLayout; each binding must be paired with its own layout, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout shareHeaderContentLayout;

  @NonNull
  public final TextView tvCancel;

  private PlatformWindowSharePopV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBg, @NonNull LinearLayout layoutBottom,
      @NonNull FrameLayout layoutTop, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout shareHeaderContentLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shareHeaderContentLayout = shareHeaderContentLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformWindowSharePopV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformWindowSharePopV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root of this layout, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.platform_window_share_pop_v2, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformWindowSharePopV2Binding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "layoutBottom";
      LinearLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        break missingId;
      }

      missingId = "layoutTop";
      FrameLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "scrollView";
      // This lookup uses the ID scrollView rather than an underscore-style ID; the field name and
      // the reported name are both scrollView.
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "shareHeaderContentLayout";
      LinearLayout shareHeaderContentLayout = rootView.findViewById(R.id.share_header_content_layout);
      if (shareHeaderContentLayout == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a RelativeLayout for the
      // cast.
      return new PlatformWindowSharePopV2Binding((RelativeLayout) rootView, ivBg, layoutBottom,
          layoutTop, recyclerView, scrollView, shareHeaderContentLayout, tvCancel);
    }
    // For instance, a layout lacking tv_cancel passes the first six lookups and then fails with a
    // message ending in tvCancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
