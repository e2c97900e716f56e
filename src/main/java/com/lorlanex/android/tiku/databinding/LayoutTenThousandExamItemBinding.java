/*
 * Wraps layout_ten_thousand_exam_item, a RelativeLayout row with five TextViews, two of them named
 * btnBuy and btnStatus, plus a divider held as a plain View. Callers can inflate it detached,
 * inflate it into a parent with attachToParent, or bind an existing root. Every path ends in bind,
 * which finds all seven children in a fixed order or throws with the name of the first one
 * missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutTenThousandExamItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnStatus;

  /**
   * Held as a plain View, so bind accepts any view type for it and applies no cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textCourseIntroduce;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textHaveBook;

  @NonNull
  public final TextView textSecondCategoryName;

  /**
   * Private; bind passes only views it has checked for null, so every field of a returned binding
   * is set.
   */
  private LayoutTenThousandExamItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBuy, @NonNull TextView btnStatus, @NonNull View divider,
      @NonNull TextView textCourseIntroduce, @NonNull TextView textDate,
      @NonNull TextView textHaveBook, @NonNull TextView textSecondCategoryName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnStatus = btnStatus;
    this.divider = divider;
    this.textCourseIntroduce = textCourseIntroduce;
    this.textDate = textDate;
    this.textHaveBook = textHaveBook;
    this.textSecondCategoryName = textSecondCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTenThousandExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTenThousandExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so root stays the row's own top view for bind; parent, if
    // given, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.layout_ten_thousand_exam_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves seven children in field order, and the first absent one stops the search. For
   * example, with textDate and textHaveBook both missing, missingId ends as textDate and the
   * exception reads Missing required view with ID: textDate.
   */
  @NonNull
  public static LayoutTenThousandExamItemBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that could not be found.
    String missingId;
    // A labeled block lets each null check leave with a single break while missingId records which
    // lookup failed.
    missingId: {
      missingId = "btnBuy";
      TextView btnBuy = (TextView) rootView.findViewById(R.id.btn_buy);
      if (btnBuy == null) {
        break missingId;
      }

      missingId = "btnStatus";
      TextView btnStatus = (TextView) rootView.findViewById(R.id.btn_status);
      if (btnStatus == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "textCourseIntroduce";
      TextView textCourseIntroduce = (TextView) rootView.findViewById(R.id.text_course_introduce);
      if (textCourseIntroduce == null) {
        break missingId;
      }

      missingId = "textDate";
      TextView textDate = (TextView) rootView.findViewById(R.id.text_date);
      if (textDate == null) {
        break missingId;
      }

      missingId = "textHaveBook";
      TextView textHaveBook = (TextView) rootView.findViewById(R.id.text_have_book);
      if (textHaveBook == null) {
        break missingId;
      }

      missingId = "textSecondCategoryName";
      TextView textSecondCategoryName =
          (TextView) rootView.findViewById(R.id.text_second_category_name);
      if (textSecondCategoryName == null) {
        break missingId;
      }

      // All seven were found; the root cast happens last, so a root that is not a RelativeLayout
      // throws ClassCastException only after the lookups.
      return new LayoutTenThousandExamItemBinding((RelativeLayout) rootView, btnBuy, btnStatus,
          divider, textCourseIntroduce, textDate, textHaveBook, textSecondCategoryName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
