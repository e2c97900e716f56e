/*
 * Holds the four views of view_stop_time: a background LinearLayout, two text views and a divider
 * view. inflate attaches the layout's views into the given parent and binds against that parent,
 * so the parent becomes getRoot. bind can also be called directly on any view whose tree already
 * contains the four ids. Lookups run in field order and stop at the first id not found.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewStopTimeBinding implements ViewBinding {
  @NonNull
  private final View root;

  /**
   * Typed as LinearLayout, so the view under ll_stop_time_bg must be a LinearLayout or a subclass
   * of it.
   */
  @NonNull
  public final LinearLayout stopTimeBg;

  @NonNull
  public final TextView stopTimeBtn;

  @NonNull
  public final TextView restText;

  /**
   * Typed only as View, so any view type under v_divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private ViewStopTimeBinding(@NonNull View root, @NonNull LinearLayout stopTimeBg,
      @NonNull TextView stopTimeBtn, @NonNull TextView restText, @NonNull View divider) {
    this.root = root;
    this.stopTimeBg = stopTimeBg;
    this.stopTimeBtn = stopTimeBtn;
    this.restText = restText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewStopTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent is both the attach target and the root that is
    // returned.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stop_time, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStopTimeBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "llStopTimeBg";
      LinearLayout stopTimeBg = rootView.findViewById(R.id.ll_stop_time_bg);
      if (stopTimeBg == null) {
        break missingId;
      }

      missingId = "stopTimeBtn";
      TextView stopTimeBtn = rootView.findViewById(R.id.stop_time_btn);
      if (stopTimeBtn == null) {
        break missingId;
      }

      missingId = "tvRestText";
      TextView restText = rootView.findViewById(R.id.tv_rest_text);
      if (restText == null) {
        break missingId;
      }

      missingId = "vDivider";
      View divider = rootView.findViewById(R.id.v_divider);
      if (divider == null) {
        break missingId;
      }

      return new ViewStopTimeBinding(rootView, stopTimeBg, stopTimeBtn, restText, divider);
    }
    // Example: with ll_stop_time_bg and stop_time_btn present but tv_rest_text absent, the message
    // ends in "tvRestText" and v_divider is not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
