/*
 * Binds the activity_mock_exam_rank_detail layout and exposes ten child views, among them an app
 * bar, a background ImageView, a LoadingDataStatusView, a ViewPager, a platform TabLayout and a
 * TitleBar. Either inflate overload builds the tree, and bind resolves each child by id in field
 * order, throwing on the first one missing. As in the other bindings with a root_view child, the
 * outer root sits in the private rootView_ returned by getRoot. The public rootView field is
 * whatever view R.id.root_view resolves to.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.R;

public final class ActivityMockExamRankDetailBinding implements ViewBinding {
  /**
   * Outer layout root, distinct in name from the public rootView field that holds the root_view
   * child.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Declared here as a ConstraintLayout, so the title_bar_layout view in this layout must be of
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout titleBarLayout;

  /**
   * The first ConstraintLayout argument is the outer root and rootView2 is the root_view child;
   * the parameter order must match the call at the end of bind.
   */
  private ActivityMockExamRankDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView bgTop, @NonNull ConstraintLayout header,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull CoordinatorLayout mainContent,
      @NonNull ViewPager pager, @NonNull ConstraintLayout rootView2, @NonNull TabLayout tabLayout,
      @NonNull TitleBar titleBar, @NonNull ConstraintLayout titleBarLayout) {
    this.rootView_ = rootView;
    this.appbar = appbar;
    this.bgTop = bgTop;
    this.header = header;
    this.loadingStatusView = loadingStatusView;
    this.mainContent = mainContent;
    this.pager = pager;
    this.rootView = rootView2;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMockExamRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockExamRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; addView attaches it
    // afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_mock_exam_rank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockExamRankDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        missingId = "appbar";
        break missingId;
      }

      id = R.id.bg_top;
      ImageView bgTop = rootView.findViewById(id);
      if (bgTop == null) {
        missingId = "bgTop";
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        missingId = "header";
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is named in camelCase, and the reported name
      // matches it exactly.
      id = R.id.loadingStatusView;
      LoadingDataStatusView loadingStatusView = rootView.findViewById(id);
      if (loadingStatusView == null) {
        missingId = "loadingStatusView";
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        missingId = "mainContent";
        break missingId;
      }

      // The pager id comes from the com.android.tiku.junduiwenzhi R class, not this module's R;
      // the lookup needs a view in the layout with that id value.
      id = com.android.tiku.junduiwenzhi.R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        missingId = "pager";
        break missingId;
      }

      id = R.id.root_view;
      ConstraintLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        missingId = "rootView";
        break missingId;
      }

      id = R.id.tab_layout;
      // TabLayout here is the platform widgets class; a view of another TabLayout class under this
      // id throws ClassCastException on assignment.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.title_bar_layout;
      ConstraintLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        missingId = "titleBarLayout";
        break missingId;
      }

      // Runs only after all ten lookups succeed; rootView must be a ConstraintLayout for the cast.
      return new ActivityMockExamRankDetailBinding((ConstraintLayout) rootView, appbar, bgTop,
          header, loadingStatusView, mainContent, pager, rootView2, tabLayout, titleBar,
          titleBarLayout);
    }
    // Reached only by a break, so missingId is always set. For example, with no pager view the
    // message ends in pager, and the root_view, tab, title bar and title bar layout lookups are
    // skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
