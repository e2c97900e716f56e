/*
 * Binds the view_wanren_error_layout views: an image, a description text, and a header that is
 * wrapped in a ViewBackBarBinding. inflate attaches the layout into the given parent and binds
 * against it, so the parent becomes the root. bind resolves the ids in order and reports the first
 * one missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewWanrenErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView errorPage;

  /**
   * Holds the nested binding rather than the raw rlyt_header view.
   */
  @NonNull
  public final ViewBackBarBinding header;

  @NonNull
  public final TextView errorPageDesc;

  private ViewWanrenErrorLayoutBinding(@NonNull View root, @NonNull ImageView errorPage,
      @NonNull ViewBackBarBinding header, @NonNull TextView errorPageDesc) {
    this.root = root;
    this.errorPage = errorPage;
    this.header = header;
    this.errorPageDesc = errorPageDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewWanrenErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_wanren_error_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWanrenErrorLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivErrorPage";
      ImageView errorPage = rootView.findViewById(R.id.iv_error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "rlytHeader";
      View header = rootView.findViewById(R.id.rlyt_header);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before tv_error_page_desc is checked. Its lookups therefore happen
      // even when this binding later fails on the description id.
      ViewBackBarBinding binding_header = ViewBackBarBinding.bind(header);

      missingId = "tvErrorPageDesc";
      TextView errorPageDesc = rootView.findViewById(R.id.tv_error_page_desc);
      if (errorPageDesc == null) {
        break missingId;
      }

      return new ViewWanrenErrorLayoutBinding(rootView, errorPage, binding_header, errorPageDesc);
    }
    // Example: if rlyt_header is absent, the message ends in "rlytHeader" and neither the nested
    // bind nor the description lookup runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
