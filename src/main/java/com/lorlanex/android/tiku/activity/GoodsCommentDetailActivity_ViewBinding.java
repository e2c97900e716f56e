/*
 * Connects GoodsCommentDetailActivity's annotated view fields to views in its layout and clears
 * them again. A constructor looks up each id under a root view and stores the typed result in the
 * matching field; unbind nulls them all and may be called only once.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;
import com.lorlanex.android.tiku.common.ui.TitleBar;

public class GoodsCommentDetailActivity_ViewBinding implements Unbinder {
  private GoodsCommentDetailActivity target;

  @UiThread
  public GoodsCommentDetailActivity_ViewBinding(GoodsCommentDetailActivity target) {
    // Uses the window's decor view as the root for the lookups, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCommentDetailActivity_ViewBinding(GoodsCommentDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.text_comment_title = Utils.findRequiredViewAsType(source, R.id.text_comment_title, "field 'text_comment_title'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.text_user_name = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'text_user_name'", TextView.class);
    target.text_comment_time = Utils.findRequiredViewAsType(source, R.id.text_comment_time, "field 'text_comment_time'", TextView.class);
    target.text_comment_content = Utils.findRequiredViewAsType(source, R.id.text_comment_content, "field 'text_comment_content'", TextView.class);
    target.user_avatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'user_avatar'", CircleImageView.class);
    target.text_reply_time = Utils.findRequiredViewAsType(source, R.id.text_reply_time, "field 'text_reply_time'", TextView.class);
    target.text_comment_reply = Utils.findRequiredViewAsType(source, R.id.text_comment_reply, "field 'text_comment_reply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentDetailActivity target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call is detected.
    this.target = null;

    target.mTitleBar = null;
    target.text_comment_title = null;
    target.mRatingBar = null;
    target.text_user_name = null;
    target.text_comment_time = null;
    target.text_comment_content = null;
    target.user_avatar = null;
    target.text_reply_time = null;
    target.text_comment_reply = null;
  }
}
