/*
 * Binds the answer and title text views of view_solution_paragraph_text, a layout inflated
 * directly into a caller-given parent rather than under a root of its own. inflate adds the
 * layout's views to the parent and then binds against that parent, so getRoot returns the parent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewSolutionParagraphTextBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView title;

  private ViewSolutionParagraphTextBinding(@NonNull View root, @NonNull TextView answer,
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
  public static ViewSolutionParagraphTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the non-null annotation, because the parent is both the attach
    // target and the returned root. A null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_solution_paragraph_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSolutionParagraphTextBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvAnswer";
      TextView answer = rootView.findViewById(R.id.tv_answer);
      if (answer == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      return new ViewSolutionParagraphTextBinding(rootView, answer, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
