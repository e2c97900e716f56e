/*
 * Binds the item_already_choose_category layout, a LinearLayout root, to typed references for an
 * empty-state text, a nested RecyclerView and a drag text. inflate builds the tree from the layout
 * and delegates to bind. bind resolves all three children before it constructs the instance, so a
 * returned binding never holds a null child.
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

public final class ItemAlreadyChooseCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadyChooseEmptyText;

  @NonNull
  public final RecyclerView alreadyChooseSubRecyclerView;

  @NonNull
  public final TextView dragText;

  private ItemAlreadyChooseCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyChooseEmptyText,
      @NonNull RecyclerView alreadyChooseSubRecyclerView, @NonNull TextView dragText) {
    this.rootView = rootView;
    this.alreadyChooseEmptyText = alreadyChooseEmptyText;
    this.alreadyChooseSubRecyclerView = alreadyChooseSubRecyclerView;
    this.dragText = dragText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlreadyChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlreadyChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, since attach is false here. When attachToParent
    // is true, the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_already_choose_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlreadyChooseCategoryBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records its field name before its lookup, so a break leaves missingId naming the
    // first view not found in field order. For example, it names dragText when only the first two
    // views exist.
    missingId: {
      missingId = "alreadyChooseEmptyText";
      TextView alreadyChooseEmptyText = rootView.findViewById(R.id.already_choose_empty_text);
      if (alreadyChooseEmptyText == null) {
        break missingId;
      }

      missingId = "alreadyChooseSubRecyclerView";
      RecyclerView alreadyChooseSubRecyclerView =
          rootView.findViewById(R.id.already_choose_sub_recycler_view);
      if (alreadyChooseSubRecyclerView == null) {
        break missingId;
      }

      missingId = "dragText";
      TextView dragText = rootView.findViewById(R.id.drag_text);
      if (dragText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other class throws ClassCastException.
      return new ItemAlreadyChooseCategoryBinding((LinearLayout) rootView, alreadyChooseEmptyText,
          alreadyChooseSubRecyclerView, dragText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
