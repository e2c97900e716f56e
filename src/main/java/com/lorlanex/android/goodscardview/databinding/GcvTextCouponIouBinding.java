/*
 * Wraps a layout whose root is itself a TextView, so the binding is just that view with no child
 * lookups. inflate inflates the layout detached, attaches it only on request, and then binds it.
 */
package com.lorlanex.android.goodscardview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.goodscardview.R;

public final class GcvTextCouponIouBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private GcvTextCouponIouBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GcvTextCouponIouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GcvTextCouponIouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.gcv_text_coupon_iou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GcvTextCouponIouBinding bind(@NonNull View rootView) {
    // The check turns a null argument into a NullPointerException carrying the message rootView. A
    // view that is not a TextView instead fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GcvTextCouponIouBinding((TextView) rootView);
  }
}
