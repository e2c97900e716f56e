/*
 * Binds the children of R.layout.order_widget_package_view, a tree with a ConstraintLayout root,
 * to typed final fields, including a Switch and a ProxySignView from this module's widget package.
 * The inflate methods build the tree and pass its root to bind. bind checks the nine required
 * children in turn and throws on the first absent one. Otherwise the private constructor stores
 * them all, so every field of a returned binding is non-null.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.widget.ProxySignView;

public final class OrderWidgetPackageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomLine;

  @NonNull
  public final ImageView ivLine;

  /**
   * The cast in bind requires the view with id order_proxy_sign_view to be a ProxySignView or a
   * subclass of it; any other class there throws ClassCastException.
   */
  @NonNull
  public final ProxySignView orderProxySignView;

  @NonNull
  public final Switch switchBuyPackage;

  @NonNull
  public final TextView tvGoodsWeight;

  @NonNull
  public final TextView tvNosupportStudyCard;

  @NonNull
  public final TextView tvPackageGoods;

  @NonNull
  public final TextView tvPackageGoodsName;

  @NonNull
  public final TextView tvPackageGoodsPrice;

  /**
   * Private, so bind is the only route to an instance; the arguments are stored as given.
   */
  private OrderWidgetPackageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomLine, @NonNull ImageView ivLine,
      @NonNull ProxySignView orderProxySignView, @NonNull Switch switchBuyPackage,
      @NonNull TextView tvGoodsWeight, @NonNull TextView tvNosupportStudyCard,
      @NonNull TextView tvPackageGoods, @NonNull TextView tvPackageGoodsName,
      @NonNull TextView tvPackageGoodsPrice) {
    this.rootView = rootView;
    this.ivBottomLine = ivBottomLine;
    this.ivLine = ivLine;
    this.orderProxySignView = orderProxySignView;
    this.switchBuyPackage = switchBuyPackage;
    this.tvGoodsWeight = tvGoodsWeight;
    this.tvNosupportStudyCard = tvNosupportStudyCard;
    this.tvPackageGoods = tvPackageGoods;
    this.tvPackageGoodsName = tvPackageGoodsName;
    this.tvPackageGoodsPrice = tvPackageGoodsPrice;
  }

  /**
   * Returns the same ConstraintLayout that bind received, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWidgetPackageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWidgetPackageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent, and the parent is
    // used only to build matching LayoutParams.
    View root = inflater.inflate(R.layout.order_widget_package_view, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWidgetPackageViewBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // Each null result breaks out of the labeled block before later lookups run, so only the first
    // gap is reported. For example, with no R.id.iv_line the check for ivBottomLine passes, the
    // next breaks, and the message reads "Missing required view with ID: ivLine".
    missingId: {
      missingId = "ivBottomLine";
      ImageView ivBottomLine = (ImageView) rootView.findViewById(R.id.iv_bottom_line);
      if (ivBottomLine == null) {
        break missingId;
      }

      missingId = "ivLine";
      ImageView ivLine = (ImageView) rootView.findViewById(R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      missingId = "orderProxySignView";
      ProxySignView orderProxySignView =
          (ProxySignView) rootView.findViewById(R.id.order_proxy_sign_view);
      if (orderProxySignView == null) {
        break missingId;
      }

      missingId = "switchBuyPackage";
      Switch switchBuyPackage = (Switch) rootView.findViewById(R.id.switch_buy_package);
      if (switchBuyPackage == null) {
        break missingId;
      }

      missingId = "tvGoodsWeight";
      TextView tvGoodsWeight = (TextView) rootView.findViewById(R.id.tv_goods_weight);
      if (tvGoodsWeight == null) {
        break missingId;
      }

      missingId = "tvNosupportStudyCard";
      TextView tvNosupportStudyCard = (TextView) rootView.findViewById(R.id.tv_nosupport_study_card);
      if (tvNosupportStudyCard == null) {
        break missingId;
      }

      missingId = "tvPackageGoods";
      TextView tvPackageGoods = (TextView) rootView.findViewById(R.id.tv_package_goods);
      if (tvPackageGoods == null) {
        break missingId;
      }

      missingId = "tvPackageGoodsName";
      TextView tvPackageGoodsName = (TextView) rootView.findViewById(R.id.tv_package_goods_name);
      if (tvPackageGoodsName == null) {
        break missingId;
      }

      missingId = "tvPackageGoodsPrice";
      TextView tvPackageGoodsPrice = (TextView) rootView.findViewById(R.id.tv_package_goods_price);
      if (tvPackageGoodsPrice == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast to ConstraintLayout here and
      // would throw ClassCastException for any other root type.
      return new OrderWidgetPackageViewBinding((ConstraintLayout) rootView, ivBottomLine, ivLine,
          orderProxySignView, switchBuyPackage, tvGoodsWeight, tvNosupportStudyCard, tvPackageGoods,
          tvPackageGoodsName, tvPackageGoodsPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
