/*
 * Gives typed access to the fifteen child views of the share_brush_pk_content_layout resource,
 * whose root is a ConstraintLayout. The views come in matching pairs for the user and an opponent
 * (avatar, crown, name, right count and spend time), plus a QR code, a top medal, a content
 * container and two texts. Instances come only from bind, either directly or through inflate. bind
 * checks every view in a fixed order and returns an object with all fields set, or throws naming
 * the first view it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;

public final class ShareBrushPkContentLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a ConstraintLayout. bind casts the tree's root to this
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by iv_code, the same id name the v2 share layout binds to its own QR code view.
   */
  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final CircleImageView myAvatarView;

  @NonNull
  public final ImageView myCrownView;

  @NonNull
  public final CircleImageView opponentAvatarView;

  @NonNull
  public final ImageView opponentCrownView;

  @NonNull
  public final ImageView topMedalView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from the id tv1, so a missing view is reported as tv1.
   */
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView categoryNameView;

  @NonNull
  public final TextView myNameView;

  @NonNull
  public final TextView myRightCountView;

  @NonNull
  public final TextView mySpendTimeView;

  @NonNull
  public final TextView opponentNameView;

  @NonNull
  public final TextView opponentRightCountView;

  @NonNull
  public final TextView opponentSpendTimeView;

  private ShareBrushPkContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qrCodeView, @NonNull CircleImageView myAvatarView,
      @NonNull ImageView myCrownView, @NonNull CircleImageView opponentAvatarView,
      @NonNull ImageView opponentCrownView, @NonNull ImageView topMedalView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView firstTextView,
      @NonNull TextView categoryNameView, @NonNull TextView myNameView,
      @NonNull TextView myRightCountView, @NonNull TextView mySpendTimeView,
      @NonNull TextView opponentNameView, @NonNull TextView opponentRightCountView,
      @NonNull TextView opponentSpendTimeView) {
    this.rootView = rootView;
    this.qrCodeView = qrCodeView;
    this.myAvatarView = myAvatarView;
    this.myCrownView = myCrownView;
    this.opponentAvatarView = opponentAvatarView;
    this.opponentCrownView = opponentCrownView;
    this.topMedalView = topMedalView;
    this.contentLayout = contentLayout;
    this.firstTextView = firstTextView;
    this.categoryNameView = categoryNameView;
    this.myNameView = myNameView;
    this.myRightCountView = myRightCountView;
    this.mySpendTimeView = mySpendTimeView;
    this.opponentNameView = opponentNameView;
    this.opponentRightCountView = opponentRightCountView;
    this.opponentSpendTimeView = opponentSpendTimeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBrushPkContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no container, so the root is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBrushPkContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attach is false. The explicit
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.share_brush_pk_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBrushPkContentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that the first missing one can be reported.
    String missingId;
    missingId: {
      // Each failed lookup stops the sequence, so a view late in the list is never checked while
      // an earlier one is missing.
      missingId = "ivCode";
      ImageView qrCodeView = rootView.findViewById(R.id.iv_code);
      if (qrCodeView == null) {
        break missingId;
      }

      missingId = "ivMyAvatar";
      // The avatars must be CircleImageView instances in the layout. A plain ImageView with this
      // id throws ClassCastException on assignment instead of taking the break.
      CircleImageView myAvatarView = rootView.findViewById(R.id.iv_my_avatar);
      if (myAvatarView == null) {
        break missingId;
      }

      missingId = "ivMyCrown";
      ImageView myCrownView = rootView.findViewById(R.id.iv_my_crown);
      if (myCrownView == null) {
        break missingId;
      }

      missingId = "ivOpponentAvatar";
      CircleImageView opponentAvatarView = rootView.findViewById(R.id.iv_opponent_avatar);
      if (opponentAvatarView == null) {
        break missingId;
      }

      missingId = "ivOpponentCrown";
      ImageView opponentCrownView = rootView.findViewById(R.id.iv_opponent_crown);
      if (opponentCrownView == null) {
        break missingId;
      }

      missingId = "ivTopMedal";
      // This id is written in camel case as ivTopMedal, unlike its neighbours, so the reported
      // name and the resource id match exactly.
      ImageView topMedalView = rootView.findViewById(R.id.ivTopMedal);
      if (topMedalView == null) {
        break missingId;
      }

      missingId = "layoutContent";
      ConstraintLayout contentLayout = rootView.findViewById(R.id.layout_content);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView firstTextView = rootView.findViewById(R.id.tv1);
      if (firstTextView == null) {
        break missingId;
      }

      missingId = "tvCategoryName";
      TextView categoryNameView = rootView.findViewById(R.id.tv_category_name);
      if (categoryNameView == null) {
        break missingId;
      }

      missingId = "tvMyName";
      TextView myNameView = rootView.findViewById(R.id.tv_my_name);
      if (myNameView == null) {
        break missingId;
      }

      missingId = "tvMyRightCount";
      TextView myRightCountView = rootView.findViewById(R.id.tv_my_right_count);
      if (myRightCountView == null) {
        break missingId;
      }

      missingId = "tvMySpendTime";
      TextView mySpendTimeView = rootView.findViewById(R.id.tv_my_spend_time);
      if (mySpendTimeView == null) {
        break missingId;
      }

      missingId = "tvOpponentName";
      TextView opponentNameView = rootView.findViewById(R.id.tv_opponent_name);
      if (opponentNameView == null) {
        break missingId;
      }

      missingId = "tvOpponentRightCount";
      TextView opponentRightCountView = rootView.findViewById(R.id.tv_opponent_right_count);
      if (opponentRightCountView == null) {
        break missingId;
      }

      missingId = "tvOpponentSpendTime";
      TextView opponentSpendTimeView = rootView.findViewById(R.id.tv_opponent_spend_time);
      if (opponentSpendTimeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all fifteen children were found beneath it.
      return new ShareBrushPkContentLayoutBinding((ConstraintLayout) rootView, qrCodeView,
          myAvatarView, myCrownView, opponentAvatarView, opponentCrownView, topMedalView,
          contentLayout, firstTextView, categoryNameView, myNameView, myRightCountView,
          mySpendTimeView, opponentNameView, opponentRightCountView, opponentSpendTimeView);
    }
    // Only a break leads here, so missingId always holds the name set just before the failed
    // lookup. For example, a tree lacking tv_my_spend_time but containing everything before it
    // reports tvMySpendTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
