/*
 * Binds R.layout.frg_report into typed references under a RelativeLayout root: a divider View, a
 * LoadingLayout, a ListView and a RelativeLayout. inflate builds the tree and passes it to bind.
 * bind checks each ID in turn and constructs the binding only when all four views are present;
 * otherwise it throws a NullPointerException naming the missing one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;

public final class FrgReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Typed as ListView, so callers work with ListView adapters and methods through this field.
   */
  @NonNull
  public final ListView recyclerView;

  /**
   * Found under R.id.root_view and separate from the private rootView field, which is the view
   * passed to bind. findViewById also tests the view it is called on, so if the root itself
   * carries root_view, both fields refer to the same object.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  private FrgReportBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull LoadingLayout loadingLayout, @NonNull ListView recyclerView,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only on request. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.frg_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgReportBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "loadingLayout";
      LoadingLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      ListView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The name reported here is "rootView", the name derived from the ID, not the field name
      // rootContainer.
      missingId = "rootView";
      RelativeLayout rootContainer = rootView.findViewById(R.id.root_view);
      if (rootContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, independent of the rootContainer
      // lookup.
      return new FrgReportBinding((RelativeLayout) rootView, divider, loadingLayout, recyclerView,
          rootContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
