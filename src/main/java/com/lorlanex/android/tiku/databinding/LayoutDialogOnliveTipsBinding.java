/*
 * Binds layout_dialog_onlive_tips, whose LinearLayout root holds an avatar, two name texts, a
 * close button, a RelativeLayout under R.id.enter_live and another image. The inflate overloads
 * create the tree and delegate to bind. bind resolves all six IDs in declaration order and hands
 * them to the private constructor, so each public field is set once and is non-null.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;

public final class LayoutDialogOnliveTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView comes from the app's common UI package; the generic lookup assigns whatever
   * view sits at R.id.civ_avatar, so a different class there throws ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as RelativeLayout, so the element at R.id.enter_live must be a RelativeLayout or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RelativeLayout enterLiveLayout;

  @NonNull
  public final ImageView onliveImage;

  @NonNull
  public final TextView teachNameText;

  private LayoutDialogOnliveTipsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull TextView courseNameText,
      @NonNull ImageView closeButton, @NonNull RelativeLayout enterLiveLayout,
      @NonNull ImageView onliveImage, @NonNull TextView teachNameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.courseNameText = courseNameText;
    this.closeButton = closeButton;
    this.enterLiveLayout = enterLiveLayout;
    this.onliveImage = onliveImage;
    this.teachNameText = teachNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogOnliveTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogOnliveTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent only for layout params; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_dialog_onlive_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogOnliveTipsBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    String missingId;
    missingId: {
      // For example, if civ_avatar and course_name exist but dialog_close_btn does not, the block
      // breaks with missingId set to dialogCloseBtn, and enter_live, image_onlive and
      // text_teach_name are never looked up.
      missingId = "civAvatar";
      CircleImageView avatarImage = rootView.findViewById(R.id.civ_avatar);
      if (avatarImage == null) {
        break missingId;
      }

      missingId = "courseName";
      TextView courseNameText = rootView.findViewById(R.id.course_name);
      if (courseNameText == null) {
        break missingId;
      }

      missingId = "dialogCloseBtn";
      ImageView closeButton = rootView.findViewById(R.id.dialog_close_btn);
      if (closeButton == null) {
        break missingId;
      }

      missingId = "enterLive";
      RelativeLayout enterLiveLayout = rootView.findViewById(R.id.enter_live);
      if (enterLiveLayout == null) {
        break missingId;
      }

      missingId = "imageOnlive";
      ImageView onliveImage = rootView.findViewById(R.id.image_onlive);
      if (onliveImage == null) {
        break missingId;
      }

      missingId = "textTeachName";
      TextView teachNameText = rootView.findViewById(R.id.text_teach_name);
      if (teachNameText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new LayoutDialogOnliveTipsBinding((LinearLayout) rootView, avatarImage,
          courseNameText, closeButton, enterLiveLayout, onliveImage, teachNameText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
