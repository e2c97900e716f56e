/*
 * Gives typed access to the two child views of the fragment_goods_list layout, beneath a
 * FrameLayout root. inflate builds the tree and hands it to bind. bind finds both children by ID
 * or throws, naming the first one that is missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

public final class FragmentGoodsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  private FragmentGoodsListBinding(@NonNull FrameLayout root,
      @NonNull LoadingDataStatusView loadingStatusView,
      @NonNull PullLoadMoreRecyclerView recyclerView) {
    this.root = root;
    this.loadingStatusView = loadingStatusView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself, not the parent, reaches bind. Attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_goods_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is searched, together with its descendants, for loading_status_view first and then
   * recycler_view. If both are missing, only loadingStatusView is reported.
   */
  @NonNull
  public static FragmentGoodsListBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently being looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "loadingStatusView";
      LoadingDataStatusView loadingStatusView = rootView.findViewById(R.id.loading_status_view);
      if (loadingStatusView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      PullLoadMoreRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other type throws ClassCastException.
      return new FragmentGoodsListBinding((FrameLayout) rootView, loadingStatusView, recyclerView);
    }
    // Reached only through a break, so missingId always holds the name of a lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
