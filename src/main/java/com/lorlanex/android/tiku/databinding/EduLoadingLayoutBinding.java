/*
 * Binds the edu_loading_layout, rooted in a FrameLayout, to three TextViews and a ProgressBar.
 * inflate turns the layout into a view tree and calls bind, which fetches the four children by id
 * in declaration order and builds the binding through the private constructor only once all are
 * present. Any binding a caller holds therefore has every public field set; a layout that lacks
 * one of the ids causes a NullPointerException naming that field instead.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class EduLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadingEmptyText;

  @NonNull
  public final TextView loadingNetworkText;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView tvErrorPageDesc;

  private EduLoadingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loadingEmptyText, @NonNull TextView loadingNetworkText,
      @NonNull ProgressBar loadingProgressBar, @NonNull TextView tvErrorPageDesc) {
    this.rootView = rootView;
    this.loadingEmptyText = loadingEmptyText;
    this.loadingNetworkText = loadingNetworkText;
    this.loadingProgressBar = loadingProgressBar;
    this.tvErrorPageDesc = tvErrorPageDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EduLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EduLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply to the root
    // without adding it; the explicit addView then attaches when asked, and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.edu_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EduLoadingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    // Example: with loading_progress_bar absent, the first two lookups succeed, the third breaks
    // out, and the message reads "Missing required view with ID: loadingProgressBar";
    // tv_error_page_desc is never searched.
    missingId: {
      id = R.id.loading_empty_text;
      missingId = "loadingEmptyText";
      TextView loadingEmptyText = rootView.findViewById(id);
      if (loadingEmptyText == null) {
        break missingId;
      }

      id = R.id.loading_network_text;
      missingId = "loadingNetworkText";
      TextView loadingNetworkText = rootView.findViewById(id);
      if (loadingNetworkText == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      missingId = "loadingProgressBar";
      ProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_error_page_desc;
      missingId = "tvErrorPageDesc";
      TextView tvErrorPageDesc = rootView.findViewById(id);
      if (tvErrorPageDesc == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new EduLoadingLayoutBinding((FrameLayout) rootView, loadingEmptyText,
          loadingNetworkText, loadingProgressBar, tvErrorPageDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
