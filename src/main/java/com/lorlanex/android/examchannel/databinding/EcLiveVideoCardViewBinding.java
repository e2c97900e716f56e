/*
 * Binds the live video card layout to typed references for its twelve child views; the layout is
 * inflated directly into a supplied parent rather than as a standalone view. inflate adds the
 * layout's views to the parent and then binds against that parent, so getRoot returns the parent
 * itself. bind can also be called on any view that already contains these ids, and it throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

public final class EcLiveVideoCardViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the caller's parent, whose class this binding does not
   * fix.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VideoPlayerView itemVideoView;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final CanvasClipTextView ivLiveTag;

  @NonNull
  public final ImageView ivLiveTeacherAvatar;

  @NonNull
  public final ImageView ivShadow;

  /**
   * Declared as a plain View, so the lookup accepts any view type carrying this id.
   */
  @NonNull
  public final View skeletonTitle;

  @NonNull
  public final CanvasClipTextView tvBook;

  @NonNull
  public final CanvasClipTextView tvBookCount;

  @NonNull
  public final TextView tvLiveTeacherName;

  @NonNull
  public final MediumBoldTextView tvLiveTime;

  @NonNull
  public final MediumBoldTextView tvLiveTitle;

  @NonNull
  public final TextView tvVisibilityPercents;

  private EcLiveVideoCardViewBinding(@NonNull View rootView,
      @NonNull VideoPlayerView itemVideoView, @NonNull ImageView ivLiveStatus,
      @NonNull CanvasClipTextView ivLiveTag, @NonNull ImageView ivLiveTeacherAvatar,
      @NonNull ImageView ivShadow, @NonNull View skeletonTitle, @NonNull CanvasClipTextView tvBook,
      @NonNull CanvasClipTextView tvBookCount, @NonNull TextView tvLiveTeacherName,
      @NonNull MediumBoldTextView tvLiveTime, @NonNull MediumBoldTextView tvLiveTitle,
      @NonNull TextView tvVisibilityPercents) {
    this.rootView = rootView;
    this.itemVideoView = itemVideoView;
    this.ivLiveStatus = ivLiveStatus;
    this.ivLiveTag = ivLiveTag;
    this.ivLiveTeacherAvatar = ivLiveTeacherAvatar;
    this.ivShadow = ivShadow;
    this.skeletonTitle = skeletonTitle;
    this.tvBook = tvBook;
    this.tvBookCount = tvBookCount;
    this.tvLiveTeacherName = tvLiveTeacherName;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTitle = tvLiveTitle;
    this.tvVisibilityPercents = tvVisibilityPercents;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EcLiveVideoCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both where the layout is attached and the view that bind searches, so without
    // it there is nothing to bind against. The check fails early with the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the layout to parent. Its return
    // value is not needed, since the lookups below run on parent.
    inflater.inflate(R.layout.ec_live_video_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EcLiveVideoCardViewBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // Lookups run in field order and stop at the first miss, and idName is set just before each
    // lookup. If both tv_book and tv_live_time were absent, the message would end in "tvBook"
    // only.
    missingId: {
      id = R.id.item_video_view;
      idName = "itemVideoView";
      VideoPlayerView itemVideoView = rootView.findViewById(id);
      if (itemVideoView == null) {
        break missingId;
      }

      id = R.id.iv_live_status;
      idName = "ivLiveStatus";
      ImageView ivLiveStatus = rootView.findViewById(id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.iv_live_tag;
      idName = "ivLiveTag";
      CanvasClipTextView ivLiveTag = rootView.findViewById(id);
      if (ivLiveTag == null) {
        break missingId;
      }

      id = R.id.iv_live_teacher_avatar;
      idName = "ivLiveTeacherAvatar";
      ImageView ivLiveTeacherAvatar = rootView.findViewById(id);
      if (ivLiveTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      idName = "ivShadow";
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.skeleton_title;
      idName = "skeletonTitle";
      View skeletonTitle = rootView.findViewById(id);
      if (skeletonTitle == null) {
        break missingId;
      }

      id = R.id.tv_book;
      idName = "tvBook";
      CanvasClipTextView tvBook = rootView.findViewById(id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_book_count;
      idName = "tvBookCount";
      CanvasClipTextView tvBookCount = rootView.findViewById(id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tv_live_teacher_name;
      idName = "tvLiveTeacherName";
      TextView tvLiveTeacherName = rootView.findViewById(id);
      if (tvLiveTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      idName = "tvLiveTime";
      MediumBoldTextView tvLiveTime = rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      idName = "tvLiveTitle";
      MediumBoldTextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all twelve views were
      // found.
      id = R.id.tv_VisibilityPercents;
      idName = "tvVisibilityPercents";
      TextView tvVisibilityPercents = rootView.findViewById(id);
      if (tvVisibilityPercents == null) {
        break missingId;
      }

      // The root is passed through uncast, so bind works for any container type.
      return new EcLiveVideoCardViewBinding(rootView, itemVideoView, ivLiveStatus, ivLiveTag,
          ivLiveTeacherAvatar, ivShadow, skeletonTitle, tvBook, tvBookCount, tvLiveTeacherName,
          tvLiveTime, tvLiveTitle, tvVisibilityPercents);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
