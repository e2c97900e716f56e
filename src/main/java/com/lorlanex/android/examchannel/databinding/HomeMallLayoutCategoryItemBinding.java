/*
 * Wraps the category item layout, a RelativeLayout holding an icon image and two text views, in
 * one binding object. inflate creates the views from the resource and bind resolves the three
 * children by ID, throwing on the first one it cannot find. Callers then set the icon, sign text
 * and title through the public fields.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;

public final class HomeMallLayoutCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textSign;

  @NonNull
  public final TextView title;

  private HomeMallLayoutCategoryItemBinding(@NonNull RelativeLayout root,
      @NonNull ImageView imageIcon, @NonNull TextView textSign, @NonNull TextView title) {
    this.root = root;
    this.imageIcon = imageIcon;
    this.textSign = textSign;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeMallLayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMallLayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets callers skip a parent
    // entirely through the one-argument overload, which passes null and false.
    View root = inflater.inflate(R.layout.home_mall_layout_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMallLayoutCategoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      // Lookups run in the order image_icon, text_sign, title. If both the icon and the title are
      // missing, the exception names only imageIcon.
      ImageView imageIcon = rootView.findViewById(R.id.image_icon);
      if (imageIcon == null) {
        missingId = "imageIcon";
        break missingId;
      }

      TextView textSign = rootView.findViewById(R.id.text_sign);
      if (textSign == null) {
        missingId = "textSign";
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      // Only reached when every lookup returned a view. A root of any type other than
      // RelativeLayout fails the cast.
      return new HomeMallLayoutCategoryItemBinding((RelativeLayout) rootView, imageIcon, textSign,
          title);
    }
    // The message combines the fixed prefix with the field name, for example "Missing required
    // view with ID: textSign".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
