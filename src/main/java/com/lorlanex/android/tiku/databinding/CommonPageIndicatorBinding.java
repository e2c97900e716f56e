/*
 * Binds common_page_indicator by inflating it straight into a parent supplied by the caller, then
 * finding the current and total TextViews under that parent. Unlike the other bindings here, it
 * has no inflate without a parent, and the root it keeps is the parent itself.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class CommonPageIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvTotal;

  private CommonPageIndicatorBinding(@NonNull View rootView, @NonNull TextView tvCurrent,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvCurrent = tvCurrent;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate adds the layout's views to parent at once, and bind then searches
   * parent, so getRoot returns parent rather than a view of the layout's own.
   */
  @NonNull
  public static CommonPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this explicit check makes a null parent fail with a
    // clear message before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.common_page_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonPageIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "tvCurrent";
      TextView tvCurrent = (TextView) rootView.findViewById(R.id.tv_current);
      if (tvCurrent == null) {
        break missingId;
      }

      missingId = "tvTotal";
      // If parent already holds another view with ID tv_total, the lookup may return that one
      // instead of the newly inflated view.
      TextView tvTotal = (TextView) rootView.findViewById(R.id.tv_total);
      if (tvTotal == null) {
        break missingId;
      }

      return new CommonPageIndicatorBinding(rootView, tvCurrent, tvTotal);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
