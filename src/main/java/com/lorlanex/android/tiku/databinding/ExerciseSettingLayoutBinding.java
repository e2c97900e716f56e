/*
 * Binds the exercise_setting_layout resource to typed view references. inflate builds the view
 * tree and passes its root to bind. bind looks up nineteen child views by ID and hands them, with
 * the FrameLayout root, to the private constructor. Every field is final and set once, so a
 * binding always points at the tree it was built from, and callers read its public fields instead
 * of repeating findViewById. bind either returns a complete binding or throws; it never returns
 * one with views left unset.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ExerciseSettingLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed through getRoot so the ViewBinding
   * contract can return the concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each checkbox field holds the view found under its exercise_setting_cb_* ID. bind refuses to
   * build the binding if any of them is absent.
   */
  @NonNull
  public final AppCompatCheckBox exerciseSettingCbAutoSwitch;

  @NonNull
  public final AppCompatCheckBox exerciseSettingCbRecitation;

  @NonNull
  public final AppCompatCheckBox exerciseSettingCbShowAnswer;

  /**
   * The radio buttons and the two RadioGroups are stored as separate references. Nothing here
   * links a button to a group, so selection state lives only in the views themselves.
   */
  @NonNull
  public final RadioButton exerciseSettingRbDay;

  @NonNull
  public final RadioButton exerciseSettingRbFontLarge;

  @NonNull
  public final RadioButton exerciseSettingRbFontMedium;

  @NonNull
  public final RadioButton exerciseSettingRbFontSmall;

  @NonNull
  public final RadioButton exerciseSettingRbNight;

  @NonNull
  public final RadioGroup exerciseSettingRgDayNight;

  @NonNull
  public final RadioGroup exerciseSettingRgFont;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDayNight;

  @NonNull
  public final LinearLayout llFontSize;

  @NonNull
  public final TextView tvDayNightLabel;

  @NonNull
  public final TextView tvFontSizeLabel;

  /**
   * The dividers are typed as plain View, so a view of any class carrying these IDs satisfies
   * bind.
   */
  @NonNull
  public final View vDividerAutoSwitch;

  @NonNull
  public final View vDividerDayNight;

  @NonNull
  public final View vDividerRecitation;

  @NonNull
  public final View vDividerShowAnswer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ExerciseSettingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox exerciseSettingCbAutoSwitch,
      @NonNull AppCompatCheckBox exerciseSettingCbRecitation,
      @NonNull AppCompatCheckBox exerciseSettingCbShowAnswer,
      @NonNull RadioButton exerciseSettingRbDay, @NonNull RadioButton exerciseSettingRbFontLarge,
      @NonNull RadioButton exerciseSettingRbFontMedium,
      @NonNull RadioButton exerciseSettingRbFontSmall, @NonNull RadioButton exerciseSettingRbNight,
      @NonNull RadioGroup exerciseSettingRgDayNight, @NonNull RadioGroup exerciseSettingRgFont,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llDayNight,
      @NonNull LinearLayout llFontSize, @NonNull TextView tvDayNightLabel,
      @NonNull TextView tvFontSizeLabel, @NonNull View vDividerAutoSwitch,
      @NonNull View vDividerDayNight, @NonNull View vDividerRecitation,
      @NonNull View vDividerShowAnswer) {
    this.rootView = rootView;
    this.exerciseSettingCbAutoSwitch = exerciseSettingCbAutoSwitch;
    this.exerciseSettingCbRecitation = exerciseSettingCbRecitation;
    this.exerciseSettingCbShowAnswer = exerciseSettingCbShowAnswer;
    this.exerciseSettingRbDay = exerciseSettingRbDay;
    this.exerciseSettingRbFontLarge = exerciseSettingRbFontLarge;
    this.exerciseSettingRbFontMedium = exerciseSettingRbFontMedium;
    this.exerciseSettingRbFontSmall = exerciseSettingRbFontSmall;
    this.exerciseSettingRbNight = exerciseSettingRbNight;
    this.exerciseSettingRgDayNight = exerciseSettingRgDayNight;
    this.exerciseSettingRgFont = exerciseSettingRgFont;
    this.llContainer = llContainer;
    this.llDayNight = llDayNight;
    this.llFontSize = llFontSize;
    this.tvDayNightLabel = tvDayNightLabel;
    this.tvFontSizeLabel = tvFontSizeLabel;
    this.vDividerAutoSwitch = vDividerAutoSwitch;
    this.vDividerDayNight = vDividerDayNight;
    this.vDividerRecitation = vDividerRecitation;
    this.vDividerShowAnswer = vDividerShowAnswer;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static ExerciseSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the inflated root. Inflating with true would return the parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.exercise_setting_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, whether freshly inflated or an existing view, but it must be a FrameLayout.
   * The cast runs only after all lookups succeed, so a wrong root type with every ID present fails
   * with ClassCastException at the constructor call.
   */
  @NonNull
  public static ExerciseSettingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records its binding name so the exception can report the missing view.
    String missingName;
    // Any failed lookup breaks out to the throw below; only the success path returns from inside
    // the block. The first missing view in lookup order is therefore the one reported. For
    // example, if ll_container is absent, missingName is llContainer, and the message ends in that
    // name.
    missingId: {
      missingName = "exerciseSettingCbAutoSwitch";
      // findViewById checks rootView itself and then its descendants, returning the first match.
      // If the layout repeats an ID, the field binds to whichever view is found first.
      AppCompatCheckBox exerciseSettingCbAutoSwitch = rootView.findViewById(R.id.exercise_setting_cb_auto_switch);
      if (exerciseSettingCbAutoSwitch == null) {
        break missingId;
      }

      missingName = "exerciseSettingCbRecitation";
      AppCompatCheckBox exerciseSettingCbRecitation = rootView.findViewById(R.id.exercise_setting_cb_recitation);
      if (exerciseSettingCbRecitation == null) {
        break missingId;
      }

      missingName = "exerciseSettingCbShowAnswer";
      AppCompatCheckBox exerciseSettingCbShowAnswer = rootView.findViewById(R.id.exercise_setting_cb_show_answer);
      if (exerciseSettingCbShowAnswer == null) {
        break missingId;
      }

      missingName = "exerciseSettingRbDay";
      RadioButton exerciseSettingRbDay = rootView.findViewById(R.id.exercise_setting_rb_day);
      if (exerciseSettingRbDay == null) {
        break missingId;
      }

      missingName = "exerciseSettingRbFontLarge";
      RadioButton exerciseSettingRbFontLarge = rootView.findViewById(R.id.exercise_setting_rb_font_large);
      if (exerciseSettingRbFontLarge == null) {
        break missingId;
      }

      missingName = "exerciseSettingRbFontMedium";
      RadioButton exerciseSettingRbFontMedium = rootView.findViewById(R.id.exercise_setting_rb_font_medium);
      if (exerciseSettingRbFontMedium == null) {
        break missingId;
      }

      missingName = "exerciseSettingRbFontSmall";
      RadioButton exerciseSettingRbFontSmall = rootView.findViewById(R.id.exercise_setting_rb_font_small);
      if (exerciseSettingRbFontSmall == null) {
        break missingId;
      }

      missingName = "exerciseSettingRbNight";
      RadioButton exerciseSettingRbNight = rootView.findViewById(R.id.exercise_setting_rb_night);
      if (exerciseSettingRbNight == null) {
        break missingId;
      }

      missingName = "exerciseSettingRgDayNight";
      RadioGroup exerciseSettingRgDayNight = rootView.findViewById(R.id.exercise_setting_rg_day_night);
      if (exerciseSettingRgDayNight == null) {
        break missingId;
      }

      missingName = "exerciseSettingRgFont";
      RadioGroup exerciseSettingRgFont = rootView.findViewById(R.id.exercise_setting_rg_font);
      if (exerciseSettingRgFont == null) {
        break missingId;
      }

      missingName = "llContainer";
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      missingName = "llDayNight";
      LinearLayout llDayNight = rootView.findViewById(R.id.ll_day_night);
      if (llDayNight == null) {
        break missingId;
      }

      missingName = "llFontSize";
      LinearLayout llFontSize = rootView.findViewById(R.id.ll_font_size);
      if (llFontSize == null) {
        break missingId;
      }

      missingName = "tvDayNightLabel";
      TextView tvDayNightLabel = rootView.findViewById(R.id.tv_day_night_label);
      if (tvDayNightLabel == null) {
        break missingId;
      }

      missingName = "tvFontSizeLabel";
      TextView tvFontSizeLabel = rootView.findViewById(R.id.tv_font_size_label);
      if (tvFontSizeLabel == null) {
        break missingId;
      }

      missingName = "vDividerAutoSwitch";
      View vDividerAutoSwitch = rootView.findViewById(R.id.v_divider_auto_switch);
      if (vDividerAutoSwitch == null) {
        break missingId;
      }

      missingName = "vDividerDayNight";
      View vDividerDayNight = rootView.findViewById(R.id.v_divider_day_night);
      if (vDividerDayNight == null) {
        break missingId;
      }

      missingName = "vDividerRecitation";
      View vDividerRecitation = rootView.findViewById(R.id.v_divider_recitation);
      if (vDividerRecitation == null) {
        break missingId;
      }

      missingName = "vDividerShowAnswer";
      View vDividerShowAnswer = rootView.findViewById(R.id.v_divider_show_answer);
      if (vDividerShowAnswer == null) {
        break missingId;
      }

      // All nineteen references are non-null at this point, which is what makes the constructor's
      // @NonNull annotations hold.
      return new ExerciseSettingLayoutBinding((FrameLayout) rootView, exerciseSettingCbAutoSwitch,
          exerciseSettingCbRecitation, exerciseSettingCbShowAnswer, exerciseSettingRbDay,
          exerciseSettingRbFontLarge, exerciseSettingRbFontMedium, exerciseSettingRbFontSmall,
          exerciseSettingRbNight, exerciseSettingRgDayNight, exerciseSettingRgFont, llContainer,
          llDayNight, llFontSize, tvDayNightLabel, tvFontSizeLabel, vDividerAutoSwitch,
          vDividerDayNight, vDividerRecitation, vDividerShowAnswer);
    }
    // Reached only through a break. The message carries the binding field name, not the resource
    // ID name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
