/*
 * Binds the item_challenge_ranking_list layout, a ConstraintLayout root, to typed references for
 * an avatar, a name text, a ranking-number text and a win text, the last two being
 * MediumBoldTextView. inflate creates the tree and passes it to bind. bind finds all four views in
 * field order and throws naming the first that is missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class ItemChallengeRankingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the platform widget CircleImageView, so the view with the iv_avatar id must be of
   * that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MediumBoldTextView tvRankingNo;

  @NonNull
  public final MediumBoldTextView tvWin;

  private ItemChallengeRankingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvName,
      @NonNull MediumBoldTextView tvRankingNo, @NonNull MediumBoldTextView tvWin) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvRankingNo = tvRankingNo;
    this.tvWin = tvWin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_challenge_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeRankingListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivAvatar";
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvRankingNo";
      // The assignment narrows to MediumBoldTextView. A plain TextView with this id therefore
      // throws ClassCastException on assignment rather than being reported as missing.
      MediumBoldTextView tvRankingNo = rootView.findViewById(R.id.tv_ranking_no);
      if (tvRankingNo == null) {
        break missingId;
      }

      missingId = "tvWin";
      MediumBoldTextView tvWin = rootView.findViewById(R.id.tv_win);
      if (tvWin == null) {
        break missingId;
      }

      return new ItemChallengeRankingListBinding((ConstraintLayout) rootView, ivAvatar, tvName,
          tvRankingNo, tvWin);
    }
    // For example, if ivAvatar and tvName are found but tv_ranking_no is not, the message ends
    // with tvRankingNo and tvWin is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
