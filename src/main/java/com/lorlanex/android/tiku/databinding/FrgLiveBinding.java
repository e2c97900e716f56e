/*
 * Wraps the frg_live layout, exposing its RelativeLayout root and a SwipeRefreshLayout found by
 * id. inflate builds the tree and bind resolves the child, throwing NullPointerException with the
 * name "refreshLayout" if it is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class FrgLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FrgLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so parent only supplies layout params; a true attachToParent
    // adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgLiveBinding bind(@NonNull View rootView) {
    // With a single view to find, bind checks it directly instead of using a labeled block; a view
    // of another class under this id makes the cast throw ClassCastException.
    SwipeRefreshLayout refreshLayout =
        (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
    if (refreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("refreshLayout"));
    }
    return new FrgLiveBinding((RelativeLayout) rootView, refreshLayout);
  }
}
