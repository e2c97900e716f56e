/*
 * Binds the dialog_mock_present_rule layout to typed fields: both inflate methods inflate it and
 * hand the root to bind, which looks up each child view by id and builds the binding through the
 * private constructor. A binding exists only once all four views are found, so callers can read
 * bg, iconClose, textContent and textTitle without null checks. getRoot returns the inflated top
 * view, which bind requires to be a ConstraintLayout.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class DialogMockPresentRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  private DialogMockPresentRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView iconClose, @NonNull TextView textContent, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.iconClose = iconClose;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMockPresentRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root comes back on its own, not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMockPresentRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lets the inflater build the root's layout params, while attaching is done by
    // the next step, so the same root goes through bind either way; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_mock_present_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMockPresentRuleBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    // Lookups run in field order, so if both icon_close and text_title are absent, the message
    // ends in iconClose.
    missingId: {
      id = R.id.bg;
      missingId = "bg";
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.icon_close;
      missingId = "iconClose";
      ImageView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.text_content;
      missingId = "textContent";
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new DialogMockPresentRuleBinding((ConstraintLayout) rootView, bg, iconClose,
          textContent, textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
