/*
 * Wraps the activity_material_package_list layout: a ConstraintLayout root plus three required
 * child views. The inflate overloads create the tree and pass its root to bind, which returns an
 * instance only when all three views are found. Otherwise it throws a NullPointerException naming
 * the first missing view.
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

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;

public final class ActivityMaterialPackageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMaterialPackageListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull RecyclerView recycleView,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.loadingStatusView = loadingStatusView;
    this.recycleView = recycleView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMaterialPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater return the layout's root rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_material_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialPackageListBinding bind(@NonNull View rootView) {
    int id;
    // Each check records the name of the missing view before leaving the block.
    String missingId;
    missingId: {
      // Looks up loading_status_view, a different id from the loadingStatusView used by the
      // package detail binding.
      id = R.id.loading_status_view;
      LoadingDataStatusView loadingStatusView = rootView.findViewById(id);
      if (loadingStatusView == null) {
        missingId = "loadingStatusView";
        break missingId;
      }

      // Read from another package's R class, unlike the other two ids.
      id = com.android.tiku.junduiwenzhi.R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        missingId = "recycleView";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a ConstraintLayout
      // fails here.
      return new ActivityMaterialPackageListBinding((ConstraintLayout) rootView, loadingStatusView,
          recycleView, titleBar);
    }
    // If both recycleView and titleBar are absent, only recycleView is named, because it is
    // checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
