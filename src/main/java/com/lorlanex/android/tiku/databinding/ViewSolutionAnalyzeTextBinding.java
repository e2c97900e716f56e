/*
 * Binds the title TextView and the ImageTextView answer of the analyze-text layout, whose children
 * are inflated straight into a caller-supplied parent. There is no standalone inflate: the parent
 * is required, and the binding's root is that parent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.ImageTextView;

public final class ViewSolutionAnalyzeTextBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageTextView tvAnswer;

  @NonNull
  public final TextView tvTitle;

  private ViewSolutionAnalyzeTextBinding(@NonNull View root, @NonNull ImageTextView tvAnswer,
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
  public static ViewSolutionAnalyzeTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, so a null parent fails here with the message
    // parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the lookups below start
    // from parent and getRoot returns the parent rather than a new view.
    inflater.inflate(R.layout.view_solution_analyze_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSolutionAnalyzeTextBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run answer first, then title; the first missing one ends the block and its name goes
    // into the exception.
    missingId: {
      missingId = "tvAnswer";
      ImageTextView tvAnswer = rootView.findViewById(R.id.tv_answer);
      if (tvAnswer == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewSolutionAnalyzeTextBinding(rootView, tvAnswer, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
