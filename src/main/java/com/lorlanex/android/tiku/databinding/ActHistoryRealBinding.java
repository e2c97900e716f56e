/*
 * Binds the act_history_real layout, whose root must be a LinearLayout, into one object with typed
 * references to an error page, a pull-to-refresh list and the back bar inside the title view.
 * Either inflate overload builds the view tree and hands it to bind. bind looks up each view by ID
 * and stops at the first one it cannot find, naming it in the exception. Callers then reach the
 * views through the final fields and getRoot.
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

public final class ActHistoryRealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final PullLoadMoreRecyclerView pullRecyclerView;

  @NonNull
  public final ViewBackBarBinding titleBinding;

  private ActHistoryRealBinding(@NonNull LinearLayout rootView, @NonNull CryErrorPage errorPage,
      @NonNull PullLoadMoreRecyclerView pullRecyclerView, @NonNull ViewBackBarBinding titleBinding) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.pullRecyclerView = pullRecyclerView;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHistoryRealBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHistoryRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the inflater would otherwise return the
    // parent instead of this layout's root. The parent is still passed so the root's layout params
    // can be built from it, and the view is added by hand below.
    View root = inflater.inflate(R.layout.act_history_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHistoryRealBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId before it runs, so a break out of this labeled block carries the
    // name of the view that was not found to the throw. Reaching the return means every lookup
    // succeeded.
    missingId: {
      missingId = "errorPage";
      CryErrorPage errorPage = rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "pullRecyclerView";
      PullLoadMoreRecyclerView pullRecyclerView = rootView.findViewById(R.id.pull_recycler_view);
      if (pullRecyclerView == null) {
        break missingId;
      }

      missingId = "titleView";
      View titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }
      // title_view is wrapped in its own binding, so its children are reached through titleBinding
      // rather than through fields here. If title_view is missing, the exception reports
      // titleView.
      ViewBackBarBinding titleBinding = ViewBackBarBinding.bind(titleView);

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActHistoryRealBinding((LinearLayout) rootView, errorPage, pullRecyclerView,
          titleBinding);
    }
    // Reached only through a break. For example, if pull_recycler_view is absent, the message ends
    // in pullRecyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
