/*
 * Gives typed access to one select-exam child row, R.layout.item_select_exam_child: an arrow
 * ImageView, a divider View and a name TextView under a RelativeLayout root. inflate creates the
 * view, and bind looks up the three ids, returning the holder or throwing for the first one
 * missing.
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

public final class ItemSelectExamChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final TextView nameView;

  private ItemSelectExamChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImage, @NonNull View menuDivider, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.menuDivider = menuDivider;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectExamChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate never attaches through the inflater. With attachToParent true it calls addView on
   * parent, so parent must then be non-null.
   */
  @NonNull
  public static ItemSelectExamChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_exam_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectExamChildBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the error message.
    String missingId;
    // Checks run arrow, divider, name. With img_arrow and tv_name both absent, only imgArrow is
    // reported, since the first break ends the search.
    missing: {
      missingId = "imgArrow";
      ImageView arrowImage = (ImageView) rootView.findViewById(R.id.img_arrow);
      if (arrowImage == null) {
        break missing;
      }

      missingId = "menuDivider";
      View menuDivider = rootView.findViewById(R.id.menu_divider);
      if (menuDivider == null) {
        break missing;
      }

      missingId = "tvName";
      TextView nameView = (TextView) rootView.findViewById(R.id.tv_name);
      if (nameView == null) {
        break missing;
      }

      // The RelativeLayout cast of the root comes after every lookup, so a root of another type
      // fails with ClassCastException only after all three views are found.
      return new ItemSelectExamChildBinding((RelativeLayout) rootView, arrowImage, menuDivider,
          nameView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
