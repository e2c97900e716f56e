/*
 * Wraps a footer layout with a LinearLayout root that holds a RelativeLayout, a ProgressBar and a
 * TextView. inflate creates R.layout.platform_include_footer_layout, may attach it to a parent,
 * and passes the root to bind. bind resolves the three children by id and fails on the first one
 * that is absent.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformIncludeFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout loadMoreLayout;

  @NonNull
  public final ProgressBar loadMoreProgressBar;

  @NonNull
  public final TextView loadMoreText;

  private PlatformIncludeFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout loadMoreLayout, @NonNull ProgressBar loadMoreProgressBar,
      @NonNull TextView loadMoreText) {
    this.rootView = rootView;
    this.loadMoreLayout = loadMoreLayout;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformIncludeFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformIncludeFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.platform_include_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformIncludeFooterLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The ids are checked in the order loadMoreLayout, loadMoreProgressBar, loadMoreText.
    // missingId holds the name from whichever check broke out, so only the first absent view
    // appears in the exception.
    missingId: {
      missingId = "loadMoreLayout";
      RelativeLayout loadMoreLayout = rootView.findViewById(R.id.loadMoreLayout);
      if (loadMoreLayout == null) {
        break missingId;
      }

      missingId = "loadMoreProgressBar";
      ProgressBar loadMoreProgressBar = rootView.findViewById(R.id.loadMoreProgressBar);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      missingId = "loadMoreText";
      TextView loadMoreText = rootView.findViewById(R.id.loadMoreText);
      if (loadMoreText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PlatformIncludeFooterLayoutBinding((LinearLayout) rootView, loadMoreLayout,
          loadMoreProgressBar, loadMoreText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
