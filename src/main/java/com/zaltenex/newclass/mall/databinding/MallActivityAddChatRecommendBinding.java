/*
 * Binds the twelve child views of the mall_activity_add_chat_recommend layout, among them two
 * containers, several images, an avatar, a loading-status view and four texts, to a holder rooted
 * at a ConstraintLayout. inflate inflates the layout, optionally attaches it to parent, and passes
 * the root to bind. bind checks each id in field order, recording the name to report before each
 * lookup, and throws NullPointerException for the first null result, so a holder exists only when
 * every view was found. Fields are final and set once in the private constructor.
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
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.MissAngleConstraintLayout;

public final class MallActivityAddChatRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MissAngleConstraintLayout, so the view under constraint_layout_data must be of that
   * class or a subclass.
   */
  @NonNull
  public final MissAngleConstraintLayout constraintLayoutData;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final CircleImageView ivTeacherAvatar;

  @NonNull
  public final ImageView ivYinhao;

  @NonNull
  public final LoadingDataStatusView loadingStatusLayout;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, so all twelve view arguments are non-null when it runs.
   */
  private MallActivityAddChatRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull MissAngleConstraintLayout constraintLayoutData,
      @NonNull ConstraintLayout containerData, @NonNull ImageView ivBack,
      @NonNull ImageView ivLine, @NonNull ImageView ivQrCode,
      @NonNull CircleImageView ivTeacherAvatar, @NonNull ImageView ivYinhao,
      @NonNull LoadingDataStatusView loadingStatusLayout, @NonNull TextView tvConsult,
      @NonNull TextView tvIntro, @NonNull TextView tvTeacherName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayoutData = constraintLayoutData;
    this.containerData = containerData;
    this.ivBack = ivBack;
    this.ivLine = ivLine;
    this.ivQrCode = ivQrCode;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.ivYinhao = ivYinhao;
    this.loadingStatusLayout = loadingStatusLayout;
    this.tvConsult = tvConsult;
    this.tvIntro = tvIntro;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityAddChatRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout parameters; adding to parent happens here when
   * attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static MallActivityAddChatRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_activity_add_chat_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets every failed lookup jump to the single throw at the end, carrying the
   * name set just before it.
   */
  @NonNull
  public static MallActivityAddChatRecommendBinding bind(@NonNull View rootView) {
    // Name of the view whose lookup failed, reported in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.constraint_layout_data;
      missingId = "constraintLayoutData";
      // findViewById infers the target type, so a view of another class under this id throws
      // ClassCastException on assignment instead of reaching the null check.
      MissAngleConstraintLayout constraintLayoutData = rootView.findViewById(id);
      if (constraintLayoutData == null) {
        break missingId;
      }

      id = R.id.container_data;
      missingId = "containerData";
      ConstraintLayout containerData = rootView.findViewById(id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_line;
      missingId = "ivLine";
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      missingId = "ivQrCode";
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      missingId = "ivTeacherAvatar";
      // Same typed lookup as above: the avatar must be a CircleImageView, not just any ImageView.
      CircleImageView ivTeacherAvatar = rootView.findViewById(id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_yinhao;
      missingId = "ivYinhao";
      ImageView ivYinhao = rootView.findViewById(id);
      if (ivYinhao == null) {
        break missingId;
      }

      id = R.id.loading_status_layout;
      missingId = "loadingStatusLayout";
      // Worked case: if every lookup before this one succeeds and loading_status_layout is absent,
      // the message is Missing required view with ID: loadingStatusLayout, and the remaining four
      // texts are never looked up.
      LoadingDataStatusView loadingStatusLayout = rootView.findViewById(id);
      if (loadingStatusLayout == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      missingId = "tvConsult";
      TextView tvConsult = rootView.findViewById(id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      missingId = "tvIntro";
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      missingId = "tvTeacherName";
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // tvTitle is checked last, so it is reported only when all eleven earlier views were found.
      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new MallActivityAddChatRecommendBinding((ConstraintLayout) rootView,
          constraintLayoutData, containerData, ivBack, ivLine, ivQrCode, ivTeacherAvatar, ivYinhao,
          loadingStatusLayout, tvConsult, tvIntro, tvTeacherName, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
