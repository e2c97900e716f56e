/*
 * Wraps the select-item layout, a LinearLayout root whose one TextView is reached through
 * itemSecondCategoryNameView. inflate creates R.layout.platform_item_select_item_layout, may
 * attach it to a parent, and calls bind. bind resolves that one id or throws a
 * NullPointerException naming the field.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformItemSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSecondCategoryNameView;

  private PlatformItemSelectItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSecondCategoryNameView) {
    this.rootView = rootView;
    this.itemSecondCategoryNameView = itemSecondCategoryNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformItemSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformItemSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the addView below attaches instead, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.platform_item_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformItemSelectItemLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // There is a single lookup, so a missing item_second_category_name_view always produces the
    // message ending in itemSecondCategoryNameView.
    missingId: {
      missingId = "itemSecondCategoryNameView";
      TextView itemSecondCategoryNameView =
          rootView.findViewById(R.id.item_second_category_name_view);
      if (itemSecondCategoryNameView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PlatformItemSelectItemLayoutBinding((LinearLayout) rootView,
          itemSecondCategoryNameView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
