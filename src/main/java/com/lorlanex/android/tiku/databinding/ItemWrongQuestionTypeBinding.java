/*
 * Wraps the item_wrong_question_type layout, exposing its divider and two text views as fields.
 * Inflate builds the layout and delegates to bind, which resolves the three children in a fixed
 * order. Bind stops at the first absent view and throws, naming it.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemWrongQuestionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView totalErrorCount;

  @NonNull
  public final TextView tvTitle;

  private ItemWrongQuestionTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView totalErrorCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.totalErrorCount = totalErrorCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root its layout params without attaching it.
    // Attachment is then done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wrong_question_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongQuestionTypeBinding bind(@NonNull View rootView) {
    String missingId;
    // The label lets any failed lookup jump straight to the throw, carrying the field name set
    // just before it. For example, a layout without tv_title fails with "tvTitle".
    missingId: {
      missingId = "bottomDivider";
      View bottomDivider = rootView.findViewById(R.id.bottom_divider);
      if (bottomDivider == null) {
        break missingId;
      }

      missingId = "totalErrorCount";
      TextView totalErrorCount = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.total_error_count);
      if (totalErrorCount == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemWrongQuestionTypeBinding((ConstraintLayout) rootView, bottomDivider,
          totalErrorCount, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
