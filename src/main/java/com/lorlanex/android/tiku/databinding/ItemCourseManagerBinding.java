/*
 * Holds typed references to the views of the item_course_manager layout: a RelativeLayout root
 * with two image views, a divider view and a text view. Callers can inflate the layout through
 * either inflate overload, and both end in bind, or they can call bind directly on a view they
 * already have. bind looks up all four children and builds the holder only when each one is found,
 * and the final fields keep each instance tied to the views it was built from.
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

public final class ItemCourseManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActive;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final TextView ttxText;

  private ItemCourseManagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgActive,
      @NonNull ImageView imgArrow, @NonNull View menuDivider, @NonNull TextView ttxText) {
    this.rootView = rootView;
    this.imgActive = imgActive;
    this.imgArrow = imgArrow;
    this.menuDivider = menuDivider;
    this.ttxText = ttxText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match its type;
    // attaching happens in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseManagerBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "imgActive";
      ImageView imgActive = rootView.findViewById(R.id.img_active);
      if (imgActive == null) {
        break missingId;
      }

      missingId = "imgArrow";
      ImageView imgArrow = rootView.findViewById(R.id.img_arrow);
      if (imgArrow == null) {
        break missingId;
      }

      missingId = "menuDivider";
      View menuDivider = rootView.findViewById(R.id.menu_divider);
      if (menuDivider == null) {
        break missingId;
      }

      missingId = "ttxText";
      TextView ttxText = rootView.findViewById(R.id.ttx_text);
      if (ttxText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ItemCourseManagerBinding((RelativeLayout) rootView, imgActive, imgArrow,
          menuDivider, ttxText);
    }
    // If img_arrow is absent, for example, the message ends in imgArrow and the image found before
    // it is dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
