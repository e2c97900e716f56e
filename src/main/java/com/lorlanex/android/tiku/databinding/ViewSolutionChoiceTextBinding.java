/*
 * Binds the answer and title TextViews of the choice-text layout, which is inflated into a
 * required parent that becomes the binding root. bind looks both up by ID and throws naming
 * whichever is missing first.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewSolutionChoiceTextBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvTitle;

  private ViewSolutionChoiceTextBinding(@NonNull View root, @NonNull TextView tvAnswer,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.tvAnswer = tvAnswer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewSolutionChoiceTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent; this layout has no standalone inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the content to parent, so bind searches from parent.
    inflater.inflate(R.layout.view_solution_choice_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSolutionChoiceTextBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // If tv_answer is found but tv_title is not, the break leaves missingId as tvTitle. tvAnswer
    // is read here as a plain TextView, while ViewSolutionAnalyzeTextBinding reads the same ID as
    // an ImageTextView.
    missingId: {
      missingId = "tvAnswer";
      TextView tvAnswer = rootView.findViewById(R.id.tv_answer);
      if (tvAnswer == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewSolutionChoiceTextBinding(rootView, tvAnswer, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
