/*
 * Binds act_goods_comment_detail, rooted at a LinearLayout, to nine typed fields: a RatingBar, six
 * TextViews, a TitleBar and a CircleImageView. The TitleBar and CircleImageView come from the
 * app's common.ui package, so this TitleBar type differs from the one ActFeedbackBinding imports.
 * inflate builds the tree from R.layout.act_goods_comment_detail and hands it to bind. bind checks
 * each id in order and constructs the binding only when all nine resolve; otherwise it throws,
 * naming the first missing view. The fields are final, so a binding keeps pointing at the same
 * views for its whole life.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;
import com.lorlanex.android.tiku.common.ui.TitleBar;

public final class ActGoodsCommentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textCommentContent;

  @NonNull
  public final TextView textCommentReply;

  @NonNull
  public final TextView textCommentTime;

  @NonNull
  public final TextView textCommentTitle;

  @NonNull
  public final TextView textReplyTime;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CircleImageView userAvatar;

  /**
   * Takes the views in the same order bind finds them. It copies references only, so any check
   * belongs in bind.
   */
  private ActGoodsCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar ratingBar, @NonNull TextView textCommentContent,
      @NonNull TextView textCommentReply, @NonNull TextView textCommentTime,
      @NonNull TextView textCommentTitle, @NonNull TextView textReplyTime,
      @NonNull TextView textUserName, @NonNull TitleBar titleBar,
      @NonNull CircleImageView userAvatar) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.textCommentContent = textCommentContent;
    this.textCommentReply = textCommentReply;
    this.textCommentTime = textCommentTime;
    this.textCommentTitle = textCommentTitle;
    this.textReplyTime = textReplyTime;
    this.textUserName = textUserName;
    this.titleBar = titleBar;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGoodsCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodsCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Also reached from the one-argument inflate with a null parent. attachToParent true with a
    // null parent would throw at addView below.
    View root = inflater.inflate(R.layout.act_goods_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodsCommentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = R.id.rating_bar;
      missingId = "ratingBar";
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_comment_content;
      missingId = "textCommentContent";
      TextView textCommentContent = rootView.findViewById(id);
      if (textCommentContent == null) {
        break missingId;
      }

      id = R.id.text_comment_reply;
      missingId = "textCommentReply";
      TextView textCommentReply = rootView.findViewById(id);
      if (textCommentReply == null) {
        break missingId;
      }

      id = R.id.text_comment_time;
      missingId = "textCommentTime";
      TextView textCommentTime = rootView.findViewById(id);
      if (textCommentTime == null) {
        break missingId;
      }

      id = R.id.text_comment_title;
      missingId = "textCommentTitle";
      TextView textCommentTitle = rootView.findViewById(id);
      if (textCommentTitle == null) {
        break missingId;
      }

      id = R.id.text_reply_time;
      missingId = "textReplyTime";
      TextView textReplyTime = rootView.findViewById(id);
      if (textReplyTime == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      missingId = "textUserName";
      TextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      missingId = "titleBar";
      // The result is typed as the common.ui TitleBar, so a view of an unrelated class under
      // title_bar fails the assignment with ClassCastException.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      missingId = "userAvatar";
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      return new ActGoodsCommentDetailBinding((LinearLayout) rootView, ratingBar, textCommentContent,
          textCommentReply, textCommentTime, textCommentTitle, textReplyTime, textUserName,
          titleBar, userAvatar);
    }
    // For example, a layout lacking only user_avatar passes eight lookups and then throws "Missing
    // required view with ID: userAvatar". The views already found are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
