/*
 * Binds a LinearLayout-rooted layout with six required children: two LinearLayouts, two ImageViews
 * and two TextViews. Both inflate overloads build the tree and hand it to bind. bind resolves the
 * children by ID in a fixed order, stopping at the first absent one with a NullPointerException
 * naming it. Otherwise it returns a binding whose final fields hold the found views.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

/**
 * A view binding for {@link com.lorlanex.android.platform.R.layout#platform_widget_filter_layout}
 */
public final class PlatformWidgetFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.faq_group_list_activity_header_layout. An error for it names
   * faqGroupListActivityHeaderLayout.
   */
  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Resolved from R.id.iv_arrow. An error for it names ivArrow.
   */
  @NonNull
  public final ImageView arrowIcon;

  /**
   * Resolved from R.id.iv_right. An error for it names ivRight.
   */
  @NonNull
  public final ImageView rightIcon;

  /**
   * Resolved from R.id.ll_middle. An error for it names llMiddle.
   */
  @NonNull
  public final LinearLayout middleLayout;

  /**
   * Resolved from R.id.tv_left. tv_title below feeds titleText.
   */
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView titleText;

  private PlatformWidgetFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ImageView arrowIcon,
      @NonNull ImageView rightIcon, @NonNull LinearLayout middleLayout,
      @NonNull TextView leftText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.arrowIcon = arrowIcon;
    this.rightIcon = rightIcon;
    this.middleLayout = middleLayout;
    this.leftText = leftText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformWidgetFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so it is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformWidgetFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.platform_widget_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformWidgetFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is set before each lookup, so the thrown message names the first absent view. For
    // example, if only tv_left is absent, the message ends in "tvLeft" and tv_title is not
    // checked.
    missingId: {
      id = R.id.faq_group_list_activity_header_layout;
      missingId = "faqGroupListActivityHeaderLayout";
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      missingId = "ivArrow";
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      missingId = "ivRight";
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      missingId = "llMiddle";
      LinearLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.tv_left;
      missingId = "tvLeft";
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException.
      return new PlatformWidgetFilterLayoutBinding((LinearLayout) rootView, headerLayout, arrowIcon,
          rightIcon, middleLayout, leftText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
