/*
 * Binds the item_excellen_course layout, a LinearLayout root with a course image view and a
 * course-name text view. inflate creates the views, and bind resolves iv_course_pic and
 * tv_course_name, throwing before construction if either is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemExcellenCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coursePicImage;

  @NonNull
  public final TextView courseNameText;

  private ItemExcellenCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coursePicImage, @NonNull TextView courseNameText) {
    this.rootView = rootView;
    this.coursePicImage = coursePicImage;
    this.courseNameText = courseNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExcellenCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is unattached and its XML layout
    // attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExcellenCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_excellen_course, parent, false);
    if (attachToParent) {
      // Runs only when asked to; the inflate call above never attaches, so the root is added to
      // parent exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExcellenCourseBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "ivCoursePic";
      ImageView coursePicImage = rootView.findViewById(R.id.iv_course_pic);
      if (coursePicImage == null) {
        break missingId;
      }

      missingId = "tvCourseName";
      TextView courseNameText = rootView.findViewById(R.id.tv_course_name);
      if (courseNameText == null) {
        break missingId;
      }

      // Reached once both lookups succeed; the cast throws ClassCastException for a root that is
      // not a LinearLayout.
      return new ItemExcellenCourseBinding((LinearLayout) rootView, coursePicImage, courseNameText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
