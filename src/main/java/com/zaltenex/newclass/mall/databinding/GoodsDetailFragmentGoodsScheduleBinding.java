/*
 * Binds the goods schedule fragment layout and exposes its loading-status view, tab strip, pager
 * and tab container as typed fields. Both inflate overloads end in bind, and bind can also take a
 * root inflated elsewhere. bind resolves the children in a fixed order and builds the binding only
 * when all of them are found; otherwise it throws, naming the first one that is absent.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class GoodsDetailFragmentGoodsScheduleBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the root it is given to
   * RelativeLayout, so any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout viewTab;

  private GoodsDetailFragmentGoodsScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView statusView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull RelativeLayout viewTab) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailFragmentGoodsScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailFragmentGoodsScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // happens in the next step instead, and that step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.goods_detail_fragment_goods_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailFragmentGoodsScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // Any failed lookup breaks out of this block to the throw. If both tab_layout and view_pager
    // are absent, the search stops at tab_layout and the message ends in tabLayout.
    missingId: {
      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      missingId = "viewTab";
      RelativeLayout viewTab = rootView.findViewById(R.id.view_tab);
      if (viewTab == null) {
        break missingId;
      }

      return new GoodsDetailFragmentGoodsScheduleBinding((RelativeLayout) rootView, statusView,
          tabLayout, viewPager, viewTab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
