/*
 * Gives typed access to the views of the home_item_day_exercise layout. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up fifteen children by id and returns
 * an instance only when all of them exist; otherwise it throws a NullPointerException naming the
 * first absent child. The constructor only stores what bind found, so every field refers into the
 * single tree that was bound. The root must be a ConstraintLayout, because bind casts it.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

/**
 * Instances come only from bind, since the constructor is private, and each one stays fixed to one
 * inflated tree for its whole lifetime.
 */
public final class HomeItemDayExerciseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same object bind received, typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Bound from the header_line id, whose spelling differs from the field name; a missing one is
   * reported in bind as "headerLine".
   */
  @NonNull
  public final Guideline headerLine;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivAvatarMore;

  @NonNull
  public final ImageView ivBgSign;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvLabelSignCount;

  @NonNull
  public final TextView tvSaying;

  @NonNull
  public final TextView tvSignDayCount;

  @NonNull
  public final TextView tvSignPersonCount;

  @NonNull
  public final TextView tvStartExercise;

  @NonNull
  public final TextView tvTakeTime;

  @NonNull
  public final ImageView viewShadowBg;

  private HomeItemDayExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull Guideline headerLine, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull ImageView ivAvatarMore,
      @NonNull ImageView ivBgSign,
      @NonNull TextView tvCalendar, @NonNull TextView tvLabelSignCount, @NonNull TextView tvSaying,
      @NonNull TextView tvSignDayCount, @NonNull TextView tvSignPersonCount,
      @NonNull TextView tvStartExercise, @NonNull TextView tvTakeTime,
      @NonNull ImageView viewShadowBg) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.headerLine = headerLine;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatarMore = ivAvatarMore;
    this.ivBgSign = ivBgSign;
    this.tvCalendar = tvCalendar;
    this.tvLabelSignCount = tvLabelSignCount;
    this.tvSaying = tvSaying;
    this.tvSignDayCount = tvSignDayCount;
    this.tvSignPersonCount = tvSignPersonCount;
    this.tvStartExercise = tvStartExercise;
    this.tvTakeTime = tvTakeTime;
    this.viewShadowBg = viewShadowBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDayExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDayExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params from the
    // parent, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.home_item_day_exercise, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the one-argument overload passes false and so never reaches here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown after the root
    // may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static HomeItemDayExerciseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    String missingId;
    // Each step records the child's name before its lookup, so a break out of this labelled block
    // leaves missingId naming the view that was not found; reaching the return means all fifteen
    // were present.
    missingId: {
      missingId = "frameLayout";
      FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      missingId = "headerLine";
      Guideline headerLine = rootView.findViewById(R.id.header_line);
      if (headerLine == null) {
        break missingId;
      }

      missingId = "ivAvatar1";
      ImageView ivAvatar1 = rootView.findViewById(R.id.iv_avatar_1);
      if (ivAvatar1 == null) {
        break missingId;
      }

      // For example, if iv_avatar_2 is absent, missingId already holds "ivAvatar2" when the break
      // runs, so the message reads "Missing required view with ID: ivAvatar2" and the later
      // lookups are skipped.
      missingId = "ivAvatar2";
      ImageView ivAvatar2 = rootView.findViewById(R.id.iv_avatar_2);
      if (ivAvatar2 == null) {
        break missingId;
      }

      missingId = "ivAvatar3";
      ImageView ivAvatar3 = rootView.findViewById(R.id.iv_avatar_3);
      if (ivAvatar3 == null) {
        break missingId;
      }

      missingId = "ivAvatarMore";
      ImageView ivAvatarMore = rootView.findViewById(R.id.iv_avatar_more);
      if (ivAvatarMore == null) {
        break missingId;
      }

      missingId = "ivBgSign";
      ImageView ivBgSign = rootView.findViewById(R.id.iv_bg_sign);
      if (ivBgSign == null) {
        break missingId;
      }

      missingId = "tvCalendar";
      TextView tvCalendar = rootView.findViewById(R.id.tv_calendar);
      if (tvCalendar == null) {
        break missingId;
      }

      missingId = "tvLabelSignCount";
      TextView tvLabelSignCount = rootView.findViewById(R.id.tv_label_sign_count);
      if (tvLabelSignCount == null) {
        break missingId;
      }

      missingId = "tvSaying";
      TextView tvSaying = rootView.findViewById(R.id.tv_saying);
      if (tvSaying == null) {
        break missingId;
      }

      missingId = "tvSignDayCount";
      TextView tvSignDayCount = rootView.findViewById(R.id.tv_sign_day_count);
      if (tvSignDayCount == null) {
        break missingId;
      }

      missingId = "tvSignPersonCount";
      TextView tvSignPersonCount = rootView.findViewById(R.id.tv_sign_person_count);
      if (tvSignPersonCount == null) {
        break missingId;
      }

      missingId = "tvStartExercise";
      TextView tvStartExercise = rootView.findViewById(R.id.tv_start_exercise);
      if (tvStartExercise == null) {
        break missingId;
      }

      missingId = "tvTakeTime";
      TextView tvTakeTime = rootView.findViewById(R.id.tv_take_time);
      if (tvTakeTime == null) {
        break missingId;
      }

      missingId = "viewShadowBg";
      ImageView viewShadowBg = rootView.findViewById(R.id.view_shadow_bg);
      if (viewShadowBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException, even after every lookup succeeded.
      return new HomeItemDayExerciseBinding((ConstraintLayout) rootView, frameLayout, headerLine,
          ivAvatar1, ivAvatar2, ivAvatar3, ivAvatarMore, ivBgSign,
          tvCalendar, tvLabelSignCount, tvSaying, tvSignDayCount, tvSignPersonCount,
          tvStartExercise, tvTakeTime, viewShadowBg);
    }
    // Reached only through a break, so missingId always holds a name at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
