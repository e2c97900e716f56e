/*
 * Inflates a RelativeLayout-rooted view holding three text views, a content text, a title text and
 * a look-over text, and exposes them as fields. The inflate overloads create the tree and pass it
 * to bind, which checks each required view in turn and returns a binding only when all three are
 * present.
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

public final class NotificationCustomHeaderupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView lookOverText;

  private NotificationCustomHeaderupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationContent, @NonNull TextView notificationTitle,
      @NonNull TextView lookOverText) {
    this.rootView = rootView;
    this.notificationContent = notificationContent;
    this.notificationTitle = notificationTitle;
    this.lookOverText = lookOverText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCustomHeaderupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCustomHeaderupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using the parent only for layout params, so attaching is
    // controlled by the flag alone.
    View root = inflater.inflate(R.layout.notification_custom_headerup_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCustomHeaderupLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is not found
    String missingId;
    // Names reported on failure come from the strings below, not from the field names. A missing
    // tv_look_over reports "tvLookOver" even though the field is lookOverText.
    missingId: {
      missingId = "notificationContent";
      TextView notificationContent = rootView.findViewById(R.id.notification_content);
      if (notificationContent == null) {
        break missingId;
      }

      missingId = "notificationTitle";
      TextView notificationTitle = rootView.findViewById(R.id.notification_title);
      if (notificationTitle == null) {
        break missingId;
      }

      missingId = "tvLookOver";
      TextView lookOverText = rootView.findViewById(R.id.tv_look_over);
      if (lookOverText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new NotificationCustomHeaderupLayoutBinding((RelativeLayout) rootView,
          notificationContent, notificationTitle, lookOverText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
