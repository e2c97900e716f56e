/*
 * Holds typed references to the mock_item_rank layout under a ConstraintLayout root: three
 * numbered sets of views (LinearLayouts rank1 to rank3, TextViews nickName1 to nickName3 and
 * score1 to score3), a LinearLayout rankContent, a TextView emptyText and an ImageView rankEmpty.
 * inflate builds the tree from the layout resource and hands its root to bind. bind looks up all
 * twelve IDs in declaration order and builds the binding only if none is missing, throwing
 * NullPointerException with the first missing field name otherwise.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class MockItemRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  /**
   * The numbered fields are separate lookups; nothing here ties nickName1, score1 and rank1
   * together, so matching the numbers is left to the code that fills them.
   */
  @NonNull
  public final TextView nickName1;

  @NonNull
  public final TextView nickName2;

  @NonNull
  public final TextView nickName3;

  /**
   * rank1 to rank3 and rankContent are cast to LinearLayout in bind, so those IDs must resolve to
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rank1;

  @NonNull
  public final LinearLayout rank2;

  @NonNull
  public final LinearLayout rank3;

  @NonNull
  public final LinearLayout rankContent;

  /**
   * The only ImageView in this binding; its cast in bind needs an ImageView or subclass under
   * rank_empty.
   */
  @NonNull
  public final ImageView rankEmpty;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final TextView score3;

  /**
   * Private and reached only from bind, which passes the twelve checked views in lookup order.
   */
  private MockItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull TextView nickName1, @NonNull TextView nickName2, @NonNull TextView nickName3,
      @NonNull LinearLayout rank1, @NonNull LinearLayout rank2, @NonNull LinearLayout rank3,
      @NonNull LinearLayout rankContent, @NonNull ImageView rankEmpty, @NonNull TextView score1,
      @NonNull TextView score2, @NonNull TextView score3) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.nickName1 = nickName1;
    this.nickName2 = nickName2;
    this.nickName3 = nickName3;
    this.rank1 = rank1;
    this.rank2 = rank2;
    this.rank3 = rank3;
    this.rankContent = rankContent;
    this.rankEmpty = rankEmpty;
    this.score1 = score1;
    this.score2 = score2;
    this.score3 = score3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is decided by the flag below; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.mock_item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemRankBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step stores the ID and name before searching, so a break leaves missingId naming the
    // failed view; e.g. with rank_2 absent, emptyText, nickName1 to nickName3 and rank1 are found,
    // the message ends in rank2, and the later five are not searched.
    missingId: {
      id = R.id.empty_text;
      // missingId holds the field name, not the resource name, so a missing nick_name_1 is
      // reported as nickName1.
      missingId = "emptyText";
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.nick_name_1;
      missingId = "nickName1";
      TextView nickName1 = (TextView) rootView.findViewById(id);
      if (nickName1 == null) {
        break missingId;
      }

      id = R.id.nick_name_2;
      missingId = "nickName2";
      TextView nickName2 = (TextView) rootView.findViewById(id);
      if (nickName2 == null) {
        break missingId;
      }

      id = R.id.nick_name_3;
      missingId = "nickName3";
      TextView nickName3 = (TextView) rootView.findViewById(id);
      if (nickName3 == null) {
        break missingId;
      }

      id = R.id.rank_1;
      missingId = "rank1";
      LinearLayout rank1 = (LinearLayout) rootView.findViewById(id);
      if (rank1 == null) {
        break missingId;
      }

      id = R.id.rank_2;
      missingId = "rank2";
      LinearLayout rank2 = (LinearLayout) rootView.findViewById(id);
      if (rank2 == null) {
        break missingId;
      }

      id = R.id.rank_3;
      missingId = "rank3";
      LinearLayout rank3 = (LinearLayout) rootView.findViewById(id);
      if (rank3 == null) {
        break missingId;
      }

      id = R.id.rank_content;
      missingId = "rankContent";
      LinearLayout rankContent = (LinearLayout) rootView.findViewById(id);
      if (rankContent == null) {
        break missingId;
      }

      id = R.id.rank_empty;
      missingId = "rankEmpty";
      ImageView rankEmpty = (ImageView) rootView.findViewById(id);
      if (rankEmpty == null) {
        break missingId;
      }

      id = R.id.score_1;
      missingId = "score1";
      TextView score1 = (TextView) rootView.findViewById(id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score_2;
      missingId = "score2";
      TextView score2 = (TextView) rootView.findViewById(id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.score_3;
      missingId = "score3";
      TextView score3 = (TextView) rootView.findViewById(id);
      if (score3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twelve lookups have succeeded.
      return new MockItemRankBinding((ConstraintLayout) rootView, emptyText, nickName1, nickName2,
          nickName3, rank1, rank2, rank3, rankContent, rankEmpty, score1, score2, score3);
    }
    // Reached only when a lookup above returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
