/*
 * Holds typed references to the thumb image, progress bar and page text of the view_my_seekbar
 * resource. Callers inflate through an overload that ends in bind, or bind an existing root. bind
 * resolves the three children by ID in field order and builds the instance only if all are found.
 * Otherwise it throws a NullPointerException naming the first missing one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewMySeekbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textPage;

  private ViewMySeekbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageThumb,
      @NonNull ProgressBar progressBar, @NonNull TextView textPage) {
    this.rootView = rootView;
    this.imageThumb = imageThumb;
    this.progressBar = progressBar;
    this.textPage = textPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMySeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMySeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards with addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_my_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMySeekbarBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run imageThumb, progressBar, textPage; the first null ends the block with that field
    // name, so later IDs are not checked.
    missingId: {
      ImageView imageThumb = rootView.findViewById(R.id.image_thumb);
      if (imageThumb == null) {
        missingId = "imageThumb";
        break missingId;
      }

      // The declared type is ProgressBar; a view with this ID of an unrelated class would fail at
      // this assignment with ClassCastException.
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      TextView textPage = rootView.findViewById(R.id.text_page);
      if (textPage == null) {
        missingId = "textPage";
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ViewMySeekbarBinding((RelativeLayout) rootView, imageThumb, progressBar, textPage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
