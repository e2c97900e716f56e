/*
 * Binds the course group item layout, a RelativeLayout root with a text view, an arrow image and a
 * divider. inflate inflates it and hands the root to bind. bind resolves the three children by id
 * in order and either builds the binding or throws, naming the first missing child.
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

public final class ItemCourseGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Typed as plain View, so the divider may be any view class.
   */
  @NonNull
  public final View menuDivider;

  private ItemCourseGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView groupText,
      @NonNull ImageView imgArrow, @NonNull View menuDivider) {
    this.rootView = rootView;
    this.groupText = groupText;
    this.imgArrow = imgArrow;
    this.menuDivider = menuDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; passing false keeps the return value the
    // inflated root, and attaching happens next when requested.
    View root = inflater.inflate(R.layout.item_course_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseGroupBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing one can be reported.
    int id;
    String missingId;
    // A null lookup breaks to the throw; for example, a missing img_arrow yields a message ending
    // in imgArrow, and menu_divider is never looked up.
    missingId: {
      id = R.id.group_text;
      missingId = "groupText";
      TextView groupText = rootView.findViewById(id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      missingId = "imgArrow";
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.menu_divider;
      missingId = "menuDivider";
      View menuDivider = rootView.findViewById(id);
      if (menuDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after all
      // lookups succeeded.
      return new ItemCourseGroupBinding((RelativeLayout) rootView, groupText, imgArrow,
          menuDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
