/*
 * Binds the stage-group row layout, which uses the same four IDs and view types as the stage item
 * binding but inflates goods_detail_course_schedule_item_stage_group. inflate creates the tree and
 * bind looks up the divider, expand icon, sign and stage name, building the holder only when all
 * four are present.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class GoodsDetailCourseScheduleItemStageGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Untyped View; its lookup has no cast, so only a missing ID can fail it.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final View sign;

  @NonNull
  public final TextView stageName;

  private GoodsDetailCourseScheduleItemStageGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView expandIcon, @NonNull View sign,
      @NonNull TextView stageName) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.expandIcon = expandIcon;
    this.sign = sign;
    this.stageName = stageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailCourseScheduleItemStageGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate; the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailCourseScheduleItemStageGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, then attaches below only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.goods_detail_course_schedule_item_stage_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailCourseScheduleItemStageGroupBinding bind(@NonNull View rootView) {
    String missingId;
    // The first null lookup breaks out and names its field in the exception, so later views are
    // not checked. If sign is missing, the message reads "Missing required view with ID: sign".
    missing: {
      View bottomDivider = rootView.findViewById(R.id.bottom_divider);
      if (bottomDivider == null) {
        missingId = "bottomDivider";
        break missing;
      }

      ImageView expandIcon = (ImageView) rootView.findViewById(R.id.expand_icon);
      if (expandIcon == null) {
        missingId = "expandIcon";
        break missing;
      }

      View sign = rootView.findViewById(R.id.sign);
      if (sign == null) {
        missingId = "sign";
        break missing;
      }

      TextView stageName = (TextView) rootView.findViewById(R.id.stage_name);
      if (stageName == null) {
        missingId = "stageName";
        break missing;
      }

      // Runs only when every lookup succeeded, and needs a ConstraintLayout root for the cast.
      return new GoodsDetailCourseScheduleItemStageGroupBinding((ConstraintLayout) rootView,
          bottomDivider, expandIcon, sign, stageName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
