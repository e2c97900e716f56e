/*
 * Binds the question-panel layout, rooted at a FrameLayout, to typed fields for an EditText, a
 * LinearLayout, a ListView and a submit TextView. inflate creates the tree and attaches it to a
 * parent only when attachToParent is true. Either way it returns the result of bind on the new
 * root. bind looks the four ids up in a fixed order and fails with a NullPointerException naming
 * the first absent view. When all four are present, it casts the root to FrameLayout and builds
 * the binding.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutQuestionPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout listFooterEdittext;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView textSubmit;

  /**
   * Private, so every instance passes through bind and its four null checks before any field is
   * set.
   */
  private LayoutQuestionPanelBinding(@NonNull FrameLayout rootView, @NonNull EditText editText,
      @NonNull LinearLayout listFooterEdittext, @NonNull ListView listview,
      @NonNull TextView textSubmit) {
    this.rootView = rootView;
    this.editText = editText;
    this.listFooterEdittext = listFooterEdittext;
    this.listview = listview;
    this.textSubmit = textSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached panel with no container layout params; adding getRoot() to a view group
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater never attaches the view, even with a parent. The parent
    // serves only to derive the root's layout params.
    View root = inflater.inflate(R.layout.layout_question_panel, parent, false);
    // With true, parent must be non-null, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so that a failed lookup can report it.
    int id;
    String missingId;
    missingId: {
      // This id constant is R.id.editText, in camel case, unlike the snake-case ids used for the
      // other lookups in this file.
      id = R.id.editText;
      missingId = "editText";
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.list_footer_edittext;
      missingId = "listFooterEdittext";
      LinearLayout listFooterEdittext = rootView.findViewById(id);
      if (listFooterEdittext == null) {
        break missingId;
      }

      id = R.id.listview;
      missingId = "listview";
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.text_submit;
      missingId = "textSubmit";
      TextView textSubmit = rootView.findViewById(id);
      if (textSubmit == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout; otherwise a ClassCastException
      // follows four successful lookups.
      return new LayoutQuestionPanelBinding((FrameLayout) rootView, editText, listFooterEdittext,
          listview, textSubmit);
    }
    // For example, a layout missing only text_submit produces the message ending in "textSubmit",
    // since the three earlier lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
