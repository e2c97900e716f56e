/*
 * Gives typed access to the home_item_feature_group layout, a ConstraintLayout root holding a
 * RecyclerView and a RecyclerViewHorizontalIndicator. inflate builds the tree and calls bind,
 * which resolves both children by id and returns an instance. If a child is missing, bind instead
 * throws a NullPointerException naming the first one not found.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.widgets.RecyclerViewHorizontalIndicator;

public final class HomeItemFeatureGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Spelled recycleView, matching the recycleView id and the name bind reports when the view is
   * missing.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerViewHorizontalIndicator recyclerViewIndicator;

  private HomeItemFeatureGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleView,
      @NonNull RecyclerViewHorizontalIndicator recyclerViewIndicator) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.recyclerViewIndicator = recyclerViewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFeatureGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFeatureGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it is attached separately below and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_feature_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFeatureGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "recycleView";
      // This id comes from a different R class than the imported one, so the lookup finds the list
      // only if that constant equals the id the inflated layout gives it.
      RecyclerView recycleView = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.recycleView);
      if (recycleView == null) {
        break missingId;
      }

      missingId = "recyclerViewIndicator";
      RecyclerViewHorizontalIndicator recyclerViewIndicator = rootView.findViewById(R.id.recycler_view_indicator);
      if (recyclerViewIndicator == null) {
        break missingId;
      }

      return new HomeItemFeatureGroupBinding((ConstraintLayout) rootView, recycleView,
          recyclerViewIndicator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
