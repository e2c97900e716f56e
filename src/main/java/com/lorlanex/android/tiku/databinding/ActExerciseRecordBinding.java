/*
 * Binds the exercise record layout: inflate builds R.layout.act_exercise_record and hands it to
 * bind, which finds nine child views by id and passes them to the private constructor. The header
 * is not kept as a raw view; it is wrapped in a ViewBackBarBinding, so its own views are reached
 * through that nested binding. If any id is missing, bind throws and no instance is created, so
 * every field of a returned binding is non-null.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.PagerIndicator.UnderlinePageIndicator;

public final class ActExerciseRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Nested binding for the included header, built from the view found under the id header.
   */
  @NonNull
  public final ViewBackBarBinding header;

  @NonNull
  public final UnderlinePageIndicator indicator;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final RadioButton rbChapter;

  @NonNull
  public final RadioButton rbExcellent;

  @NonNull
  public final RadioButton rbReal;

  @NonNull
  public final RadioButton rbSimulate;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final View vDivider;

  /**
   * Private; reached only through bind, after each view has been checked against null.
   */
  private ActExerciseRecordBinding(@NonNull RelativeLayout root,
      @NonNull ViewBackBarBinding header, @NonNull UnderlinePageIndicator indicator,
      @NonNull HackyViewPager pager, @NonNull RadioButton rbChapter,
      @NonNull RadioButton rbExcellent, @NonNull RadioButton rbReal,
      @NonNull RadioButton rbSimulate, @NonNull RadioGroup rgGroup, @NonNull View vDivider) {
    this.root = root;
    this.header = header;
    this.indicator = indicator;
    this.pager = pager;
    this.rbChapter = rbChapter;
    this.rbExcellent = rbExcellent;
    this.rbReal = rbReal;
    this.rbSimulate = rbSimulate;
    this.rgGroup = rgGroup;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActExerciseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExerciseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, if asked for, is the addView below,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.act_exercise_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExerciseRecordBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.header;
      missingId = "header";
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The found view is wrapped at once and the raw View is not stored, so callers go through
      // binding_header for the header's children.
      ViewBackBarBinding binding_header = ViewBackBarBinding.bind(header);

      id = R.id.indicator;
      missingId = "indicator";
      UnderlinePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = com.android.tiku.junduiwenzhi.R.id.pager;
      missingId = "pager";
      HackyViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rb_chapter;
      missingId = "rbChapter";
      RadioButton rbChapter = rootView.findViewById(id);
      if (rbChapter == null) {
        break missingId;
      }

      id = R.id.rb_excellent;
      missingId = "rbExcellent";
      RadioButton rbExcellent = rootView.findViewById(id);
      if (rbExcellent == null) {
        break missingId;
      }

      id = R.id.rb_real;
      missingId = "rbReal";
      RadioButton rbReal = rootView.findViewById(id);
      if (rbReal == null) {
        break missingId;
      }

      id = R.id.rb_simulate;
      missingId = "rbSimulate";
      RadioButton rbSimulate = rootView.findViewById(id);
      if (rbSimulate == null) {
        break missingId;
      }

      id = R.id.rg_group;
      missingId = "rgGroup";
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.v_divider;
      missingId = "vDivider";
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The top view must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActExerciseRecordBinding((RelativeLayout) rootView, binding_header, indicator,
          pager, rbChapter, rbExcellent, rbReal, rbSimulate, rgGroup, vDivider);
    }
    // If rb_real is absent, the lookups from header through rbExcellent succeed and the message
    // reads "Missing required view with ID: rbReal".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
