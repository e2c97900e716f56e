/*
 * Maps the two TextViews of the widgt_info_text_view layout to fields. inflate adds the layout's
 * content straight into a required parent, and that parent then serves as the binding's root. bind
 * looks up textCount and textTips under that root.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class WidgtInfoTextViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received; after inflate, that is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textTips;

  private WidgtInfoTextViewBinding(@NonNull View rootView, @NonNull TextView textCount,
      @NonNull TextView textTips) {
    this.rootView = rootView;
    this.textCount = textCount;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgtInfoTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the content is attached to it and the parent becomes the
    // root; a null parent fails here, with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, and its return value is ignored
    // because bind starts from parent. Calling this twice on one parent adds the views twice, and
    // each lookup in bind then returns only one of the two copies.
    inflater.inflate(R.layout.widgt_info_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgtInfoTextViewBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is named in the exception.
    String missingId;
    missingId: {
      missingId = "textCount";
      TextView textCount = rootView.findViewById(R.id.text_count);
      if (textCount == null) {
        break missingId;
      }

      missingId = "textTips";
      TextView textTips = rootView.findViewById(R.id.text_tips);
      if (textTips == null) {
        break missingId;
      }

      // No cast is needed, unlike in the other bindings, because the root is kept as a plain View.
      return new WidgtInfoTextViewBinding(rootView, textCount, textTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
