/*
 * Gives typed access to a skeleton card whose slots are a round teacher image and five plain
 * placeholder views. It can be inflated on its own, and GcvLayoutGoodsCardViewBinding.bind also
 * calls its bind on an included subtree. bind checks the six children in a fixed order and throws
 * naming the first one it cannot find. A successful binding therefore holds all six references,
 * which never change.
 */
package com.lorlanex.android.goodscardview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.goodscardview.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class GcvLayoutSkeletonCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gcvStCount;

  @NonNull
  public final CircleImageView gcvStImageTeacher;

  @NonNull
  public final View gcvStPrice;

  @NonNull
  public final View gcvStSubtitle;

  @NonNull
  public final View gcvStTeacherName;

  @NonNull
  public final View gcvStTitle;

  private GcvLayoutSkeletonCardBinding(@NonNull ConstraintLayout rootView, @NonNull View gcvStCount,
      @NonNull CircleImageView gcvStImageTeacher, @NonNull View gcvStPrice,
      @NonNull View gcvStSubtitle, @NonNull View gcvStTeacherName, @NonNull View gcvStTitle) {
    this.rootView = rootView;
    this.gcvStCount = gcvStCount;
    this.gcvStImageTeacher = gcvStImageTeacher;
    this.gcvStPrice = gcvStPrice;
    this.gcvStSubtitle = gcvStSubtitle;
    this.gcvStTeacherName = gcvStTeacherName;
    this.gcvStTitle = gcvStTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GcvLayoutSkeletonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GcvLayoutSkeletonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by addView only when asked. A null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.gcv_layout_skeleton_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GcvLayoutSkeletonCardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and names it in the exception.
    String missingId;
    // The lookup order decides which name is reported. If both gcv_st_price and gcv_st_title are
    // missing, the message names gcvStPrice, because the lookups stop there.
    missingId: {
      missingId = "gcvStCount";
      View gcvStCount = rootView.findViewById(R.id.gcv_st_count);
      if (gcvStCount == null) {
        break missingId;
      }

      missingId = "gcvStImageTeacher";
      CircleImageView gcvStImageTeacher = (CircleImageView) rootView.findViewById(R.id.gcv_st_image_teacher);
      if (gcvStImageTeacher == null) {
        break missingId;
      }

      missingId = "gcvStPrice";
      View gcvStPrice = rootView.findViewById(R.id.gcv_st_price);
      if (gcvStPrice == null) {
        break missingId;
      }

      missingId = "gcvStSubtitle";
      View gcvStSubtitle = rootView.findViewById(R.id.gcv_st_subtitle);
      if (gcvStSubtitle == null) {
        break missingId;
      }

      missingId = "gcvStTeacherName";
      View gcvStTeacherName = rootView.findViewById(R.id.gcv_st_teacher_name);
      if (gcvStTeacherName == null) {
        break missingId;
      }

      missingId = "gcvStTitle";
      View gcvStTitle = rootView.findViewById(R.id.gcv_st_title);
      if (gcvStTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here. This also applies
      // when the goods card passes in its gcv_st_card child.
      return new GcvLayoutSkeletonCardBinding((ConstraintLayout) rootView, gcvStCount,
          gcvStImageTeacher, gcvStPrice, gcvStSubtitle, gcvStTeacherName, gcvStTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
