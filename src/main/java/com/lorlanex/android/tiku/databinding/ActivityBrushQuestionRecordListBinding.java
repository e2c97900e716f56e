/*
 * Gives typed access to five views of the activity_brush_question_record_list layout: a list view,
 * a CryErrorPage, two title text views and a swipe-refresh layout, plus the outermost
 * LinearLayout. Both inflate methods inflate that layout and pass the result to bind. bind looks
 * up each view by ID and either builds the binding or throws a NullPointerException naming the
 * first view not found.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ActivityBrushQuestionRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView brushRecordListview;

  /**
   * Custom error view held alongside the list; this class only stores the reference and does
   * nothing else with it.
   */
  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final TextView leftTitleView;

  @NonNull
  public final TextView middleTitleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityBrushQuestionRecordListBinding(@NonNull LinearLayout root,
      @NonNull ListView brushRecordListview, @NonNull CryErrorPage errorPage,
      @NonNull TextView leftTitleView, @NonNull TextView middleTitleView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.brushRecordListview = brushRecordListview;
    this.errorPage = errorPage;
    this.leftTitleView = leftTitleView;
    this.middleTitleView = middleTitleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBrushQuestionRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrushQuestionRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because the addView below does
    // the attaching; a null parent with attachToParent true makes that call throw.
    View root = inflater.inflate(R.layout.activity_brush_question_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrushQuestionRecordListBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingId;
    // Lookups run in field order, and each sets missingId before searching, so a break leaves the
    // name of the absent view; for example, a missing R.id.error_page gives a message ending in
    // errorPage.
    missingId: {
      missingId = "brushRecordListview";
      ListView brushRecordListview = (ListView) rootView.findViewById(R.id.brush_record_listview);
      if (brushRecordListview == null) {
        break missingId;
      }

      missingId = "errorPage";
      CryErrorPage errorPage = (CryErrorPage) rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "leftTitleView";
      TextView leftTitleView = (TextView) rootView.findViewById(R.id.left_title_view);
      if (leftTitleView == null) {
        break missingId;
      }

      missingId = "middleTitleView";
      TextView middleTitleView = (TextView) rootView.findViewById(R.id.middle_title_view);
      if (middleTitleView == null) {
        break missingId;
      }

      missingId = "swipeRefreshLayout";
      // The refresh layout's ID comes from a different R class than the other IDs in this file.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Only reached when all five lookups found a view; rootView must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ActivityBrushQuestionRecordListBinding((LinearLayout) rootView,
          brushRecordListview, errorPage, leftTitleView, middleTitleView, swipeRefreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
