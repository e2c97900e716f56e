/*
 * Holds the views of the pickerview_custom_time layout: six WheelViews for year through second, a
 * LinearLayout found under the timepicker ID, and cancel and confirm text views. bind resolves the
 * nine children in a fixed order and returns a binding only when every one is found. inflate only
 * creates the view tree and passes its root to bind. Because the lookups stop at the first
 * absence, a failing layout reports only one missing view per attempt.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.lorlanex.android.platform.R;

public final class PickerviewCustomTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final WheelView secondWheel;

  /**
   * Looked up under the timepicker ID rather than a name matching the field.
   */
  @NonNull
  public final LinearLayout timePickerLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WheelView yearWheel;

  private PickerviewCustomTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView dayWheel,
      @NonNull WheelView hourWheel, @NonNull WheelView minWheel, @NonNull WheelView monthWheel,
      @NonNull WheelView secondWheel, @NonNull LinearLayout timePickerLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull WheelView yearWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.minWheel = minWheel;
    this.monthWheel = monthWheel;
    this.secondWheel = secondWheel;
    this.timePickerLayout = timePickerLayout;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout parameters during inflation; the tree is
   * added to it by addView and only if attachToParent is true, which then requires the parent to
   * be non-null.
   */
  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pickerview_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The names put in missingId are the short ID names such as "day" or "min", not the field names
   * dayWheel or minWheel, so the exception message names the layout ID. Lookups run in
   * alphabetical order of the IDs rather than the year-to-second order of the wheels: if both
   * month and year are missing, the message names month, because month is checked first.
   */
  @NonNull
  public static PickerviewCustomTimeBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    int id;
    String missingId;
    missingId: {
      id = R.id.day;
      missingId = "day";
      WheelView dayWheel = rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.hour;
      missingId = "hour";
      WheelView hourWheel = rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.min;
      missingId = "min";
      WheelView minWheel = rootView.findViewById(id);
      if (minWheel == null) {
        break missingId;
      }

      id = R.id.month;
      missingId = "month";
      WheelView monthWheel = rootView.findViewById(id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.second;
      missingId = "second";
      WheelView secondWheel = rootView.findViewById(id);
      if (secondWheel == null) {
        break missingId;
      }

      id = R.id.timepicker;
      missingId = "timepicker";
      LinearLayout timePickerLayout = rootView.findViewById(id);
      if (timePickerLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      missingId = "tvSure";
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.year;
      missingId = "year";
      WheelView yearWheel = rootView.findViewById(id);
      if (yearWheel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new PickerviewCustomTimeBinding((LinearLayout) rootView, dayWheel, hourWheel, minWheel,
          monthWheel, secondWheel, timePickerLayout, tvCancel, tvSure, yearWheel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
