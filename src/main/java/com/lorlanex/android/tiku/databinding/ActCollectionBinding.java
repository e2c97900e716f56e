/*
 * Binds the act_collection layout to typed fields. inflate creates the tree, and bind locates four
 * required children by id: the error page, the collection header, an inner RelativeLayout and the
 * view pager. It then passes them with the root to the private constructor. Any missing child
 * stops binding with an exception naming it, so a returned binding always has every field set.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.question.CollectionHeader;

public final class ActCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final CollectionHeader headerSolution;

  /**
   * Inner view found by id root_view, separate from the binding's own root held in rootView. bind
   * reports it as rootView when it is missing.
   */
  @NonNull
  public final RelativeLayout rootView1;

  @NonNull
  public final HackyViewPager vpSolution;

  private ActCollectionBinding(@NonNull RelativeLayout rootView, @NonNull CryErrorPage errorPage,
      @NonNull CollectionHeader headerSolution, @NonNull RelativeLayout rootView1,
      @NonNull HackyViewPager vpSolution) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.headerSolution = headerSolution;
    this.rootView1 = rootView1;
    this.vpSolution = vpSolution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without attaching it, so bind gets the layout root rather than parent.
    View root = inflater.inflate(R.layout.act_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCollectionBinding bind(@NonNull View rootView) {
    // Remembers the name of the first required view that is missing.
    String missingId;
    // The order of lookups decides which name is reported: with both header_solution and
    // vp_solution absent, the message names headerSolution.
    missingId: {
      missingId = "errorPage";
      CryErrorPage errorPage = (CryErrorPage) rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "headerSolution";
      CollectionHeader headerSolution = (CollectionHeader) rootView.findViewById(R.id.header_solution);
      if (headerSolution == null) {
        break missingId;
      }

      missingId = "rootView";
      RelativeLayout rootView1 = (RelativeLayout) rootView.findViewById(R.id.root_view);
      if (rootView1 == null) {
        break missingId;
      }

      missingId = "vpSolution";
      HackyViewPager vpSolution = (HackyViewPager) rootView.findViewById(R.id.vp_solution);
      if (vpSolution == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's top view to be one. The children already
      // found are passed in constructor parameter order.
      return new ActCollectionBinding((RelativeLayout) rootView, errorPage, headerSolution,
          rootView1, vpSolution);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
