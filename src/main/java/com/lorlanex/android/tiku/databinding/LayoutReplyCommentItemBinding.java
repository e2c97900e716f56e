/*
 * Binds the reply-comment item layout, rooted at a LinearLayout, to typed fields for a
 * RelativeLayout, two ImageViews and two TextViews. inflate creates the item, attaches it to a
 * parent only when asked, and passes the root to bind. bind looks up all five ids in alphabetical
 * field order and stops at the first missing one with a NullPointerException naming it. It then
 * casts the root to LinearLayout, so the layout's top-level view must be of that type.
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
 * Only bind creates instances, so all five view fields are non-null and fixed once a caller holds
 * a binding.
 */
public final class LayoutReplyCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconMsgTip;

  @NonNull
  public final TextView textCommentBtn;

  @NonNull
  public final TextView textCommentTitle;

  private LayoutReplyCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull ImageView icon, @NonNull ImageView iconMsgTip,
      @NonNull TextView textCommentBtn, @NonNull TextView textCommentTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.icon = icon;
    this.iconMsgTip = iconMsgTip;
    this.textCommentBtn = textCommentBtn;
    this.textCommentTitle = textCommentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplyCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload, returning a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false keeps insertion under this method's control. The parent, if given,
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_reply_comment_item, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplyCommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so that a failed lookup can report it.
    int id;
    String missingId;
    // Each check that fails breaks to the throw below, so the constructor runs only when all five
    // views were found.
    missingId: {
      id = R.id.content_view;
      missingId = "contentView";
      RelativeLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.icon;
      missingId = "icon";
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_msg_tip;
      missingId = "iconMsgTip";
      ImageView iconMsgTip = rootView.findViewById(id);
      if (iconMsgTip == null) {
        break missingId;
      }

      id = R.id.text_comment_btn;
      missingId = "textCommentBtn";
      TextView textCommentBtn = rootView.findViewById(id);
      if (textCommentBtn == null) {
        break missingId;
      }

      id = R.id.text_comment_title;
      missingId = "textCommentTitle";
      TextView textCommentTitle = rootView.findViewById(id);
      if (textCommentTitle == null) {
        break missingId;
      }

      // rootView must be the LinearLayout itself; if the root is another type, this cast throws
      // ClassCastException after every lookup succeeded.
      return new LayoutReplyCommentItemBinding((LinearLayout) rootView, contentView, icon,
          iconMsgTip, textCommentBtn, textCommentTitle);
    }
    // When several ids are missing, only the first in lookup order is reported. For example, if
    // icon and textCommentTitle are both absent, the message names "icon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
