/*
 * Wraps the recommended-course goods card layout, whose ConstraintLayout root holds an avatar
 * image, a container, two plain views, a title and three text views. The no-parent inflate
 * delegates to the three-argument inflate, which builds the tree from the layout resource,
 * attaches it to the parent only on request, and hands it to bind. bind looks up all eight
 * children in a fixed order. It leaves the labeled block at the first missing one and throws with
 * that field's name, so the constructor runs only after every lookup has succeeded. Callers then
 * fill in the avatar, title and the price and count text through the public fields.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;

public final class HomeMallRecommendCourseGoodsCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Every field below is final and is set once from the lookups in bind, so a binding never holds
   * a null child.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout sellPointCouponIouContainer;

  /**
   * This field and skeletonTitle are typed as plain View, so any view class with these IDs will
   * bind without a cast error.
   */
  @NonNull
  public final View skeletonSubtitle;

  @NonNull
  public final View skeletonTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBoughtCountActivityInfo;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSalePrice;

  private HomeMallRecommendCourseGoodsCardViewBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout sellPointCouponIouContainer,
      @NonNull View skeletonSubtitle, @NonNull View skeletonTitle, @NonNull TextView title,
      @NonNull TextView tvBoughtCountActivityInfo, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvSalePrice) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.sellPointCouponIouContainer = sellPointCouponIouContainer;
    this.skeletonSubtitle = skeletonSubtitle;
    this.skeletonTitle = skeletonTitle;
    this.title = title;
    this.tvBoughtCountActivityInfo = tvBoughtCountActivityInfo;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSalePrice = tvSalePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeMallRecommendCourseGoodsCardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes no parent and false, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMallRecommendCourseGoodsCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding the root to the parent is a
    // separate step below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.home_mall_recommend_course_goods_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMallRecommendCourseGoodsCardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      // Lookups follow field order, from iv_avatar through tv_sale_price, so if several IDs are
      // missing only the first is reported. For example, a layout missing both skeleton_title and
      // tv_sale_price fails with "skeletonTitle".
      ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        missingId = "ivAvatar";
        break missingId;
      }

      // A view with this ID that is not a LinearLayout throws ClassCastException on this
      // assignment instead of taking the null branch.
      LinearLayout sellPointCouponIouContainer =
          rootView.findViewById(R.id.sell_point_coupon_iou_container);
      if (sellPointCouponIouContainer == null) {
        missingId = "sellPointCouponIouContainer";
        break missingId;
      }

      View skeletonSubtitle = rootView.findViewById(R.id.skeleton_subtitle);
      if (skeletonSubtitle == null) {
        missingId = "skeletonSubtitle";
        break missingId;
      }

      View skeletonTitle = rootView.findViewById(R.id.skeleton_title);
      if (skeletonTitle == null) {
        missingId = "skeletonTitle";
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      // The remaining four lookups are all TextView, and the price fields are read separately from
      // the sale price.
      TextView tvBoughtCountActivityInfo =
          rootView.findViewById(R.id.tv_bought_count_activity_info);
      if (tvBoughtCountActivityInfo == null) {
        missingId = "tvBoughtCountActivityInfo";
        break missingId;
      }

      TextView tvOriginalPrice = rootView.findViewById(R.id.tv_original_price);
      if (tvOriginalPrice == null) {
        missingId = "tvOriginalPrice";
        break missingId;
      }

      TextView tvSalePrice = rootView.findViewById(R.id.tv_sale_price);
      if (tvSalePrice == null) {
        missingId = "tvSalePrice";
        break missingId;
      }

      // The cast of rootView is the last check, and it throws if the layout root is not a
      // ConstraintLayout.
      return new HomeMallRecommendCourseGoodsCardViewBinding((ConstraintLayout) rootView, ivAvatar,
          sellPointCouponIouContainer, skeletonSubtitle, skeletonTitle, title,
          tvBoughtCountActivityInfo, tvOriginalPrice, tvSalePrice);
    }
    // The exception type and message match those in the other bindings, so one layout mismatch
    // looks the same whichever binding caught it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
