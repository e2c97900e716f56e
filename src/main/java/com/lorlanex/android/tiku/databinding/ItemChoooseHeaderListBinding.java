/*
 * Wraps the chooose header list item layout, whose LinearLayout root holds one required ImageView;
 * inflate creates the layout, and bind finds that image by id or throws if it is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemChoooseHeaderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHeaderImage;

  private ItemChoooseHeaderListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemHeaderImage) {
    this.rootView = rootView;
    this.itemHeaderImage = itemHeaderImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoooseHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoooseHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the inflater returns the layout root rather than the
    // parent; a true flag with a null parent then throws at addView.
    View root = inflater.inflate(R.layout.item_chooose_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoooseHeaderListBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing one can be reported.
    int id;
    String missingId;
    // With a single lookup, the only message this block can produce ends in itemHeaderImage.
    missingId: {
      id = R.id.item_header_image;
      missingId = "itemHeaderImage";
      ImageView itemHeaderImage = rootView.findViewById(id);
      if (itemHeaderImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemChoooseHeaderListBinding((LinearLayout) rootView, itemHeaderImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
