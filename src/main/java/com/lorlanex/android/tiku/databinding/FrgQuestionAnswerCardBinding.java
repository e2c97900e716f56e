/*
 * Collects the views of R.layout.frg_question_answer_card into one object. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up seven required child views by
 * ID, wraps the header view in its own ViewBackBarBinding and hands everything to the private
 * constructor. Callers either use an inflate overload or call bind on a tree they inflated
 * themselves. Either way, every field is non-null once an instance exists, because bind throws
 * before construction if any lookup fails.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.stickygridheaders.StickyGridHeadersGridView;

public final class FrgQuestionAnswerCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so a root of
   * any other type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Nested binding for the view with ID header. It is built by ViewBackBarBinding.bind rather than
   * stored as a raw View.
   */
  @NonNull
  public final ViewBackBarBinding header;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final StickyGridHeadersGridView sghgvAnswerCard;

  @NonNull
  public final TextView tvExerciseName;

  @NonNull
  public final View vCushion;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private FrgQuestionAnswerCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit,
      @NonNull ViewBackBarBinding header, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlTitleContainer,
      @NonNull StickyGridHeadersGridView sghgvAnswerCard, @NonNull TextView tvExerciseName,
      @NonNull View vCushion) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.header = header;
    this.rlContainer = rlContainer;
    this.rlTitleContainer = rlTitleContainer;
    this.sghgvAnswerCard = sghgvAnswerCard;
    this.tvExerciseName = tvExerciseName;
    this.vCushion = vCushion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgQuestionAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root stays detached until the caller adds getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgQuestionAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies LayoutParams
    // here. The explicit addView below does the attaching, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frg_question_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgQuestionAnswerCardBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores the name of the view it is about to look up before the lookup. A null
    // result breaks out of this labeled block with that name still in missingId. Example: if
    // btn_commit is found but header is not, missingId is "header" and the throw below reports
    // that name.
    missingId: {
      missingId = "btnCommit";
      Button btnCommit = rootView.findViewById(R.id.btn_commit);
      if (btnCommit == null) {
        break missingId;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped before the remaining lookups run, so its nested bind happens even if
      // a later view turns out to be missing.
      ViewBackBarBinding headerBinding = ViewBackBarBinding.bind(header);

      missingId = "rlContainer";
      RelativeLayout rlContainer = rootView.findViewById(R.id.rl_container);
      if (rlContainer == null) {
        break missingId;
      }

      missingId = "rlTitleContainer";
      RelativeLayout rlTitleContainer = rootView.findViewById(R.id.rl_title_container);
      if (rlTitleContainer == null) {
        break missingId;
      }

      missingId = "sghgvAnswerCard";
      StickyGridHeadersGridView sghgvAnswerCard = rootView.findViewById(R.id.sghgv_answer_card);
      if (sghgvAnswerCard == null) {
        break missingId;
      }

      missingId = "tvExerciseName";
      TextView tvExerciseName = rootView.findViewById(R.id.tv_exercise_name);
      if (tvExerciseName == null) {
        break missingId;
      }

      missingId = "vCushion";
      View vCushion = rootView.findViewById(R.id.v_cushion);
      if (vCushion == null) {
        break missingId;
      }

      return new FrgQuestionAnswerCardBinding((RelativeLayout) rootView, btnCommit, headerBinding,
          rlContainer, rlTitleContainer, sghgvAnswerCard, tvExerciseName, vCushion);
    }
    // Reached only through a break, so missingId holds the first name whose lookup failed. Views
    // after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
