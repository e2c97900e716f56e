/*
 * Gives typed access to the views of the activity_brush_report layout: several text views, a
 * relative layout, an inner LinearLayout and a header that is itself wrapped in a
 * ViewBackBarBinding. Both inflate methods inflate the layout and hand it to bind. bind finds each
 * view by ID in a fixed order, builds the nested header binding from the header view, and returns
 * a binding holding all of them. If any lookup fails, bind throws a NullPointerException naming
 * that view, and nothing after it is looked up.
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

public final class ActivityBrushReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView brushReportAllFinishCountView;

  @NonNull
  public final RelativeLayout brushReportAllFinishLayout;

  @NonNull
  public final TextView brushReportAllFinishNotice;

  @NonNull
  public final TextView brushReportChallengeStartTime;

  @NonNull
  public final TextView brushReportDescView;

  @NonNull
  public final TextView brushReportNotAllFinishCountView;

  @NonNull
  public final TextView brushReportShareView;

  @NonNull
  public final TextView brushReportShowRankView;

  /**
   * Binding for the included header rather than a plain view; it is built by
   * ViewBackBarBinding.bind from the view whose ID is header.
   */
  @NonNull
  public final ViewBackBarBinding headerBinding;

  /**
   * Inner LinearLayout found by R.id.root_view; it is a different object from root, which is the
   * view passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView showBrushRecordAnalysisView;

  private ActivityBrushReportBinding(@NonNull LinearLayout root,
      @NonNull TextView brushReportAllFinishCountView,
      @NonNull RelativeLayout brushReportAllFinishLayout,
      @NonNull TextView brushReportAllFinishNotice,
      @NonNull TextView brushReportChallengeStartTime, @NonNull TextView brushReportDescView,
      @NonNull TextView brushReportNotAllFinishCountView,
      @NonNull TextView brushReportShareView, @NonNull TextView brushReportShowRankView,
      @NonNull ViewBackBarBinding headerBinding, @NonNull LinearLayout rootView,
      @NonNull TextView showBrushRecordAnalysisView) {
    this.root = root;
    this.brushReportAllFinishCountView = brushReportAllFinishCountView;
    this.brushReportAllFinishLayout = brushReportAllFinishLayout;
    this.brushReportAllFinishNotice = brushReportAllFinishNotice;
    this.brushReportChallengeStartTime = brushReportChallengeStartTime;
    this.brushReportDescView = brushReportDescView;
    this.brushReportNotAllFinishCountView = brushReportNotAllFinishCountView;
    this.brushReportShareView = brushReportShareView;
    this.brushReportShowRankView = brushReportShowRankView;
    this.headerBinding = headerBinding;
    this.rootView = rootView;
    this.showBrushRecordAnalysisView = showBrushRecordAnalysisView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container supplies layout parameters.
   */
  @NonNull
  public static ActivityBrushReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrushReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and never attaches; the addView below
    // does that, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_brush_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrushReportBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingId;
    // Each step stores a field name in missingId before its lookup and breaks out on null, so the
    // throw below names the failing view; for example, a missing R.id.brush_report_share_view
    // yields "Missing required view with ID: brushReportShareView".
    missingId: {
      missingId = "brushReportAllFinishCountView";
      TextView brushReportAllFinishCountView = (TextView) rootView.findViewById(R.id.brush_report_all_finish_count_view);
      if (brushReportAllFinishCountView == null) {
        break missingId;
      }

      missingId = "brushReportAllFinishLayout";
      RelativeLayout brushReportAllFinishLayout = (RelativeLayout) rootView.findViewById(R.id.brush_report_all_finish_layout);
      if (brushReportAllFinishLayout == null) {
        break missingId;
      }

      missingId = "brushReportAllFinishNotice";
      TextView brushReportAllFinishNotice = (TextView) rootView.findViewById(R.id.brush_report_all_finish_notice);
      if (brushReportAllFinishNotice == null) {
        break missingId;
      }

      missingId = "brushReportChallengeStartTime";
      TextView brushReportChallengeStartTime = (TextView) rootView.findViewById(R.id.brush_report_challenge_start_time);
      if (brushReportChallengeStartTime == null) {
        break missingId;
      }

      missingId = "brushReportDescView";
      TextView brushReportDescView = (TextView) rootView.findViewById(R.id.brush_report_desc_view);
      if (brushReportDescView == null) {
        break missingId;
      }

      missingId = "brushReportNotAllFinishCountView";
      TextView brushReportNotAllFinishCountView = (TextView) rootView.findViewById(R.id.brush_report_not_all_finish_count_view);
      if (brushReportNotAllFinishCountView == null) {
        break missingId;
      }

      missingId = "brushReportShareView";
      TextView brushReportShareView = (TextView) rootView.findViewById(R.id.brush_report_share_view);
      if (brushReportShareView == null) {
        break missingId;
      }

      missingId = "brushReportShowRankView";
      TextView brushReportShowRankView = (TextView) rootView.findViewById(R.id.brush_report_show_rank_view);
      if (brushReportShowRankView == null) {
        break missingId;
      }

      // The name recorded here is header, not headerBinding, so a missing header is reported under
      // that name.
      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view was found, so ViewBackBarBinding.bind always receives a
      // non-null view.
      ViewBackBarBinding headerBinding = ViewBackBarBinding.bind(header);

      missingId = "rootView";
      // Named rootView_ because the parameter already uses rootView; the two refer to different
      // views.
      LinearLayout rootView_ = (LinearLayout) rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "showBrushRecordAnalysisView";
      TextView showBrushRecordAnalysisView = (TextView) rootView.findViewById(R.id.show_brush_record_analysis_view);
      if (showBrushRecordAnalysisView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast of the parameter rootView to
      // LinearLayout throws ClassCastException if the layout root is another type.
      return new ActivityBrushReportBinding((LinearLayout) rootView, brushReportAllFinishCountView,
          brushReportAllFinishLayout, brushReportAllFinishNotice, brushReportChallengeStartTime,
          brushReportDescView, brushReportNotAllFinishCountView, brushReportShareView,
          brushReportShowRankView, headerBinding, rootView_, showBrushRecordAnalysisView);
    }
    // Only reached by a break, so missingId names the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
