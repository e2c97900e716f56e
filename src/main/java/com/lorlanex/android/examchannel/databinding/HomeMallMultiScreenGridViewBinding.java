/*
 * Wraps the multi-screen grid layout, a pager paired with a page indicator, which is inflated
 * directly into a caller-supplied parent. inflate attaches the content to that parent and then
 * binds the parent itself. bind therefore finds both children among the parent's descendants and
 * throws if either is missing. Callers reach the pager and indicator through vp and
 * vPageIndicator.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.examchannel.widget.HomeLinePageIndicator;
import com.lorlanex.android.platform.widgets.HackyViewPager;

public final class HomeMallMultiScreenGridViewBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final HomeLinePageIndicator vPageIndicator;

  @NonNull
  public final HackyViewPager vp;

  private HomeMallMultiScreenGridViewBinding(@NonNull View root,
      @NonNull HomeLinePageIndicator vPageIndicator, @NonNull HackyViewPager vp) {
    this.root = root;
    this.vPageIndicator = vPageIndicator;
    this.vp = vp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static HomeMallMultiScreenGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the inflated content to the parent. That is why bind receives the parent and
    // getRoot later returns it.
    inflater.inflate(R.layout.home_mall_multi_screen_grid_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeMallMultiScreenGridViewBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      // findViewById searches rootView and its descendants. When the root is the parent, another
      // view in that parent with the same ID can be the one that matches.
      HomeLinePageIndicator vPageIndicator = rootView.findViewById(R.id.v_page_indicator);
      if (vPageIndicator == null) {
        missingId = "vPageIndicator";
        break missingId;
      }

      HackyViewPager vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        missingId = "vp";
        break missingId;
      }

      // There is no cast here, so any View type can serve as the root.
      return new HomeMallMultiScreenGridViewBinding(rootView, vPageIndicator, vp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
