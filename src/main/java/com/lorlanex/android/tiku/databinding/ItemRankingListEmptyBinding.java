/*
 * Wraps the item_ranking_list_empty layout, whose ConstraintLayout root is the only view it keeps.
 * The inflate overloads inflate the layout and pass the root to bind. Because bind has no child
 * lookups, its only checks are the explicit null test and the cast.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemRankingListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemRankingListEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_ranking_list_empty, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingListEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would otherwise pass the cast unchanged and produce a
    // binding whose getRoot returns null, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a ConstraintLayout throws a ClassCastException.
    return new ItemRankingListEmptyBinding((ConstraintLayout) rootView);
  }
}
