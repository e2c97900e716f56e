/*
 * Gives typed access to the views of the challenge PK exercise layout, so that callers look each
 * one up only once. The two inflate methods build the layout and then call bind. A view inflated
 * elsewhere can also be passed straight to bind. bind looks up all fifteen child views by ID and
 * hands them to the private constructor, so an instance exists only when every view was found. If
 * any lookup fails, no binding is created and a NullPointerException names the missing field. The
 * root must be a ConstraintLayout, because bind casts it to one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class ActivityChallengePkExerciseBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned through getRoot to satisfy the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerWhite;

  @NonNull
  public final CircleImageView ivPkAvatar;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MediumBoldTextView tvCountDownTime;

  @NonNull
  public final MediumBoldTextView tvPkRightCount;

  @NonNull
  public final TextView tvPkRightLabel;

  @NonNull
  public final TextView tvPkUsername;

  @NonNull
  public final MediumBoldTextView tvUserRightCount;

  @NonNull
  public final TextView tvUserRightLabel;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Private, so bind is the only way to create an instance; the constructor checks nothing itself
   * and relies on bind having found every argument non-null.
   */
  private ActivityChallengePkExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull View divider, @NonNull View dividerWhite,
      @NonNull CircleImageView ivPkAvatar, @NonNull CircleImageView ivUserAvatar,
      @NonNull SeekBar seekBar, @NonNull TitleBar titleBar,
      @NonNull MediumBoldTextView tvCountDownTime, @NonNull MediumBoldTextView tvPkRightCount,
      @NonNull TextView tvPkRightLabel, @NonNull TextView tvPkUsername,
      @NonNull MediumBoldTextView tvUserRightCount, @NonNull TextView tvUserRightLabel,
      @NonNull TextView tvUsername, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.dividerWhite = dividerWhite;
    this.ivPkAvatar = ivPkAvatar;
    this.ivUserAvatar = ivUserAvatar;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
    this.tvCountDownTime = tvCountDownTime;
    this.tvPkRightCount = tvPkRightCount;
    this.tvPkRightLabel = tvPkRightLabel;
    this.tvPkUsername = tvPkUsername;
    this.tvUserRightCount = tvUserRightCount;
    this.tvUserRightLabel = tvUserRightLabel;
    this.tvUsername = tvUsername;
    this.viewPager = viewPager;
  }

  /**
   * Returns the exact view that bind received, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build layout params for the root, and the
   * new view is left unattached.
   */
  @NonNull
  public static ActivityChallengePkExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout params that fit it. Attaching
   * is done afterwards with addView, so bind always gets the layout's own root and not the parent.
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityChallengePkExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_challenge_pk_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these IDs. findViewById searches the root and all its
   * descendants. The checks follow field order: if both divider and seekBar are absent, the error
   * names divider, because it is checked first.
   */
  @NonNull
  public static ActivityChallengePkExerciseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // Each failed lookup breaks out of this labeled block straight to the throw, which skips
    // construction; reaching the return means all fifteen lookups succeeded.
    missingId: {
      missingId = "btnSubmit";
      Button btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "dividerWhite";
      View dividerWhite = rootView.findViewById(R.id.divider_white);
      if (dividerWhite == null) {
        break missingId;
      }

      missingId = "ivPkAvatar";
      CircleImageView ivPkAvatar = rootView.findViewById(R.id.iv_pk_avatar);
      if (ivPkAvatar == null) {
        break missingId;
      }

      missingId = "ivUserAvatar";
      CircleImageView ivUserAvatar = rootView.findViewById(R.id.iv_user_avatar);
      if (ivUserAvatar == null) {
        break missingId;
      }

      missingId = "seekBar";
      SeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvCountDownTime";
      MediumBoldTextView tvCountDownTime = rootView.findViewById(R.id.tv_count_down_time);
      if (tvCountDownTime == null) {
        break missingId;
      }

      missingId = "tvPkRightCount";
      MediumBoldTextView tvPkRightCount = rootView.findViewById(R.id.tv_pk_right_count);
      if (tvPkRightCount == null) {
        break missingId;
      }

      missingId = "tvPkRightLabel";
      TextView tvPkRightLabel = rootView.findViewById(R.id.tv_pk_right_label);
      if (tvPkRightLabel == null) {
        break missingId;
      }

      missingId = "tvPkUsername";
      TextView tvPkUsername = rootView.findViewById(R.id.tv_pk_username);
      if (tvPkUsername == null) {
        break missingId;
      }

      missingId = "tvUserRightCount";
      MediumBoldTextView tvUserRightCount = rootView.findViewById(R.id.tv_user_right_count);
      if (tvUserRightCount == null) {
        break missingId;
      }

      missingId = "tvUserRightLabel";
      TextView tvUserRightLabel = rootView.findViewById(R.id.tv_user_right_label);
      if (tvUserRightLabel == null) {
        break missingId;
      }

      missingId = "tvUsername";
      TextView tvUsername = rootView.findViewById(R.id.tv_username);
      if (tvUsername == null) {
        break missingId;
      }

      missingId = "viewPager";
      HackyViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Even when every child was found, this cast throws ClassCastException if the root view is
      // not a ConstraintLayout.
      return new ActivityChallengePkExerciseBinding((ConstraintLayout) rootView, btnSubmit, divider,
          dividerWhite, ivPkAvatar, ivUserAvatar, seekBar, titleBar, tvCountDownTime, tvPkRightCount,
          tvPkRightLabel, tvPkUsername, tvUserRightCount, tvUserRightLabel, tvUsername, viewPager);
    }
    // Reached only through a break, so missingId names the field whose lookup returned null; for
    // example: "Missing required view with ID: viewPager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
