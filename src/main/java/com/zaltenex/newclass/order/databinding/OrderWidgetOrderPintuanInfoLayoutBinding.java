/*
 * Binds a ConstraintLayout with two images and three step texts, exposed as public final fields
 * that the private constructor sets once. inflate creates the layout, attaches it to parent when
 * asked, and passes the new root to bind. bind resolves five IDs in order and either returns the
 * complete binding or throws NullPointerException naming the first missing one.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderWidgetOrderPintuanInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  private OrderWidgetOrderPintuanInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15, @NonNull TextView step1,
      @NonNull TextView step2, @NonNull TextView step3) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWidgetOrderPintuanInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve params against,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWidgetOrderPintuanInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. When attachToParent is set, that
    // root is then added to parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.order_widget_order_pintuan_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWidgetOrderPintuanInfoLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; the block is left at the first one not found.
    String missingId;
    // For example, a layout lacking tv_step_2 resolves imageView14, imageView15 and tv_step_1,
    // then throws with tvStep2 without searching for tv_step_3.
    missingId: {
      missingId = "imageView14";
      ImageView imageView14 = rootView.findViewById(R.id.imageView14);
      if (imageView14 == null) {
        break missingId;
      }

      missingId = "imageView15";
      ImageView imageView15 = rootView.findViewById(R.id.imageView15);
      if (imageView15 == null) {
        break missingId;
      }

      missingId = "tvStep1";
      TextView step1 = rootView.findViewById(R.id.tv_step_1);
      if (step1 == null) {
        break missingId;
      }

      missingId = "tvStep2";
      TextView step2 = rootView.findViewById(R.id.tv_step_2);
      if (step2 == null) {
        break missingId;
      }

      missingId = "tvStep3";
      TextView step3 = rootView.findViewById(R.id.tv_step_3);
      if (step3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new OrderWidgetOrderPintuanInfoLayoutBinding((ConstraintLayout) rootView, imageView14,
          imageView15, step1, step2, step3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
