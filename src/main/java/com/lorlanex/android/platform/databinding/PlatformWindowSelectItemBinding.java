/*
 * Exposes the close icon, divider and recycler list of the select-item window layout through typed
 * fields. Construction always goes through bind: the inflate overloads inflate detached, add the
 * root to the parent only when asked, and pass it on. bind resolves the three views in declaration
 * order and records the current field name before each lookup. On the first failure it leaves the
 * labeled block to throw with that name.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformWindowSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectSecondCategoryCloseView;

  /**
   * Held as a plain View, so only View-level operations are available on the divider without a
   * cast.
   */
  @NonNull
  public final View selectSecondCategoryDivideView;

  @NonNull
  public final RecyclerView selectSecondCategoryRecyclerView;

  private PlatformWindowSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectSecondCategoryCloseView,
      @NonNull View selectSecondCategoryDivideView,
      @NonNull RecyclerView selectSecondCategoryRecyclerView) {
    this.rootView = rootView;
    this.selectSecondCategoryCloseView = selectSecondCategoryCloseView;
    this.selectSecondCategoryDivideView = selectSecondCategoryDivideView;
    this.selectSecondCategoryRecyclerView = selectSecondCategoryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformWindowSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformWindowSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.platform_window_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformWindowSelectItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // missingId is set before each lookup so the break reports the view just tried; for example,
      // if the divider is missing, the throw reads selectSecondCategoryDivideView.
      missingId = "selectSecondCategoryCloseView";
      ImageView selectSecondCategoryCloseView =
          rootView.findViewById(R.id.select_second_category_close_view);
      if (selectSecondCategoryCloseView == null) {
        break missingId;
      }

      missingId = "selectSecondCategoryDivideView";
      View selectSecondCategoryDivideView =
          rootView.findViewById(R.id.select_second_category_divide_view);
      if (selectSecondCategoryDivideView == null) {
        break missingId;
      }

      missingId = "selectSecondCategoryRecyclerView";
      RecyclerView selectSecondCategoryRecyclerView =
          rootView.findViewById(R.id.select_second_category_recycler_view);
      if (selectSecondCategoryRecyclerView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; any root other than a ConstraintLayout
      // throws ClassCastException here.
      return new PlatformWindowSelectItemBinding((ConstraintLayout) rootView,
          selectSecondCategoryCloseView, selectSecondCategoryDivideView,
          selectSecondCategoryRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
