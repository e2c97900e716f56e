/*
 * Binds the four child views of R.layout.view_report_head_bar to final fields under a
 * RelativeLayout root. inflate builds and optionally attaches the tree, then bind resolves each
 * child by ID and either constructs the binding or throws naming the first missing one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewReportHeadBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout reportHeaderBar;

  @NonNull
  public final TextView tvTitle;

  private ViewReportHeadBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivShare, @NonNull RelativeLayout reportHeaderBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivShare = ivShare;
    this.reportHeaderBar = reportHeaderBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same RelativeLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ViewReportHeadBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportHeadBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_report_head_bar, parent, false);
    // parent must be non-null here, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in the order iv_arrow, iv_share, report_header_bar, tv_title and stops at the
   * first that cannot be found.
   */
  @NonNull
  public static ViewReportHeadBarBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        missingId = "ivArrow";
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        missingId = "ivShare";
        break missingId;
      }

      // findViewById also matches rootView itself, so if the root carries this ID, reportHeaderBar
      // and getRoot refer to the same view.
      id = R.id.report_header_bar;
      RelativeLayout reportHeaderBar = rootView.findViewById(id);
      if (reportHeaderBar == null) {
        missingId = "reportHeaderBar";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      return new ViewReportHeadBarBinding((RelativeLayout) rootView, ivArrow, ivShare,
          reportHeaderBar, tvTitle);
    }
    // The message uses field names, e.g. "Missing required view with ID: ivShare" when
    // R.id.iv_share is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
