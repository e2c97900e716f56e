/*
 * Binds the course child item layout, whose LinearLayout root holds an arrow icon, two divider
 * views and two text views. inflate inflates the layout and passes its root to bind. bind finds
 * all five children by id in order, or throws naming the first missing one.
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

public final class ItemCourseChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  /**
   * menuDivider and menuDividerBold are typed as plain View, so any view class with these ids
   * passes the lookup.
   */
  @NonNull
  public final View menuDivider;

  @NonNull
  public final View menuDividerBold;

  @NonNull
  public final TextView ttxText;

  @NonNull
  public final TextView ttxTime;

  private ItemCourseChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconArrow,
      @NonNull View menuDivider, @NonNull View menuDividerBold, @NonNull TextView ttxText,
      @NonNull TextView ttxTime) {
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
  public static ItemCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make the inflater return the parent, so false is passed, and the root
    // is added to the parent below when requested.
    View root = inflater.inflate(R.layout.item_course_child, parent, false);
    // A non-null parent is required whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseChildBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.icon_arrow;
      missingId = "iconArrow";
      ImageView iconArrow = rootView.findViewById(id);
      if (iconArrow == null) {
        break missingId;
      }

      // menu_divider is an app-wide id that the course group binding also looks up; the search
      // stays inside this rootView, so each binding finds its own view.
      id = R.id.menu_divider;
      missingId = "menuDivider";
      View menuDivider = rootView.findViewById(id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.menu_divider_bold;
      missingId = "menuDividerBold";
      View menuDividerBold = rootView.findViewById(id);
      if (menuDividerBold == null) {
        break missingId;
      }

      id = R.id.ttx_text;
      missingId = "ttxText";
      TextView ttxText = rootView.findViewById(id);
      if (ttxText == null) {
        break missingId;
      }

      id = R.id.ttx_time;
      missingId = "ttxTime";
      TextView ttxTime = rootView.findViewById(id);
      if (ttxTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must itself be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ItemCourseChildBinding((LinearLayout) rootView, iconArrow, menuDivider,
          menuDividerBold, ttxText, ttxTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
