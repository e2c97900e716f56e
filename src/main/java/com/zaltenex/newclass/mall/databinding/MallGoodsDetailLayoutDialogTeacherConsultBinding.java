/*
 * Binds the teacher-consult dialog content: a background image, close icon, QR code image,
 * circular teacher avatar and three texts under a ConstraintLayout root. inflate builds the tree
 * without attaching it, adds it to the parent only on request, and passes it to bind. bind
 * resolves seven required children in declaration order, recording each expected name before its
 * lookup. The first miss ends the search and is reported through a NullPointerException, and the
 * immutable binding is created only when all seven are found.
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

public final class MallGoodsDetailLayoutDialogTeacherConsultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final CircleImageView teacherAvatar;

  @NonNull
  public final TextView consultText;

  @NonNull
  public final TextView teacherNameText;

  @NonNull
  public final TextView tipsText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private MallGoodsDetailLayoutDialogTeacherConsultBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView background, @NonNull ImageView closeIcon, @NonNull ImageView qrCode,
      @NonNull CircleImageView teacherAvatar, @NonNull TextView consultText,
      @NonNull TextView teacherNameText, @NonNull TextView tipsText) {
    this.root = root;
    this.background = background;
    this.closeIcon = closeIcon;
    this.qrCode = qrCode;
    this.teacherAvatar = teacherAvatar;
    this.consultText = consultText;
    this.teacherNameText = teacherNameText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallGoodsDetailLayoutDialogTeacherConsultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailLayoutDialogTeacherConsultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only lends layout parameters, and the returned root is
    // the inflated view itself, not the parent.
    View root = inflater.inflate(R.layout.mall_goods_detail_layout_dialog_teacher_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailLayoutDialogTeacherConsultBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      // The recorded names follow the resource ids, not the field names: the background field is
      // reported as bg and the close icon as iconClose.
      missingId = "bg";
      ImageView background = (ImageView) rootView.findViewById(R.id.bg);
      if (background == null) {
        break missingId;
      }

      missingId = "iconClose";
      ImageView closeIcon = (ImageView) rootView.findViewById(R.id.icon_close);
      if (closeIcon == null) {
        break missingId;
      }

      missingId = "imageQrCode";
      ImageView qrCode = (ImageView) rootView.findViewById(R.id.image_qr_code);
      if (qrCode == null) {
        break missingId;
      }

      missingId = "lcTeacherAvatar";
      CircleImageView teacherAvatar = (CircleImageView) rootView.findViewById(R.id.lc_teacher_avatar);
      if (teacherAvatar == null) {
        break missingId;
      }

      missingId = "textConsult";
      TextView consultText = (TextView) rootView.findViewById(R.id.text_consult);
      if (consultText == null) {
        break missingId;
      }

      missingId = "textTeacherName";
      TextView teacherNameText = (TextView) rootView.findViewById(R.id.text_teacher_name);
      if (teacherNameText == null) {
        break missingId;
      }

      missingId = "textTips";
      TextView tipsText = (TextView) rootView.findViewById(R.id.text_tips);
      if (tipsText == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeed, and the cast requires the
      // inflated root to be a ConstraintLayout.
      return new MallGoodsDetailLayoutDialogTeacherConsultBinding((ConstraintLayout) rootView,
          background, closeIcon, qrCode, teacherAvatar, consultText, teacherNameText, tipsText);
    }
    // Example: if image_qr_code is absent, bg and iconClose resolve, missingId becomes
    // imageQrCode, the break skips the return, and the message ends with imageQrCode.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
