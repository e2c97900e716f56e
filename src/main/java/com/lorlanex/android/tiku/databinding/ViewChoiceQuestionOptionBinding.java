/*
 * Creates the choice-question option row, a LinearLayout holding a CheckedTextView icon and an
 * OptionHtmlTextView for the content, and exposes these as fields. Unlike the bindings that
 * inflate into a parent, this layout has its own root view, which the caller may attach to a
 * parent or keep detached.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.OptionHtmlTextView;

public final class ViewChoiceQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView optionIcon;

  @NonNull
  public final OptionHtmlTextView optionContent;

  private ViewChoiceQuestionOptionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView optionIcon, @NonNull OptionHtmlTextView optionContent) {
    this.rootView = rootView;
    this.optionIcon = optionIcon;
    this.optionContent = optionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChoiceQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChoiceQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the view unattached. attachToParent true needs a non-null parent, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.view_choice_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChoiceQuestionOptionBinding bind(@NonNull View rootView) {
    // Looks up each child view; the name of the first missing one goes into the exception.
    String missingId;
    missingId: {
      missingId = "chktvOptionIcon";
      CheckedTextView optionIcon = rootView.findViewById(R.id.chktv_option_icon);
      if (optionIcon == null) {
        break missingId;
      }

      missingId = "itvOptionContent";
      OptionHtmlTextView optionContent = rootView.findViewById(R.id.itv_option_content);
      if (optionContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with ClassCastException, even after both lookups succeed.
      return new ViewChoiceQuestionOptionBinding((LinearLayout) rootView, optionIcon, optionContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
