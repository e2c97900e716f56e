/*
 * Connects each view field of CourseCommentAdapter.ViewHolder to its view in an inflated comment
 * row by resource id, and clears those fields again on unbind. The constructor does every lookup
 * at once, and unbind may run only once per binding.
 */
package com.lorlanex.android.tiku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;

public class CourseCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseCommentAdapter.ViewHolder target;

  @UiThread
  public CourseCommentAdapter$ViewHolder_ViewBinding(CourseCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that includes the quoted field description if the id is
    // missing from the row or the view found is not of the given class.
    target.civ_avatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civ_avatar'", CircleImageView.class);
    target.text_user_name = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'text_user_name'", TextView.class);
    target.text_comment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'text_comment'", TextView.class);
    target.text_comment_time = Utils.findRequiredViewAsType(source, R.id.text_comment_time, "field 'text_comment_time'", TextView.class);
    target.room_ratingbar = Utils.findRequiredViewAsType(source, R.id.room_ratingbar, "field 'room_ratingbar'", RatingBar.class);
    target.text_official_reply = Utils.findRequiredViewAsType(source, R.id.text_official_reply, "field 'text_official_reply'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'image3'", ImageView.class);
    // view__triangle is declared as a plain View, so it uses the lookup that does no type cast.
    target.view__triangle = Utils.findRequiredView(source, R.id.view__triangle, "field 'view__triangle'");
    target.comment_image_view = Utils.findRequiredViewAsType(source, R.id.comment_image_view, "field 'comment_image_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCommentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws. The reference is cleared before the
    // fields, and the fields are then nulled through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_avatar = null;
    target.text_user_name = null;
    target.text_comment = null;
    target.text_comment_time = null;
    target.room_ratingbar = null;
    target.text_official_reply = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.view__triangle = null;
    target.comment_image_view = null;
  }
}
