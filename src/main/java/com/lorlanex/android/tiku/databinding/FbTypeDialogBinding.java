/*
 * Binds the fb_type_dialog layout. inflate builds the tree and passes its root to bind, which
 * resolves fourteen child views by ID and wraps them with the ConstraintLayout root. The nine
 * radio buttons and the RadioGroup are held as independent references, so which button belongs to
 * the group is decided by the layout, not here. A lookup either fills every field or throws.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class FbTypeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton fbRbChapterExercise;

  @NonNull
  public final RadioButton fbRbCourseBookMaterial;

  @NonNull
  public final RadioButton fbRbDayExercise;

  @NonNull
  public final RadioButton fbRbMonthly;

  @NonNull
  public final RadioButton fbRbOther;

  @NonNull
  public final RadioButton fbRbRealMock;

  @NonNull
  public final RadioButton fbRbWanRen;

  @NonNull
  public final RadioButton fbRbWeekly;

  @NonNull
  public final RadioButton fbRbWrongQuestion;

  /**
   * Only the group reference is kept here; reading the checked option goes through this view or
   * the individual button fields.
   */
  @NonNull
  public final RadioGroup fbRgType;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private FbTypeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull View divider, @NonNull RadioButton fbRbChapterExercise,
      @NonNull RadioButton fbRbCourseBookMaterial, @NonNull RadioButton fbRbDayExercise,
      @NonNull RadioButton fbRbMonthly, @NonNull RadioButton fbRbOther,
      @NonNull RadioButton fbRbRealMock, @NonNull RadioButton fbRbWanRen,
      @NonNull RadioButton fbRbWeekly, @NonNull RadioButton fbRbWrongQuestion,
      @NonNull RadioGroup fbRgType, @NonNull NestedScrollView scrollView,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.divider = divider;
    this.fbRbChapterExercise = fbRbChapterExercise;
    this.fbRbCourseBookMaterial = fbRbCourseBookMaterial;
    this.fbRbDayExercise = fbRbDayExercise;
    this.fbRbMonthly = fbRbMonthly;
    this.fbRbOther = fbRbOther;
    this.fbRbRealMock = fbRbRealMock;
    this.fbRbWanRen = fbRbWanRen;
    this.fbRbWeekly = fbRbWeekly;
    this.fbRbWrongQuestion = fbRbWrongQuestion;
    this.fbRgType = fbRgType;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout root itself, which is the view to attach to a dialog or
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root rather than parent.
    // Parent still supplies layout params when one is given.
    View root = inflater.inflate(R.layout.fb_type_dialog, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. The cast happens only after all fourteen lookups succeed,
   * so a root of another type fails at the return with ClassCastException.
   */
  @NonNull
  public static FbTypeDialogBinding bind(@NonNull View rootView) {
    // Each lookup first records its binding name so the exception can report the missing view.
    String missingName;
    // Lookups run in field order, and each one sets missingName before searching. For example, if
    // fb_rb_weekly is missing, the break leaves missingName as fbRbWeekly, and that name is what
    // the exception reports.
    missingId: {
      missingName = "btnCancel";
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingName = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingName = "fbRbChapterExercise";
      RadioButton fbRbChapterExercise = rootView.findViewById(R.id.fb_rb_chapter_exercise);
      if (fbRbChapterExercise == null) {
        break missingId;
      }

      missingName = "fbRbCourseBookMaterial";
      RadioButton fbRbCourseBookMaterial = rootView.findViewById(R.id.fb_rb_course_book_material);
      if (fbRbCourseBookMaterial == null) {
        break missingId;
      }

      missingName = "fbRbDayExercise";
      RadioButton fbRbDayExercise = rootView.findViewById(R.id.fb_rb_day_exercise);
      if (fbRbDayExercise == null) {
        break missingId;
      }

      missingName = "fbRbMonthly";
      RadioButton fbRbMonthly = rootView.findViewById(R.id.fb_rb_monthly);
      if (fbRbMonthly == null) {
        break missingId;
      }

      missingName = "fbRbOther";
      RadioButton fbRbOther = rootView.findViewById(R.id.fb_rb_other);
      if (fbRbOther == null) {
        break missingId;
      }

      missingName = "fbRbRealMock";
      RadioButton fbRbRealMock = rootView.findViewById(R.id.fb_rb_real_mock);
      if (fbRbRealMock == null) {
        break missingId;
      }

      missingName = "fbRbWanRen";
      RadioButton fbRbWanRen = rootView.findViewById(R.id.fb_rb_wan_ren);
      if (fbRbWanRen == null) {
        break missingId;
      }

      missingName = "fbRbWeekly";
      RadioButton fbRbWeekly = rootView.findViewById(R.id.fb_rb_weekly);
      if (fbRbWeekly == null) {
        break missingId;
      }

      missingName = "fbRbWrongQuestion";
      RadioButton fbRbWrongQuestion = rootView.findViewById(R.id.fb_rb_wrong_question);
      if (fbRbWrongQuestion == null) {
        break missingId;
      }

      missingName = "fbRgType";
      RadioGroup fbRgType = rootView.findViewById(R.id.fb_rg_type);
      if (fbRgType == null) {
        break missingId;
      }

      missingName = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingName = "tvTitle";
      // Assigning to MediumBoldTextView casts the found view. A view of another class with ID
      // tv_title throws ClassCastException here rather than taking the missing-view path.
      MediumBoldTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Every reference here is non-null, matching the constructor's @NonNull parameters.
      return new FbTypeDialogBinding((ConstraintLayout) rootView, btnCancel, divider,
          fbRbChapterExercise, fbRbCourseBookMaterial, fbRbDayExercise, fbRbMonthly, fbRbOther,
          fbRbRealMock, fbRbWanRen, fbRbWeekly, fbRbWrongQuestion, fbRgType, scrollView, tvTitle);
    }
    // Only a break reaches this line, so missingName always holds the field name of the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
