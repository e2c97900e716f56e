/*
 * Gives typed access to the activity_challenge_match layout: a ConstraintLayout root with four
 * ImageViews, two CircleImageViews, a TitleBar and two MediumBoldTextViews. Callers inflate the
 * layout through either inflate method, both of which end in bind, or call bind on a view they
 * already have. bind looks up the nine views by ID in field order and returns a binding only if
 * every one is found. Otherwise it throws a NullPointerException naming the first missing view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class ActivityChallengeMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivBgMatchAvatar;

  @NonNull
  public final ImageView ivBgUserAvatar;

  /**
   * Typed as CircleImageView, so the view under R.id.iv_match_avatar has to be of that class for
   * bind's cast to succeed.
   */
  @NonNull
  public final CircleImageView ivMatchAvatar;

  @NonNull
  public final ImageView ivMatchProgress;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MediumBoldTextView tvMatchTips;

  @NonNull
  public final MediumBoldTextView tvUsername;

  private ActivityChallengeMatchBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivBgMatchAvatar, @NonNull ImageView ivBgUserAvatar,
      @NonNull CircleImageView ivMatchAvatar, @NonNull ImageView ivMatchProgress,
      @NonNull ImageView ivStatus, @NonNull CircleImageView ivUserAvatar, @NonNull TitleBar titleBar,
      @NonNull MediumBoldTextView tvMatchTips, @NonNull MediumBoldTextView tvUsername) {
    this.root = root;
    this.ivBgMatchAvatar = ivBgMatchAvatar;
    this.ivBgUserAvatar = ivBgUserAvatar;
    this.ivMatchAvatar = ivMatchAvatar;
    this.ivMatchProgress = ivMatchProgress;
    this.ivStatus = ivStatus;
    this.ivUserAvatar = ivUserAvatar;
    this.titleBar = titleBar;
    this.tvMatchTips = tvMatchTips;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChallengeMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and receives no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters; attaching happens in addView below,
    // which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_challenge_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeMatchBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingId;
    // Every step writes its field name to missingId before searching, so a break carries that name
    // to the throw; for example, a missing R.id.iv_status after four successful lookups gives a
    // message ending in ivStatus.
    missingId: {
      missingId = "ivBgMatchAvatar";
      ImageView ivBgMatchAvatar = (ImageView) rootView.findViewById(R.id.iv_bg_match_avatar);
      if (ivBgMatchAvatar == null) {
        break missingId;
      }

      missingId = "ivBgUserAvatar";
      ImageView ivBgUserAvatar = (ImageView) rootView.findViewById(R.id.iv_bg_user_avatar);
      if (ivBgUserAvatar == null) {
        break missingId;
      }

      missingId = "ivMatchAvatar";
      // If a view of another class carries this ID, the cast throws ClassCastException instead of
      // the missing-view NullPointerException.
      CircleImageView ivMatchAvatar = (CircleImageView) rootView.findViewById(R.id.iv_match_avatar);
      if (ivMatchAvatar == null) {
        break missingId;
      }

      missingId = "ivMatchProgress";
      ImageView ivMatchProgress = (ImageView) rootView.findViewById(R.id.iv_match_progress);
      if (ivMatchProgress == null) {
        break missingId;
      }

      missingId = "ivStatus";
      ImageView ivStatus = (ImageView) rootView.findViewById(R.id.iv_status);
      if (ivStatus == null) {
        break missingId;
      }

      missingId = "ivUserAvatar";
      CircleImageView ivUserAvatar = (CircleImageView) rootView.findViewById(R.id.iv_user_avatar);
      if (ivUserAvatar == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvMatchTips";
      MediumBoldTextView tvMatchTips = (MediumBoldTextView) rootView.findViewById(R.id.tv_match_tips);
      if (tvMatchTips == null) {
        break missingId;
      }

      missingId = "tvUsername";
      MediumBoldTextView tvUsername = (MediumBoldTextView) rootView.findViewById(R.id.tv_username);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast of rootView throws
      // ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityChallengeMatchBinding((ConstraintLayout) rootView, ivBgMatchAvatar,
          ivBgUserAvatar, ivMatchAvatar, ivMatchProgress, ivStatus, ivUserAvatar, titleBar,
          tvMatchTips, tvUsername);
    }
    // Only a break reaches this line, so missingId holds the name of the view that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
