/*
 * Binds the recommend live card layout to typed references for its fourteen child views, among
 * them two ConstraintLayout Group objects; the layout is inflated straight into a supplied parent.
 * inflate attaches the layout's views to the parent and binds against that parent, which becomes
 * the root. bind looks up every id in order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class EcRecommendLiveCardViewBinding implements ViewBinding {
  /**
   * Holds the parent handed to inflate, or the view handed to bind, so it is typed only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so gLiveInfo
   * and gLiveSkeleton each switch a set of views at once; the layout decides which views.
   */
  @NonNull
  public final Group gLiveInfo;

  @NonNull
  public final Group gLiveSkeleton;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final CanvasClipTextView ivLiveTag;

  @NonNull
  public final ImageView ivLiveTeacherAvatar;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final View skeletonSubtitle;

  @NonNull
  public final View skeletonTitle;

  /**
   * Unlike in the live video card binding, tvBook and tvBookCount are plain TextViews here, so
   * code shared between the two cards cannot assume the CanvasClipTextView type.
   */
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

  private EcRecommendLiveCardViewBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull Group gLiveInfo, @NonNull Group gLiveSkeleton, @NonNull ImageView ivLiveStatus,
      @NonNull CanvasClipTextView ivLiveTag, @NonNull ImageView ivLiveTeacherAvatar,
      @NonNull ImageView ivShadow, @NonNull View skeletonSubtitle, @NonNull View skeletonTitle,
      @NonNull TextView tvBook, @NonNull TextView tvBookCount, @NonNull TextView tvLiveTeacherName,
      @NonNull TextView tvLiveTime, @NonNull MediumBoldTextView tvLiveTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.gLiveInfo = gLiveInfo;
    this.gLiveSkeleton = gLiveSkeleton;
    this.ivLiveStatus = ivLiveStatus;
    this.ivLiveTag = ivLiveTag;
    this.ivLiveTeacherAvatar = ivLiveTeacherAvatar;
    this.ivShadow = ivShadow;
    this.skeletonSubtitle = skeletonSubtitle;
    this.skeletonTitle = skeletonTitle;
    this.tvBook = tvBook;
    this.tvBookCount = tvBookCount;
    this.tvLiveTeacherName = tvLiveTeacherName;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EcRecommendLiveCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the name "parent", since the parent is where the views are attached and also
    // what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated views to parent. The
    // returned view is ignored because the bindings are resolved from parent.
    inflater.inflate(R.layout.ec_recommend_live_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EcRecommendLiveCardViewBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // Every lookup first sets id and idName, so a break carries the name of the view just missed.
    // With g_live_skeleton absent, divider and gLiveInfo are found and the message ends in
    // "gLiveSkeleton".
    missingId: {
      id = R.id.divider;
      idName = "divider";
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.g_live_info;
      idName = "gLiveInfo";
      Group gLiveInfo = rootView.findViewById(id);
      if (gLiveInfo == null) {
        break missingId;
      }

      // Group objects are views in the hierarchy, so findViewById returns them like any other
      // child.
      id = R.id.g_live_skeleton;
      idName = "gLiveSkeleton";
      Group gLiveSkeleton = rootView.findViewById(id);
      if (gLiveSkeleton == null) {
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

      id = R.id.skeleton_subtitle;
      idName = "skeletonSubtitle";
      View skeletonSubtitle = rootView.findViewById(id);
      if (skeletonSubtitle == null) {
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
      TextView tvBook = rootView.findViewById(id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_book_count;
      idName = "tvBookCount";
      TextView tvBookCount = rootView.findViewById(id);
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
      TextView tvLiveTime = rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      idName = "tvLiveTitle";
      MediumBoldTextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. rootView is passed uncast, so any
      // container type is accepted.
      return new EcRecommendLiveCardViewBinding(rootView, divider, gLiveInfo, gLiveSkeleton,
          ivLiveStatus, ivLiveTag, ivLiveTeacherAvatar, ivShadow, skeletonSubtitle, skeletonTitle,
          tvBook, tvBookCount, tvLiveTeacherName, tvLiveTime, tvLiveTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
