/*
 * Wraps one inflated ranking-list header row and gives typed access to its views. inflate loads
 * R.layout.item_ranking_list_title and passes the root to bind, which finds four Guideline views,
 * a nested ConstraintLayout and four TextView labels by id. bind either returns a holder with
 * every field non-null or throws a NullPointerException naming the first view it could not find.
 * Callers can therefore read the fields without null checks, and getRoot hands back the view bind
 * received.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemRankingListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final Guideline guideLine3;

  @NonNull
  public final Guideline guideLine4;

  @NonNull
  public final ConstraintLayout layoutListHeader;

  /**
   * The label lookups and constructor arguments run first, fourth, second, third rather than in
   * numeric order, so match arguments by name when a field is added or moved.
   */
  @NonNull
  public final TextView tvFirstLabel;

  @NonNull
  public final TextView tvFourthLabel;

  @NonNull
  public final TextView tvSecondLabel;

  @NonNull
  public final TextView tvThirdLabel;

  private ItemRankingListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull Guideline guideLine2, @NonNull Guideline guideLine3,
      @NonNull Guideline guideLine4, @NonNull ConstraintLayout layoutListHeader,
      @NonNull TextView tvFirstLabel, @NonNull TextView tvFourthLabel,
      @NonNull TextView tvSecondLabel, @NonNull TextView tvThirdLabel) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.guideLine2 = guideLine2;
    this.guideLine3 = guideLine3;
    this.guideLine4 = guideLine4;
    this.layoutListHeader = layoutListHeader;
    this.tvFirstLabel = tvFirstLabel;
    this.tvFourthLabel = tvFourthLabel;
    this.tvSecondLabel = tvSecondLabel;
    this.tvThirdLabel = tvThirdLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root can take layout params from it; the actual attach
   * happens afterwards with addView.
   */
  @NonNull
  public static ItemRankingListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate would make it return parent instead of the layout root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.item_ranking_list_title, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingListTitleBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the error message.
    String missingId;
    // Every failed lookup breaks out of this block to the throw below, so the return inside is
    // reached only when all nine lookups succeed.
    missing: {
      // missingId is set before each lookup, so a break leaves it naming the view just searched
      // for. With guide_line3 absent, the first two lookups pass and the message ends in
      // guideLine3.
      missingId = "guideLine";
      Guideline guideLine = (Guideline) rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missing;
      }

      missingId = "guideLine2";
      Guideline guideLine2 = (Guideline) rootView.findViewById(R.id.guide_line2);
      if (guideLine2 == null) {
        break missing;
      }

      missingId = "guideLine3";
      Guideline guideLine3 = (Guideline) rootView.findViewById(R.id.guide_line3);
      if (guideLine3 == null) {
        break missing;
      }

      missingId = "guideLine4";
      Guideline guideLine4 = (Guideline) rootView.findViewById(R.id.guide_line4);
      if (guideLine4 == null) {
        break missing;
      }

      missingId = "layoutListHeader";
      ConstraintLayout layoutListHeader =
          (ConstraintLayout) rootView.findViewById(R.id.layout_list_header);
      if (layoutListHeader == null) {
        break missing;
      }

      missingId = "tvFirstLabel";
      TextView tvFirstLabel = (TextView) rootView.findViewById(R.id.tv_first_label);
      if (tvFirstLabel == null) {
        break missing;
      }

      missingId = "tvFourthLabel";
      TextView tvFourthLabel = (TextView) rootView.findViewById(R.id.tv_fourth_label);
      if (tvFourthLabel == null) {
        break missing;
      }

      missingId = "tvSecondLabel";
      TextView tvSecondLabel = (TextView) rootView.findViewById(R.id.tv_second_label);
      if (tvSecondLabel == null) {
        break missing;
      }

      missingId = "tvThirdLabel";
      TextView tvThirdLabel = (TextView) rootView.findViewById(R.id.tv_third_label);
      if (tvThirdLabel == null) {
        break missing;
      }

      // The root is cast only after all lookups pass, so a root of another type fails here with
      // ClassCastException rather than the missing-view message.
      return new ItemRankingListTitleBinding((ConstraintLayout) rootView, guideLine, guideLine2,
          guideLine3, guideLine4, layoutListHeader, tvFirstLabel, tvFourthLabel, tvSecondLabel,
          tvThirdLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
