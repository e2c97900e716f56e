/*
 * Inflates a LinearLayout-rooted view holding a ViewPager and a TabLayout and exposes both as
 * fields. inflate builds and optionally attaches the tree, then calls bind. bind resolves the
 * pager first and the tab layout second, and the first one missing ends binding with a
 * NullPointerException naming it.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.R;

public final class ReportLayoutChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  private ReportLayoutChartBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportLayoutChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportLayoutChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from this package's R class; the parent is used only for layout params,
    // never attached by the inflater.
    View root = inflater.inflate(R.layout.report_layout_chart, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportLayoutChartBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is not found
    String missingId;
    missingId: {
      missingId = "pager";
      // This id is read from another package's R class while tab_layout comes from this package's,
      // so the pager must carry the id defined in that other class or binding stops here with
      // "pager".
      ViewPager viewPager = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.pager);
      if (viewPager == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ReportLayoutChartBinding((LinearLayout) rootView, viewPager, tabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
