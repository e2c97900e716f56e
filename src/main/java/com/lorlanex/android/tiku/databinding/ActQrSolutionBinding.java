/*
 * Binds the act_qr_solution layout, whose root is a ScrollView, into non-null public fields for an
 * analysis panel, two item layouts, a question panel and two plain views. Both inflate methods end
 * in bind, which looks up all six children by ID before constructing the object. It throws a
 * NullPointerException naming the first absent one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.QRAnalysisPanel;
import com.lorlanex.android.tiku.common.ui.QRItemLayout;
import com.lorlanex.android.tiku.common.ui.QRQuestionPanel;

public final class ActQrSolutionBinding implements ViewBinding {
  /**
   * A ScrollView hosts one direct child, so the six bound views sit below that child. findViewById
   * in bind searches that whole subtree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final QRAnalysisPanel qralytQuestionAnalysisPanel;

  @NonNull
  public final View reportAd;

  /**
   * qrilytQuestionItem and qrilytQuestionItemAnalysis share the QRItemLayout type and differ only
   * by ID, so swapping the IDs in the layout would silently swap these fields.
   */
  @NonNull
  public final QRItemLayout qrilytQuestionItem;

  @NonNull
  public final QRItemLayout qrilytQuestionItemAnalysis;

  @NonNull
  public final QRQuestionPanel qrqlytQuestionPanel;

  @NonNull
  public final View vDividerQrItem;

  private ActQrSolutionBinding(@NonNull ScrollView rootView,
      @NonNull QRAnalysisPanel qralytQuestionAnalysisPanel, @NonNull View reportAd,
      @NonNull QRItemLayout qrilytQuestionItem,
      @NonNull QRItemLayout qrilytQuestionItemAnalysis,
      @NonNull QRQuestionPanel qrqlytQuestionPanel, @NonNull View vDividerQrItem) {
    this.rootView = rootView;
    this.qralytQuestionAnalysisPanel = qralytQuestionAnalysisPanel;
    this.reportAd = reportAd;
    this.qrilytQuestionItem = qrilytQuestionItem;
    this.qrilytQuestionItemAnalysis = qrilytQuestionItemAnalysis;
    this.qrqlytQuestionPanel = qrqlytQuestionPanel;
    this.vDividerQrItem = vDividerQrItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActQrSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQrSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ScrollView root for bind. Attaching is a later
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_qr_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQrSolutionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    // Lookups run in a different order from the fields: report_ad is checked after the panels. So
    // with qrqlyt_question_panel and report_ad both absent, the message names qrqlytQuestionPanel.
    missingId: {
      id = R.id.qralyt_question_analysis_panel;
      missingId = "qralytQuestionAnalysisPanel";
      QRAnalysisPanel qralytQuestionAnalysisPanel = rootView.findViewById(id);
      if (qralytQuestionAnalysisPanel == null) {
        break missingId;
      }

      id = R.id.qrilyt_question_item;
      missingId = "qrilytQuestionItem";
      QRItemLayout qrilytQuestionItem = rootView.findViewById(id);
      if (qrilytQuestionItem == null) {
        break missingId;
      }

      id = R.id.qrilyt_question_item_analysis;
      missingId = "qrilytQuestionItemAnalysis";
      QRItemLayout qrilytQuestionItemAnalysis = rootView.findViewById(id);
      if (qrilytQuestionItemAnalysis == null) {
        break missingId;
      }

      id = R.id.qrqlyt_question_panel;
      missingId = "qrqlytQuestionPanel";
      QRQuestionPanel qrqlytQuestionPanel = rootView.findViewById(id);
      if (qrqlytQuestionPanel == null) {
        break missingId;
      }

      id = R.id.report_ad;
      missingId = "reportAd";
      View reportAd = rootView.findViewById(id);
      if (reportAd == null) {
        break missingId;
      }

      id = R.id.v_divider_qrItem;
      missingId = "vDividerQrItem";
      View vDividerQrItem = rootView.findViewById(id);
      if (vDividerQrItem == null) {
        break missingId;
      }

      // reportAd is passed second, matching the constructor, even though it was found fifth. The
      // ScrollView cast fails with ClassCastException for any other root type.
      return new ActQrSolutionBinding((ScrollView) rootView, qralytQuestionAnalysisPanel, reportAd,
          qrilytQuestionItem, qrilytQuestionItemAnalysis, qrqlytQuestionPanel, vDividerQrItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
