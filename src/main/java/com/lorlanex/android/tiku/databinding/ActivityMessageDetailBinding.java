/*
 * Holds typed references to the views of the activity_message_detail layout: a divider image, a
 * title bar, date and title text views, and an HqWebView. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each child by id and constructs the holder only
 * when every one is found; otherwise it throws. Callers then use the public final fields, and
 * getRoot returns the layout root.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.TitleBar;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HqWebView webView;

  private ActivityMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView divider, @NonNull TitleBar titleBar, @NonNull TextView tvDate,
      @NonNull TextView tvTitle, @NonNull HqWebView webView) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, and bind
    // needs that root. A given parent still supplies the root's layout params. If attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.divider;
      ImageView divider = rootView.findViewById(id);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        missingId = "tvDate";
        break missingId;
      }

      id = R.id.tv_title;
      // Each lookup searches the root and all its descendants, so these views need not be direct
      // children of the root.
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.web_view;
      HqWebView webView = rootView.findViewById(id);
      if (webView == null) {
        missingId = "webView";
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityMessageDetailBinding((ConstraintLayout) rootView, divider, titleBar,
          tvDate, tvTitle, webView);
    }
    // This is reached only through a break, so missingId is always set. For example, if no view
    // has R.id.tv_date, the message ends in tvDate and the title and web view lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
