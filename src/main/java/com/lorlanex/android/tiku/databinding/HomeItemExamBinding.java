/*
 * Gives typed access to the views of the home_item_exam layout: two barriers, a nested
 * ConstraintLayout, image and text views, and one plain View. inflate creates the tree from the
 * layout and passes its root to bind. bind resolves thirteen children by id in a fixed order and
 * builds the instance only if all are found; otherwise it throws a NullPointerException naming the
 * first missing one. The root is cast to ConstraintLayout, and every field is final, so an
 * instance stays bound to one tree.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class HomeItemExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final TextView btnApply;

  /**
   * A ConstraintLayout nested inside the root; the avatar image views are looked up from the root,
   * and findViewById searches the whole subtree, so they are found wherever they sit.
   */
  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivAvatar4;

  @NonNull
  public final ImageView ivAvatarMore;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as MediumBoldTextView, so the view under tv_title must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Bound from the view3 id rather than an id matching its name.
   */
  @NonNull
  public final View dividerView;

  private HomeItemExamBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierBottom, @NonNull TextView btnApply,
      @NonNull ConstraintLayout clAvatar, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull ImageView ivAvatar4,
      @NonNull ImageView ivAvatarMore, @NonNull TextView tvApplyCount, @NonNull TextView tvTime,
      @NonNull MediumBoldTextView tvTitle, @NonNull View dividerView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierBottom = barrierBottom;
    this.btnApply = btnApply;
    this.clAvatar = clAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatar4 = ivAvatar4;
    this.ivAvatarMore = ivAvatarMore;
    this.tvApplyCount = tvApplyCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but without attaching, so the inflater can derive layout params from
    // parent; attaching is done below only when requested.
    View root = inflater.inflate(R.layout.home_item_exam, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemExamBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    String missingId;
    // Each name is stored before its lookup, so leaving the block by break carries the missing
    // child's name to the throw below; this order decides which name is reported when several
    // children are absent.
    missingId: {
      missingId = "barrier";
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "barrierBottom";
      Barrier barrierBottom = rootView.findViewById(R.id.barrier_bottom);
      if (barrierBottom == null) {
        break missingId;
      }

      missingId = "btnApply";
      TextView btnApply = rootView.findViewById(R.id.btn_apply);
      if (btnApply == null) {
        break missingId;
      }

      missingId = "clAvatar";
      ConstraintLayout clAvatar = rootView.findViewById(R.id.cl_avatar);
      if (clAvatar == null) {
        break missingId;
      }

      missingId = "ivAvatar1";
      ImageView ivAvatar1 = rootView.findViewById(R.id.iv_avatar_1);
      if (ivAvatar1 == null) {
        break missingId;
      }

      missingId = "ivAvatar2";
      ImageView ivAvatar2 = rootView.findViewById(R.id.iv_avatar_2);
      if (ivAvatar2 == null) {
        break missingId;
      }

      missingId = "ivAvatar3";
      ImageView ivAvatar3 = rootView.findViewById(R.id.iv_avatar_3);
      if (ivAvatar3 == null) {
        break missingId;
      }

      missingId = "ivAvatar4";
      ImageView ivAvatar4 = rootView.findViewById(R.id.iv_avatar_4);
      if (ivAvatar4 == null) {
        break missingId;
      }

      missingId = "ivAvatarMore";
      ImageView ivAvatarMore = rootView.findViewById(R.id.iv_avatar_more);
      if (ivAvatarMore == null) {
        break missingId;
      }

      missingId = "tvApplyCount";
      TextView tvApplyCount = rootView.findViewById(R.id.tv_apply_count);
      if (tvApplyCount == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvTitle";
      MediumBoldTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The recorded name is the id "view3" rather than the field name dividerView, so an error
      // for this child reads "Missing required view with ID: view3".
      missingId = "view3";
      View dividerView = rootView.findViewById(R.id.view3);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new HomeItemExamBinding((ConstraintLayout) rootView, barrier, barrierBottom, btnApply,
          clAvatar, ivAvatar1, ivAvatar2, ivAvatar3, ivAvatar4, ivAvatarMore, tvApplyCount, tvTime,
          tvTitle, dividerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
