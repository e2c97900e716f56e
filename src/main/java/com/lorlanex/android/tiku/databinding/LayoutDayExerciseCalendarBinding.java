/*
 * Binds the daily-exercise calendar layout to typed fields. These cover the calendar widgets, an
 * alarm switch, a row of four round avatars in their own container, and several text views. Both
 * inflate overloads inflate the layout resource and delegate to bind. bind resolves nineteen
 * children in a fixed order and returns a binding only when all of them exist, throwing with the
 * first missing view's name otherwise. The fields are final and assigned once by the private
 * constructor, so callers can use them without null checks after a successful bind.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.widgets.font.DINAMediumTextView;

public final class LayoutDayExerciseCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CalendarLayout and CalendarView come from the com.haibin.calendarview library, so configuring
   * them follows that library's API rather than the platform's.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout homeworkLayout;

  /**
   * These four avatars use the CircleImageView from the platform widgets package, a different
   * class from the one in the app's common.ui package.
   */
  @NonNull
  public final CircleImageView image1;

  @NonNull
  public final CircleImageView image2;

  @NonNull
  public final CircleImageView image3;

  @NonNull
  public final CircleImageView image4;

  @NonNull
  public final RelativeLayout imagesLayout;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ConstraintLayout layoutCalendar;

  /**
   * This is android.widget.Switch, so checked-state handling goes through the standard
   * CompoundButton listener API.
   */
  @NonNull
  public final Switch switchAlarm;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvClockPeople;

  @NonNull
  public final TextView tvDakaLabel;

  @NonNull
  public final TextView tvDay;

  /**
   * The only child typed as DINAMediumTextView; assigning any other TextView subtype to this ID
   * would fail at lookup.
   */
  @NonNull
  public final DINAMediumTextView tvDaysClock;

  @NonNull
  public final TextView tvExercise;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPaperName;

  private LayoutDayExerciseCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout homeworkLayout, @NonNull CircleImageView image1,
      @NonNull CircleImageView image2, @NonNull CircleImageView image3,
      @NonNull CircleImageView image4, @NonNull RelativeLayout imagesLayout,
      @NonNull ImageView ivCalendar, @NonNull ConstraintLayout layoutCalendar,
      @NonNull Switch switchAlarm, @NonNull TextView tv1, @NonNull TextView tvClockPeople,
      @NonNull TextView tvDakaLabel, @NonNull TextView tvDay,
      @NonNull DINAMediumTextView tvDaysClock, @NonNull TextView tvExercise,
      @NonNull TextView tvMonth, @NonNull TextView tvPaperName) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.homeworkLayout = homeworkLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.imagesLayout = imagesLayout;
    this.ivCalendar = ivCalendar;
    this.layoutCalendar = layoutCalendar;
    this.switchAlarm = switchAlarm;
    this.tv1 = tv1;
    this.tvClockPeople = tvClockPeople;
    this.tvDakaLabel = tvDakaLabel;
    this.tvDay = tvDay;
    this.tvDaysClock = tvDaysClock;
    this.tvExercise = tvExercise;
    this.tvMonth = tvMonth;
    this.tvPaperName = tvPaperName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayExerciseCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout parameters are applied and nothing is attached;
    // the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayExerciseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters. Attachment is deferred to
    // the explicit addView, so with attachToParent true a null parent causes a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_day_exercise_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayExerciseCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      // Unlike most IDs in this layout, calendarLayout and calendarView are camelCase resource
      // names. The field and the reported name therefore match the ID exactly.
      id = R.id.calendarLayout;
      // The generic findViewById infers its type from the assignment. A view with this ID but of
      // another class throws ClassCastException here instead of reaching the missing-view path.
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        missingId = "calendarLayout";
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        missingId = "calendarView";
        break missingId;
      }

      id = R.id.homework_layout;
      ConstraintLayout homeworkLayout = rootView.findViewById(id);
      if (homeworkLayout == null) {
        missingId = "homeworkLayout";
        break missingId;
      }

      // The avatar IDs have no underscore (image1 to image4), and each of the four is checked
      // separately. A layout with only three avatars fails on image4.
      id = R.id.image1;
      CircleImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        missingId = "image1";
        break missingId;
      }

      id = R.id.image2;
      CircleImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        missingId = "image2";
        break missingId;
      }

      id = R.id.image3;
      CircleImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        missingId = "image3";
        break missingId;
      }

      id = R.id.image4;
      CircleImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        missingId = "image4";
        break missingId;
      }

      id = R.id.images_layout;
      RelativeLayout imagesLayout = rootView.findViewById(id);
      if (imagesLayout == null) {
        missingId = "imagesLayout";
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = rootView.findViewById(id);
      if (ivCalendar == null) {
        missingId = "ivCalendar";
        break missingId;
      }

      id = R.id.layout_calendar;
      ConstraintLayout layoutCalendar = rootView.findViewById(id);
      if (layoutCalendar == null) {
        missingId = "layoutCalendar";
        break missingId;
      }

      id = R.id.switch_alarm;
      Switch switchAlarm = rootView.findViewById(id);
      if (switchAlarm == null) {
        missingId = "switchAlarm";
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        missingId = "tv1";
        break missingId;
      }

      id = R.id.tv_clock_people;
      TextView tvClockPeople = rootView.findViewById(id);
      if (tvClockPeople == null) {
        missingId = "tvClockPeople";
        break missingId;
      }

      id = R.id.tv_daka_label;
      TextView tvDakaLabel = rootView.findViewById(id);
      if (tvDakaLabel == null) {
        missingId = "tvDakaLabel";
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        missingId = "tvDay";
        break missingId;
      }

      id = R.id.tv_days_clock;
      DINAMediumTextView tvDaysClock = rootView.findViewById(id);
      if (tvDaysClock == null) {
        missingId = "tvDaysClock";
        break missingId;
      }

      id = R.id.tv_exercise;
      TextView tvExercise = rootView.findViewById(id);
      if (tvExercise == null) {
        missingId = "tvExercise";
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        missingId = "tvMonth";
        break missingId;
      }

      id = R.id.tv_paper_name;
      TextView tvPaperName = rootView.findViewById(id);
      if (tvPaperName == null) {
        missingId = "tvPaperName";
        break missingId;
      }

      // All nineteen lookups have succeeded at this point. The cast still requires the root itself
      // to be a ConstraintLayout, or a ClassCastException is thrown.
      return new LayoutDayExerciseCalendarBinding((ConstraintLayout) rootView, calendarLayout,
          calendarView, homeworkLayout, image1, image2, image3, image4, imagesLayout, ivCalendar,
          layoutCalendar, switchAlarm, tv1, tvClockPeople, tvDakaLabel, tvDay, tvDaysClock,
          tvExercise, tvMonth, tvPaperName);
    }
    // Only the first missing view in lookup order is named. For example, if switch_alarm and
    // tv_month are both absent, the lookups stop at the eleventh check and the message ends with
    // "switchAlarm".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
