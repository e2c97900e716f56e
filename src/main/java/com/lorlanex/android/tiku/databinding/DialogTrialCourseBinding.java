/*
 * Binds the dialog_trial_course layout to eight typed child fields plus its ConstraintLayout root.
 * Either inflate overload inflates the layout and passes the root to bind, which looks the
 * children up by id one after another and hands them to the private constructor; the constructor
 * is reached only when all eight lookups succeed. A caller therefore gets either a fully populated
 * binding or a NullPointerException whose message names the first field not found.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.MissAngleConstraintLayout;
import com.lorlanex.android.tiku.R;

public final class DialogTrialCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the view with the content id to a MissAngleConstraintLayout variable, so that
   * view must be of that class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final MissAngleConstraintLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDashDivider;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvClassCountSellPoint;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCourseName;

  /**
   * bind stores the view found for tv_sign here as a ConstraintLayout, so that view must be a
   * ConstraintLayout or a subclass, or the assignment throws.
   */
  @NonNull
  public final ConstraintLayout tvSign;

  private DialogTrialCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MissAngleConstraintLayout content, @NonNull ImageView ivClose,
      @NonNull ImageView ivDashDivider, @NonNull ImageView ivTop,
      @NonNull TextView tvClassCountSellPoint, @NonNull TextView tvCount,
      @NonNull TextView tvCourseName, @NonNull ConstraintLayout tvSign) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.ivDashDivider = ivDashDivider;
    this.ivTop = ivTop;
    this.tvClassCountSellPoint = tvClassCountSellPoint;
    this.tvCount = tvCount;
    this.tvCourseName = tvCourseName;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent here
    // before binding, and a null parent then fails.
    View root = inflater.inflate(R.layout.dialog_trial_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrialCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    // The eight lookups run in the same order as the constructor parameters; for example, if
    // iv_top and tv_count are both missing, the exception names ivTop and tv_count is never
    // searched.
    missingId: {
      id = R.id.content;
      missingId = "content";
      MissAngleConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dash_divider;
      missingId = "ivDashDivider";
      ImageView ivDashDivider = rootView.findViewById(id);
      if (ivDashDivider == null) {
        break missingId;
      }

      id = R.id.iv_top;
      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_class_count_sell_point;
      missingId = "tvClassCountSellPoint";
      TextView tvClassCountSellPoint = rootView.findViewById(id);
      if (tvClassCountSellPoint == null) {
        break missingId;
      }

      id = R.id.tv_count;
      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      missingId = "tvCourseName";
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      missingId = "tvSign";
      ConstraintLayout tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // The root cast requires the top view to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new DialogTrialCourseBinding((ConstraintLayout) rootView, content, ivClose,
          ivDashDivider, ivTop, tvClassCountSellPoint, tvCount, tvCourseName, tvSign);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
