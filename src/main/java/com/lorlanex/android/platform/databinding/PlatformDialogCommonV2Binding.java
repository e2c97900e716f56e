/*
 * Binds the platform__dialog_common_v2 layout, whose root is a ConstraintLayout, to thirteen typed
 * children: a Barrier, two plain Views, a FrameLayout, two ImageViews, two LinearLayouts, four
 * TextViews and a MediumBoldTextView. inflate builds the view tree and hands it to bind, and bind
 * can also be called on a tree inflated elsewhere. bind resolves every child by id in declaration
 * order and stops at the first miss with a NullPointerException naming that field. Only when all
 * thirteen are found does it call the private constructor, so the final fields of an instance are
 * never null.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class PlatformDialogCommonV2Binding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound like any other child, so the layout must give the Barrier the barrier id or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View commonDialogDivider;

  @NonNull
  public final FrameLayout flCustomPanel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final LinearLayout llContentPanel;

  /**
   * bind finds this view by R.id.ll_contianer_options, so the resource id must keep exactly that
   * spelling for the lookup to succeed.
   */
  @NonNull
  public final LinearLayout llContianerOptions;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSubMessage;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View verticalDialogDivider;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private PlatformDialogCommonV2Binding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View commonDialogDivider, @NonNull FrameLayout flCustomPanel,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopImage,
      @NonNull LinearLayout llContentPanel, @NonNull LinearLayout llContianerOptions,
      @NonNull TextView tvLeft, @NonNull TextView tvMessage, @NonNull TextView tvRight,
      @NonNull TextView tvSubMessage, @NonNull MediumBoldTextView tvTitle,
      @NonNull View verticalDialogDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.commonDialogDivider = commonDialogDivider;
    this.flCustomPanel = flCustomPanel;
    this.ivClose = ivClose;
    this.ivTopImage = ivTopImage;
    this.llContentPanel = llContentPanel;
    this.llContianerOptions = llContianerOptions;
    this.tvLeft = tvLeft;
    this.tvMessage = tvMessage;
    this.tvRight = tvRight;
    this.tvSubMessage = tvSubMessage;
    this.tvTitle = tvTitle;
    this.verticalDialogDivider = verticalDialogDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformDialogCommonV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformDialogCommonV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout parameters from that
    // parent without adding it; a null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.platform__dialog_common_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformDialogCommonV2Binding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name reported in the exception.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first missing
      // one is named in the exception.
      id = R.id.barrier;
      missingId = "barrier";
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.common_dialog_divider;
      missingId = "commonDialogDivider";
      View commonDialogDivider = rootView.findViewById(id);
      if (commonDialogDivider == null) {
        break missingId;
      }

      id = R.id.fl_custom_panel;
      missingId = "flCustomPanel";
      FrameLayout flCustomPanel = rootView.findViewById(id);
      if (flCustomPanel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_image;
      missingId = "ivTopImage";
      ImageView ivTopImage = rootView.findViewById(id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.ll_content_panel;
      missingId = "llContentPanel";
      LinearLayout llContentPanel = rootView.findViewById(id);
      if (llContentPanel == null) {
        break missingId;
      }

      id = R.id.ll_contianer_options;
      missingId = "llContianerOptions";
      LinearLayout llContianerOptions = rootView.findViewById(id);
      if (llContianerOptions == null) {
        break missingId;
      }

      id = R.id.tv_left;
      missingId = "tvLeft";
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_message;
      missingId = "tvMessage";
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_right;
      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_sub_message;
      missingId = "tvSubMessage";
      TextView tvSubMessage = rootView.findViewById(id);
      if (tvSubMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vertical_dialog_divider;
      missingId = "verticalDialogDivider";
      View verticalDialogDivider = rootView.findViewById(id);
      if (verticalDialogDivider == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups pass; a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view exception.
      return new PlatformDialogCommonV2Binding((ConstraintLayout) rootView, barrier,
          commonDialogDivider, flCustomPanel, ivClose, ivTopImage, llContentPanel, llContianerOptions,
          tvLeft, tvMessage, tvRight, tvSubMessage, tvTitle, verticalDialogDivider);
    }
    // Reached only through a break; if, say, tv_right is absent, the message reads "Missing
    // required view with ID: tvRight", and views later in the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
