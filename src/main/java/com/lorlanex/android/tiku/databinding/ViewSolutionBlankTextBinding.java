/*
 * Binds three TextViews of the blank-text layout (index, right answer and user answer) by
 * inflating the layout into a required parent that then serves as the binding root. bind finds
 * each view by ID and throws naming the first absent one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewSolutionBlankTextBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvRightAnswer;

  @NonNull
  public final TextView tvUserAnswer;

  private ViewSolutionBlankTextBinding(@NonNull View root, @NonNull TextView tvIndex,
      @NonNull TextView tvRightAnswer, @NonNull TextView tvUserAnswer) {
    this.root = root;
    this.tvIndex = tvIndex;
    this.tvRightAnswer = tvRightAnswer;
    this.tvUserAnswer = tvUserAnswer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewSolutionBlankTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime check despite @NonNull; a null parent throws NullPointerException with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated content is attached to parent, so bind is given parent and searches its
    // descendants.
    inflater.inflate(R.layout.view_solution_blank_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSolutionBlankTextBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // If tvIndex and tvRightAnswer exist but R.id.tv_user_answer does not, the break leaves
    // missingId as tvUserAnswer. The message then reads Missing required view with ID:
    // tvUserAnswer.
    missingId: {
      missingId = "tvIndex";
      TextView tvIndex = rootView.findViewById(R.id.tv_index);
      if (tvIndex == null) {
        break missingId;
      }

      missingId = "tvRightAnswer";
      TextView tvRightAnswer = rootView.findViewById(R.id.tv_right_answer);
      if (tvRightAnswer == null) {
        break missingId;
      }

      missingId = "tvUserAnswer";
      TextView tvUserAnswer = rootView.findViewById(R.id.tv_user_answer);
      if (tvUserAnswer == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast can fail here.
      return new ViewSolutionBlankTextBinding(rootView, tvIndex, tvRightAnswer, tvUserAnswer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
