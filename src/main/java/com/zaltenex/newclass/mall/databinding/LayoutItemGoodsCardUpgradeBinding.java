/*
 * Binds the views of the layout_item_goods_card_upgrade layout, including a nested layout that
 * gets its own MallLayoutItemCourseBinding. inflate inflates the layout, optionally attaches it,
 * and hands the root to bind. bind looks up the upgrade container, the image, the nested root and
 * the two price texts in that order. A null lookup stops the search and throws
 * NullPointerException naming the missing view; otherwise all references are stored once in the
 * holder.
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

public final class LayoutItemGoodsCardUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutUpgrade;

  @NonNull
  public final ImageView ivXunzhang;

  /**
   * Binding for the included layout found under R.id.root_view; the trailing underscore keeps it
   * apart from the private rootView field, which is this layout's own root.
   */
  @NonNull
  public final MallLayoutItemCourseBinding rootView_;

  @NonNull
  public final TextView tvUpgradeFinalPrice;

  @NonNull
  public final TextView tvUpgradeOrginalPrice;

  private LayoutItemGoodsCardUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutUpgrade, @NonNull ImageView ivXunzhang,
      @NonNull MallLayoutItemCourseBinding rootView_, @NonNull TextView tvUpgradeFinalPrice,
      @NonNull TextView tvUpgradeOrginalPrice) {
    this.rootView = rootView;
    this.constraintLayoutUpgrade = constraintLayoutUpgrade;
    this.ivXunzhang = ivXunzhang;
    this.rootView_ = rootView_;
    this.tvUpgradeFinalPrice = tvUpgradeFinalPrice;
    this.tvUpgradeOrginalPrice = tvUpgradeOrginalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGoodsCardUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is added with parent.addView
   * rather than by the inflater.
   */
  @NonNull
  public static LayoutItemGoodsCardUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_goods_card_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGoodsCardUpgradeBinding bind(@NonNull View rootView) {
    // Name of the view whose lookup failed, reported in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.constraint_layout_upgrade;
      missingId = "constraintLayoutUpgrade";
      ConstraintLayout constraintLayoutUpgrade = rootView.findViewById(id);
      if (constraintLayoutUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_xunzhang;
      missingId = "ivXunzhang";
      ImageView ivXunzhang = rootView.findViewById(id);
      if (ivXunzhang == null) {
        break missingId;
      }

      // The reported name rootView here means the nested view under R.id.root_view, not the root
      // passed to this method.
      id = R.id.root_view;
      missingId = "rootView";
      View rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }
      // The nested binding is built before the price texts are checked, so if one of those is
      // missing the nested binding is discarded and the exception names the price text.
      MallLayoutItemCourseBinding binding_rootView_ = MallLayoutItemCourseBinding.bind(rootView_);

      id = R.id.tv_upgrade_final_price;
      missingId = "tvUpgradeFinalPrice";
      TextView tvUpgradeFinalPrice = rootView.findViewById(id);
      if (tvUpgradeFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_orginal_price;
      missingId = "tvUpgradeOrginalPrice";
      TextView tvUpgradeOrginalPrice = rootView.findViewById(id);
      if (tvUpgradeOrginalPrice == null) {
        break missingId;
      }

      return new LayoutItemGoodsCardUpgradeBinding((ConstraintLayout) rootView,
          constraintLayoutUpgrade, ivXunzhang, binding_rootView_, tvUpgradeFinalPrice,
          tvUpgradeOrginalPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
