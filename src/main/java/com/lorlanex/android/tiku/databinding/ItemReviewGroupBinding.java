/*
 * Binds one review group row, R.layout.item_review_group, to typed fields: a TextView, two
 * ImageViews and a divider View under a LinearLayout root. inflate loads the layout and hands its
 * root to bind. bind resolves the four ids in order and throws a NullPointerException naming the
 * first absent one, so a returned holder has every field set.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemReviewGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupTextView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View menuDivider;

  private ItemReviewGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView groupTextView,
      @NonNull ImageView arrowImage, @NonNull ImageView iconImage, @NonNull View menuDivider) {
    this.rootView = rootView;
    this.groupTextView = groupTextView;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.menuDivider = menuDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent only after inflation, and parent must
   * then be non-null; bind runs afterwards on the root itself.
   */
  @NonNull
  public static ItemReviewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewGroupBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the error message.
    String missingId;
    // The block is left by break at the first null lookup; falling through to the return means all
    // four views were found.
    missing: {
      missingId = "groupText";
      TextView groupTextView = (TextView) rootView.findViewById(R.id.group_text);
      if (groupTextView == null) {
        break missing;
      }

      missingId = "imgArrow";
      ImageView arrowImage = (ImageView) rootView.findViewById(R.id.img_arrow);
      if (arrowImage == null) {
        break missing;
      }

      missingId = "imgIcon";
      ImageView iconImage = (ImageView) rootView.findViewById(R.id.img_icon);
      if (iconImage == null) {
        break missing;
      }

      missingId = "menuDivider";
      // No cast here, so the divider may be any view class.
      View menuDivider = rootView.findViewById(R.id.menu_divider);
      if (menuDivider == null) {
        break missing;
      }

      return new ItemReviewGroupBinding((LinearLayout) rootView, groupTextView, arrowImage,
          iconImage, menuDivider);
    }
    // The name in the message follows the id, for example imgIcon for the iconImage field found
    // under img_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
