/*
 * Wraps the item_paper_child layout, whose LinearLayout root holds an arrow image, two divider
 * views and one text view. The inflate overloads build the tree and pass the root to bind, which
 * looks up the four children by ID in order. The first lookup that returns null ends the search
 * and raises a NullPointerException naming that child, and the root's type is checked only by the
 * cast when the binding is built.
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

public final class ItemPaperChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final View menuDividerBold;

  @NonNull
  public final TextView ttxText;

  private ItemPaperChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconArrow,
      @NonNull View menuDivider, @NonNull View menuDividerBold, @NonNull TextView ttxText) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.menuDivider = menuDivider;
    this.menuDividerBold = menuDividerBold;
    this.ttxText = ttxText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attachment happens separately through
    // addView.
    View root = inflater.inflate(R.layout.item_paper_child, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperChildBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "iconArrow";
      ImageView iconArrow = rootView.findViewById(R.id.icon_arrow);
      if (iconArrow == null) {
        break missingId;
      }

      missingId = "menuDivider";
      // Either divider may be any View subclass, since both are stored as plain View.
      View menuDivider = rootView.findViewById(R.id.menu_divider);
      if (menuDivider == null) {
        break missingId;
      }

      missingId = "menuDividerBold";
      View menuDividerBold = rootView.findViewById(R.id.menu_divider_bold);
      if (menuDividerBold == null) {
        break missingId;
      }

      missingId = "ttxText";
      TextView ttxText = rootView.findViewById(R.id.ttx_text);
      if (ttxText == null) {
        break missingId;
      }

      // The root has to be a LinearLayout; any other type throws a ClassCastException here.
      return new ItemPaperChildBinding((LinearLayout) rootView, iconArrow, menuDivider,
          menuDividerBold, ttxText);
    }
    // Example: if icon_arrow is absent, the block exits at once and the message ends with
    // "iconArrow", with no further lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
