/*
 * Binds one comment list item, rooted at a RelativeLayout, to typed fields for ten child views:
 * two ImageViews, six TextViews and two LinearLayouts. inflate creates the item, attaches it to a
 * parent only when attachToParent is true, and hands the root to bind. bind looks up the ten ids
 * in alphabetical field order and builds the binding only when all are present. The first absent
 * id ends the search with a NullPointerException naming that field, so a layout change that drops
 * or renames an id fails at bind time rather than at first use.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

/**
 * Only bind calls the private constructor, so every public view field is non-null on any instance
 * a caller holds.
 */
public final class LayoutQuestionCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconLike;

  @NonNull
  public final TextView textCommentReplyTitle;

  @NonNull
  public final TextView textCommentTime;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textLike;

  @NonNull
  public final TextView textQuestionContent;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout viewLike;

  @NonNull
  public final LinearLayout viewReply;

  private LayoutQuestionCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconLike, @NonNull TextView textCommentReplyTitle,
      @NonNull TextView textCommentTime, @NonNull TextView textContent,
      @NonNull TextView textLike, @NonNull TextView textQuestionContent,
      @NonNull ImageView userAvatar, @NonNull TextView userName, @NonNull LinearLayout viewLike,
      @NonNull LinearLayout viewReply) {
    this.rootView = rootView;
    this.iconLike = iconLike;
    this.textCommentReplyTitle = textCommentReplyTitle;
    this.textCommentTime = textCommentTime;
    this.textContent = textContent;
    this.textLike = textLike;
    this.textQuestionContent = textQuestionContent;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.viewLike = viewLike;
    this.viewReply = viewReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; when the view is later added to a container, that
    // container's default layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the parent supply layout params for
    // the root without the inflater adding it.
    View root = inflater.inflate(R.layout.layout_question_comment_item, parent, false);
    // A true flag with a null parent fails inside addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionCommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so that a failed lookup can report it.
    int id;
    // Declared outside the labeled block so the throw after it can read the name. Java's
    // definite-assignment rule is met because each break follows an assignment to missingId.
    String missingId;
    // Every failed check breaks out of this block to the throw, so the constructor call at its end
    // runs only when all ten views were found.
    missingId: {
      id = R.id.icon_like;
      missingId = "iconLike";
      ImageView iconLike = rootView.findViewById(id);
      if (iconLike == null) {
        break missingId;
      }

      id = R.id.text_comment_reply_title;
      missingId = "textCommentReplyTitle";
      TextView textCommentReplyTitle = rootView.findViewById(id);
      if (textCommentReplyTitle == null) {
        break missingId;
      }

      id = R.id.text_comment_time;
      missingId = "textCommentTime";
      TextView textCommentTime = rootView.findViewById(id);
      if (textCommentTime == null) {
        break missingId;
      }

      id = R.id.text_content;
      missingId = "textContent";
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_like;
      missingId = "textLike";
      TextView textLike = rootView.findViewById(id);
      if (textLike == null) {
        break missingId;
      }

      id = R.id.text_question_content;
      missingId = "textQuestionContent";
      TextView textQuestionContent = rootView.findViewById(id);
      if (textQuestionContent == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      missingId = "userAvatar";
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      missingId = "userName";
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_like;
      missingId = "viewLike";
      LinearLayout viewLike = rootView.findViewById(id);
      if (viewLike == null) {
        break missingId;
      }

      id = R.id.view_reply;
      missingId = "viewReply";
      LinearLayout viewReply = rootView.findViewById(id);
      if (viewReply == null) {
        break missingId;
      }

      // The cast requires rootView to be the RelativeLayout itself; a different root type throws
      // ClassCastException after all ten lookups succeed.
      return new LayoutQuestionCommentItemBinding((RelativeLayout) rootView, iconLike,
          textCommentReplyTitle, textCommentTime, textContent, textLike, textQuestionContent,
          userAvatar, userName, viewLike, viewReply);
    }
    // Only the first missing view is reported. For example, if both userName and viewReply are
    // absent, the message names "userName", because lookups follow field order and stop at the
    // first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
