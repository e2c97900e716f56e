/*
 * Gives typed access to the views of one course-comment row: avatar, name, rating, comment text,
 * time, official reply, a triangle view and a strip of three images. Either inflate overload
 * inflates the row layout and passes the root to bind. bind resolves all eleven children in a
 * fixed order and constructs the binding only when each lookup succeeds. Every field is final and
 * set once by the private constructor, so a binding stays tied to the view tree it was built from.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;

public final class LayoutCourseCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This CircleImageView comes from the app's common.ui package, not from the platform widgets
   * package used by other bindings.
   */
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final LinearLayout commentImageView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final RatingBar roomRatingbar;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textCommentTime;

  @NonNull
  public final TextView textOfficialReply;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final View viewTriangle;

  private LayoutCourseCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull LinearLayout commentImageView,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull RatingBar roomRatingbar, @NonNull TextView textComment,
      @NonNull TextView textCommentTime, @NonNull TextView textOfficialReply,
      @NonNull TextView textUserName, @NonNull View viewTriangle) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.commentImageView = commentImageView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.roomRatingbar = roomRatingbar;
    this.textComment = textComment;
    this.textCommentTime = textCommentTime;
    this.textOfficialReply = textOfficialReply;
    this.textUserName = textUserName;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout parameters and stays detached, so the caller
    // is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout parameters from
    // that parent. Attaching happens only in the explicit addView below, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_course_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseCommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.civ_avatar;
      // findViewById searches the root and its descendants and infers its return type from this
      // assignment. A view that has this ID but is of a different class fails here with a
      // ClassCastException rather than being reported as missing.
      CircleImageView civAvatar = rootView.findViewById(id);
      if (civAvatar == null) {
        missingId = "civAvatar";
        break missingId;
      }

      id = R.id.comment_image_view;
      LinearLayout commentImageView = rootView.findViewById(id);
      if (commentImageView == null) {
        missingId = "commentImageView";
        break missingId;
      }

      // The layout IDs here use an underscore (image_1), while the field names and the reported
      // names drop it (image1).
      id = R.id.image_1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        missingId = "image1";
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        missingId = "image2";
        break missingId;
      }

      id = R.id.image_3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        missingId = "image3";
        break missingId;
      }

      id = R.id.room_ratingbar;
      RatingBar roomRatingbar = rootView.findViewById(id);
      if (roomRatingbar == null) {
        missingId = "roomRatingbar";
        break missingId;
      }

      id = R.id.text_comment;
      TextView textComment = rootView.findViewById(id);
      if (textComment == null) {
        missingId = "textComment";
        break missingId;
      }

      id = R.id.text_comment_time;
      TextView textCommentTime = rootView.findViewById(id);
      if (textCommentTime == null) {
        missingId = "textCommentTime";
        break missingId;
      }

      id = R.id.text_official_reply;
      TextView textOfficialReply = rootView.findViewById(id);
      if (textOfficialReply == null) {
        missingId = "textOfficialReply";
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        missingId = "textUserName";
        break missingId;
      }

      // The ID has a double underscore, but the name used in the error message is "viewTriangle",
      // matching the field.
      id = R.id.view__triangle;
      View viewTriangle = rootView.findViewById(id);
      if (viewTriangle == null) {
        missingId = "viewTriangle";
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. Only after all eleven lookups
      // have passed is the constructor reached.
      return new LayoutCourseCommentItemBinding((RelativeLayout) rootView, civAvatar,
          commentImageView, image1, image2, image3, roomRatingbar, textComment, textCommentTime,
          textOfficialReply, textUserName, viewTriangle);
    }
    // The checks run in declaration order, so only the first gap is reported. For example, if
    // image_2 and text_comment are both absent, the message names only "image2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
