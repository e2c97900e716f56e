/*
 * Holds the single RecyclerView of the home_item_recommend_activity_group layout, under a
 * FrameLayout root. Inflating creates the layout and binds it, and binding fails with a
 * NullPointerException when the list view is absent.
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

import com.lorlanex.android.tiku.R;

public final class HomeItemRecommendActivityGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  private HomeItemRecommendActivityGroupBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added with addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.home_item_recommend_activity_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendActivityGroupBinding bind(@NonNull View rootView) {
    // With only one required child, a plain null check takes the place of the labeled block used
    // where several views are looked up.
    RecyclerView recycleView = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.recycleView);
    if (recycleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recycleView"));
    }
    // The root must be a FrameLayout or the cast throws ClassCastException.
    return new HomeItemRecommendActivityGroupBinding((FrameLayout) rootView, recycleView);
  }
}
