/*
 * Gives typed access to the fifteen child views of the share_brush_content_layout_v2 resource,
 * whose root is a ConstraintLayout. Ten of them use the same share_brush_* ids that
 * ShareBrushContentLayoutBinding looks up, and some get narrower types here: MediumBoldTextView
 * for the box id text and CircleImageView for the user image. The other five are two guidelines, a
 * QR code image and two nested ConstraintLayouts. Instances come only from bind, reached directly
 * or through inflate, which returns a fully populated object or throws on the first missing view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;

public final class ShareBrushContentLayoutV2Binding implements ViewBinding {
  /**
   * Private and returned through getRoot typed as ConstraintLayout, so callers can set constraints
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are zero-size helpers that other views in the layout are constrained to. Moving one
   * through this field shifts the views positioned against it.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  /**
   * Looked up by the id iv_code, so an error about it reports ivCode rather than the field name.
   */
  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final MediumBoldTextView boxIdInfoView;

  @NonNull
  public final TextView downloadTips;

  @NonNull
  public final TextView lastDayCountView;

  @NonNull
  public final TextView rankView;

  @NonNull
  public final TextView rightQuestionCountView;

  @NonNull
  public final TextView textRightNoticeString;

  @NonNull
  public final TextView userDownloadNoticeView;

  @NonNull
  public final CircleImageView userImg;

  @NonNull
  public final TextView userLevelView;

  @NonNull
  public final TextView userNameView;

  private ShareBrushContentLayoutV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2, @NonNull ImageView qrCodeView,
      @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout topLayout,
      @NonNull MediumBoldTextView boxIdInfoView, @NonNull TextView downloadTips,
      @NonNull TextView lastDayCountView, @NonNull TextView rankView,
      @NonNull TextView rightQuestionCountView, @NonNull TextView textRightNoticeString,
      @NonNull TextView userDownloadNoticeView, @NonNull CircleImageView userImg,
      @NonNull TextView userLevelView, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.qrCodeView = qrCodeView;
    this.middleLayout = middleLayout;
    this.topLayout = topLayout;
    this.boxIdInfoView = boxIdInfoView;
    this.downloadTips = downloadTips;
    this.lastDayCountView = lastDayCountView;
    this.rankView = rankView;
    this.rightQuestionCountView = rightQuestionCountView;
    this.textRightNoticeString = textRightNoticeString;
    this.userDownloadNoticeView = userDownloadNoticeView;
    this.userImg = userImg;
    this.userLevelView = userLevelView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBrushContentLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBrushContentLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the attach is done explicitly below.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.share_brush_content_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBrushContentLayoutV2Binding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that the first missing one can be reported.
    String missingId;
    missingId: {
      missingId = "guideLine1";
      // Guidelines are checked first, so a tree lacking them fails with guideLine1 or guideLine2
      // before any content view is looked up.
      Guideline guideLine1 = rootView.findViewById(R.id.guide_line_1);
      if (guideLine1 == null) {
        break missingId;
      }

      missingId = "guideLine2";
      Guideline guideLine2 = rootView.findViewById(R.id.guide_line_2);
      if (guideLine2 == null) {
        break missingId;
      }

      missingId = "ivCode";
      ImageView qrCodeView = rootView.findViewById(R.id.iv_code);
      if (qrCodeView == null) {
        break missingId;
      }

      missingId = "layoutMiddle";
      ConstraintLayout middleLayout = rootView.findViewById(R.id.layout_middle);
      if (middleLayout == null) {
        break missingId;
      }

      missingId = "layoutTop";
      ConstraintLayout topLayout = rootView.findViewById(R.id.layout_top);
      if (topLayout == null) {
        break missingId;
      }

      missingId = "shareBrushBoxIdInfoView";
      // findViewById returns the view as the assignment's type. A plain TextView carrying this id
      // throws ClassCastException here instead of reaching the null check.
      MediumBoldTextView boxIdInfoView = rootView.findViewById(R.id.share_brush_box_id_info_view);
      if (boxIdInfoView == null) {
        break missingId;
      }

      missingId = "shareBrushDownloadTips";
      TextView downloadTips = rootView.findViewById(R.id.share_brush_download_tips);
      if (downloadTips == null) {
        break missingId;
      }

      missingId = "shareBrushLastDayCountView";
      TextView lastDayCountView = rootView.findViewById(R.id.share_brush_last_day_count_view);
      if (lastDayCountView == null) {
        break missingId;
      }

      missingId = "shareBrushRankView";
      TextView rankView = rootView.findViewById(R.id.share_brush_rank_view);
      if (rankView == null) {
        break missingId;
      }

      missingId = "shareBrushRightQuestionCountView";
      TextView rightQuestionCountView = rootView.findViewById(R.id.share_brush_right_question_count_view);
      if (rightQuestionCountView == null) {
        break missingId;
      }

      missingId = "shareBrushTextRightNoticeString";
      TextView textRightNoticeString = rootView.findViewById(R.id.share_brush_text_right_notice_string);
      if (textRightNoticeString == null) {
        break missingId;
      }

      missingId = "shareBrushUserDownloadNoticeView";
      TextView userDownloadNoticeView = rootView.findViewById(R.id.share_brush_user_download_notice_view);
      if (userDownloadNoticeView == null) {
        break missingId;
      }

      missingId = "shareBrushUserImg";
      // The same rule applies here: the view with share_brush_user_img must be a CircleImageView
      // in this layout, while ShareBrushContentLayoutBinding accepts any ImageView for the same
      // id.
      CircleImageView userImg = rootView.findViewById(R.id.share_brush_user_img);
      if (userImg == null) {
        break missingId;
      }

      missingId = "shareBrushUserLevelView";
      TextView userLevelView = rootView.findViewById(R.id.share_brush_user_level_view);
      if (userLevelView == null) {
        break missingId;
      }

      missingId = "shareBrushUserNameView";
      TextView userNameView = rootView.findViewById(R.id.share_brush_user_name_view);
      if (userNameView == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout. Passing a nested one
      // such as layout_top would find none of its siblings and fail earlier with a missing id.
      return new ShareBrushContentLayoutV2Binding((ConstraintLayout) rootView, guideLine1,
          guideLine2, qrCodeView, middleLayout, topLayout, boxIdInfoView, downloadTips,
          lastDayCountView, rankView, rightQuestionCountView, textRightNoticeString,
          userDownloadNoticeView, userImg, userLevelView, userNameView);
    }
    // Only a break reaches this line, so missingId holds the first failed lookup. For example, a
    // tree lacking iv_code yields "Missing required view with ID: ivCode" even if later views are
    // also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
