/*
 * Wraps the item_online_course_child layout under its LinearLayout root, keeping typed references
 * to an arrow image, two divider views and two text views. The inflate overloads inflate the
 * layout and hand the root to bind, and a caller may also call bind directly on an existing view.
 * Lookups run in field order and stop at the first ID that is not found, so only that view's name
 * appears in the thrown NullPointerException.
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

public final class ItemOnlineCourseChildBinding implements ViewBinding {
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

  @NonNull
  public final TextView ttxTime;

  private ItemOnlineCourseChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconArrow, @NonNull View menuDivider, @NonNull View menuDividerBold,
      @NonNull TextView ttxText, @NonNull TextView ttxTime) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.menuDivider = menuDivider;
    this.menuDividerBold = menuDividerBold;
    this.ttxText = ttxText;
    this.ttxTime = ttxTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout parameters; the
    // caller's container supplies them later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters while addView below decides
    // whether the view joins it.
    View root = inflater.inflate(R.layout.item_online_course_child, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineCourseChildBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "iconArrow";
      ImageView iconArrow = rootView.findViewById(R.id.icon_arrow);
      if (iconArrow == null) {
        break missingId;
      }

      missingId = "menuDivider";
      // Both divider lookups accept any View type, so only a missing ID, not the widget class, can
      // fail them.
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

      missingId = "ttxTime";
      TextView ttxTime = rootView.findViewById(R.id.ttx_time);
      if (ttxTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new ItemOnlineCourseChildBinding((LinearLayout) rootView, iconArrow, menuDivider,
          menuDividerBold, ttxText, ttxTime);
    }
    // Example: a root that lacks both menu_divider and ttx_time reports only "menuDivider",
    // because that lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
