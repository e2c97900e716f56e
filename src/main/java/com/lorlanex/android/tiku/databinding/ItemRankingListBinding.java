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

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

/**
 * Holds typed references to the views of one ranking list row: four Guideline objects, an avatar
 * image, a name text, first and second index texts, and a ranking number.
 */
public final class ItemRankingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four guidelines are stored like the other children, so a layout that drops any of them
   * makes bind fail even though no text or image is missing.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final Guideline guideLine3;

  @NonNull
  public final Guideline guideLine4;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvFirstIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MediumBoldTextView tvRankingNo;

  @NonNull
  public final MediumBoldTextView tvSecondIndex;

  private ItemRankingListBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
      @NonNull Guideline guideLine2, @NonNull Guideline guideLine3, @NonNull Guideline guideLine4,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvFirstIndex, @NonNull TextView tvName,
      @NonNull MediumBoldTextView tvRankingNo, @NonNull MediumBoldTextView tvSecondIndex) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.guideLine2 = guideLine2;
    this.guideLine3 = guideLine3;
    this.guideLine4 = guideLine4;
    this.ivAvatar = ivAvatar;
    this.tvFirstIndex = tvFirstIndex;
    this.tvName = tvName;
    this.tvRankingNo = tvRankingNo;
    this.tvSecondIndex = tvSecondIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Both overloads end in bind, so the same lookup rules apply whichever entry point is used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent only for layout parameters; the view joins it only
    // through addView below.
    View root = inflater.inflate(R.layout.item_ranking_list, parent, false);
    // Passing true together with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingListBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup reports which view is missing.
    String missingId;
    // The nine lookups run in field order, and the first missing ID ends the block without
    // checking the rest.
    missingId: {
      missingId = "guideLine";
      // findViewById searches the root and all its descendants, so these IDs may sit at any depth
      // in the row.
      Guideline guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "guideLine2";
      Guideline guideLine2 = rootView.findViewById(R.id.guide_line2);
      if (guideLine2 == null) {
        break missingId;
      }

      missingId = "guideLine3";
      Guideline guideLine3 = rootView.findViewById(R.id.guide_line3);
      if (guideLine3 == null) {
        break missingId;
      }

      missingId = "guideLine4";
      Guideline guideLine4 = rootView.findViewById(R.id.guide_line4);
      if (guideLine4 == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "tvFirstIndex";
      // The index IDs use mixed-case resource names, tv_firstIndex and tv_secondIndex, while the
      // missingId strings use the field names.
      TextView tvFirstIndex = rootView.findViewById(R.id.tv_firstIndex);
      if (tvFirstIndex == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvRankingNo";
      // tvRankingNo and tvSecondIndex must be MediumBoldTextView instances; a plain TextView with
      // these IDs throws a ClassCastException on assignment.
      MediumBoldTextView tvRankingNo = rootView.findViewById(R.id.tv_ranking_no);
      if (tvRankingNo == null) {
        break missingId;
      }

      missingId = "tvSecondIndex";
      MediumBoldTextView tvSecondIndex = rootView.findViewById(R.id.tv_secondIndex);
      if (tvSecondIndex == null) {
        break missingId;
      }

      // Reaching this line means all nine children were found; the root must still be a
      // ConstraintLayout, or the cast throws.
      return new ItemRankingListBinding((ConstraintLayout) rootView, guideLine, guideLine2,
          guideLine3, guideLine4, ivAvatar, tvFirstIndex, tvName, tvRankingNo, tvSecondIndex);
    }
    // Example: if only tv_ranking_no is missing, the first six lookups succeed, tvName is found,
    // and the message ends with "tvRankingNo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
