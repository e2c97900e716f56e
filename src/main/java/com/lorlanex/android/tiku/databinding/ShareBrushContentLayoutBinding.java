/*
 * Gives typed access to the thirteen child views of the share_brush_content_layout resource, whose
 * root is a LinearLayout. A caller gets an instance from either inflate method, which builds the
 * tree and hands it to bind, or from bind with a tree it already holds. The constructor is
 * private, so every instance comes from bind. bind looks the children up in a fixed order and
 * either returns an object with every field set or throws on the first view it cannot find. The
 * fields are final, so the object keeps referring to the same view objects for its whole life.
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

public final class ShareBrushContentLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a LinearLayout. bind casts the
   * tree's root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boxIdInfoView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divideView;

  @NonNull
  public final TextView downloadTips;

  @NonNull
  public final TextView lastDayCountView;

  @NonNull
  public final TextView rankBelowViewNotice;

  @NonNull
  public final TextView rankView;

  @NonNull
  public final TextView rightQuestionCountView;

  @NonNull
  public final TextView textRightNoticeString;

  @NonNull
  public final TextView userDownloadNoticeView;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userLevelView;

  @NonNull
  public final TextView userNameView;

  private ShareBrushContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView boxIdInfoView, @NonNull LinearLayout contentLayout,
      @NonNull View divideView, @NonNull TextView downloadTips, @NonNull TextView lastDayCountView,
      @NonNull TextView rankBelowViewNotice, @NonNull TextView rankView,
      @NonNull TextView rightQuestionCountView, @NonNull TextView textRightNoticeString,
      @NonNull TextView userDownloadNoticeView, @NonNull ImageView userImg,
      @NonNull TextView userLevelView, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.boxIdInfoView = boxIdInfoView;
    this.contentLayout = contentLayout;
    this.divideView = divideView;
    this.downloadTips = downloadTips;
    this.lastDayCountView = lastDayCountView;
    this.rankBelowViewNotice = rankBelowViewNotice;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBrushContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBrushContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching with false lets the root take layout params from the
    // container without being added. The explicit addView below does the attach, which throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.share_brush_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called even on a freshly inflated tree, so a layout missing any of the thirteen ids
    // fails here at once rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ShareBrushContentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that the first missing one can be reported.
    String missingId;
    missingId: {
      // The reported names follow the view ids, not the field names. A missing
      // share_brush_box_id_info_view is reported as shareBrushBoxIdInfoView, not boxIdInfoView, so
      // search the layout for that id.
      missingId = "shareBrushBoxIdInfoView";
      // findViewById searches the root and all its descendants and returns null when no view has
      // the id. That null is what the check below turns into a break.
      TextView boxIdInfoView = rootView.findViewById(R.id.share_brush_box_id_info_view);
      if (boxIdInfoView == null) {
        break missingId;
      }

      missingId = "shareBrushContentLayout";
      // This child is itself a LinearLayout inside the root LinearLayout. A view with this id but
      // of another type makes the assignment throw ClassCastException rather than break.
      LinearLayout contentLayout = rootView.findViewById(R.id.share_brush_content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "shareBrushDivideView";
      View divideView = rootView.findViewById(R.id.share_brush_divide_view);
      if (divideView == null) {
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

      missingId = "shareBrushRankBelowViewNotice";
      TextView rankBelowViewNotice = rootView.findViewById(R.id.share_brush_rank_below_view_notice);
      if (rankBelowViewNotice == null) {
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
      ImageView userImg = rootView.findViewById(R.id.share_brush_user_img);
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

      // The cast throws ClassCastException when bind is given a view whose root is not a
      // LinearLayout, even if all thirteen children were found.
      return new ShareBrushContentLayoutBinding((LinearLayout) rootView, boxIdInfoView, contentLayout,
          divideView, downloadTips, lastDayCountView, rankBelowViewNotice, rankView,
          rightQuestionCountView, textRightNoticeString, userDownloadNoticeView, userImg,
          userLevelView, userNameView);
    }
    // Only a break reaches here, so the message names the first absent view in lookup order. For
    // example, if both share_brush_rank_view and share_brush_user_img are absent, only
    // shareBrushRankView is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
