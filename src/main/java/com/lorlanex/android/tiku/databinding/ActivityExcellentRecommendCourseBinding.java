/*
 * Binds the activity_excellent_recommend_course layout, whose root is a RelativeLayout, to three
 * fields. header wraps an included layout in ViewBackBarBinding, loadingLayout is the
 * LoadingLayout from the offlinecourse package, and lvExcellentCourse is a ListView. Either
 * inflate overload inflates the layout and calls bind, which checks each view by id in order and
 * throws on the first absent one before the private constructor stores the references.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;

public final class ActivityExcellentRecommendCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of an included layout rather than a View; the included layout's children are reached
   * through this object.
   */
  @NonNull
  public final ViewBackBarBinding header;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ListView lvExcellentCourse;

  private ActivityExcellentRecommendCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewBackBarBinding header, @NonNull LoadingLayout loadingLayout,
      @NonNull ListView lvExcellentCourse) {
    this.rootView = rootView;
    this.header = header;
    this.loadingLayout = loadingLayout;
    this.lvExcellentCourse = lvExcellentCourse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcellentRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcellentRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root; the parent only supplies
    // LayoutParams, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.activity_excellent_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcellentRecommendCourseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    String missingId;
    missingId: {
      // Found as a plain View and null-checked before the nested bind, so an absent include is
      // reported as "header".
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        missingId = "header";
        break missingId;
      }
      // Nothing is caught around this call, so any exception from ViewBackBarBinding.bind leaves
      // this method before loadingLayout is looked up.
      ViewBackBarBinding binding_header = ViewBackBarBinding.bind(header);

      LoadingLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        missingId = "loadingLayout";
        break missingId;
      }

      ListView lvExcellentCourse = rootView.findViewById(R.id.lv_excellent_course);
      if (lvExcellentCourse == null) {
        missingId = "lvExcellentCourse";
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after all
      // three lookups pass.
      return new ActivityExcellentRecommendCourseBinding((RelativeLayout) rootView, binding_header,
          loadingLayout, lvExcellentCourse);
    }
    // An absent R.id.lv_excellent_course gives "Missing required view with ID: lvExcellentCourse".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
