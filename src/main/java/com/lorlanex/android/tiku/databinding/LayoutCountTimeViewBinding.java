/*
 * Holds the views of the layout_count_time_view layout: two background views and three text views
 * for minutes, seconds and a tip. Inflate creates the tree and hands its root to bind. Bind looks
 * up the five children in a fixed order and throws, naming the first absent one. This class only
 * finds and stores the views; it never sets their text or any timing.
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

public final class LayoutCountTimeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final TextView textMinute;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textTips;

  private LayoutCountTimeViewBinding(@NonNull RelativeLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull TextView textMinute, @NonNull TextView textSecond,
      @NonNull TextView textTips) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.textMinute = textMinute;
    this.textSecond = textSecond;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. Attachment is done
    // explicitly, and it fails in addView if the parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_count_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountTimeViewBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookup order is bg1, bg2, textMinute, textSecond, textTips. The name recorded just
    // before a failed lookup is the one reported, so if bg_2 and text_tips were both absent, only
    // "bg2" would appear in the message.
    missingId: {
      missingId = "bg1";
      // bg1 and bg2 are typed as plain View, so any view class bearing these IDs is accepted.
      View bg1 = rootView.findViewById(R.id.bg_1);
      if (bg1 == null) {
        break missingId;
      }

      missingId = "bg2";
      View bg2 = rootView.findViewById(R.id.bg_2);
      if (bg2 == null) {
        break missingId;
      }

      missingId = "textMinute";
      TextView textMinute = rootView.findViewById(R.id.text_minute);
      if (textMinute == null) {
        break missingId;
      }

      missingId = "textSecond";
      TextView textSecond = rootView.findViewById(R.id.text_second);
      if (textSecond == null) {
        break missingId;
      }

      missingId = "textTips";
      TextView textTips = rootView.findViewById(R.id.text_tips);
      if (textTips == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutCountTimeViewBinding((RelativeLayout) rootView, bg1, bg2, textMinute,
          textSecond, textTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
