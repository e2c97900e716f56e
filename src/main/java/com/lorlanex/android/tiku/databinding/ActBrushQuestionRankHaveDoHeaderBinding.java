/*
 * Binds the act_brush_question_rank_have_do_header layout, exposing fourteen typed child views
 * plus its LinearLayout root. The two inflate overloads create the view tree and pass it to bind,
 * and bind can also be called directly on an inflated tree. bind looks up every ID in a fixed
 * order and stops at the first view that is absent, throwing a NullPointerException that names it.
 * The constructor runs only when all lookups succeed, so a binding never holds a null reference.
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
import com.lorlanex.android.tiku.common.ui.BrushListViewHeaderFooterView;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

/**
 * Instances exist only through bind; the fields are final and set once, so later layout changes
 * are not seen by an existing binding.
 */
public final class ActBrushQuestionRankHaveDoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bodyShareTitleView;

  @NonNull
  public final BrushListViewHeaderFooterView brushCommonHeaderViewLayout;

  @NonNull
  public final LinearLayout brushRankEnterLayout;

  @NonNull
  public final TextView brushRankEnterView;

  @NonNull
  public final CryErrorPage brushRankErrorLayout;

  @NonNull
  public final TextView brushRankOwnAnswerNumber;

  @NonNull
  public final TextView brushRankOwnHistoryBestView;

  @NonNull
  public final ImageView brushRankOwnImg;

  @NonNull
  public final TextView brushRankOwnLastDay;

  @NonNull
  public final LinearLayout brushRankOwnLayout;

  @NonNull
  public final TextView brushRankOwnName;

  @NonNull
  public final TextView brushRankOwnRankNumber;

  @NonNull
  public final LinearLayout haveAlreadyChallengeTotalLayout;

  @NonNull
  public final TextView textShare;

  /**
   * Private, so callers cannot build a binding that skips the lookups in bind.
   */
  private ActBrushQuestionRankHaveDoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bodyShareTitleView,
      @NonNull BrushListViewHeaderFooterView brushCommonHeaderViewLayout,
      @NonNull LinearLayout brushRankEnterLayout, @NonNull TextView brushRankEnterView,
      @NonNull CryErrorPage brushRankErrorLayout, @NonNull TextView brushRankOwnAnswerNumber,
      @NonNull TextView brushRankOwnHistoryBestView, @NonNull ImageView brushRankOwnImg,
      @NonNull TextView brushRankOwnLastDay, @NonNull LinearLayout brushRankOwnLayout,
      @NonNull TextView brushRankOwnName, @NonNull TextView brushRankOwnRankNumber,
      @NonNull LinearLayout haveAlreadyChallengeTotalLayout, @NonNull TextView textShare) {
    this.rootView = rootView;
    this.bodyShareTitleView = bodyShareTitleView;
    this.brushCommonHeaderViewLayout = brushCommonHeaderViewLayout;
    this.brushRankEnterLayout = brushRankEnterLayout;
    this.brushRankEnterView = brushRankEnterView;
    this.brushRankErrorLayout = brushRankErrorLayout;
    this.brushRankOwnAnswerNumber = brushRankOwnAnswerNumber;
    this.brushRankOwnHistoryBestView = brushRankOwnHistoryBestView;
    this.brushRankOwnImg = brushRankOwnImg;
    this.brushRankOwnLastDay = brushRankOwnLastDay;
    this.brushRankOwnLayout = brushRankOwnLayout;
    this.brushRankOwnName = brushRankOwnName;
    this.brushRankOwnRankNumber = brushRankOwnRankNumber;
    this.haveAlreadyChallengeTotalLayout = haveAlreadyChallengeTotalLayout;
    this.textShare = textShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBrushQuestionRankHaveDoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBrushQuestionRankHaveDoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's root and not parent;
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.act_brush_question_rank_have_do_header, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBrushQuestionRankHaveDoHeaderBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in the order written here, and the first null jumps out with missingId already
    // set; if both brushRankOwnImg and textShare are absent, the message is "Missing required view
    // with ID: brushRankOwnImg".
    missingId: {
      missingId = "bodyShareTitleView";
      // findViewById is generic, so assigning the result to ImageView adds a cast that throws
      // ClassCastException if the view under this ID has another class.
      ImageView bodyShareTitleView = rootView.findViewById(R.id.body_share_title_view);
      if (bodyShareTitleView == null) {
        break missingId;
      }

      missingId = "brushCommonHeaderViewLayout";
      // findViewById searches rootView and all its descendants, so this custom view may sit at any
      // depth in the layout.
      BrushListViewHeaderFooterView brushCommonHeaderViewLayout =
          rootView.findViewById(R.id.brush_common_header_view_layout);
      if (brushCommonHeaderViewLayout == null) {
        break missingId;
      }

      missingId = "brushRankEnterLayout";
      LinearLayout brushRankEnterLayout = rootView.findViewById(R.id.brush_rank_enter_layout);
      if (brushRankEnterLayout == null) {
        break missingId;
      }

      missingId = "brushRankEnterView";
      TextView brushRankEnterView = rootView.findViewById(R.id.brush_rank_enter_view);
      if (brushRankEnterView == null) {
        break missingId;
      }

      missingId = "brushRankErrorLayout";
      CryErrorPage brushRankErrorLayout = rootView.findViewById(R.id.brush_rank_error_layout);
      if (brushRankErrorLayout == null) {
        break missingId;
      }

      // Split across two lines only for length; the null check that follows works the same as for
      // every other view.
      missingId = "brushRankOwnAnswerNumber";
      TextView brushRankOwnAnswerNumber =
          rootView.findViewById(R.id.brush_rank_own_answer_number);
      if (brushRankOwnAnswerNumber == null) {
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

      missingId = "brushRankOwnLayout";
      LinearLayout brushRankOwnLayout = rootView.findViewById(R.id.brush_rank_own_layout);
      if (brushRankOwnLayout == null) {
        break missingId;
      }

      missingId = "brushRankOwnName";
      TextView brushRankOwnName = rootView.findViewById(R.id.brush_rank_own_name);
      if (brushRankOwnName == null) {
        break missingId;
      }

      missingId = "brushRankOwnRankNumber";
      TextView brushRankOwnRankNumber = rootView.findViewById(R.id.brush_rank_own_rank_number);
      if (brushRankOwnRankNumber == null) {
        break missingId;
      }

      missingId = "haveAlreadyChallengeTotalLayout";
      LinearLayout haveAlreadyChallengeTotalLayout =
          rootView.findViewById(R.id.have_already_challenge_total_layout);
      if (haveAlreadyChallengeTotalLayout == null) {
        break missingId;
      }

      // textShare is the last lookup, so getting past it means all fourteen views were found.
      missingId = "textShare";
      TextView textShare = rootView.findViewById(R.id.text_share);
      if (textShare == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has succeeded, so a wrong
      // root type shows up as ClassCastException rather than as a missing-ID message.
      return new ActBrushQuestionRankHaveDoHeaderBinding((LinearLayout) rootView, bodyShareTitleView,
          brushCommonHeaderViewLayout, brushRankEnterLayout, brushRankEnterView,
          brushRankErrorLayout, brushRankOwnAnswerNumber, brushRankOwnHistoryBestView,
          brushRankOwnImg, brushRankOwnLastDay, brushRankOwnLayout, brushRankOwnName,
          brushRankOwnRankNumber, haveAlreadyChallengeTotalLayout, textShare);
    }
    // The message is the fixed prefix joined to the last name tried, for example "Missing required
    // view with ID: brushRankEnterView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
