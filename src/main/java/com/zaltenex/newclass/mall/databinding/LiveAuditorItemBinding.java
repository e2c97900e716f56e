/*
 * Binds the eight child views of the live_auditor_item layout, two images and six texts, to a
 * holder whose root is a ConstraintLayout. inflate inflates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks each child up by id in field order, setting the
 * name to report before every lookup, and throws NullPointerException for the first one that is
 * null; only when all eight are found does it build the holder.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class LiveAuditorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final ImageView ivLiveTeacherAvatar;

  @NonNull
  public final TextView textTeacherName;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvBookCount2;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so holders only come from bind, where every argument has already been checked for
   * null.
   */
  private LiveAuditorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiveStatus, @NonNull ImageView ivLiveTeacherAvatar,
      @NonNull TextView textTeacherName, @NonNull TextView tvBookCount,
      @NonNull TextView tvBookCount2, @NonNull TextView tvCategoryName,
      @NonNull TextView tvCourseName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivLiveStatus = ivLiveStatus;
    this.ivLiveTeacherAvatar = ivLiveTeacherAvatar;
    this.textTeacherName = textTeacherName;
    this.tvBookCount = tvBookCount;
    this.tvBookCount2 = tvBookCount2;
    this.tvCategoryName = tvCategoryName;
    this.tvCourseName = tvCourseName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAuditorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the inflater only uses parent for layout parameters; the
   * view is then added by hand, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LiveAuditorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_auditor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAuditorItemBinding bind(@NonNull View rootView) {
    // Name of the view whose lookup failed, reported in the exception.
    int id;
    String missingId;
    // Assigning missingId before each findViewById is what makes the break report the right view:
    // for example, if ivLiveStatus and ivLiveTeacherAvatar are found but textTeacherName is null,
    // missingId is textTeacherName when the block exits.
    missingId: {
      id = R.id.iv_live_status;
      missingId = "ivLiveStatus";
      // findViewById returns a view of the inferred type, so a view of another class under this id
      // fails with ClassCastException on assignment rather than reaching the null check.
      ImageView ivLiveStatus = rootView.findViewById(id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.iv_live_teacher_avatar;
      missingId = "ivLiveTeacherAvatar";
      ImageView ivLiveTeacherAvatar = rootView.findViewById(id);
      if (ivLiveTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.text_teacher_name;
      missingId = "textTeacherName";
      TextView textTeacherName = rootView.findViewById(id);
      if (textTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_book_count;
      missingId = "tvBookCount";
      TextView tvBookCount = rootView.findViewById(id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tv_book_count2;
      missingId = "tvBookCount2";
      TextView tvBookCount2 = rootView.findViewById(id);
      if (tvBookCount2 == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      missingId = "tvCategoryName";
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      missingId = "tvCourseName";
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      missingId = "tvState";
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new LiveAuditorItemBinding((ConstraintLayout) rootView, ivLiveStatus,
          ivLiveTeacherAvatar, textTeacherName, tvBookCount, tvBookCount2, tvCategoryName,
          tvCourseName, tvState);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
