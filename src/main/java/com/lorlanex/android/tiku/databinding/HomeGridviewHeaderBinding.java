/*
 * Binds the home_gridview_header layout, rooted at a LinearLayout, to eleven typed child
 * references: an ArcProgress, two ImageViews, a LoopViewPager from the common UI package, two
 * RelativeLayouts and five TextViews. The inflate overloads produce the view tree and pass it to
 * bind. bind resolves each child through findViewById in declaration order and builds the binding
 * only when all of them are present. Each field is final and is set once in the private
 * constructor, so a binding keeps the same views for its life.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.ArcProgress;
import com.lorlanex.android.tiku.common.ui.LoopViewPager.LoopViewPager;

/**
 * @Package com.lorlanex.android.tiku.databinding
 */
public final class HomeGridviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcProgress arcProgress;

  @NonNull
  public final ImageView ivBannerClose;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final LoopViewPager lvpAdvertise;

  @NonNull
  public final RelativeLayout rlLoopContainer;

  @NonNull
  public final RelativeLayout rlytHomePanel;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAnsweredNum;

  @NonNull
  public final TextView tvArcprogress;

  @NonNull
  public final TextView tvExercisedDay;

  @NonNull
  public final TextView tvSuffix;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private HomeGridviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ArcProgress arcProgress, @NonNull ImageView ivBannerClose,
      @NonNull ImageView ivFace, @NonNull LoopViewPager lvpAdvertise,
      @NonNull RelativeLayout rlLoopContainer, @NonNull RelativeLayout rlytHomePanel,
      @NonNull TextView tvAccuracy, @NonNull TextView tvAnsweredNum,
      @NonNull TextView tvArcprogress, @NonNull TextView tvExercisedDay,
      @NonNull TextView tvSuffix) {
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.ivBannerClose = ivBannerClose;
    this.ivFace = ivFace;
    this.lvpAdvertise = lvpAdvertise;
    this.rlLoopContainer = rlLoopContainer;
    this.rlytHomePanel = rlytHomePanel;
    this.tvAccuracy = tvAccuracy;
    this.tvAnsweredNum = tvAnsweredNum;
    this.tvArcprogress = tvArcprogress;
    this.tvExercisedDay = tvExercisedDay;
    this.tvSuffix = tvSuffix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGridviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: there is no parent, so the root gets no layout params from one
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGridviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does that instead, and it requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_gridview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGridviewHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the field name in missingId before its lookup; a null result breaks out of
    // the block, skipping the constructor and reaching the throw with that name. If both
    // ivBannerClose and tvSuffix were absent, the message would name ivBannerClose, since the
    // checks run top to bottom.
    missingId: {
      missingId = "arcProgress";
      // findViewById searches rootView and its descendants. The cast assumes the view with this ID
      // is an ArcProgress and throws ClassCastException otherwise.
      ArcProgress arcProgress = (ArcProgress) rootView.findViewById(R.id.arc_progress);
      if (arcProgress == null) {
        break missingId;
      }

      missingId = "ivBannerClose";
      ImageView ivBannerClose = (ImageView) rootView.findViewById(R.id.iv_banner_close);
      if (ivBannerClose == null) {
        break missingId;
      }

      missingId = "ivFace";
      ImageView ivFace = (ImageView) rootView.findViewById(R.id.iv_face);
      if (ivFace == null) {
        break missingId;
      }

      missingId = "lvpAdvertise";
      LoopViewPager lvpAdvertise = (LoopViewPager) rootView.findViewById(R.id.lvp_advertise);
      if (lvpAdvertise == null) {
        break missingId;
      }

      missingId = "rlLoopContainer";
      RelativeLayout rlLoopContainer = (RelativeLayout) rootView.findViewById(R.id.rl_loop_container);
      if (rlLoopContainer == null) {
        break missingId;
      }

      missingId = "rlytHomePanel";
      RelativeLayout rlytHomePanel = (RelativeLayout) rootView.findViewById(R.id.rlyt_home_panel);
      if (rlytHomePanel == null) {
        break missingId;
      }

      missingId = "tvAccuracy";
      TextView tvAccuracy = (TextView) rootView.findViewById(R.id.tv_accuracy);
      if (tvAccuracy == null) {
        break missingId;
      }

      missingId = "tvAnsweredNum";
      TextView tvAnsweredNum = (TextView) rootView.findViewById(R.id.tv_answered_num);
      if (tvAnsweredNum == null) {
        break missingId;
      }

      missingId = "tvArcprogress";
      TextView tvArcprogress = (TextView) rootView.findViewById(R.id.tv_arcprogress);
      if (tvArcprogress == null) {
        break missingId;
      }

      missingId = "tvExercisedDay";
      TextView tvExercisedDay = (TextView) rootView.findViewById(R.id.tv_exercised_day);
      if (tvExercisedDay == null) {
        break missingId;
      }

      missingId = "tvSuffix";
      TextView tvSuffix = (TextView) rootView.findViewById(R.id.tv_suffix);
      if (tvSuffix == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must itself be a LinearLayout for
      // the cast to pass.
      return new HomeGridviewHeaderBinding((LinearLayout) rootView, arcProgress, ivBannerClose,
          ivFace, lvpAdvertise, rlLoopContainer, rlytHomePanel, tvAccuracy, tvAnsweredNum,
          tvArcprogress, tvExercisedDay, tvSuffix);
    }
    // Message example: a layout lacking tv_accuracy yields "Missing required view with ID:
    // tvAccuracy", using the field name rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
