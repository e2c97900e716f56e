/*
 * Gives typed access to the views of one report-tree row. inflate loads R.layout.item_report_tree
 * under a RelativeLayout root, and bind resolves a progress bar, two nested RelativeLayouts, a
 * TreeNodeNoCenterView and three TextViews by id. bind returns a holder only when all seven are
 * found and throws otherwise, so its fields are never null once built. Field names differ from the
 * ids they come from, and the error text uses the id-style names.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodeNoCenterView;

public final class ItemReportTreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RelativeLayout containerLayout2;

  @NonNull
  public final TreeNodeNoCenterView naviView;

  @NonNull
  public final TextView rightCountView;

  @NonNull
  public final TextView rightPercentView;

  @NonNull
  public final TextView titleView;

  /**
   * Private; bind is the only caller, passing views it has already checked against null.
   */
  private ItemReportTreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout containerLayout,
      @NonNull RelativeLayout containerLayout2, @NonNull TreeNodeNoCenterView naviView,
      @NonNull TextView rightCountView, @NonNull TextView rightPercentView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.containerLayout = containerLayout;
    this.containerLayout2 = containerLayout2;
    this.naviView = naviView;
    this.rightCountView = rightCountView;
    this.rightPercentView = rightPercentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is split from inflation: the inflater gets parent only for layout params and never
   * attaches. addView then runs when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemReportTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTreeBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the error message.
    String missingId;
    missing: {
      // Names in missingId follow the ids, not the fields; a missing pro_capacity_progress is
      // reported as proCapacityProgress although the field is progressBar.
      missingId = "proCapacityProgress";
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.pro_capacity_progress);
      if (progressBar == null) {
        break missing;
      }

      missingId = "rlytContainer";
      RelativeLayout containerLayout = (RelativeLayout) rootView.findViewById(R.id.rlyt_container);
      if (containerLayout == null) {
        break missing;
      }

      missingId = "rlytContainer2";
      RelativeLayout containerLayout2 =
          (RelativeLayout) rootView.findViewById(R.id.rlyt_container_2);
      if (containerLayout2 == null) {
        break missing;
      }

      missingId = "rlytNavi";
      // The cast expects the view with id rlyt_navi to be a TreeNodeNoCenterView; a view of
      // another class under that id throws ClassCastException here instead of breaking out.
      TreeNodeNoCenterView naviView = (TreeNodeNoCenterView) rootView.findViewById(R.id.rlyt_navi);
      if (naviView == null) {
        break missing;
      }

      missingId = "textRightCount";
      TextView rightCountView = (TextView) rootView.findViewById(R.id.text_right_count);
      if (rightCountView == null) {
        break missing;
      }

      missingId = "textRightPercent";
      TextView rightPercentView = (TextView) rootView.findViewById(R.id.text_right_percent);
      if (rightPercentView == null) {
        break missing;
      }

      missingId = "tvTitle";
      TextView titleView = (TextView) rootView.findViewById(R.id.tv_title);
      if (titleView == null) {
        break missing;
      }

      return new ItemReportTreeBinding((RelativeLayout) rootView, progressBar, containerLayout,
          containerLayout2, naviView, rightCountView, rightPercentView, titleView);
    }
    // Reached only through break missing. For example, with text_right_percent absent the message
    // is Missing required view with ID: textRightPercent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
