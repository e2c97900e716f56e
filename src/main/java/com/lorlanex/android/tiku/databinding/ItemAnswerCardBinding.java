/*
 * Binds the item_answer_card layout, whose root is a single AppCompatTextView, exposing it both as
 * the root and as tvQuestionIndex. inflate creates the view, and bind checks and wraps it.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemAnswerCardBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvQuestionIndex;

  private ItemAnswerCardBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvQuestionIndex) {
    this.rootView = rootView;
    this.tvQuestionIndex = tvQuestionIndex;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvQuestionIndex";
      // The root is a TextView with no children, so findViewById can only succeed when the root
      // itself carries the tv_question_index id. As a result, tvQuestionIndex and rootView end up
      // as the same object. If the id is absent, bind throws naming tvQuestionIndex.
      AppCompatTextView tvQuestionIndex = rootView.findViewById(R.id.tv_question_index);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      return new ItemAnswerCardBinding((AppCompatTextView) rootView, tvQuestionIndex);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
