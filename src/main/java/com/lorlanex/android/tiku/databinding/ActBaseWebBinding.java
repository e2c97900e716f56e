/*
 * Binds the act_base_web layout, giving typed references to its back header, right title button,
 * error page, progress bar, close text, two title texts and web view. Both inflate overloads lead
 * into bind, which resolves the views by ID in declaration order. It builds the holder only when
 * all eight are present and otherwise throws a NullPointerException naming the first one missing.
 * The layout root must be a LinearLayout, which getRoot returns.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.FixedWebView;

public final class ActBaseWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backHeader;

  @NonNull
  public final Button btnTitleRight;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textClose;

  @NonNull
  public final TextView tvArrowTitle;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final FixedWebView webView;

  private ActBaseWebBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout backHeader,
      @NonNull Button btnTitleRight, @NonNull CryErrorPage errorPage,
      @NonNull ProgressBar progressBar, @NonNull TextView textClose, @NonNull TextView tvArrowTitle,
      @NonNull TextView tvMiddleTitle, @NonNull FixedWebView webView) {
    this.rootView = rootView;
    this.backHeader = backHeader;
    this.btnTitleRight = btnTitleRight;
    this.errorPage = errorPage;
    this.progressBar = progressBar;
    this.textClose = textClose;
    this.tvArrowTitle = tvArrowTitle;
    this.tvMiddleTitle = tvMiddleTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but unattached returns the layout's own root for bind while still
    // letting parent supply layout params; a later addView keeps that root as the value passed on.
    View root = inflater.inflate(R.layout.act_base_web, parent, false);
    // If the flag is true and parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBaseWebBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // The labeled block turns each null lookup into a jump to the throw below; at that point
    // missingId holds the name of the lookup that was running.
    missingId: {
      missingId = "backHeader";
      RelativeLayout backHeader = rootView.findViewById(R.id.back_header);
      if (backHeader == null) {
        break missingId;
      }

      missingId = "btnTitleRight";
      Button btnTitleRight = rootView.findViewById(R.id.btn_title_right);
      if (btnTitleRight == null) {
        break missingId;
      }

      missingId = "errorPage";
      CryErrorPage errorPage = rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      // The reported name here is the layout ID spelling "progessbar", not the field name
      // progressBar, so search error messages for that string.
      missingId = "progessbar";
      ProgressBar progressBar = rootView.findViewById(R.id.progessbar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "textClose";
      TextView textClose = rootView.findViewById(R.id.text_close);
      if (textClose == null) {
        break missingId;
      }

      missingId = "tvArrowTitle";
      TextView tvArrowTitle = rootView.findViewById(R.id.tv_arrow_title);
      if (tvArrowTitle == null) {
        break missingId;
      }

      missingId = "tvMiddleTitle";
      TextView tvMiddleTitle = rootView.findViewById(R.id.tv_middle_title);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      // In the same way, the message for the web view reports the ID name "wv" rather than
      // webView.
      missingId = "wv";
      FixedWebView webView = rootView.findViewById(R.id.wv);
      if (webView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is given a root of another type.
      return new ActBaseWebBinding((LinearLayout) rootView, backHeader, btnTitleRight, errorPage,
          progressBar, textClose, tvArrowTitle, tvMiddleTitle, webView);
    }
    // Reached only through a break, so missingId is always assigned here; if the back header is
    // absent, the message is "Missing required view with ID: backHeader".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
