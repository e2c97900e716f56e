/*
 * Binds the item_home_frg_excellent_course layout: a RelativeLayout root with ten required
 * descendants. They are a divider View, a LinearLayout title panel, and eight TextViews for course
 * name, sale time, label, new and old prices, teacher name, time and idoneity persons. inflate
 * produces the tree and bind resolves each view by ID. A binding exists only when all ten are
 * found, and it is returned with every field non-null.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemHomeFrgExcellentCourseBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView saleTimeText;

  /**
   * Typed as LinearLayout, so title_panel in the layout must be a LinearLayout or a subclass; any
   * other class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout titlePanel;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView priceNewText;

  @NonNull
  public final TextView priceOldText;

  @NonNull
  public final TextView teacherNameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView idoneityPersonsText;

  private ItemHomeFrgExcellentCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull TextView courseNameText, @NonNull TextView saleTimeText,
      @NonNull LinearLayout titlePanel, @NonNull TextView labelText,
      @NonNull TextView priceNewText, @NonNull TextView priceOldText,
      @NonNull TextView teacherNameText, @NonNull TextView timeText,
      @NonNull TextView idoneityPersonsText) {
    this.rootView = rootView;
    this.divider = divider;
    this.courseNameText = courseNameText;
    this.saleTimeText = saleTimeText;
    this.titlePanel = titlePanel;
    this.labelText = labelText;
    this.priceNewText = priceNewText;
    this.priceOldText = priceOldText;
    this.teacherNameText = teacherNameText;
    this.timeText = timeText;
    this.idoneityPersonsText = idoneityPersonsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFrgExcellentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFrgExcellentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; the return value is the inflated
    // root either way.
    View root = inflater.inflate(R.layout.item_home_frg_excellent_course, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFrgExcellentCourseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its binding name.
    int id;
    String missingId;
    missingId: {
      // Several binding names differ from the field names. A missing on_sale_time reports
      // onSaleTime although the field is saleTimeText, and a missing
      // tv_home_excellent_course_lable reports tvHomeExcellentCourseLable for labelText, so search
      // the layout by the message, not by the field.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      id = R.id.home_frg_item_excellent_course_name;
      TextView courseNameText = rootView.findViewById(id);
      if (courseNameText == null) {
        missingId = "homeFrgItemExcellentCourseName";
        break missingId;
      }

      id = R.id.on_sale_time;
      TextView saleTimeText = rootView.findViewById(id);
      if (saleTimeText == null) {
        missingId = "onSaleTime";
        break missingId;
      }

      id = R.id.title_panel;
      LinearLayout titlePanel = rootView.findViewById(id);
      if (titlePanel == null) {
        missingId = "titlePanel";
        break missingId;
      }

      id = R.id.tv_home_excellent_course_lable;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        missingId = "tvHomeExcellentCourseLable";
        break missingId;
      }

      id = R.id.tv_home_excellent_course_price_new;
      TextView priceNewText = rootView.findViewById(id);
      if (priceNewText == null) {
        missingId = "tvHomeExcellentCoursePriceNew";
        break missingId;
      }

      id = R.id.tv_home_excellent_course_price_old;
      TextView priceOldText = rootView.findViewById(id);
      if (priceOldText == null) {
        missingId = "tvHomeExcellentCoursePriceOld";
        break missingId;
      }

      id = R.id.tv_home_excellent_course_teacher_name;
      TextView teacherNameText = rootView.findViewById(id);
      if (teacherNameText == null) {
        missingId = "tvHomeExcellentCourseTeacherName";
        break missingId;
      }

      id = R.id.tv_home_excellent_course_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        missingId = "tvHomeExcellentCourseTime";
        break missingId;
      }

      // This ID mixes underscores with camelCase. The message is a string literal, so renaming the
      // ID changes the R.id reference but not the name the exception reports.
      id = R.id.tv_home_excellent_idoneityPersons;
      TextView idoneityPersonsText = rootView.findViewById(id);
      if (idoneityPersonsText == null) {
        missingId = "tvHomeExcellentIdoneityPersons";
        break missingId;
      }

      // Eight of the arguments are TextViews, so their order must match the constructor exactly;
      // swapping two still compiles and binds the wrong fields. The RelativeLayout cast throws for
      // any other root class.
      return new ItemHomeFrgExcellentCourseBinding((RelativeLayout) rootView, divider,
          courseNameText, saleTimeText, titlePanel, labelText, priceNewText, priceOldText,
          teacherNameText, timeText, idoneityPersonsText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
