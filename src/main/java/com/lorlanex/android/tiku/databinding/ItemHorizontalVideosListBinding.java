/*
 * Binds the item_horizontal_videos_list layout: a LinearLayout root holding a required ImageView
 * and a TextView whose IDs share the item_horizontal_videos_list_ prefix. inflate delegates to
 * bind, which finds the icon first and the name second. It throws a NullPointerException naming
 * the first missing one; otherwise it returns a binding whose root and both views are non-null.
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

public final class ItemHorizontalVideosListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alreadyDownIcon;

  @NonNull
  public final TextView nameText;

  private ItemHorizontalVideosListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alreadyDownIcon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.alreadyDownIcon = alreadyDownIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalVideosListBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is inflated unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalVideosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; the returned root is the inflated view
    // even when it gets attached.
    View root = inflater.inflate(R.layout.item_horizontal_videos_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalVideosListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its binding name.
    int id;
    String missingId;
    missingId: {
      // Binding names are the full IDs in camelCase with the prefix included, so a missing icon
      // reports itemHorizontalVideosListAlreadyDownIcon rather than the field name
      // alreadyDownIcon.
      id = R.id.item_horizontal_videos_list_already_down_icon;
      ImageView alreadyDownIcon = rootView.findViewById(id);
      if (alreadyDownIcon == null) {
        missingId = "itemHorizontalVideosListAlreadyDownIcon";
        break missingId;
      }

      id = R.id.item_horizontal_videos_list_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        missingId = "itemHorizontalVideosListName";
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both views were
      // found.
      return new ItemHorizontalVideosListBinding((LinearLayout) rootView, alreadyDownIcon,
          nameText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
