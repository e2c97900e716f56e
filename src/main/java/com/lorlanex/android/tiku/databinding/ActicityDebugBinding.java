/*
 * Binds the acticity_debug layout, a LinearLayout holding two SwitchCompat toggles and a TitleBar.
 * inflate turns the layout into views and passes the root to bind, which finds the three children
 * by ID and stores them with the root. The constructor is private, so an instance only comes from
 * bind, and every field refers to a view that was found.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;

public final class ActicityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchLive;

  @NonNull
  public final SwitchCompat switchMiniprogram;

  @NonNull
  public final TitleBar titleBar;

  private ActicityDebugBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchLive,
      @NonNull SwitchCompat switchMiniprogram, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.switchLive = switchLive;
    this.switchMiniprogram = switchMiniprogram;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActicityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActicityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.acticity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActicityDebugBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    int id;
    String missingId;
    // Lookups run in field order, so if both switch_live and title_bar are absent, the error names
    // only switchLive.
    missingId: {
      id = R.id.switch_live;
      SwitchCompat switchLive = rootView.findViewById(id);
      if (switchLive == null) {
        missingId = "switchLive";
        break missingId;
      }

      id = R.id.switch_miniprogram;
      SwitchCompat switchMiniprogram = rootView.findViewById(id);
      if (switchMiniprogram == null) {
        missingId = "switchMiniprogram";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new ActicityDebugBinding((LinearLayout) rootView, switchLive, switchMiniprogram,
          titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
