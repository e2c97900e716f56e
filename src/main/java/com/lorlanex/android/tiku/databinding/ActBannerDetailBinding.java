/*
 * Gives typed access to the act_banner_detail layout, which holds an error page, a web view and a
 * progress bar under a LinearLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds the three views in order and builds the instance only when all exist;
 * otherwise it throws with the name of the first one missing.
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

public final class ActBannerDetailBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; the three public fields are views found inside this root.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final HqWebView mineUseHelper;

  @NonNull
  public final ProgressBar progessbar;

  private ActBannerDetailBinding(@NonNull LinearLayout root, @NonNull CryErrorPage errorPage,
      @NonNull HqWebView mineUseHelper, @NonNull ProgressBar progessbar) {
    this.root = root;
    this.errorPage = errorPage;
    this.mineUseHelper = mineUseHelper;
    this.progessbar = progessbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActBannerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBannerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root for bind, while a given parent
    // still supplies layout params. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.act_banner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBannerDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it expects, so the failure message can report it.
    String missingId;
    missingId: {
      missingId = "errorPage";
      CryErrorPage errorPage = rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "mineUseHelper";
      HqWebView mineUseHelper = rootView.findViewById(R.id.mine_use_helper);
      if (mineUseHelper == null) {
        break missingId;
      }

      missingId = "progessbar";
      ProgressBar progessbar = rootView.findViewById(R.id.progessbar);
      if (progessbar == null) {
        break missingId;
      }

      // Only reached when errorPage, mineUseHelper and progessbar were all found. The cast throws
      // a ClassCastException if the root is not a LinearLayout.
      return new ActBannerDetailBinding((LinearLayout) rootView, errorPage, mineUseHelper,
          progessbar);
    }
    // For example, if error_page is missing, the message ends in errorPage and the other two
    // lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
