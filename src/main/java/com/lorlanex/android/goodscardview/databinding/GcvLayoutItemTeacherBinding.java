/*
 * Gives typed access to a teacher item: a round image and a name label inside a LinearLayout root.
 * inflate inflates the layout detached, adds it to the parent only on request, and then hands the
 * result to bind. bind checks that both children exist before building the object, and the
 * references never change after that.
 */
package com.lorlanex.android.goodscardview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.goodscardview.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class GcvLayoutItemTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageTeacher;

  @NonNull
  public final TextView textTeacherName;

  private GcvLayoutItemTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageTeacher, @NonNull TextView textTeacherName) {
    this.rootView = rootView;
    this.imageTeacher = imageTeacher;
    this.textTeacherName = textTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GcvLayoutItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GcvLayoutItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here. A true attachToParent with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.gcv_layout_item_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GcvLayoutItemTeacherBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and names it in the exception.
    String missingId;
    // The image is checked first, so if both views are missing the exception names imageTeacher.
    missingId: {
      missingId = "imageTeacher";
      CircleImageView imageTeacher = (CircleImageView) rootView.findViewById(R.id.image_teacher);
      if (imageTeacher == null) {
        break missingId;
      }

      missingId = "textTeacherName";
      TextView textTeacherName = (TextView) rootView.findViewById(R.id.text_teacher_name);
      if (textTeacherName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new GcvLayoutItemTeacherBinding((LinearLayout) rootView, imageTeacher,
          textTeacherName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
