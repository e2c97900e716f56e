/*
 * Holds typed references to the mock_report_share_content_layout layout: fourteen views under a
 * ConstraintLayout root, namely a Guideline, three ImageViews, a nested ConstraintLayout and nine
 * TextViews. Values and their labels are separate TextViews with separate fields, such as tvRange
 * and tvRangeLabel, tvDefeated and tvDefeatedLabel, tvTotalScore and tvTotalScoreLabel. inflate
 * turns the layout into a view tree and passes it to bind; bind checks the fourteen IDs one by one
 * and throws on the first gap, so a returned binding has every field filled.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class MockReportShareContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a View subclass from the ConstraintLayout library, so findViewById can return it
   * and bind casts it like the other children.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * A ConstraintLayout nested under the root; findViewById searches all descendants, so views
   * inside it are still found from rootView.
   */
  @NonNull
  public final ConstraintLayout middleLayout;

  /**
   * The field name keeps the spelling of the resource ID tv_category_alais, and the exception text
   * uses this same spelling.
   */
  @NonNull
  public final TextView tvCategoryAlais;

  @NonNull
  public final TextView tvDefeated;

  @NonNull
  public final TextView tvDefeatedLabel;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvRangeLabel;

  @NonNull
  public final TextView tvSaying;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvTotalScoreLabel;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private and called only by bind, with the fourteen views in the order they were looked up.
   */
  private MockReportShareContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine1, @NonNull ImageView ivLine, @NonNull ImageView ivLogo,
      @NonNull ImageView ivQrCode, @NonNull ConstraintLayout middleLayout,
      @NonNull TextView tvCategoryAlais, @NonNull TextView tvDefeated,
      @NonNull TextView tvDefeatedLabel, @NonNull TextView tvRange, @NonNull TextView tvRangeLabel,
      @NonNull TextView tvSaying, @NonNull TextView tvTotalScore,
      @NonNull TextView tvTotalScoreLabel, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.guideLine1 = guideLine1;
    this.ivLine = ivLine;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.middleLayout = middleLayout;
    this.tvCategoryAlais = tvCategoryAlais;
    this.tvDefeated = tvDefeated;
    this.tvDefeatedLabel = tvDefeatedLabel;
    this.tvRange = tvRange;
    this.tvRangeLabel = tvRangeLabel;
    this.tvSaying = tvSaying;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalScoreLabel = tvTotalScoreLabel;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockReportShareContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is detached and the root's layout
    // parameters from the layout resource are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockReportShareContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout parameters;
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.mock_report_share_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockReportShareContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Example: if tv_range is missing, the eight lookups before it succeed, missingId becomes
    // tvRange, the message reads "Missing required view with ID: tvRange", and the five later IDs
    // are not searched.
    missingId: {
      id = R.id.guide_line_1;
      missingId = "guideLine1";
      Guideline guideLine1 = (Guideline) rootView.findViewById(id);
      if (guideLine1 == null) {
        break missingId;
      }

      // ivLine, ivLogo and ivQrCode are cast to ImageView; a view with one of these IDs of another
      // class throws ClassCastException, not the NullPointerException below.
      id = R.id.iv_line;
      missingId = "ivLine";
      ImageView ivLine = (ImageView) rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      missingId = "ivLogo";
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      missingId = "ivQrCode";
      ImageView ivQrCode = (ImageView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      missingId = "middleLayout";
      ConstraintLayout middleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.tv_category_alais;
      missingId = "tvCategoryAlais";
      TextView tvCategoryAlais = (TextView) rootView.findViewById(id);
      if (tvCategoryAlais == null) {
        break missingId;
      }

      id = R.id.tv_defeated;
      missingId = "tvDefeated";
      TextView tvDefeated = (TextView) rootView.findViewById(id);
      if (tvDefeated == null) {
        break missingId;
      }

      id = R.id.tv_defeated_label;
      missingId = "tvDefeatedLabel";
      TextView tvDefeatedLabel = (TextView) rootView.findViewById(id);
      if (tvDefeatedLabel == null) {
        break missingId;
      }

      id = R.id.tv_range;
      missingId = "tvRange";
      TextView tvRange = (TextView) rootView.findViewById(id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_range_label;
      missingId = "tvRangeLabel";
      TextView tvRangeLabel = (TextView) rootView.findViewById(id);
      if (tvRangeLabel == null) {
        break missingId;
      }

      id = R.id.tv_saying;
      missingId = "tvSaying";
      TextView tvSaying = (TextView) rootView.findViewById(id);
      if (tvSaying == null) {
        break missingId;
      }

      // tvTotalScore and tvTotalScoreLabel are looked up separately, so either one missing stops
      // the binding on its own.
      id = R.id.tv_total_score;
      missingId = "tvTotalScore";
      TextView tvTotalScore = (TextView) rootView.findViewById(id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_total_score_label;
      missingId = "tvTotalScoreLabel";
      TextView tvTotalScoreLabel = (TextView) rootView.findViewById(id);
      if (tvTotalScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_username;
      missingId = "tvUsername";
      TextView tvUsername = (TextView) rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, once all fourteen lookups have succeeded;
      // a root of another class fails at this point.
      return new MockReportShareContentLayoutBinding((ConstraintLayout) rootView, guideLine1, ivLine,
          ivLogo, ivQrCode, middleLayout, tvCategoryAlais, tvDefeated, tvDefeatedLabel, tvRange,
          tvRangeLabel, tvSaying, tvTotalScore, tvTotalScoreLabel, tvUsername);
    }
    // Reached only by a break; the message carries the field name of the first missing view in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
