/*
 * Binds the activity_mock_ranking layout, which exposes no child views, so the holder wraps only
 * the root ConstraintLayout. inflate builds the tree and passes it to bind, which checks the root
 * for null and casts it.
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

public final class ActivityMockRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMockRankingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching happens only through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mock_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockRankingBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard, and its message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here.
    return new ActivityMockRankingBinding((ConstraintLayout) rootView);
  }
}
