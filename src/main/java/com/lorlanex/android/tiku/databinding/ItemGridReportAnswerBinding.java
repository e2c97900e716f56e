/*
 * Wraps the item_grid_report_answer layout: a RelativeLayout root holding one required TextView,
 * btn_answer, exposed as answerButton. Callers either inflate the layout or pass an existing view
 * to bind. Both paths end in the same lookup, which returns a binding with non-null views or
 * throws.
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

public final class ItemGridReportAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerButton;

  private ItemGridReportAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerButton) {
    this.rootView = rootView;
    this.answerButton = answerButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridReportAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridReportAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to the addView
    // below, which runs when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_report_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridReportAnswerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_answer;
      TextView answerButton = rootView.findViewById(id);
      if (answerButton == null) {
        // The message uses btnAnswer, the camelCase binding name, not the resource name
        // btn_answer.
        missingId = "btnAnswer";
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind is handed a view of
      // another class.
      return new ItemGridReportAnswerBinding((RelativeLayout) rootView, answerButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
