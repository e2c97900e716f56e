/*
 * Inflates a LinearLayout-rooted page with a title bar (back and close texts, a middle title, a
 * right button and a divider), an error page and an HqWebView, and exposes each as a field. The
 * inflate overloads build the tree and pass it to bind. bind resolves all seven views in a fixed
 * order and returns a binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first absent view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class PayMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView middleTitleText;

  @NonNull
  public final HqWebView webView;

  private PayMainBinding(@NonNull LinearLayout rootView, @NonNull Button rightButton,
      @NonNull CryErrorPage errorPage, @NonNull TextView backText, @NonNull TextView closeText,
      @NonNull View titleDivider, @NonNull TextView middleTitleText, @NonNull HqWebView webView) {
    this.rootView = rootView;
    this.rightButton = rightButton;
    this.errorPage = errorPage;
    this.backText = backText;
    this.closeText = closeText;
    this.titleDivider = titleDivider;
    this.middleTitleText = middleTitleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not turned into
    // parent-specific params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told never to attach; the parent is given only so it can produce matching
    // layout params.
    View root = inflater.inflate(R.layout.pay_main, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMainBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is not found
    String missingId;
    // Lookups run in the order below, so when several views are absent, only the earliest is
    // reported. For example, if error_page and webView are both missing, the message names
    // "errorPage".
    missingId: {
      // Reported names follow the layout ids, not the fields: a missing btn_title_right is
      // reported as "btnTitleRight" although the field is rightButton.
      missingId = "btnTitleRight";
      Button rightButton = rootView.findViewById(R.id.btn_title_right);
      if (rightButton == null) {
        break missingId;
      }

      missingId = "errorPage";
      CryErrorPage errorPage = rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "titleBackView";
      TextView backText = rootView.findViewById(R.id.title_back_view);
      if (backText == null) {
        break missingId;
      }

      missingId = "titleCloseView";
      TextView closeText = rootView.findViewById(R.id.title_close_view);
      if (closeText == null) {
        break missingId;
      }

      missingId = "titleDivider";
      View titleDivider = rootView.findViewById(R.id.title_divider);
      if (titleDivider == null) {
        break missingId;
      }

      missingId = "tvMiddleTitle";
      TextView middleTitleText = rootView.findViewById(R.id.tv_middle_title);
      if (middleTitleText == null) {
        break missingId;
      }

      missingId = "webView";
      // The result is cast to HqWebView on assignment, so a view of another class under this id
      // throws ClassCastException.
      HqWebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PayMainBinding((LinearLayout) rootView, rightButton, errorPage, backText,
          closeText, titleDivider, middleTitleText, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
