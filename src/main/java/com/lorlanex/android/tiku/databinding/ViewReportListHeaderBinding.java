/*
 * Wraps the view tree of the report list header layout so callers reach its seven named child
 * views through typed final fields instead of repeated lookups. The inflate overloads build the
 * tree from R.layout.view_report_list_header and hand it to bind. bind looks up each child by ID
 * and either builds the binding or throws naming the first absent view. The root must be a
 * RelativeLayout because bind casts it, and getRoot returns that same object.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.ExerciseReportHeader;
import com.lorlanex.android.tiku.common.ui.stickygridheaders.StickyGridHeadersGridView;

public final class ViewReportListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ExerciseReportHeader header;

  @NonNull
  public final LinearLayout llytAboveList;

  @NonNull
  public final LinearLayout rlytPaperTitle;

  @NonNull
  public final StickyGridHeadersGridView stickyReportGv;

  @NonNull
  public final TextView tvAboveList;

  @NonNull
  public final TextView tvReportName;

  @NonNull
  public final TextView wrongQuestionCount;

  /**
   * Private, so instances come only from bind, which passes each view after confirming it is
   * non-null.
   */
  private ViewReportListHeaderBinding(@NonNull RelativeLayout root,
      @NonNull ExerciseReportHeader header, @NonNull LinearLayout llytAboveList,
      @NonNull LinearLayout rlytPaperTitle, @NonNull StickyGridHeadersGridView stickyReportGv,
      @NonNull TextView tvAboveList, @NonNull TextView tvReportName,
      @NonNull TextView wrongQuestionCount) {
    this.root = root;
    this.header = header;
    this.llytAboveList = llytAboveList;
    this.rlytPaperTitle = rlytPaperTitle;
    this.stickyReportGv = stickyReportGv;
    this.tvAboveList = tvAboveList;
    this.tvReportName = tvReportName;
    this.wrongQuestionCount = wrongQuestionCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewReportListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with parent used only to supply layout params to the root, so the
    // returned view is the new layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_report_list_header, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportListHeaderBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // A break skips the return and falls through to the throw. The return is reached only when all
    // seven lookups succeed. If header is found but R.id.llyt_above_list is absent, the message
    // ends in llytAboveList and the later views are not searched.
    missingId: {
      missingId = "header";
      ExerciseReportHeader header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "llytAboveList";
      LinearLayout llytAboveList = rootView.findViewById(R.id.llyt_above_list);
      if (llytAboveList == null) {
        break missingId;
      }

      missingId = "rlytPaperTitle";
      LinearLayout rlytPaperTitle = rootView.findViewById(R.id.rlyt_paper_title);
      if (rlytPaperTitle == null) {
        break missingId;
      }

      missingId = "stickyReportGv";
      StickyGridHeadersGridView stickyReportGv = rootView.findViewById(R.id.sticky_report_gv);
      if (stickyReportGv == null) {
        break missingId;
      }

      missingId = "tvAboveList";
      TextView tvAboveList = rootView.findViewById(R.id.tv_above_list);
      if (tvAboveList == null) {
        break missingId;
      }

      missingId = "tvReportName";
      TextView tvReportName = rootView.findViewById(R.id.tv_report_name);
      if (tvReportName == null) {
        break missingId;
      }

      missingId = "wrongQuestionCount";
      TextView wrongQuestionCount = rootView.findViewById(R.id.wrong_question_count);
      if (wrongQuestionCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a RelativeLayout, even when
      // every child was found.
      return new ViewReportListHeaderBinding((RelativeLayout) rootView, header, llytAboveList,
          rlytPaperTitle, stickyReportGv, tvAboveList, tvReportName, wrongQuestionCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
