/*
 * Binds a tree inflated from order_item_pay_method to eleven named children, including nested
 * ConstraintLayouts, image and text views and an HBFQPriceDetailRecycleView. inflate builds the
 * tree from that layout and passes its root to bind. bind finds each child by id in a fixed order
 * and returns a binding only when all are present; otherwise it throws, naming the first absent
 * field. Callers then reach every child through the fields without further lookups.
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
import com.zaltenex.newclass.order.widget.HBFQPriceDetailRecycleView;

public final class OrderItemPayMethodBinding implements ViewBinding {
  /**
   * The view bind received, stored as ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Declared as plain View, so whatever view class the layout uses under divider passes the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final HBFQPriceDetailRecycleView hbfqRecycleview;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconRecommendMethod;

  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textFenqiInfoTips;

  @NonNull
  public final TextView textJdpayTips;

  @NonNull
  public final TextView textName;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private OrderItemPayMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseView, @NonNull ImageView checkIcon, @NonNull View divider,
      @NonNull HBFQPriceDetailRecycleView hbfqRecycleview, @NonNull ImageView icon,
      @NonNull ImageView iconRecommendMethod, @NonNull ConstraintLayout itemRootView,
      @NonNull TextView textDescription, @NonNull TextView textFenqiInfoTips,
      @NonNull TextView textJdpayTips, @NonNull TextView textName) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.checkIcon = checkIcon;
    this.divider = divider;
    this.hbfqRecycleview = hbfqRecycleview;
    this.icon = icon;
    this.iconRecommendMethod = iconRecommendMethod;
    this.itemRootView = itemRootView;
    this.textDescription = textDescription;
    this.textFenqiInfoTips = textFenqiInfoTips;
    this.textJdpayTips = textJdpayTips;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and bind runs on it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return parent and bind would
    // search from the wrong view; parent is still passed so its layout params can be used.
    View root = inflater.inflate(R.layout.order_item_pay_method, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemPayMethodBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    String missingId;
    missingId: {
      id = R.id.base_view;
      ConstraintLayout baseView = rootView.findViewById(id);
      if (baseView == null) {
        missingId = "baseView";
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        missingId = "checkIcon";
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      id = R.id.hbfq_recycleview;
      // findViewById casts to HBFQPriceDetailRecycleView, so a view of another class under this id
      // throws ClassCastException here rather than reaching the missing-view message.
      HBFQPriceDetailRecycleView hbfqRecycleview = rootView.findViewById(id);
      if (hbfqRecycleview == null) {
        missingId = "hbfqRecycleview";
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        missingId = "icon";
        break missingId;
      }

      id = R.id.icon_recommend_method;
      ImageView iconRecommendMethod = rootView.findViewById(id);
      if (iconRecommendMethod == null) {
        missingId = "iconRecommendMethod";
        break missingId;
      }

      // findViewById also matches the starting view, so itemRootView is rootView itself if the
      // root carries item_root_view.
      id = R.id.item_root_view;
      ConstraintLayout itemRootView = rootView.findViewById(id);
      if (itemRootView == null) {
        missingId = "itemRootView";
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        missingId = "textDescription";
        break missingId;
      }

      id = R.id.text_fenqi_info_tips;
      TextView textFenqiInfoTips = rootView.findViewById(id);
      if (textFenqiInfoTips == null) {
        missingId = "textFenqiInfoTips";
        break missingId;
      }

      id = R.id.text_jdpay_tips;
      TextView textJdpayTips = rootView.findViewById(id);
      if (textJdpayTips == null) {
        missingId = "textJdpayTips";
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        missingId = "textName";
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new OrderItemPayMethodBinding((ConstraintLayout) rootView, baseView, checkIcon, divider,
          hbfqRecycleview, icon, iconRecommendMethod, itemRootView, textDescription,
          textFenqiInfoTips, textJdpayTips, textName);
    }
    // A tree missing only text_jdpay_tips passes nine lookups, fails the tenth and throws with
    // "Missing required view with ID: textJdpayTips".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
