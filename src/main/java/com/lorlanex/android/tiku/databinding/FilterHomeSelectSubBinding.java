/*
 * Binds filter_home_select_sub, whose root is a ListView. bind makes one child lookup and keeps
 * both the root and the found list view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class FilterHomeSelectSubBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView lvHomeFilter;

  /**
   * rootView and lvHomeFilter can be the same object, because findViewById also matches the root
   * itself. A layout whose root ListView carries lv_home_filter satisfies bind.
   */
  private FilterHomeSelectSubBinding(@NonNull ListView rootView, @NonNull ListView lvHomeFilter) {
    this.rootView = rootView;
    this.lvHomeFilter = lvHomeFilter;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterHomeSelectSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterHomeSelectSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.filter_home_select_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterHomeSelectSubBinding bind(@NonNull View rootView) {
    // There is a single lookup, so the missing name is written inline instead of going through a
    // labeled block.
    ListView lvHomeFilter = rootView.findViewById(R.id.lv_home_filter);
    if (lvHomeFilter == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("lvHomeFilter"));
    }
    return new FilterHomeSelectSubBinding((ListView) rootView, lvHomeFilter);
  }
}
