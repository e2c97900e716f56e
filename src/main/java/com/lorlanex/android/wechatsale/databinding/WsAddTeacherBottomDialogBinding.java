/*
 * Binds the add-teacher bottom dialog layout, which has a LinearLayout root holding a button-like
 * text, a QR image and a title. inflate inflates R.layout.ws_add_teacher_bottom_dialog and passes
 * the root to bind. bind resolves the three children by ID and either returns the holder or throws
 * naming the first missing one.
 */
package com.lorlanex.android.wechatsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.wechatsale.R;

/**
 * A view binding for the layout resource {@code ws_add_teacher_bottom_dialog}.
 */
public final class WsAddTeacherBottomDialogBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView title;

  /**
   * Called only by bind with views it has already checked for null.
   */
  private WsAddTeacherBottomDialogBinding(@NonNull LinearLayout root, @NonNull TextView addButton,
      @NonNull ImageView qrCode, @NonNull TextView title) {
    this.root = root;
    this.addButton = addButton;
    this.qrCode = qrCode;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WsAddTeacherBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsAddTeacherBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ws_add_teacher_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsAddTeacherBottomDialogBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btnAdd";
      // findViewById is generic, so the cast happens on assignment. If btn_add exists but is not a
      // TextView, this throws ClassCastException instead of reporting a missing ID.
      TextView addButton = rootView.findViewById(R.id.btn_add);
      if (addButton == null) {
        break missingId;
      }

      missingId = "ivQrCode";
      ImageView qrCode = rootView.findViewById(R.id.iv_qr_code);
      if (qrCode == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, after all three children were found.
      return new WsAddTeacherBottomDialogBinding((LinearLayout) rootView, addButton, qrCode, title);
    }
    // The message names the view whose lookup returned null, e.g. "ivQrCode" if btn_add was found
    // and iv_qr_code was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
