/*
 * Binds the platform_dialog_bulletin layout, whose FrameLayout root holds a close image, a bottom
 * text view, a message text view and a title shown with the platform's MediumBoldTextView.
 * Creation always passes through bind, which checks the four IDs in order and only then builds the
 * binding. Every public field is therefore non-null once an instance exists.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class PlatformDialogBulletinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvMessage;

  /**
   * Declared as MediumBoldTextView, so the view under R.id.tv_title must be that class; because
   * findViewById has a generic return type, any other type fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final MediumBoldTextView tvTitle;

  private PlatformDialogBulletinBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvBottom, @NonNull TextView tvMessage,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBottom = tvBottom;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformDialogBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used during inflation but the root is attached only through addView when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static PlatformDialogBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.platform_dialog_bulletin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformDialogBulletinBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      missingId = "tvBottom";
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_message;
      missingId = "tvMessage";
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PlatformDialogBulletinBinding((FrameLayout) rootView, ivClose, tvBottom, tvMessage,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
