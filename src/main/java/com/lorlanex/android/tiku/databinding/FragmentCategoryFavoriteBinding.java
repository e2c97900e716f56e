/*
 * Wraps the fragment_category_favorite layout in a binding with one final field per child. Its
 * FrameLayout root contains a container, a RecyclerView and a loading-status view. Either inflate
 * overload builds the tree and defers to bind, which finds the three children by ID in order. bind
 * constructs the binding only when all three are present; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;

public final class FragmentCategoryFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingDataStatusView statusView;

  private FragmentCategoryFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RecyclerView recyclerView,
      @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_favorite, parent, false);
    // attachToParent true with a null parent fails at this call, so callers passing true must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryFavoriteBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.fl_container;
      missingName = "flContainer";
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // The RecyclerView ID comes from com.android.tiku.junduiwenzhi.R. An error here names
      // "recycleView", while the field is recyclerView.
      id = com.android.tiku.junduiwenzhi.R.id.recycleView;
      missingName = "recycleView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_view;
      missingName = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new FragmentCategoryFavoriteBinding((FrameLayout) rootView, flContainer, recyclerView,
          statusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
