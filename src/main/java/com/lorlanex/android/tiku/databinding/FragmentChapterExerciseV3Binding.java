/*
 * Binds the fragment_chapter_exercise_v3 layout to final fields. Its FrameLayout root holds a
 * container, a pull-to-refresh layout and a loading-status view. bind resolves the three children
 * by ID in order and builds the binding only if all exist; the inflate overloads just produce the
 * tree and call it. A missing child raises a NullPointerException naming the first one not found.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.tiku.R;

public final class FragmentChapterExerciseV3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  private FragmentChapterExerciseV3Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull HqwxRefreshLayout refreshLayout,
      @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterExerciseV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterExerciseV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the root is added to parent on the next
    // line, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_chapter_exercise_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterExerciseV3Binding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.fl_container;
      missingName = "flContainer";
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // Here the refresh view's ID is refresh_layout and the reported name matches the field,
      // unlike the smart_refresh_layout lookups in the day-exercise and base-page bindings.
      id = R.id.refresh_layout;
      missingName = "refreshLayout";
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

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentChapterExerciseV3Binding((FrameLayout) rootView, flContainer, refreshLayout,
          statusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
