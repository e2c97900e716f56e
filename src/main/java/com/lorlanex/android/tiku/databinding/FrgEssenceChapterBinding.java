/*
 * Wraps the frg_essence_chapter layout so callers get its LinearLayout root, the errorPage view
 * and the PullLoadMoreRecyclerView as final typed fields. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by id and either builds the binding or
 * throws, naming the first view it could not find.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class FrgEssenceChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final PullLoadMoreRecyclerView pullRecyclerView;

  private FrgEssenceChapterBinding(@NonNull LinearLayout rootView,
      @NonNull CryErrorPage errorPage, @NonNull PullLoadMoreRecyclerView pullRecyclerView) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.pullRecyclerView = pullRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgEssenceChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgEssenceChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the parent only supplies
    // layout params; attaching happens below, and bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.frg_essence_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgEssenceChapterBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "errorPage";
      // findViewById searches rootView and all its descendants; if the view under this id has
      // another class, the cast throws ClassCastException before the null check is reached.
      CryErrorPage errorPage = (CryErrorPage) rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "pullRecyclerView";
      PullLoadMoreRecyclerView pullRecyclerView =
          (PullLoadMoreRecyclerView) rootView.findViewById(R.id.pull_recycler_view);
      if (pullRecyclerView == null) {
        break missingId;
      }

      // The top-level view itself is cast to LinearLayout, so bind only succeeds on a tree whose
      // root is that type.
      return new FrgEssenceChapterBinding((LinearLayout) rootView, errorPage, pullRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
