/*
 * Binds the home_mall_item_live layout, which has three ImageViews, four TextViews and a
 * MediumBoldTextView title under a ConstraintLayout root. Callers obtain an instance only through
 * inflate or bind. bind looks up the eight children one by one and hands them to the private
 * constructor, so every public field is non-null once an instance exists. Any failed lookup aborts
 * with a NullPointerException that names the field, not the resource id.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class HomeMallItemLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final ImageView ivLiveTag;

  @NonNull
  public final ImageView ivLiveTeacherAvatar;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvLiveTeacherName;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final MediumBoldTextView tvLiveTitle;

  /**
   * The parameter order here must match the argument order in bind. Several parameters share the
   * type TextView or ImageView, so swapping two of them would still compile but would bind the
   * wrong views.
   */
  private HomeMallItemLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiveStatus, @NonNull ImageView ivLiveTag,
      @NonNull ImageView ivLiveTeacherAvatar, @NonNull TextView tvBook,
      @NonNull TextView tvBookCount, @NonNull TextView tvLiveTeacherName,
      @NonNull TextView tvLiveTime, @NonNull MediumBoldTextView tvLiveTitle) {
    this.rootView = rootView;
    this.ivLiveStatus = ivLiveStatus;
    this.ivLiveTag = ivLiveTag;
    this.ivLiveTeacherAvatar = ivLiveTeacherAvatar;
    this.tvBook = tvBook;
    this.tvBookCount = tvBookCount;
    this.tvLiveTeacherName = tvLiveTeacherName;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMallItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent given to inflater.inflate decides which layout params the root receives. Attaching
   * stays a separate, optional step, and it needs a non-null parent.
   */
  @NonNull
  public static HomeMallItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_mall_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMallItemLiveBinding bind(@NonNull View rootView) {
    // All eight lookups run in a fixed order, and missingId is updated before each one. If the
    // tree lacks R.id.tv_book, the three image lookups succeed, missingId is "tvBook" when its
    // lookup returns null, and the thrown message is "Missing required view with ID: tvBook". The
    // later four ids are never searched.
    String missingId;
    missingId: {
      missingId = "ivLiveStatus";
      ImageView ivLiveStatus = (ImageView) rootView.findViewById(R.id.iv_live_status);
      if (ivLiveStatus == null) {
        break missingId;
      }

      missingId = "ivLiveTag";
      ImageView ivLiveTag = (ImageView) rootView.findViewById(R.id.iv_live_tag);
      if (ivLiveTag == null) {
        break missingId;
      }

      missingId = "ivLiveTeacherAvatar";
      ImageView ivLiveTeacherAvatar = (ImageView) rootView.findViewById(R.id.iv_live_teacher_avatar);
      if (ivLiveTeacherAvatar == null) {
        break missingId;
      }

      missingId = "tvBook";
      TextView tvBook = (TextView) rootView.findViewById(R.id.tv_book);
      if (tvBook == null) {
        break missingId;
      }

      missingId = "tvBookCount";
      TextView tvBookCount = (TextView) rootView.findViewById(R.id.tv_book_count);
      if (tvBookCount == null) {
        break missingId;
      }

      missingId = "tvLiveTeacherName";
      TextView tvLiveTeacherName = (TextView) rootView.findViewById(R.id.tv_live_teacher_name);
      if (tvLiveTeacherName == null) {
        break missingId;
      }

      missingId = "tvLiveTime";
      TextView tvLiveTime = (TextView) rootView.findViewById(R.id.tv_live_time);
      if (tvLiveTime == null) {
        break missingId;
      }

      missingId = "tvLiveTitle";
      // The result is cast to MediumBoldTextView. A view of another type under R.id.tv_live_title
      // therefore fails with ClassCastException, not with the missing-view message.
      MediumBoldTextView tvLiveTitle = (MediumBoldTextView) rootView.findViewById(R.id.tv_live_title);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws after all eight lookups
      // have succeeded.
      return new HomeMallItemLiveBinding((ConstraintLayout) rootView, ivLiveStatus, ivLiveTag,
          ivLiveTeacherAvatar, tvBook, tvBookCount, tvLiveTeacherName, tvLiveTime, tvLiveTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
