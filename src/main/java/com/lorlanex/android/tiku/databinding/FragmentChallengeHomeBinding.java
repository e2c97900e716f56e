/*
 * Binds the fragment_challenge_home layout to public final fields. Its ConstraintLayout root has
 * fifteen required children: an avatar, two ImageViews, two nested ConstraintLayout sections and
 * ten TextViews. The inflate overloads produce the view tree and call bind, which resolves each
 * child by ID in a fixed order and then builds the binding in one constructor call. Any child
 * absent from the tree aborts binding with a NullPointerException carrying the ID-based name of
 * the first one not found.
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

public final class FragmentChallengeHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under iv_avatar; the field drops the iv prefix, so error messages say "ivAvatar" while
   * code uses avatar.
   */
  @NonNull
  public final CircleImageView avatar;

  /**
   * Found under iv_pk_tips; distinct from pkTips, which is the TextView found under tv_pk_tips.
   */
  @NonNull
  public final ImageView pkTipsIcon;

  /**
   * Found under iv_single_machine_tips; distinct from singleMachineTips, the TextView found under
   * tv_single_machine_tips.
   */
  @NonNull
  public final ImageView singleMachineTipsIcon;

  /**
   * A nested ConstraintLayout found under layout_pk, separate from the root ConstraintLayout
   * returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutPk;

  @NonNull
  public final ConstraintLayout layoutSingleMachine;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView challengePk;

  @NonNull
  public final TextView challengeRank;

  @NonNull
  public final TextView challengeSingleMachine;

  @NonNull
  public final TextView counts;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView pkTips;

  @NonNull
  public final TextView singleMachineChallengeRank;

  @NonNull
  public final TextView singleMachineTips;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind. bind passes views it has already checked for null,
   * so every field is set once and never null.
   */
  private FragmentChallengeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView pkTipsIcon,
      @NonNull ImageView singleMachineTipsIcon, @NonNull ConstraintLayout layoutPk,
      @NonNull ConstraintLayout layoutSingleMachine, @NonNull TextView tv1,
      @NonNull TextView challengePk, @NonNull TextView challengeRank,
      @NonNull TextView challengeSingleMachine, @NonNull TextView counts, @NonNull TextView days,
      @NonNull TextView pkTips, @NonNull TextView singleMachineChallengeRank,
      @NonNull TextView singleMachineTips, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.pkTipsIcon = pkTipsIcon;
    this.singleMachineTipsIcon = singleMachineTipsIcon;
    this.layoutPk = layoutPk;
    this.layoutSingleMachine = layoutSingleMachine;
    this.tv1 = tv1;
    this.challengePk = challengePk;
    this.challengeRank = challengeRank;
    this.challengeSingleMachine = challengeSingleMachine;
    this.counts = counts;
    this.days = days;
    this.pkTips = pkTips;
    this.singleMachineChallengeRank = singleMachineChallengeRank;
    this.singleMachineTips = singleMachineTips;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. Attachment happens on the
    // next line and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_challenge_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeHomeBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each step sets id and missingName before its lookup, so a break leaves them describing the
    // first view not found; later views are not searched. For example, if tv_counts is absent, the
    // first nine lookups succeed and the message ends with "tvCounts".
    missingId: {
      id = R.id.iv_avatar;
      missingName = "ivAvatar";
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_pk_tips;
      missingName = "ivPkTips";
      ImageView pkTipsIcon = rootView.findViewById(id);
      if (pkTipsIcon == null) {
        break missingId;
      }

      id = R.id.iv_single_machine_tips;
      missingName = "ivSingleMachineTips";
      ImageView singleMachineTipsIcon = rootView.findViewById(id);
      if (singleMachineTipsIcon == null) {
        break missingId;
      }

      id = R.id.layout_pk;
      missingName = "layoutPk";
      ConstraintLayout layoutPk = rootView.findViewById(id);
      if (layoutPk == null) {
        break missingId;
      }

      id = R.id.layout_single_machine;
      missingName = "layoutSingleMachine";
      ConstraintLayout layoutSingleMachine = rootView.findViewById(id);
      if (layoutSingleMachine == null) {
        break missingId;
      }

      id = R.id.tv1;
      missingName = "tv1";
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_challenge_pk;
      missingName = "tvChallengePk";
      TextView challengePk = rootView.findViewById(id);
      if (challengePk == null) {
        break missingId;
      }

      id = R.id.tv_challenge_rank;
      missingName = "tvChallengeRank";
      TextView challengeRank = rootView.findViewById(id);
      if (challengeRank == null) {
        break missingId;
      }

      id = R.id.tv_challenge_single_machine;
      missingName = "tvChallengeSingleMachine";
      TextView challengeSingleMachine = rootView.findViewById(id);
      if (challengeSingleMachine == null) {
        break missingId;
      }

      id = R.id.tv_counts;
      missingName = "tvCounts";
      TextView counts = rootView.findViewById(id);
      if (counts == null) {
        break missingId;
      }

      id = R.id.tv_days;
      missingName = "tvDays";
      TextView days = rootView.findViewById(id);
      if (days == null) {
        break missingId;
      }

      id = R.id.tv_pk_tips;
      missingName = "tvPkTips";
      TextView pkTips = rootView.findViewById(id);
      if (pkTips == null) {
        break missingId;
      }

      id = R.id.tv_single_machine_challenge_rank;
      missingName = "tvSingleMachineChallengeRank";
      TextView singleMachineChallengeRank = rootView.findViewById(id);
      if (singleMachineChallengeRank == null) {
        break missingId;
      }

      id = R.id.tv_single_machine_tips;
      missingName = "tvSingleMachineTips";
      TextView singleMachineTips = rootView.findViewById(id);
      if (singleMachineTips == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      missingName = "tvUserName";
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout. The argument order
      // must match the constructor's parameter order: ten arguments share the TextView type, so a
      // swap would still compile but bind the wrong views.
      return new FragmentChallengeHomeBinding((ConstraintLayout) rootView, avatar, pkTipsIcon,
          singleMachineTipsIcon, layoutPk, layoutSingleMachine, tv1, challengePk, challengeRank,
          challengeSingleMachine, counts, days, pkTips, singleMachineChallengeRank,
          singleMachineTips, userName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
