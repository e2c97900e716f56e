/*
 * Binds the platform_dialog_common layout: a LinearLayout root with title, message and tips text
 * views, a scrolling content panel, two custom FrameLayouts, a bottom panel, left, middle and
 * right buttons, and three divider views. inflate builds the tree and hands its root to bind. bind
 * resolves all thirteen children by ID and fails on the first absent one, and only then calls the
 * private constructor, so every field is set. Field names are shorter than the IDs they come from,
 * and the names reported on failure follow the IDs.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformDialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ScrollView contentPanel;

  /**
   * customLayout and customPanel are two distinct FrameLayouts: customLayout comes from
   * common_dialog_custom and customPanel from common_dialog_custom_panel.
   */
  @NonNull
  public final FrameLayout customLayout;

  @NonNull
  public final FrameLayout customPanel;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup; the same holds for
   * dividerLeft and dividerRight.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button middleButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  /**
   * Parameter order must match the argument order in bind exactly. Several parameters share a type
   * (three Buttons, three Views, three TextViews, two FrameLayouts), so a swap would still compile
   * but wire the wrong view to a field.
   */
  private PlatformDialogCommonBinding(@NonNull LinearLayout rootView, @NonNull Button leftButton,
      @NonNull Button rightButton, @NonNull LinearLayout bottomPanel,
      @NonNull ScrollView contentPanel, @NonNull FrameLayout customLayout,
      @NonNull FrameLayout customPanel, @NonNull View divider, @NonNull Button middleButton,
      @NonNull TextView messageView, @NonNull TextView tipsView, @NonNull TextView titleView,
      @NonNull View dividerLeft, @NonNull View dividerRight) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.bottomPanel = bottomPanel;
    this.contentPanel = contentPanel;
    this.customLayout = customLayout;
    this.customPanel = customPanel;
    this.divider = divider;
    this.middleButton = middleButton;
    this.messageView = messageView;
    this.tipsView = tipsView;
    this.titleView = titleView;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching, so the root carries no
   * parent-derived layout parameters.
   */
  @NonNull
  public static PlatformDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes false to the inflater and attaches by addView only when attachToParent is
   * true; in that case a null parent throws before bind runs.
   */
  @NonNull
  public static PlatformDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.platform_dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two side buttons come from IDs beginning comment_dialog, while the rest begin
   * common_dialog or common_divider, and missingId mirrors those spellings; for example, an absent
   * left button reports "commentDialogLeftButton". Lookups run left button, right button, bottom
   * panel, content panel, the two custom frames, divider, middle button, message, tips, title,
   * then the side dividers.
   */
  @NonNull
  public static PlatformDialogCommonBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    int id;
    String missingId;
    missingId: {
      id = R.id.comment_dialog_left_button;
      missingId = "commentDialogLeftButton";
      Button leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.comment_dialog_right_button;
      missingId = "commentDialogRightButton";
      Button rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.common_dialog_bottom_panel;
      missingId = "commonDialogBottomPanel";
      LinearLayout bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.common_dialog_content_panel;
      missingId = "commonDialogContentPanel";
      ScrollView contentPanel = rootView.findViewById(id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.common_dialog_custom;
      missingId = "commonDialogCustom";
      FrameLayout customLayout = rootView.findViewById(id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.common_dialog_custom_panel;
      missingId = "commonDialogCustomPanel";
      FrameLayout customPanel = rootView.findViewById(id);
      if (customPanel == null) {
        break missingId;
      }

      id = R.id.common_dialog_divider;
      missingId = "commonDialogDivider";
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.common_dialog_middle_button;
      missingId = "commonDialogMiddleButton";
      Button middleButton = rootView.findViewById(id);
      if (middleButton == null) {
        break missingId;
      }

      id = R.id.common_dialog_tv_message;
      missingId = "commonDialogTvMessage";
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.common_dialog_tv_tips;
      missingId = "commonDialogTvTips";
      TextView tipsView = rootView.findViewById(id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.common_dialog_tv_title;
      missingId = "commonDialogTvTitle";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.common_divider_left;
      missingId = "commonDividerLeft";
      View dividerLeft = rootView.findViewById(id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.common_divider_right;
      missingId = "commonDividerRight";
      View dividerRight = rootView.findViewById(id);
      if (dividerRight == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a LinearLayout or the
      // cast throws.
      return new PlatformDialogCommonBinding((LinearLayout) rootView, leftButton, rightButton,
          bottomPanel, contentPanel, customLayout, customPanel, divider, middleButton, messageView,
          tipsView, titleView, dividerLeft, dividerRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
