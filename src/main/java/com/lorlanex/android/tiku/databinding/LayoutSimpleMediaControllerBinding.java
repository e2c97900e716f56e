/*
 * Wraps the simple media controller layout, rooted at a RelativeLayout, and exposes nine child
 * views as typed fields: three ImageViews, two nested RelativeLayouts, a ControllerTipsView, a
 * SeekBar and two TextViews. The inflate overloads inflate the layout detached from any parent,
 * optionally add it afterwards, and always finish in bind. bind looks up the nine children in a
 * fixed order and either returns a binding holding all of them or throws naming the first one it
 * could not find, so no field of a returned binding is null.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.ControllerTipsView;

public final class LayoutSimpleMediaControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnToggleScreen;

  @NonNull
  public final ImageView chkControllerStart;

  @NonNull
  public final RelativeLayout controllButtonView;

  @NonNull
  public final ImageView ivControllerNext;

  @NonNull
  public final RelativeLayout rlytControllerBottom;

  @NonNull
  public final ControllerTipsView rlytTipsView;

  @NonNull
  public final SeekBar sbarController;

  @NonNull
  public final TextView tvControllerCurrentTime;

  @NonNull
  public final TextView tvControllerTotalTime;

  /**
   * Private so that bind is the only way to build an instance, which is what keeps every field
   * non-null.
   */
  private LayoutSimpleMediaControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnToggleScreen, @NonNull ImageView chkControllerStart,
      @NonNull RelativeLayout controllButtonView, @NonNull ImageView ivControllerNext,
      @NonNull RelativeLayout rlytControllerBottom, @NonNull ControllerTipsView rlytTipsView,
      @NonNull SeekBar sbarController, @NonNull TextView tvControllerCurrentTime,
      @NonNull TextView tvControllerTotalTime) {
    this.rootView = rootView;
    this.btnToggleScreen = btnToggleScreen;
    this.chkControllerStart = chkControllerStart;
    this.controllButtonView = controllButtonView;
    this.ivControllerNext = ivControllerNext;
    this.rlytControllerBottom = rlytControllerBottom;
    this.rlytTipsView = rlytTipsView;
    this.sbarController = sbarController;
    this.tvControllerCurrentTime = tvControllerCurrentTime;
    this.tvControllerTotalTime = tvControllerTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size root from parent's layout params
    // without adding it; addView is then called only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_simple_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first absent view decides the message: if both
   * sbarController and tvControllerTotalTime are missing, the exception names sbarController,
   * since the break happens before the later lookup runs.
   */
  @NonNull
  public static LayoutSimpleMediaControllerBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that could not be found.
    String missingId;
    // A break from this labeled block skips the constructor and lands on the throw below with
    // missingId already set.
    missingId: {
      missingId = "btnToggleScreen";
      ImageView btnToggleScreen = (ImageView) rootView.findViewById(R.id.btn_toggle_screen);
      if (btnToggleScreen == null) {
        break missingId;
      }

      missingId = "chkControllerStart";
      ImageView chkControllerStart = (ImageView) rootView.findViewById(R.id.chk_controller_start);
      if (chkControllerStart == null) {
        break missingId;
      }

      missingId = "controllButtonView";
      RelativeLayout controllButtonView =
          (RelativeLayout) rootView.findViewById(R.id.controll_button_view);
      if (controllButtonView == null) {
        break missingId;
      }

      missingId = "ivControllerNext";
      ImageView ivControllerNext = (ImageView) rootView.findViewById(R.id.iv_controller_next);
      if (ivControllerNext == null) {
        break missingId;
      }

      missingId = "rlytControllerBottom";
      RelativeLayout rlytControllerBottom =
          (RelativeLayout) rootView.findViewById(R.id.rlyt_controller_bottom);
      if (rlytControllerBottom == null) {
        break missingId;
      }

      missingId = "rlytTipsView";
      ControllerTipsView rlytTipsView =
          (ControllerTipsView) rootView.findViewById(R.id.rlyt_tips_view);
      if (rlytTipsView == null) {
        break missingId;
      }

      missingId = "sbarController";
      SeekBar sbarController = (SeekBar) rootView.findViewById(R.id.sbar_controller);
      if (sbarController == null) {
        break missingId;
      }

      missingId = "tvControllerCurrentTime";
      TextView tvControllerCurrentTime =
          (TextView) rootView.findViewById(R.id.tv_controller_current_time);
      if (tvControllerCurrentTime == null) {
        break missingId;
      }

      missingId = "tvControllerTotalTime";
      TextView tvControllerTotalTime =
          (TextView) rootView.findViewById(R.id.tv_controller_total_time);
      if (tvControllerTotalTime == null) {
        break missingId;
      }

      // The cast of rootView runs only after all nine lookups succeed, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view message.
      return new LayoutSimpleMediaControllerBinding((RelativeLayout) rootView, btnToggleScreen,
          chkControllerStart, controllButtonView, ivControllerNext, rlytControllerBottom,
          rlytTipsView, sbarController, tvControllerCurrentTime, tvControllerTotalTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
