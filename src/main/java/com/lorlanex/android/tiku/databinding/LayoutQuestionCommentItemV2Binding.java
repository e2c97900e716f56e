/*
 * Binds the second comment-item layout, rooted at a ConstraintLayout, to typed fields for fourteen
 * child views. These are two nested ConstraintLayouts, a CircleImageView, three ImageViews, seven
 * TextViews and a MediumBoldTextView title. Both inflate overloads create the tree, add it to a
 * parent only when attachToParent is true, and pass the root to bind. bind resolves every id in
 * alphabetical field order and constructs the binding only if all fourteen are found. Otherwise it
 * throws a NullPointerException naming the first missing field.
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

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

/**
 * Has no setters and only a private constructor, so the view references are fixed for the life of
 * the binding and all are non-null.
 */
public final class LayoutQuestionCommentItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so a layout change giving this id to another view type fails with a
   * ClassCastException at lookup, not with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ConstraintLayout layoutQuestion;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvQuestionContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Called only from bind, after each argument has passed its null check; the constructor itself
   * does no checking.
   */
  private LayoutQuestionCommentItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivArrow,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivDelete, @NonNull ImageView ivLike,
      @NonNull ConstraintLayout layoutQuestion, @NonNull TextView tvComment,
      @NonNull TextView tvDays, @NonNull TextView tvLikeCount, @NonNull TextView tvPublish,
      @NonNull TextView tvQuestionContent, @NonNull TextView tvTime, @NonNull MediumBoldTextView tvTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.container = container;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.ivLike = ivLike;
    this.layoutQuestion = layoutQuestion;
    this.tvComment = tvComment;
    this.tvDays = tvDays;
    this.tvLikeCount = tvLikeCount;
    this.tvPublish = tvPublish;
    this.tvQuestionContent = tvQuestionContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionCommentItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached item whose root has no
    // container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionCommentItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the false argument keeps the
    // inflater from attaching, so at most one addView happens.
    View root = inflater.inflate(R.layout.layout_question_comment_item_v2, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionCommentItemV2Binding bind(@NonNull View rootView) {
    // Each lookup records its view name so that a failed lookup can report it.
    int id;
    String missingId;
    // A break from any check skips the constructor and lands on the throw with missingId set to
    // that view's name.
    missingId: {
      id = R.id.container;
      missingId = "container";
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      missingId = "ivAvatar";
      // Declared as CircleImageView, so the view under this id must be that type or a subclass, or
      // the assignment fails with ClassCastException.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_like;
      missingId = "ivLike";
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.layout_question;
      missingId = "layoutQuestion";
      ConstraintLayout layoutQuestion = rootView.findViewById(id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      missingId = "tvComment";
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_days;
      missingId = "tvDays";
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      missingId = "tvLikeCount";
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      missingId = "tvPublish";
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      missingId = "tvQuestionContent";
      TextView tvQuestionContent = rootView.findViewById(id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, distinct from the container and layoutQuestion
      // lookups, or this cast throws.
      return new LayoutQuestionCommentItemV2Binding((ConstraintLayout) rootView, container, ivArrow,
          ivAvatar, ivDelete, ivLike, layoutQuestion, tvComment, tvDays, tvLikeCount, tvPublish,
          tvQuestionContent, tvTime, tvTitle, tvUserName);
    }
    // For example, a layout with every id except tv_days and tv_time reports "tvDays", because
    // tvDays comes first in the lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
