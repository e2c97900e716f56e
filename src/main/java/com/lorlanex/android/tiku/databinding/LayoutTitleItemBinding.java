/*
 * Wraps layout_title_item, a RelativeLayout root holding an examTitle TextView and a nested
 * RelativeLayout, titleView. inflate builds it detached and optionally adds it to a parent, then
 * bind resolves both children or throws naming the first missing one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutTitleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView examTitle;

  @NonNull
  public final RelativeLayout titleView;

  private LayoutTitleItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView examTitle,
      @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.examTitle = examTitle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * View.findViewById also tests the view it is called on, so titleView would be rootView itself
   * if the root carried the title_view id.
   */
  @NonNull
  public static LayoutTitleItemBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that could not be found.
    String missingId;
    missingId: {
      missingId = "examTitle";
      TextView examTitle = (TextView) rootView.findViewById(R.id.exam_title);
      if (examTitle == null) {
        break missingId;
      }

      missingId = "titleView";
      RelativeLayout titleView = (RelativeLayout) rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // The root cast comes after both lookups; a root of another type throws ClassCastException
      // here.
      return new LayoutTitleItemBinding((RelativeLayout) rootView, examTitle, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
