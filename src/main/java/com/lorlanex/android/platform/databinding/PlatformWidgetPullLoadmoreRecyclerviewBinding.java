/*
 * Binds a FrameLayout-rooted layout holding a RecyclerView and a nested footer binding. inflate
 * builds the tree and passes it to bind. bind finds the footer view, wraps it by passing it to the
 * footer binding's own bind, then finds the RecyclerView. The footer is exposed as a binding
 * object rather than a raw view.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

/**
 * A view binding for {@link com.lorlanex.android.platform.R.layout#platform_widget_pull_loadmore_recyclerview}
 */
public final class PlatformWidgetPullLoadmoreRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding object, not a View. It is built from the view found under R.id.footerView.
   */
  @NonNull
  public final PlatformIncludeFooterLayoutBinding footer;

  /**
   * Resolved from R.id.inner_recycler_view. An error for it names innerRecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private PlatformWidgetPullLoadmoreRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull PlatformIncludeFooterLayoutBinding footer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.footer = footer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformWidgetPullLoadmoreRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so it is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformWidgetPullLoadmoreRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root is returned. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.platform_widget_pull_loadmore_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformWidgetPullLoadmoreRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is set before each check, so the message names the first absent view: footerView
    // first, then innerRecyclerView.
    missingId: {
      id = R.id.footerView;
      missingId = "footerView";
      View footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }
      // The found view is handed to the nested binding, which resolves its own children from it.
      // This happens before inner_recycler_view is checked.
      PlatformIncludeFooterLayoutBinding footer = PlatformIncludeFooterLayoutBinding.bind(footerView);

      id = R.id.inner_recycler_view;
      missingId = "innerRecyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException.
      return new PlatformWidgetPullLoadmoreRecyclerviewBinding((FrameLayout) rootView, footer,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
