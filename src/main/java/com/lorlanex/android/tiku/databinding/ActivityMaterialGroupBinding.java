/*
 * Keeps typed references to six child views of the activity_material_group layout and to its
 * ConstraintLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each view by id in a fixed order and builds the instance only if every lookup
 * succeeds. Otherwise it throws a NullPointerException that names the first missing view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;

public final class ActivityMaterialGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, after all six views have been found.
   */
  private ActivityMaterialGroupBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appBar, @NonNull ImageView header, @NonNull LinearLayout headerLayout,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView recycleView,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.header = header;
    this.headerLayout = headerLayout;
    this.mainContent = mainContent;
    this.recycleView = recycleView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMaterialGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root, which
    // bind needs. The parent is still given so layout params can be computed from it.
    View root = inflater.inflate(R.layout.activity_material_group, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each check records the name of the missing view before leaving the block.
    String missingId;
    // The block is left only by the return on success or by a break after a failed lookup, so the
    // throw below runs only when a view is missing, and missingId is always set there.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        missingId = "appbar";
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        missingId = "header";
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        missingId = "headerLayout";
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        missingId = "mainContent";
        break missingId;
      }

      // Unlike the other lookups, this id is read from the R class of a different package.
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

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new ActivityMaterialGroupBinding((ConstraintLayout) rootView, appBar, header,
          headerLayout, mainContent, recycleView, titleBar);
    }
    // Lookups run in order, so if both header and titleBar are absent, the message is "Missing
    // required view with ID: header".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
