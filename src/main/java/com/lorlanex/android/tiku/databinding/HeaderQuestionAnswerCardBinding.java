/*
 * Binds the header_question_answer_card layout to typed references for its RelativeLayout root, an
 * inner RelativeLayout and a chapter TextView. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each child by ID in a fixed order and stops with a
 * NullPointerException naming the first one it cannot find.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

/**
 * @Package com.lorlanex.android.tiku.databinding
 */
public final class HeaderQuestionAnswerCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llAnswerCardGvHeader;

  @NonNull
  public final TextView tvChapter;

  private HeaderQuestionAnswerCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llAnswerCardGvHeader, @NonNull TextView tvChapter) {
    this.rootView = rootView;
    this.llAnswerCardGvHeader = llAnswerCardGvHeader;
    this.tvChapter = tvChapter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderQuestionAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderQuestionAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. When
    // attaching is asked for, the root is added by hand on the next lines, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.header_question_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderQuestionAnswerCardBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break out of this labeled block leaves it holding
    // the name of the view that was not found.
    missingId: {
      missingId = "llAnswerCardGvHeader";
      RelativeLayout llAnswerCardGvHeader = (RelativeLayout) rootView.findViewById(R.id.ll_answer_card_gv_header);
      if (llAnswerCardGvHeader == null) {
        break missingId;
      }

      missingId = "tvChapter";
      TextView tvChapter = (TextView) rootView.findViewById(R.id.tv_chapter);
      if (tvChapter == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast, otherwise ClassCastException is
      // thrown. Both children are known non-null at this point.
      return new HeaderQuestionAnswerCardBinding((RelativeLayout) rootView, llAnswerCardGvHeader,
          tvChapter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
