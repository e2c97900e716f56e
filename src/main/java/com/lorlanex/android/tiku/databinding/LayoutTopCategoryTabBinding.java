/*
 * Wraps layout_top_category_tab: a LinearLayout root, a RelativeLayout iconAddCategory, a
 * TabLayout from the platform widgets package and a LinearLayout tabView. Both inflate overloads
 * inflate the layout detached, optionally add the root to parent, and pass it to bind. bind finds
 * the three children in a fixed order, returning a binding only when all exist and otherwise
 * throwing with the name of the first one absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.R;

public final class LayoutTopCategoryTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout iconAddCategory;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabView;

  private LayoutTopCategoryTabBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout iconAddCategory, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tabView) {
    this.rootView = rootView;
    this.iconAddCategory = iconAddCategory;
    this.tabLayout = tabLayout;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps root as the layout's own top view for bind; the parent, if any,
    // only lends layout params, and attaching with a null parent would throw in addView.
    View root = inflater.inflate(R.layout.layout_top_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopCategoryTabBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that could not be found.
    String missingId;
    // The order is iconAddCategory, tabLayout, tabView; if tabLayout and tabView are both absent,
    // the message names tabLayout.
    missingId: {
      missingId = "iconAddCategory";
      RelativeLayout iconAddCategory =
          (RelativeLayout) rootView.findViewById(R.id.icon_add_category);
      if (iconAddCategory == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tabView";
      LinearLayout tabView = (LinearLayout) rootView.findViewById(R.id.tab_view);
      if (tabView == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only once all three children are found.
      return new LayoutTopCategoryTabBinding((LinearLayout) rootView, iconAddCategory, tabLayout,
          tabView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
