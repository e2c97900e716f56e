/*
 * Holds direct references to the seven child views of the teacher-consult dialog layout, which sit
 * under a FrameLayout root. Both inflate overloads inflate that layout and pass the result to
 * bind. bind looks up each child by resource ID in a fixed order. It either builds the holder or
 * throws, naming the first view it could not find. The private constructor fills every reference
 * once, so a returned binding always has all fields set.
 */
package com.lorlanex.android.wechatsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.wechatsale.R;

/**
 * A view binding for the layout resource {@code wechatsale_dialog_teacher_consult}.
 */
public final class WechatsaleDialogTeacherConsultBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView imageQrCode;

  @NonNull
  public final CircleImageView lcTeacherAvatar;

  @NonNull
  public final TextView textConsult;

  @NonNull
  public final TextView textTeacherName;

  @NonNull
  public final TextView textTips;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private WechatsaleDialogTeacherConsultBinding(@NonNull FrameLayout root,
      @NonNull ImageView background, @NonNull ImageView iconClose, @NonNull ImageView imageQrCode,
      @NonNull CircleImageView lcTeacherAvatar, @NonNull TextView textConsult,
      @NonNull TextView textTeacherName, @NonNull TextView textTips) {
    this.root = root;
    this.background = background;
    this.iconClose = iconClose;
    this.imageQrCode = imageQrCode;
    this.lcTeacherAvatar = lcTeacherAvatar;
    this.textConsult = textConsult;
    this.textTeacherName = textTeacherName;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WechatsaleDialogTeacherConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatsaleDialogTeacherConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, then adds the root with addView. The
    // parent still supplies layout params. Passing true with a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.wechatsale_dialog_teacher_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatsaleDialogTeacherConsultBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves the name of the view that failed. For
    // example, if R.id.image_qr_code is absent, the message ends with "imageQrCode" and the later
    // lookups never run.
    missingId: {
      // This view is reported as "bg", not by its field name, so match error messages against this
      // string.
      missingId = "bg";
      ImageView background = rootView.findViewById(R.id.bg);
      if (background == null) {
        break missingId;
      }

      missingId = "iconClose";
      ImageView iconClose = rootView.findViewById(R.id.icon_close);
      if (iconClose == null) {
        break missingId;
      }

      missingId = "imageQrCode";
      ImageView imageQrCode = rootView.findViewById(R.id.image_qr_code);
      if (imageQrCode == null) {
        break missingId;
      }

      missingId = "lcTeacherAvatar";
      CircleImageView lcTeacherAvatar = rootView.findViewById(R.id.lc_teacher_avatar);
      if (lcTeacherAvatar == null) {
        break missingId;
      }

      missingId = "textConsult";
      TextView textConsult = rootView.findViewById(R.id.text_consult);
      if (textConsult == null) {
        break missingId;
      }

      missingId = "textTeacherName";
      TextView textTeacherName = rootView.findViewById(R.id.text_teacher_name);
      if (textTeacherName == null) {
        break missingId;
      }

      missingId = "textTips";
      TextView textTips = rootView.findViewById(R.id.text_tips);
      if (textTips == null) {
        break missingId;
      }

      return new WechatsaleDialogTeacherConsultBinding((FrameLayout) rootView, background,
          iconClose, imageQrCode, lcTeacherAvatar, textConsult, textTeacherName, textTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
