/*
 * Inflates the shared error-page layout into a caller-supplied parent, which becomes the root, and
 * exposes an error icon, a description text and a header. The header is exposed as a nested
 * ViewBackBarBinding rather than as a raw view.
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

public final class ViewCommonErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView errorPageIcon;

  @NonNull
  public final ViewBackBarBinding header;

  @NonNull
  public final TextView errorPageDesc;

  private ViewCommonErrorLayoutBinding(@NonNull View rootView, @NonNull ImageView errorPageIcon,
      @NonNull ViewBackBarBinding header, @NonNull TextView errorPageDesc) {
    this.rootView = rootView;
    this.errorPageIcon = errorPageIcon;
    this.header = header;
    this.errorPageDesc = errorPageDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards a null parent with a NullPointerException named "parent", since the annotation is not
    // enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_common_error_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommonErrorLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view; the name of the first missing one goes into the exception.
    String missingId;
    missingId: {
      missingId = "ivErrorPage";
      ImageView errorPageIcon = rootView.findViewById(R.id.iv_error_page);
      if (errorPageIcon == null) {
        break missingId;
      }

      missingId = "rlytHeader";
      // The header is first found as a plain View, so its absence is reported here as "rlytHeader"
      // before ViewBackBarBinding.bind is asked to resolve the header's own children.
      View header = rootView.findViewById(R.id.rlyt_header);
      if (header == null) {
        break missingId;
      }
      // If this nested bind throws, the exception leaves this method unchanged, without the
      // missingId message, and tv_error_page_desc is never searched for.
      ViewBackBarBinding binding_header = ViewBackBarBinding.bind(header);

      missingId = "tvErrorPageDesc";
      TextView errorPageDesc = rootView.findViewById(R.id.tv_error_page_desc);
      if (errorPageDesc == null) {
        break missingId;
      }

      return new ViewCommonErrorLayoutBinding(rootView, errorPageIcon, binding_header,
          errorPageDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
