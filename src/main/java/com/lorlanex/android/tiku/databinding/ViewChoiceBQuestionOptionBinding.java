/*
 * Inflates the B-type choice option layout into a caller-supplied parent, which then serves as the
 * root, and exposes its single CheckedTextView.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewChoiceBQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckedTextView optionIcon;

  private ViewChoiceBQuestionOptionBinding(@NonNull View rootView,
      @NonNull CheckedTextView optionIcon) {
    this.rootView = rootView;
    this.optionIcon = optionIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChoiceBQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException named "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_choice_b_question_option, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChoiceBQuestionOptionBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block. The ID name goes straight into the message,
    // so a missing ctv_option_icon yields "Missing required view with ID: ctvOptionIcon".
    CheckedTextView optionIcon = rootView.findViewById(R.id.ctv_option_icon);
    if (optionIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ctvOptionIcon"));
    }
    return new ViewChoiceBQuestionOptionBinding(rootView, optionIcon);
  }
}
