/*
 * Gives typed access to a layout whose root is a single TextView. Both inflate paths create that
 * view and pass it to bind. bind checks the view for null and casts it, since there are no child
 * views to look up.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderTagGoodsAliasBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private OrderTagGoodsAliasBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTagGoodsAliasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTagGoodsAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching at this point would make inflate return
    // parent instead, so addView is done below.
    View root = inflater.inflate(R.layout.order_tag_goods_alias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTagGoodsAliasBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The given view must itself be a TextView, or this cast throws ClassCastException.
    return new OrderTagGoodsAliasBinding((TextView) rootView);
  }
}
