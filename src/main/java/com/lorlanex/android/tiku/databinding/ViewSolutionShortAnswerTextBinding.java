/*
 * Binds the answer and title views of view_solution_short_answer_text, which is inflated directly
 * into a caller-given parent. That parent then serves as both the root and the starting point of
 * bind's search. Unlike the paragraph binding, this binding expects the view under tv_answer to be
 * an ImageTextView.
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

public final class ViewSolutionShortAnswerTextBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageTextView answer;

  @NonNull
  public final TextView title;

  private ViewSolutionShortAnswerTextBinding(@NonNull View root, @NonNull ImageTextView answer,
      @NonNull TextView title) {
    this.root = root;
    this.answer = answer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewSolutionShortAnswerTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind(parent) finds
    // tv_answer and tv_title among them. findViewById returns the first match in the parent's
    // tree, so the parent should not already hold other views with these ids.
    inflater.inflate(R.layout.view_solution_short_answer_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSolutionShortAnswerTextBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvAnswer";
      ImageTextView answer = rootView.findViewById(R.id.tv_answer);
      if (answer == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      return new ViewSolutionShortAnswerTextBinding(rootView, answer, title);
    }
    // Example: if tv_answer is missing, the message ends in "tvAnswer" and tv_title is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
