/*
 * Binds the act_destroy_question layout to typed fields for its error page, back-bar header and
 * list view. inflate builds the tree and hands the root to bind, which checks the three ids in
 * order and binds the header through ViewBackBarBinding. bind then either returns the filled
 * binding or throws with the first missing name.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ActDestroyQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final ViewBackBarBinding header;

  /**
   * List view found by id tnv_tree; bind reports it as tnvTree when it is absent.
   */
  @NonNull
  public final ListView tnvTree;

  private ActDestroyQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull CryErrorPage errorPage, @NonNull ViewBackBarBinding header,
      @NonNull ListView tnvTree) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.header = header;
    this.tnvTree = tnvTree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDestroyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDestroyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, when asked, is done separately, so the
    // layout root rather than parent reaches bind.
    View root = inflater.inflate(R.layout.act_destroy_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDestroyQuestionBinding bind(@NonNull View rootView) {
    // Remembers the name of the first required view that is missing.
    String missingId;
    // Each lookup sets missingId first, so the break target always knows which view failed. A
    // found view lets bind move on to the next id.
    missingId: {
      missingId = "errorPage";
      CryErrorPage errorPage = (CryErrorPage) rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      ViewBackBarBinding binding_header = ViewBackBarBinding.bind(header);

      missingId = "tnvTree";
      ListView tnvTree = (ListView) rootView.findViewById(R.id.tnv_tree);
      if (tnvTree == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ActDestroyQuestionBinding((RelativeLayout) rootView, errorPage, binding_header,
          tnvTree);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
