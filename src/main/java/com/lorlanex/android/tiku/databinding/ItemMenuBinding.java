/*
 * Wraps item_menu, a RelativeLayout cell holding two ImageViews, a title TextView and two plain
 * Views, bottomDivider and rightDivider. inflate inflates the layout and hands its root to bind,
 * which looks up all five children in a fixed order. The first missing child stops the lookup and
 * is named in a NullPointerException; otherwise the holder is built with the root cast to
 * RelativeLayout.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView mark;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so a view of any class carrying the v_dirver_bottom id satisfies the
   * lookup.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Also typed as plain View, so the v_dirver_right lookup accepts any view class.
   */
  @NonNull
  public final View rightDivider;

  private ItemMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ImageView mark, @NonNull TextView title, @NonNull View bottomDivider,
      @NonNull View rightDivider) {
    this.rootView = rootView;
    this.img = img;
    this.mark = mark;
    this.title = title;
    this.bottomDivider = bottomDivider;
    this.rightDivider = rightDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the layout's root element are ignored, and the caller has
    // to attach the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachment is requested, the addView below
    // appends the view after the parent's existing children.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    String missingId;
    // All five lookups share one exit: each null breaks out with missingId already set to that
    // child's name. For example, if the first four lookups succeed and v_dirver_right is missing,
    // the message ends with vDirverRight.
    missingId: {
      missingId = "ivImg";
      ImageView img = rootView.findViewById(R.id.iv_img);
      if (img == null) {
        break missingId;
      }

      missingId = "ivMark";
      ImageView mark = rootView.findViewById(R.id.iv_mark);
      if (mark == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      missingId = "vDirverBottom";
      View bottomDivider = rootView.findViewById(R.id.v_dirver_bottom);
      if (bottomDivider == null) {
        break missingId;
      }

      missingId = "vDirverRight";
      View rightDivider = rootView.findViewById(R.id.v_dirver_right);
      if (rightDivider == null) {
        break missingId;
      }

      // Reaching this line means all five children were found, so a wrong root type is the only
      // thing that can still fail, through ClassCastException.
      return new ItemMenuBinding((RelativeLayout) rootView, img, mark, title, bottomDivider,
          rightDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
