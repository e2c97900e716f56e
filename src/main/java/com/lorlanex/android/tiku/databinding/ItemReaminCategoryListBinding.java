/*
 * Holds typed references into one inflated R.layout.item_reamin_category_list view: a RecyclerView
 * and two TextViews under a LinearLayout root. inflate creates the view and calls bind. bind
 * resolves each id and either builds the holder with all three views or throws naming the first
 * absent one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemReaminCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView remainCategoryListSubRecyclerView;

  @NonNull
  public final TextView remainCategoryListTitleView;

  @NonNull
  public final TextView title;

  private ItemReaminCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView remainCategoryListSubRecyclerView,
      @NonNull TextView remainCategoryListTitleView, @NonNull TextView title) {
    this.rootView = rootView;
    this.remainCategoryListSubRecyclerView = remainCategoryListSubRecyclerView;
    this.remainCategoryListTitleView = remainCategoryListTitleView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaminCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true, the root is added to parent
   * afterwards, which needs parent to be non-null.
   */
  @NonNull
  public static ItemReaminCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reamin_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaminCategoryListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the error message.
    String missingId;
    // Lookups run in the order listed, and the first null one ends the block, leaving missingId as
    // that view's name. For example, if only title is absent, the message reads Missing required
    // view with ID: title.
    missing: {
      missingId = "remainCategoryListSubRecyclerView";
      RecyclerView remainCategoryListSubRecyclerView =
          (RecyclerView) rootView.findViewById(R.id.remain_category_list_sub_recycler_view);
      if (remainCategoryListSubRecyclerView == null) {
        break missing;
      }

      missingId = "remainCategoryListTitleView";
      TextView remainCategoryListTitleView =
          (TextView) rootView.findViewById(R.id.remain_category_list_title_view);
      if (remainCategoryListTitleView == null) {
        break missing;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missing;
      }

      // Casting the root to LinearLayout comes last, so a root of another type throws
      // ClassCastException only once all three views were found.
      return new ItemReaminCategoryListBinding((LinearLayout) rootView,
          remainCategoryListSubRecyclerView, remainCategoryListTitleView, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
