/*
 * Inflates a ConstraintLayout-rooted view with two plain text views and a MediumBoldTextView title
 * and exposes them as fields. inflate builds the tree, optionally attaches it, and then calls
 * bind. bind resolves the views in order and stops at the first one that is missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class NotificationFloatWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView showText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final MediumBoldTextView titleText;

  private NotificationFloatWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView showText, @NonNull TextView subTitleText,
      @NonNull MediumBoldTextView titleText) {
    this.rootView = rootView;
    this.showText = showText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflater never attaches, and addView below
    // does it when asked.
    View root = inflater.inflate(R.layout.notification_float_window, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFloatWindowBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is not found
    String missingId;
    // missingId is set before each lookup, so the exception names exactly the first absent view.
    missingId: {
      missingId = "tvShow";
      TextView showText = rootView.findViewById(R.id.tv_show);
      if (showText == null) {
        break missingId;
      }

      missingId = "tvSubTitle";
      TextView subTitleText = rootView.findViewById(R.id.tv_sub_title);
      if (subTitleText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // findViewById's result is cast to the declared type on assignment, so a view under tv_title
      // that is not a MediumBoldTextView throws ClassCastException.
      MediumBoldTextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new NotificationFloatWindowBinding((ConstraintLayout) rootView, showText, subTitleText,
          titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
