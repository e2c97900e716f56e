/*
 * Wraps the views of the refresh-and-load-more list layout so callers reach them through typed
 * fields instead of repeated ID lookups. This binding has no root of its own: inflate adds the
 * layout's views straight into a required parent and then binds that parent, which becomes the
 * root. bind looks up the four required views in a fixed order and builds the holder only once all
 * are found. The no-more view is wrapped in its own nested binding.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.pullrefresh.CustomSmartRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.DefaultRefreshFooter;

public final class PlatformWidgetRefreshLoadmoreRecyclerviewBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, not a view
   * inflated from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomSmartRefreshLayout innerSmartRefreshLayout;

  /**
   * A nested binding built over the view found at layout_bottom_no_more, not a plain view.
   */
  @NonNull
  public final PlatformItemNoMoreBinding layoutBottomNoMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DefaultRefreshFooter refreshFooter;

  private PlatformWidgetRefreshLoadmoreRecyclerviewBinding(@NonNull View rootView,
      @NonNull CustomSmartRefreshLayout innerSmartRefreshLayout,
      @NonNull PlatformItemNoMoreBinding layoutBottomNoMore, @NonNull RecyclerView recyclerView,
      @NonNull DefaultRefreshFooter refreshFooter) {
    this.rootView = rootView;
    this.innerSmartRefreshLayout = innerSmartRefreshLayout;
    this.layoutBottomNoMore = layoutBottomNoMore;
    this.recyclerView = recyclerView;
    this.refreshFooter = refreshFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformWidgetRefreshLoadmoreRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are attached into it and it then serves as
    // the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the non-null parent, so its return
    // value is not needed.
    inflater.inflate(R.layout.platform_widget_refresh_loadmore_recyclerview, parent);
    return bind(parent);
  }

  @NonNull
  public static PlatformWidgetRefreshLoadmoreRecyclerviewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "innerSmartRefreshLayout";
      CustomSmartRefreshLayout innerSmartRefreshLayout =
          rootView.findViewById(R.id.inner_smart_refresh_layout);
      if (innerSmartRefreshLayout == null) {
        break missingId;
      }

      missingId = "layoutBottomNoMore";
      View layoutBottomNoMore = rootView.findViewById(R.id.layout_bottom_no_more);
      if (layoutBottomNoMore == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside it throws from
      // there first.
      PlatformItemNoMoreBinding binding_layoutBottomNoMore = PlatformItemNoMoreBinding.bind(layoutBottomNoMore);

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshFooter";
      DefaultRefreshFooter refreshFooter = rootView.findViewById(R.id.refresh_footer);
      if (refreshFooter == null) {
        break missingId;
      }

      return new PlatformWidgetRefreshLoadmoreRecyclerviewBinding(rootView, innerSmartRefreshLayout,
          binding_layoutBottomNoMore, recyclerView, refreshFooter);
    }
    // Reports only the first view not found; for example, if recycler_view is absent, the message
    // ends in recyclerView and the footer is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
