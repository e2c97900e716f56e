/*
 * Holds typed references to the views of the challenge record list item layout, so callers read
 * fields instead of repeating view lookups. A caller either calls inflate, which inflates the
 * layout and passes the new root to bind, or calls bind directly on a view that already carries
 * this layout. bind looks up each required child by id in a fixed order. It then either builds the
 * binding from all of them or throws, naming the first one it could not find. Once built, the
 * instance does not change: every field is final and set only by the private constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from the static factories, because the constructor is private.
 */
public final class ItemChallengeRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final Guideline guideLine3;

  @NonNull
  public final Guideline guideLine4;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStatus;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one shows or hides several views of the item together.
   */
  @NonNull
  public final Group topGroup;

  @NonNull
  public final TextView tvCompetitionDate;

  @NonNull
  public final TextView tvCompetitionResult;

  @NonNull
  public final TextView tvCompetitionTime;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvMyRightCount;

  @NonNull
  public final TextView tvMySituation;

  @NonNull
  public final TextView tvMyTime;

  @NonNull
  public final TextView tvOpponentRightCount;

  @NonNull
  public final TextView tvOpponentSituation;

  @NonNull
  public final TextView tvOpponentTime;

  /**
   * Stores the views bind already found and checks nothing itself; the non-null contract on each
   * field rests on bind having rejected any missing view.
   */
  private ItemChallengeRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2, @NonNull Guideline guideLine3,
      @NonNull Guideline guideLine4, @NonNull ImageView ivArrow, @NonNull ImageView ivStatus,
      @NonNull Group topGroup, @NonNull TextView tvCompetitionDate,
      @NonNull TextView tvCompetitionResult, @NonNull TextView tvCompetitionTime,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvMyRightCount,
      @NonNull TextView tvMySituation, @NonNull TextView tvMyTime,
      @NonNull TextView tvOpponentRightCount, @NonNull TextView tvOpponentSituation,
      @NonNull TextView tvOpponentTime) {
    this.rootView = rootView;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.guideLine3 = guideLine3;
    this.guideLine4 = guideLine4;
    this.ivArrow = ivArrow;
    this.ivStatus = ivStatus;
    this.topGroup = topGroup;
    this.tvCompetitionDate = tvCompetitionDate;
    this.tvCompetitionResult = tvCompetitionResult;
    this.tvCompetitionTime = tvCompetitionTime;
    this.tvCompleteTime = tvCompleteTime;
    this.tvMyRightCount = tvMyRightCount;
    this.tvMySituation = tvMySituation;
    this.tvMyTime = tvMyTime;
    this.tvOpponentRightCount = tvOpponentRightCount;
    this.tvOpponentSituation = tvOpponentSituation;
    this.tvOpponentTime = tvOpponentTime;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root.
    // Attach is false so the inflater returns the layout's own root rather than the parent;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_challenge_record_list, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeRecordListBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing one can be reported.
    int id;
    String missingId;
    // Labeled block: any failed lookup breaks out past the return to the throw below, with
    // missingId still holding the name of the view that failed.
    missingId: {
      id = R.id.guide_line_1;
      missingId = "guideLine1";
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type; a view with this id but another class throws ClassCastException here
      // instead of being reported as missing.
      Guideline guideLine1 = rootView.findViewById(id);
      if (guideLine1 == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so the exception names only the first missing view: with
      // guide_line_1 present and guide_line_2 absent, the message ends in guideLine2 and the later
      // lookups are never tried.
      id = R.id.guide_line_2;
      missingId = "guideLine2";
      Guideline guideLine2 = rootView.findViewById(id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.guide_line_3;
      missingId = "guideLine3";
      Guideline guideLine3 = rootView.findViewById(id);
      if (guideLine3 == null) {
        break missingId;
      }

      id = R.id.guide_line_4;
      missingId = "guideLine4";
      Guideline guideLine4 = rootView.findViewById(id);
      if (guideLine4 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_status;
      missingId = "ivStatus";
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.top_group;
      missingId = "topGroup";
      Group topGroup = rootView.findViewById(id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.tv_competition_date;
      missingId = "tvCompetitionDate";
      TextView tvCompetitionDate = rootView.findViewById(id);
      if (tvCompetitionDate == null) {
        break missingId;
      }

      id = R.id.tv_competition_result;
      missingId = "tvCompetitionResult";
      TextView tvCompetitionResult = rootView.findViewById(id);
      if (tvCompetitionResult == null) {
        break missingId;
      }

      id = R.id.tv_competition_time;
      missingId = "tvCompetitionTime";
      TextView tvCompetitionTime = rootView.findViewById(id);
      if (tvCompetitionTime == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      missingId = "tvCompleteTime";
      TextView tvCompleteTime = rootView.findViewById(id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_my_right_count;
      missingId = "tvMyRightCount";
      TextView tvMyRightCount = rootView.findViewById(id);
      if (tvMyRightCount == null) {
        break missingId;
      }

      id = R.id.tv_my_situation;
      missingId = "tvMySituation";
      TextView tvMySituation = rootView.findViewById(id);
      if (tvMySituation == null) {
        break missingId;
      }

      id = R.id.tv_my_time;
      missingId = "tvMyTime";
      TextView tvMyTime = rootView.findViewById(id);
      if (tvMyTime == null) {
        break missingId;
      }

      id = R.id.tv_opponent_right_count;
      missingId = "tvOpponentRightCount";
      TextView tvOpponentRightCount = rootView.findViewById(id);
      if (tvOpponentRightCount == null) {
        break missingId;
      }

      id = R.id.tv_opponent_situation;
      missingId = "tvOpponentSituation";
      TextView tvOpponentSituation = rootView.findViewById(id);
      if (tvOpponentSituation == null) {
        break missingId;
      }

      id = R.id.tv_opponent_time;
      missingId = "tvOpponentTime";
      TextView tvOpponentTime = rootView.findViewById(id);
      if (tvOpponentTime == null) {
        break missingId;
      }

      // Reached only when all seventeen child lookups returned non-null; the root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException even though every child was
      // found.
      return new ItemChallengeRecordListBinding((ConstraintLayout) rootView, guideLine1, guideLine2,
          guideLine3, guideLine4, ivArrow, ivStatus, topGroup, tvCompetitionDate,
          tvCompetitionResult, tvCompetitionTime, tvCompleteTime, tvMyRightCount, tvMySituation,
          tvMyTime, tvOpponentRightCount, tvOpponentSituation, tvOpponentTime);
    }
    // Reachable only through a break; the message carries the field name stored in missingId, such
    // as guideLine1, not the resource id name guide_line_1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
