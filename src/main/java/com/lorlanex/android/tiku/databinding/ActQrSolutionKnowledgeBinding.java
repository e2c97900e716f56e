/*
 * Binds the act_qr_solution_knowledge layout, whose root is a RelativeLayout, into non-null public
 * fields for a knowledge flow layout, two text views and two plain views. Both inflate methods end
 * in bind, which finds all five children by ID before the private constructor runs. It throws a
 * NullPointerException naming the first one missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.flowlayout.KnowledgeFlowLayout;

public final class ActQrSolutionKnowledgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KnowledgeFlowLayout kflytKnowledges;

  /**
   * reportAd and vDivider are kept as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View reportAd;

  @NonNull
  public final TextView tvKnowledgeTitle;

  @NonNull
  public final TextView tvScanAgain;

  @NonNull
  public final View vDivider;

  private ActQrSolutionKnowledgeBinding(@NonNull RelativeLayout rootView,
      @NonNull KnowledgeFlowLayout kflytKnowledges, @NonNull View reportAd,
      @NonNull TextView tvKnowledgeTitle, @NonNull TextView tvScanAgain, @NonNull View vDivider) {
    this.rootView = rootView;
    this.kflytKnowledges = kflytKnowledges;
    this.reportAd = reportAd;
    this.tvKnowledgeTitle = tvKnowledgeTitle;
    this.tvScanAgain = tvScanAgain;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActQrSolutionKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQrSolutionKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root. Attaching is a separate addView, needing
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_qr_solution_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQrSolutionKnowledgeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    // If tv_scan_again and v_divider are both absent, the first three lookups pass and the message
    // names tvScanAgain, the earlier of the two.
    missingId: {
      id = R.id.kflyt_knowledges;
      missingId = "kflytKnowledges";
      KnowledgeFlowLayout kflytKnowledges = rootView.findViewById(id);
      if (kflytKnowledges == null) {
        break missingId;
      }

      id = R.id.report_ad;
      missingId = "reportAd";
      View reportAd = rootView.findViewById(id);
      if (reportAd == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_title;
      missingId = "tvKnowledgeTitle";
      TextView tvKnowledgeTitle = rootView.findViewById(id);
      if (tvKnowledgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_scan_again;
      missingId = "tvScanAgain";
      TextView tvScanAgain = rootView.findViewById(id);
      if (tvScanAgain == null) {
        break missingId;
      }

      id = R.id.v_divider;
      missingId = "vDivider";
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if bind was handed another view
      // type.
      return new ActQrSolutionKnowledgeBinding((RelativeLayout) rootView, kflytKnowledges,
          reportAd, tvKnowledgeTitle, tvScanAgain, vDivider);
    }
    // Reached only through a break, so missingId always holds the name of the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
