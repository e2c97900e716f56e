/*
 * Holds typed references to the views of the fragment_wrong_question_category layout, whose root
 * is a CoordinatorLayout. Both inflate overloads end in bind. bind looks up each of the seven
 * required children by id and builds the holder only when all of them are found; otherwise it
 * throws a NullPointerException naming the first one it could not find. All fields are final and
 * set once in the private constructor, so instances come only from inflate or bind.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.R;

public final class FragmentWrongQuestionCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final TabLayout tabs;

  private FragmentWrongQuestionCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout bannerLayout,
      @NonNull LinearLayout header, @NonNull LoadingDataStatusView loadingStatusView,
      @NonNull CoordinatorLayout mainContent, @NonNull HackyViewPager pager,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerLayout = bannerLayout;
    this.header = header;
    this.loadingStatusView = loadingStatusView;
    this.mainContent = mainContent;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongQuestionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongQuestionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params here and the
    // addView below does the attaching. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wrong_question_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongQuestionCategoryBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break out of this labeled block carries the name
    // of the first view not found. For example, if banner_layout is absent, appbar is found and
    // missingId is left as bannerLayout. No later view is searched after the first miss.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "bannerLayout";
      LinearLayout bannerLayout = rootView.findViewById(R.id.banner_layout);
      if (bannerLayout == null) {
        break missingId;
      }

      missingId = "header";
      LinearLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "loadingStatusView";
      LoadingDataStatusView loadingStatusView = rootView.findViewById(R.id.loadingStatusView);
      if (loadingStatusView == null) {
        break missingId;
      }

      missingId = "mainContent";
      CoordinatorLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      missingId = "pager";
      // The pager and tabs ids come from the R class in com.android.tiku.junduiwenzhi, not from
      // the imported R used for the other lookups.
      HackyViewPager pager = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "tabs";
      TabLayout tabs = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentWrongQuestionCategoryBinding((CoordinatorLayout) rootView, appbar,
          bannerLayout, header, loadingStatusView, mainContent, pager, tabs);
    }
    // Reached only by a break, so missingId always names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
