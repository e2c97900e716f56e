/*
 * Binds the layout_header_challenge_rank layout, which is inflated straight into a parent supplied
 * by the caller rather than into a root of its own. inflate adds the layout's views to parent and
 * then calls bind on parent, so ids are searched across parent's whole tree and getRoot returns
 * parent itself. bind checks nine ids in a fixed order and throws a NullPointerException naming
 * the first field whose id is absent; otherwise it stores the references in final fields.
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

public final class LayoutHeaderChallengeRankBinding implements ViewBinding {
  /**
   * Typed as View rather than ConstraintLayout because it is the caller's parent, or whatever view
   * was passed to bind, so no cast is applied.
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
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvRankingNo;

  @NonNull
  public final TextView tvRankingNoLabel;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWinLabel;

  /**
   * Only bind calls this, and only after all nine lookups succeeded.
   */
  private LayoutHeaderChallengeRankBinding(@NonNull View rootView,
      @NonNull ConstraintLayout headerPanel, @NonNull CircleImageView ivAvatar,
      @NonNull ConstraintLayout layoutListHeader, @NonNull TextView tvDescription,
      @NonNull TextView tvNameLabel, @NonNull TextView tvRankingNo,
      @NonNull TextView tvRankingNoLabel, @NonNull TextView tvUserName,
      @NonNull TextView tvWinLabel) {
    this.rootView = rootView;
    this.headerPanel = headerPanel;
    this.ivAvatar = ivAvatar;
    this.layoutListHeader = layoutListHeader;
    this.tvDescription = tvDescription;
    this.tvNameLabel = tvNameLabel;
    this.tvRankingNo = tvRankingNo;
    this.tvRankingNoLabel = tvRankingNoLabel;
    this.tvUserName = tvUserName;
    this.tvWinLabel = tvWinLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag: the parent is mandatory, and a null one is rejected before inflating
   * with a NullPointerException whose message is "parent".
   */
  @NonNull
  public static LayoutHeaderChallengeRankBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null;
    // its return value is not needed, since bind is given parent directly.
    inflater.inflate(R.layout.layout_header_challenge_rank, parent);
    return bind(parent);
  }

  /**
   * findViewById returns the first match in the tree, so each of these ids should occur only once
   * under rootView; otherwise a view from outside this layout may be bound.
   */
  @NonNull
  public static LayoutHeaderChallengeRankBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is not found.
    String missingId;
    // Each lookup sets missingId first. If header_panel and iv_avatar are found but
    // layout_list_header is not, the break leads to the message ending in layoutListHeader.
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

      missingId = "tvUserName";
      TextView tvUserName = (TextView) rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      missingId = "tvWinLabel";
      TextView tvWinLabel = (TextView) rootView.findViewById(R.id.tv_win_label);
      if (tvWinLabel == null) {
        break missingId;
      }

      return new LayoutHeaderChallengeRankBinding(rootView, headerPanel, ivAvatar, layoutListHeader,
          tvDescription, tvNameLabel, tvRankingNo, tvRankingNoLabel, tvUserName, tvWinLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
