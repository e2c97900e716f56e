/*
 * Binds the fragment_day_exercise layout, a RelativeLayout root with a pull-to-refresh layout and
 * a loading-status view, into a binding with two final child fields. The inflate overloads build
 * the tree and hand its root to bind. bind requires both children and throws a
 * NullPointerException naming the first absent one. Its lookups, IDs and root type match
 * FragmentBasePageDataBinding; only the inflated layout differs.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.tiku.R;

public final class FragmentDayExerciseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  private FragmentDayExerciseBinding(@NonNull RelativeLayout rootView,
      @NonNull HqwxRefreshLayout refreshLayout, @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_exercise, parent, false);
    // attachToParent true with a null parent fails at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayExerciseBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // A missing refresh view is reported as "smartRefreshLayout", the ID-derived name, though
      // the field is refreshLayout.
      id = R.id.smart_refresh_layout;
      missingName = "smartRefreshLayout";
      HqwxRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      missingName = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; bind on any other root type fails with
      // ClassCastException even if both children exist.
      return new FragmentDayExerciseBinding((RelativeLayout) rootView, refreshLayout, statusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
