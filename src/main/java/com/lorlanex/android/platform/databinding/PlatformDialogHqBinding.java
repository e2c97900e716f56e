/*
 * Binds the platform_dialog_hq layout, rooted in a ConstraintLayout, to fourteen child views:
 * three LinearLayouts, three FrameLayouts, two TextViews, two Buttons, two plain Views, a
 * MaxHeightScrollView and an ImageView. inflate creates the tree and always finishes in bind,
 * which fetches each child by id, aborts on the first absent one and passes the full set to the
 * private constructor. A returned instance therefore never holds a null reference, and because the
 * fields are final, the references it exposes do not change after bind.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.MaxHeightScrollView;

public final class PlatformDialogHqBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout hqDialogBottomPanel;

  @NonNull
  public final LinearLayout hqDialogContentPanel;

  /**
   * Distinct from hqDialogCustomPanel below; bind resolves the two by different ids,
   * hq_dialog_custom and hq_dialog_custom_panel.
   */
  @NonNull
  public final FrameLayout hqDialogCustom;

  @NonNull
  public final FrameLayout hqDialogCustomPanel;

  @NonNull
  public final View hqDialogDivider;

  @NonNull
  public final Button hqDialogLeftButton;

  @NonNull
  public final Button hqDialogRightButton;

  /**
   * The generic result of findViewById is assigned to this type, so the element with this id must
   * be a MaxHeightScrollView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MaxHeightScrollView hqDialogScrollview;

  @NonNull
  public final TextView hqDialogTvMessage;

  @NonNull
  public final TextView hqDialogTvTitle;

  @NonNull
  public final View hqDividerMiddle;

  @NonNull
  public final FrameLayout hqTitlePanel;

  @NonNull
  public final ImageView ivClose;

  /**
   * Found by the linearLayout4 id; the field uses the id's name unchanged.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Private constructor; bind is the only caller and passes references it has already checked for
   * null.
   */
  private PlatformDialogHqBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout hqDialogBottomPanel, @NonNull LinearLayout hqDialogContentPanel,
      @NonNull FrameLayout hqDialogCustom, @NonNull FrameLayout hqDialogCustomPanel,
      @NonNull View hqDialogDivider, @NonNull Button hqDialogLeftButton,
      @NonNull Button hqDialogRightButton, @NonNull MaxHeightScrollView hqDialogScrollview,
      @NonNull TextView hqDialogTvMessage, @NonNull TextView hqDialogTvTitle,
      @NonNull View hqDividerMiddle, @NonNull FrameLayout hqTitlePanel, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayout4) {
    this.rootView = rootView;
    this.hqDialogBottomPanel = hqDialogBottomPanel;
    this.hqDialogContentPanel = hqDialogContentPanel;
    this.hqDialogCustom = hqDialogCustom;
    this.hqDialogCustomPanel = hqDialogCustomPanel;
    this.hqDialogDivider = hqDialogDivider;
    this.hqDialogLeftButton = hqDialogLeftButton;
    this.hqDialogRightButton = hqDialogRightButton;
    this.hqDialogScrollview = hqDialogScrollview;
    this.hqDialogTvMessage = hqDialogTvMessage;
    this.hqDialogTvTitle = hqDialogTvTitle;
    this.hqDividerMiddle = hqDividerMiddle;
    this.hqTitlePanel = hqTitlePanel;
    this.ivClose = ivClose;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformDialogHqBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment, so the root's own layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformDialogHqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the explicit addView below does the
    // attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.platform_dialog_hq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformDialogHqBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name reported in the exception.
    int id;
    String missingId;
    missingId: {
      // Each step sets the name before the lookup, so a break always leaves missingId naming the
      // view that just failed.
      id = R.id.hq_dialog_bottom_panel;
      missingId = "hqDialogBottomPanel";
      LinearLayout hqDialogBottomPanel = rootView.findViewById(id);
      if (hqDialogBottomPanel == null) {
        break missingId;
      }

      id = R.id.hq_dialog_content_panel;
      missingId = "hqDialogContentPanel";
      LinearLayout hqDialogContentPanel = rootView.findViewById(id);
      if (hqDialogContentPanel == null) {
        break missingId;
      }

      id = R.id.hq_dialog_custom;
      missingId = "hqDialogCustom";
      FrameLayout hqDialogCustom = rootView.findViewById(id);
      if (hqDialogCustom == null) {
        break missingId;
      }

      id = R.id.hq_dialog_custom_panel;
      missingId = "hqDialogCustomPanel";
      FrameLayout hqDialogCustomPanel = rootView.findViewById(id);
      if (hqDialogCustomPanel == null) {
        break missingId;
      }

      id = R.id.hq_dialog_divider;
      missingId = "hqDialogDivider";
      View hqDialogDivider = rootView.findViewById(id);
      if (hqDialogDivider == null) {
        break missingId;
      }

      id = R.id.hq_dialog_left_button;
      missingId = "hqDialogLeftButton";
      Button hqDialogLeftButton = rootView.findViewById(id);
      if (hqDialogLeftButton == null) {
        break missingId;
      }

      id = R.id.hq_dialog_right_button;
      missingId = "hqDialogRightButton";
      Button hqDialogRightButton = rootView.findViewById(id);
      if (hqDialogRightButton == null) {
        break missingId;
      }

      id = R.id.hq_dialog_scrollview;
      missingId = "hqDialogScrollview";
      MaxHeightScrollView hqDialogScrollview = rootView.findViewById(id);
      if (hqDialogScrollview == null) {
        break missingId;
      }

      id = R.id.hq_dialog_tv_message;
      missingId = "hqDialogTvMessage";
      TextView hqDialogTvMessage = rootView.findViewById(id);
      if (hqDialogTvMessage == null) {
        break missingId;
      }

      id = R.id.hq_dialog_tv_title;
      missingId = "hqDialogTvTitle";
      TextView hqDialogTvTitle = rootView.findViewById(id);
      if (hqDialogTvTitle == null) {
        break missingId;
      }

      id = R.id.hq_divider_middle;
      missingId = "hqDividerMiddle";
      View hqDividerMiddle = rootView.findViewById(id);
      if (hqDividerMiddle == null) {
        break missingId;
      }

      id = R.id.hq_title_panel;
      missingId = "hqTitlePanel";
      FrameLayout hqTitlePanel = rootView.findViewById(id);
      if (hqTitlePanel == null) {
        break missingId;
      }

      // Uses the same iv_close id as the other dialog bindings; findViewById searches only this
      // root's tree, so sharing the id across layouts does not clash.
      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      missingId = "linearLayout4";
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed; a root of another type fails
      // here with ClassCastException.
      return new PlatformDialogHqBinding((ConstraintLayout) rootView, hqDialogBottomPanel,
          hqDialogContentPanel, hqDialogCustom, hqDialogCustomPanel, hqDialogDivider,
          hqDialogLeftButton, hqDialogRightButton, hqDialogScrollview, hqDialogTvMessage,
          hqDialogTvTitle, hqDividerMiddle, hqTitlePanel, ivClose, linearLayout4);
    }
    // Reached only by a break; a missing hq_dialog_left_button, for example, yields "Missing
    // required view with ID: hqDialogLeftButton", and later lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
