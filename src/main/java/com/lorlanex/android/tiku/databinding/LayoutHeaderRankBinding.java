/*
 * Binds the layout_header_rank layout, which adds its views directly into a parent given by the
 * caller instead of producing its own root. inflate attaches the views to parent, then passes
 * parent to bind, so ids are searched across the parent's whole tree and getRoot hands back that
 * same parent. bind looks up ten ids one after another and throws a NullPointerException naming
 * the first field whose id is absent. Otherwise it builds the instance from final references.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.tiku.R;

public final class LayoutHeaderRankBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which after inflate is the caller's parent; it stays a plain
   * View because no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout headerPanel;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutListHeader;

  @NonNull
  public final TextView tvAccuracyLabel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvRankingNo;

  @NonNull
  public final TextView tvRankingNoLabel;

  @NonNull
  public final TextView tvScoreLabel;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private and called only from bind once every one of the ten lookups has produced a view.
   */
  private LayoutHeaderRankBinding(@NonNull View rootView, @NonNull ConstraintLayout headerPanel,
      @NonNull CircleImageView ivAvatar, @NonNull ConstraintLayout layoutListHeader,
      @NonNull TextView tvAccuracyLabel, @NonNull TextView tvDescription,
      @NonNull TextView tvNameLabel, @NonNull TextView tvRankingNo,
      @NonNull TextView tvRankingNoLabel, @NonNull TextView tvScoreLabel,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.headerPanel = headerPanel;
    this.ivAvatar = ivAvatar;
    this.layoutListHeader = layoutListHeader;
    this.tvAccuracyLabel = tvAccuracyLabel;
    this.tvDescription = tvDescription;
    this.tvNameLabel = tvNameLabel;
    this.tvRankingNo = tvRankingNo;
    this.tvRankingNoLabel = tvRankingNoLabel;
    this.tvScoreLabel = tvScoreLabel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent cannot be omitted, because the layout's views are added into it; a null parent
   * fails at once with a NullPointerException carrying the message "parent", before anything is
   * inflated.
   */
  @NonNull
  public static LayoutHeaderRankBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Since parent is non-null, this two-argument inflate attaches the new views to it; the
    // returned view is ignored because bind receives parent itself.
    inflater.inflate(R.layout.layout_header_rank, parent);
    return bind(parent);
  }

  /**
   * Lookups run over the whole tree under rootView and findViewById stops at the first match, so
   * these ids must not be repeated elsewhere under that view.
   */
  @NonNull
  public static LayoutHeaderRankBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is not found.
    String missingId;
    // missingId is reassigned before every search, so the first failure decides the message: a
    // tree with everything up to tv_ranking_no_label but no tv_score_label yields the message
    // ending in tvScoreLabel, and later lookups are skipped.
    missingId: {
      missingId = "headerPanel";
      ConstraintLayout headerPanel = (ConstraintLayout) rootView.findViewById(R.id.header_panel);
      if (headerPanel == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "layoutListHeader";
      ConstraintLayout layoutListHeader =
          (ConstraintLayout) rootView.findViewById(R.id.layout_list_header);
      if (layoutListHeader == null) {
        break missingId;
      }

      missingId = "tvAccuracyLabel";
      TextView tvAccuracyLabel = (TextView) rootView.findViewById(R.id.tv_accuracy_label);
      if (tvAccuracyLabel == null) {
        break missingId;
      }

      missingId = "tvDescription";
      TextView tvDescription = (TextView) rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      missingId = "tvNameLabel";
      TextView tvNameLabel = (TextView) rootView.findViewById(R.id.tv_name_label);
      if (tvNameLabel == null) {
        break missingId;
      }

      missingId = "tvRankingNo";
      TextView tvRankingNo = (TextView) rootView.findViewById(R.id.tv_ranking_no);
      if (tvRankingNo == null) {
        break missingId;
      }

      missingId = "tvRankingNoLabel";
      TextView tvRankingNoLabel = (TextView) rootView.findViewById(R.id.tv_ranking_no_label);
      if (tvRankingNoLabel == null) {
        break missingId;
      }

      missingId = "tvScoreLabel";
      TextView tvScoreLabel = (TextView) rootView.findViewById(R.id.tv_score_label);
      if (tvScoreLabel == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = (TextView) rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      return new LayoutHeaderRankBinding(rootView, headerPanel, ivAvatar, layoutListHeader,
          tvAccuracyLabel, tvDescription, tvNameLabel, tvRankingNo, tvRankingNoLabel, tvScoreLabel,
          tvUserName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
