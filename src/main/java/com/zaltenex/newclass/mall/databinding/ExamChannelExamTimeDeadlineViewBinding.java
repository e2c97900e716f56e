/*
 * Binds the exam_channel_exam_time_deadline_view layout, whose root is a TextView, to a typed
 * field. Both inflate overloads end in bind, which looks up exam_time and returns a binding, or
 * throws a NullPointerException naming the view it could not find.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class ExamChannelExamTimeDeadlineViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView examTime;

  private ExamChannelExamTimeDeadlineViewBinding(@NonNull TextView root, @NonNull TextView examTime) {
    this.rootView = root;
    this.examTime = examTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamChannelExamTimeDeadlineViewBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamChannelExamTimeDeadlineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a non-null parent only supplies layout
    // parameters. Attaching happens below, so true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.exam_channel_exam_time_deadline_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamChannelExamTimeDeadlineViewBinding bind(@NonNull View rootView) {

    int id;
    String missingId;
    missingId: {
      id = R.id.exam_time;
      missingId = "examTime";
      // A TextView has no children, so this lookup can only find the root itself, when the root's
      // ID is exam_time; examTime and rootView are then one object.
      TextView examTime = rootView.findViewById(id);
      if (examTime == null) {
        break missingId;
      }

      return new ExamChannelExamTimeDeadlineViewBinding((TextView) rootView, examTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
