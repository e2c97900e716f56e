/*
 * Binds the layout_comment_footer_edit_text layout to fields for its text input and its submit
 * text view. Inflate creates the tree and passes it to bind. Bind resolves the input first, then
 * the submit view, and fails on the first one it cannot find.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutCommentFooterEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textSubmit;

  private LayoutCommentFooterEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull TextView textSubmit) {
    this.rootView = rootView;
    this.editText = editText;
    this.textSubmit = textSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentFooterEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentFooterEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent without attaching gives the root its layout params. Adding it to the
    // parent is done below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_comment_footer_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentFooterEditTextBinding bind(@NonNull View rootView) {
    String missingId;
    // The field name set before each lookup becomes the exception message if that lookup returns
    // null. For example, a layout without text_submit reports "textSubmit".
    missingId: {
      missingId = "editText";
      EditText editText = rootView.findViewById(R.id.editText);
      if (editText == null) {
        break missingId;
      }

      missingId = "textSubmit";
      TextView textSubmit = rootView.findViewById(R.id.text_submit);
      if (textSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutCommentFooterEditTextBinding((LinearLayout) rootView, editText, textSubmit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
