/*
 * Gives the help screen typed access to the three children of act_use_help: an error page, a web
 * view and a progress bar. The inflate overloads end in bind. bind looks up each child under a
 * LinearLayout root and returns a binding only when all three are present; otherwise it throws,
 * naming the first absent view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ActUseHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final HqWebView helpWebView;

  @NonNull
  public final ProgressBar progressBar;

  private ActUseHelpBinding(@NonNull LinearLayout rootView, @NonNull CryErrorPage errorPage,
      @NonNull HqWebView helpWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.helpWebView = helpWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUseHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUseHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves the root detached and uses parent only for layout params.
    // Attaching is done by the explicit addView, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.act_use_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUseHelpBinding bind(@NonNull View rootView) {
    String missingId;
    // The label lets any failed lookup jump to the throw, with missingId holding the name of that
    // view. For example, a layout lacking R.id.mine_use_helper fails with "...ID: mineUseHelper".
    missingId: {
      missingId = "errorPage";
      CryErrorPage errorPage = rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "mineUseHelper";
      HqWebView helpWebView = rootView.findViewById(R.id.mine_use_helper);
      if (helpWebView == null) {
        break missingId;
      }

      missingId = "progessbar";
      ProgressBar progressBar = rootView.findViewById(R.id.progessbar);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ActUseHelpBinding((LinearLayout) rootView, errorPage, helpWebView, progressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
