/*
 * Binds the exam_channel_layout_item_wechat_sale layout, a FrameLayout root holding one
 * WechatSaleCountDownLayout from the imported wechatsale widget package. inflate builds the tree
 * and calls bind, which returns the binding or throws a NullPointerException naming
 * wechatSaleLayout.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.wechatsale.widget.WechatSaleCountDownLayout;

public final class ExamChannelLayoutItemWechatSaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WechatSaleCountDownLayout wechatSaleLayout;

  private ExamChannelLayoutItemWechatSaleBinding(@NonNull FrameLayout root,
      @NonNull WechatSaleCountDownLayout wechatSaleLayout) {
    this.rootView = root;
    this.wechatSaleLayout = wechatSaleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamChannelLayoutItemWechatSaleBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamChannelLayoutItemWechatSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies layout parameters.
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.exam_channel_layout_item_wechat_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamChannelLayoutItemWechatSaleBinding bind(@NonNull View rootView) {

    int id;
    String missingId;
    missingId: {
      id = R.id.wechat_sale_layout;
      missingId = "wechatSaleLayout";
      // The generic lookup casts to WechatSaleCountDownLayout, so a view with this ID of another
      // type throws ClassCastException here.
      WechatSaleCountDownLayout wechatSaleLayout = rootView.findViewById(id);
      if (wechatSaleLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the child was
      // found.
      return new ExamChannelLayoutItemWechatSaleBinding((FrameLayout) rootView, wechatSaleLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
