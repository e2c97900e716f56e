/*
 * Holds the LinearLayout root and three looked-up children of
 * R.layout.header_layout_wrong_question_title, built through inflate or directly through bind.
 * bind checks the ids in order and throws a NullPointerException naming the first missing field.
 * When all are found, it casts the root and constructs the instance.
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
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class HeaderLayoutWrongQuestionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final TextView totalErrorCount;

  private HeaderLayoutWrongQuestionTitleBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llTitleContainer,
      @NonNull TextView totalErrorCount) {
    this.root = root;
    this.ivArrow = ivArrow;
    this.llTitleContainer = llTitleContainer;
    this.totalErrorCount = totalErrorCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderLayoutWrongQuestionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutWrongQuestionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root get layout parameters from it while
    // still returning the root itself; attachToParent true then requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.header_layout_wrong_question_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutWrongQuestionTitleBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // iv_arrow comes from the local R, while the next two ids come from
      // com.android.tiku.junduiwenzhi.R; all must resolve to views inside this layout's tree or
      // bind stops at the first that does not.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        missingId = "ivArrow";
        break missingId;
      }

      id = com.android.tiku.junduiwenzhi.R.id.ll_title_container;
      LinearLayout llTitleContainer = rootView.findViewById(id);
      if (llTitleContainer == null) {
        missingId = "llTitleContainer";
        break missingId;
      }

      id = com.android.tiku.junduiwenzhi.R.id.total_error_count;
      TextView totalErrorCount = rootView.findViewById(id);
      if (totalErrorCount == null) {
        missingId = "totalErrorCount";
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other class throws a
      // ClassCastException here.
      return new HeaderLayoutWrongQuestionTitleBinding((LinearLayout) rootView, ivArrow,
          llTitleContainer, totalErrorCount);
    }
    // Reached only through a break; for instance, a missing total_error_count gives "Missing
    // required view with ID: totalErrorCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
