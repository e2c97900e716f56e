/*
 * Binds the act_brush_question_rank_header layout, whose root is a RelativeLayout, to typed
 * references for eleven child views. The inflate overloads create the tree and then call bind,
 * which can also take an existing tree. bind checks each ID in turn and throws a
 * NullPointerException naming the first view it cannot find. Two of the views,
 * brushRankEnterLayout and spacer1, are kept as plain View, so any view class under those IDs is
 * accepted.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.BrushListViewHeaderFooterView;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

/**
 * The root here is a RelativeLayout, so getRoot returns that type; code that inflates this layout
 * and treats the root as another type will not compile against it.
 */
public final class ActBrushQuestionRankHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrushListViewHeaderFooterView brushCommonHeaderViewLayout;

  /**
   * Declared as View, so no cast is applied; the layout may use any view class under this ID
   * without bind failing.
   */
  @NonNull
  public final View brushRankEnterLayout;

  @NonNull
  public final CryErrorPage brushRankErrorLayout;

  @NonNull
  public final TextView brushRankOwnHistoryBestView;

  @NonNull
  public final ImageView brushRankOwnImg;

  @NonNull
  public final TextView brushRankOwnLastDay;

  @NonNull
  public final TextView brushRankOwnName;

  @NonNull
  public final LinearLayout brushRankTitleView;

  @NonNull
  public final TextView brushRecord;

  @NonNull
  public final RelativeLayout scoreHeader;

  /**
   * Like brushRankEnterLayout, held as plain View, so bind only checks that the view exists.
   */
  @NonNull
  public final View spacer1;

  private ActBrushQuestionRankHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull BrushListViewHeaderFooterView brushCommonHeaderViewLayout,
      @NonNull View brushRankEnterLayout, @NonNull CryErrorPage brushRankErrorLayout,
      @NonNull TextView brushRankOwnHistoryBestView, @NonNull ImageView brushRankOwnImg,
      @NonNull TextView brushRankOwnLastDay, @NonNull TextView brushRankOwnName,
      @NonNull LinearLayout brushRankTitleView, @NonNull TextView brushRecord,
      @NonNull RelativeLayout scoreHeader, @NonNull View spacer1) {
    this.rootView = rootView;
    this.brushCommonHeaderViewLayout = brushCommonHeaderViewLayout;
    this.brushRankEnterLayout = brushRankEnterLayout;
    this.brushRankErrorLayout = brushRankErrorLayout;
    this.brushRankOwnHistoryBestView = brushRankOwnHistoryBestView;
    this.brushRankOwnImg = brushRankOwnImg;
    this.brushRankOwnLastDay = brushRankOwnLastDay;
    this.brushRankOwnName = brushRankOwnName;
    this.brushRankTitleView = brushRankTitleView;
    this.brushRecord = brushRecord;
    this.scoreHeader = scoreHeader;
    this.spacer1 = spacer1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBrushQuestionRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBrushQuestionRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind; passing parent still
    // lets it supply layout params.
    View root = inflater.inflate(R.layout.act_brush_question_rank_header, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBrushQuestionRankHeaderBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Every lookup first records its name and then breaks out on null, so the throw below reports
    // the first missing view; if brushRecord and spacer1 are both absent, only "brushRecord"
    // appears.
    missingId: {
      missingId = "brushCommonHeaderViewLayout";
      // Assigning to BrushListViewHeaderFooterView casts the generic result, which throws
      // ClassCastException if the view under this ID has another class.
      BrushListViewHeaderFooterView brushCommonHeaderViewLayout =
          rootView.findViewById(R.id.brush_common_header_view_layout);
      if (brushCommonHeaderViewLayout == null) {
        break missingId;
      }

      missingId = "brushRankEnterLayout";
      // No cast is applied here because the target type is View, so only a null result stops
      // binding.
      View brushRankEnterLayout = rootView.findViewById(R.id.brush_rank_enter_layout);
      if (brushRankEnterLayout == null) {
        break missingId;
      }

      missingId = "brushRankErrorLayout";
      CryErrorPage brushRankErrorLayout = rootView.findViewById(R.id.brush_rank_error_layout);
      if (brushRankErrorLayout == null) {
        break missingId;
      }

      missingId = "brushRankOwnHistoryBestView";
      TextView brushRankOwnHistoryBestView =
          rootView.findViewById(R.id.brush_rank_own_history_best_view);
      if (brushRankOwnHistoryBestView == null) {
        break missingId;
      }

      missingId = "brushRankOwnImg";
      ImageView brushRankOwnImg = rootView.findViewById(R.id.brush_rank_own_img);
      if (brushRankOwnImg == null) {
        break missingId;
      }

      missingId = "brushRankOwnLastDay";
      TextView brushRankOwnLastDay = rootView.findViewById(R.id.brush_rank_own_last_day);
      if (brushRankOwnLastDay == null) {
        break missingId;
      }

      missingId = "brushRankOwnName";
      TextView brushRankOwnName = rootView.findViewById(R.id.brush_rank_own_name);
      if (brushRankOwnName == null) {
        break missingId;
      }

      missingId = "brushRankTitleView";
      LinearLayout brushRankTitleView = rootView.findViewById(R.id.brush_rank_title_view);
      if (brushRankTitleView == null) {
        break missingId;
      }

      missingId = "brushRecord";
      TextView brushRecord = rootView.findViewById(R.id.brush_record);
      if (brushRecord == null) {
        break missingId;
      }

      missingId = "scoreHeader";
      RelativeLayout scoreHeader = rootView.findViewById(R.id.score_header);
      if (scoreHeader == null) {
        break missingId;
      }

      missingId = "spacer1";
      // spacer1 is the last lookup, so passing its check means all eleven views were found.
      View spacer1 = rootView.findViewById(R.id.spacer1);
      if (spacer1 == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if bind receives a root of
      // another type, even when all the IDs are present.
      return new ActBrushQuestionRankHeaderBinding((RelativeLayout) rootView,
          brushCommonHeaderViewLayout, brushRankEnterLayout, brushRankErrorLayout,
          brushRankOwnHistoryBestView, brushRankOwnImg, brushRankOwnLastDay, brushRankOwnName,
          brushRankTitleView, brushRecord, scoreHeader, spacer1);
    }
    // Reached only through a break, so missingId is always set, for example "Missing required view
    // with ID: scoreHeader".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
