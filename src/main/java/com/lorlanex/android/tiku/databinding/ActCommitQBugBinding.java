/*
 * Binds the act_commit_q_bug layout, whose ConstraintLayout root holds a text input, a grid of
 * options, a title bar and a submit text view. inflate builds the tree and always goes through
 * bind. bind resolves the four children by id in a fixed order, then either returns a fully
 * populated binding or throws naming the first view not found.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.SuperGridView;

public final class ActCommitQBugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtvInputBugMsg;

  @NonNull
  public final SuperGridView gvBugOptions;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  private ActCommitQBugBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtvInputBugMsg, @NonNull SuperGridView gvBugOptions,
      @NonNull TitleBar titleBar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtvInputBugMsg = edtvInputBugMsg;
    this.gvBugOptions = gvBugOptions;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommitQBugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommitQBugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, so bind gets the same
    // object whether or not it is attached afterwards. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.act_commit_q_bug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommitQBugBinding bind(@NonNull View rootView) {
    // Remembers the name of the first required view that is missing.
    String missingId;
    // The labeled block turns each null lookup into a break, which skips the return and falls
    // through to the throw with the current missingId.
    missingId: {
      missingId = "edtvInputBugMsg";
      AppCompatEditText edtvInputBugMsg = (AppCompatEditText) rootView.findViewById(R.id.edtv_input_bug_msg);
      if (edtvInputBugMsg == null) {
        break missingId;
      }

      missingId = "gvBugOptions";
      SuperGridView gvBugOptions = (SuperGridView) rootView.findViewById(R.id.gv_bug_options);
      if (gvBugOptions == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      // Found last, so tvSubmit is only reported missing when the other three views were found.
      TextView tvSubmit = (TextView) rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActCommitQBugBinding((ConstraintLayout) rootView, edtvInputBugMsg, gvBugOptions,
          titleBar, tvSubmit);
    }
    // concat builds the message from the name set just before the failed lookup, for example
    // Missing required view with ID: titleBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
