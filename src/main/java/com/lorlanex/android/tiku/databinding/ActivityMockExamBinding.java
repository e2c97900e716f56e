/*
 * Binds the activity_mock_exam layout and exposes thirteen child views, among them text views for
 * title, date, apply count and share, a NestedScrollView, a RecyclerView, a SwipeRefreshLayout and
 * a TitleBar. inflate builds the view tree, and bind resolves each child by id in field order,
 * stopping at the first one that is absent. The outer root is kept privately in rootView_ and
 * returned by getRoot. The public rootView field holds the view found for R.id.root_view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;

public final class ActivityMockExamBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the trailing underscore keeps it apart from the public
   * rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView applyCount;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView mockEmpty;

  @NonNull
  public final TextView mockShare;

  @NonNull
  public final TextView mockTitle;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * View found for R.id.root_view. findViewById also tests the view it is called on, so this is
   * the same object as getRoot() when the layout root itself has that id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout titleBarLayout;

  /**
   * The outer root comes first and the root_view child comes as rootView2. Swapping these two
   * ConstraintLayout arguments would still compile, but getRoot would then return the inner view.
   */
  private ActivityMockExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView applyCount, @NonNull TextView dateTime,
      @NonNull ConstraintLayout header, @NonNull CoordinatorLayout mainContent,
      @NonNull NestedScrollView mockEmpty, @NonNull TextView mockShare, @NonNull TextView mockTitle,
      @NonNull RecyclerView recycleView, @NonNull ConstraintLayout rootView2,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TitleBar titleBar,
      @NonNull FrameLayout titleBarLayout) {
    this.rootView_ = rootView;
    this.appbar = appbar;
    this.applyCount = applyCount;
    this.dateTime = dateTime;
    this.header = header;
    this.mainContent = mainContent;
    this.mockEmpty = mockEmpty;
    this.mockShare = mockShare;
    this.mockTitle = mockTitle;
    this.recycleView = recycleView;
    this.rootView = rootView2;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMockExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than the
    // parent. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_mock_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockExamBinding bind(@NonNull View rootView) {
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

      id = R.id.apply_count;
      TextView applyCount = rootView.findViewById(id);
      if (applyCount == null) {
        missingId = "applyCount";
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        missingId = "dateTime";
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        missingId = "header";
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        missingId = "mainContent";
        break missingId;
      }

      id = R.id.mock_empty;
      NestedScrollView mockEmpty = rootView.findViewById(id);
      if (mockEmpty == null) {
        missingId = "mockEmpty";
        break missingId;
      }

      id = R.id.mock_share;
      TextView mockShare = rootView.findViewById(id);
      if (mockShare == null) {
        missingId = "mockShare";
        break missingId;
      }

      id = R.id.mock_title;
      TextView mockTitle = rootView.findViewById(id);
      if (mockTitle == null) {
        missingId = "mockTitle";
        break missingId;
      }

      // This id, and the swipe_refresh_layout id below, come from the
      // com.android.tiku.junduiwenzhi R class instead of this module's R. The lookup succeeds only
      // if a view in the layout has the id value that class holds.
      id = com.android.tiku.junduiwenzhi.R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        missingId = "recycleView";
        break missingId;
      }

      id = R.id.root_view;
      ConstraintLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        // Missing views are reported by field name, so this reads rootView and not the resource
        // name root_view.
        missingId = "rootView";
        break missingId;
      }

      id = com.android.tiku.junduiwenzhi.R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        missingId = "swipeRefreshLayout";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.title_bar_layout;
      // The declared type here is FrameLayout; a view of another class under this id throws
      // ClassCastException at the assignment.
      FrameLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        missingId = "titleBarLayout";
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the cast requires the outer root to be a
      // ConstraintLayout.
      return new ActivityMockExamBinding((ConstraintLayout) rootView, appbar, applyCount, dateTime,
          header, mainContent, mockEmpty, mockShare, mockTitle, recycleView, rootView2,
          swipeRefreshLayout, titleBar, titleBarLayout);
    }
    // The message carries the first missing field name. For example, if only mock_share and
    // title_bar were absent, it would end in mockShare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
