/*
 * Wraps the goods-detail bottom bar in a holder whose public final fields reach its buy, upgrade,
 * price, group-buy, consult and message-count views, so callers use fields instead of repeated
 * lookups. Control runs from inflate through LayoutInflater into bind, or straight into bind when
 * a view tree already exists. bind resolves every child ID under the root and only then calls the
 * private constructor. If any one ID is absent, the whole bind fails with a NullPointerException
 * naming that field, so no half-filled instance can exist.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.PriceView;

public final class MallGoodsDetailBottomLayoutBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails with ClassCastException before the
   * constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than a drawn widget; it is looked up and held like the other
   * views.
   */
  @NonNull
  public final Barrier buyBarrier;

  @NonNull
  public final TextView categoryCourseDetailBuyView;

  @NonNull
  public final TextView categoryCourseDetailUpgradeView;

  @NonNull
  public final ConstraintLayout bottomPriceView;

  @NonNull
  public final TextView bottomCourseDetailLimitNum;

  @NonNull
  public final TextView bottomCourseDetailOldPrice;

  @NonNull
  public final PriceView bottomCourseDetailRealPrice;

  @NonNull
  public final RelativeLayout parentViewBuy;

  @NonNull
  public final LinearLayout parentViewPinTuan;

  @NonNull
  public final ConstraintLayout parentViewPinTuanBuy;

  @NonNull
  public final ConstraintLayout parentViewPinTuanNormalBuy;

  @NonNull
  public final PriceView priceViewPinTuan;

  @NonNull
  public final PriceView priceViewPintuanNormal;

  @NonNull
  public final TextView textBuyNormal;

  @NonNull
  public final TextView textBuyPinTuan;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvMessageCount;

  /**
   * Private so that bind, which checks every lookup for null first, is the only way to build an
   * instance. The argument order here differs from bind's lookup order, so when views are added or
   * removed, each argument must be matched by position.
   */
  private MallGoodsDetailBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buyBarrier, @NonNull TextView categoryCourseDetailBuyView,
      @NonNull TextView categoryCourseDetailUpgradeView,
      @NonNull ConstraintLayout bottomPriceView,
      @NonNull TextView bottomCourseDetailLimitNum,
      @NonNull TextView bottomCourseDetailOldPrice,
      @NonNull PriceView bottomCourseDetailRealPrice,
      @NonNull RelativeLayout parentViewBuy,
      @NonNull LinearLayout parentViewPinTuan,
      @NonNull ConstraintLayout parentViewPinTuanBuy,
      @NonNull ConstraintLayout parentViewPinTuanNormalBuy,
      @NonNull PriceView priceViewPinTuan,
      @NonNull PriceView priceViewPintuanNormal,
      @NonNull TextView textBuyNormal,
      @NonNull TextView textBuyPinTuan,
      @NonNull TextView tvConsult,
      @NonNull TextView tvMessageCount) {
    this.rootView = rootView;
    this.buyBarrier = buyBarrier;
    this.categoryCourseDetailBuyView = categoryCourseDetailBuyView;
    this.categoryCourseDetailUpgradeView = categoryCourseDetailUpgradeView;
    this.bottomPriceView = bottomPriceView;
    this.bottomCourseDetailLimitNum = bottomCourseDetailLimitNum;
    this.bottomCourseDetailOldPrice = bottomCourseDetailOldPrice;
    this.bottomCourseDetailRealPrice = bottomCourseDetailRealPrice;
    this.parentViewBuy = parentViewBuy;
    this.parentViewPinTuan = parentViewPinTuan;
    this.parentViewPinTuanBuy = parentViewPinTuanBuy;
    this.parentViewPinTuanNormalBuy = parentViewPinTuanNormalBuy;
    this.priceViewPinTuan = priceViewPinTuan;
    this.priceViewPintuanNormal = priceViewPintuanNormal;
    this.textBuyNormal = textBuyNormal;
    this.textBuyPinTuan = textBuyPinTuan;
    this.tvConsult = tvConsult;
    this.tvMessageCount = tvMessageCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent until
   * the caller adds it somewhere.
   */
  @NonNull
  public static MallGoodsDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout params.
    // Attaching is done by hand below, which keeps bind working on the layout's own root rather
    // than on the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.mall_goods_detail_bottom_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailBottomLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress. Each step overwrites it before calling
    // findViewById, so when a break leaves the block, it names exactly the view that came back
    // null.
    String missingId;
    // Labeled block used as a single exit: any failed lookup breaks out to the throw below,
    // skipping the remaining lookups and the constructor. For example, if
    // bottom_course_detail_old_price is absent, the first lookup succeeds, the second returns
    // null, missingId is "bottomCourseDetailOldPrice", and none of the later IDs are searched.
    missingId: {
      missingId = "bottomCourseDetailLimitNum";
      // findViewById searches rootView and all its descendants. If the ID belongs to a widget of
      // another type, the cast fails with ClassCastException rather than yielding null.
      TextView bottomCourseDetailLimitNum = (TextView) rootView.findViewById(R.id.bottom_course_detail_limit_num);
      if (bottomCourseDetailLimitNum == null) {
        break missingId;
      }

      missingId = "bottomCourseDetailOldPrice";
      TextView bottomCourseDetailOldPrice = (TextView) rootView.findViewById(R.id.bottom_course_detail_old_price);
      if (bottomCourseDetailOldPrice == null) {
        break missingId;
      }

      missingId = "bottomCourseDetailRealPrice";
      PriceView bottomCourseDetailRealPrice = (PriceView) rootView.findViewById(R.id.bottom_course_detail_real_price);
      if (bottomCourseDetailRealPrice == null) {
        break missingId;
      }

      missingId = "bottomPriceView";
      ConstraintLayout bottomPriceView = (ConstraintLayout) rootView.findViewById(R.id.bottom_price_view);
      if (bottomPriceView == null) {
        break missingId;
      }

      missingId = "buyBarrier";
      Barrier buyBarrier = (Barrier) rootView.findViewById(R.id.buy_barrier);
      if (buyBarrier == null) {
        break missingId;
      }

      missingId = "categoryCourseDetailBuyView";
      TextView categoryCourseDetailBuyView = (TextView) rootView.findViewById(R.id.category_course_detail_buy_view);
      if (categoryCourseDetailBuyView == null) {
        break missingId;
      }

      missingId = "categoryCourseDetailUpgradeView";
      TextView categoryCourseDetailUpgradeView = (TextView) rootView.findViewById(R.id.category_course_detail_upgrade_view);
      if (categoryCourseDetailUpgradeView == null) {
        break missingId;
      }

      missingId = "parentViewBuy";
      RelativeLayout parentViewBuy = (RelativeLayout) rootView.findViewById(R.id.parent_view_buy);
      if (parentViewBuy == null) {
        break missingId;
      }

      missingId = "parentViewPinTuan";
      LinearLayout parentViewPinTuan = (LinearLayout) rootView.findViewById(R.id.parent_view_pin_tuan);
      if (parentViewPinTuan == null) {
        break missingId;
      }

      missingId = "parentViewPinTuanBuy";
      ConstraintLayout parentViewPinTuanBuy = (ConstraintLayout) rootView.findViewById(R.id.parent_view_pin_tuan_buy);
      if (parentViewPinTuanBuy == null) {
        break missingId;
      }

      missingId = "parentViewPinTuanNormalBuy";
      ConstraintLayout parentViewPinTuanNormalBuy = (ConstraintLayout) rootView.findViewById(R.id.parent_view_pin_tuan_normal_buy);
      if (parentViewPinTuanNormalBuy == null) {
        break missingId;
      }

      missingId = "priceViewPinTuan";
      PriceView priceViewPinTuan = (PriceView) rootView.findViewById(R.id.price_view_pin_tuan);
      if (priceViewPinTuan == null) {
        break missingId;
      }

      missingId = "priceViewPintuanNormal";
      PriceView priceViewPintuanNormal = (PriceView) rootView.findViewById(R.id.price_view_pintuan_normal);
      if (priceViewPintuanNormal == null) {
        break missingId;
      }

      missingId = "textBuyNormal";
      TextView textBuyNormal = (TextView) rootView.findViewById(R.id.text_buy_normal);
      if (textBuyNormal == null) {
        break missingId;
      }

      missingId = "textBuyPinTuan";
      TextView textBuyPinTuan = (TextView) rootView.findViewById(R.id.text_buy_pin_tuan);
      if (textBuyPinTuan == null) {
        break missingId;
      }

      missingId = "tvConsult";
      TextView tvConsult = (TextView) rootView.findViewById(R.id.tv_consult);
      if (tvConsult == null) {
        break missingId;
      }

      missingId = "tvMessageCount";
      TextView tvMessageCount = (TextView) rootView.findViewById(R.id.tv_message_count);
      if (tvMessageCount == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views, which is what lets every
      // field carry @NonNull.
      return new MallGoodsDetailBottomLayoutBinding((ConstraintLayout) rootView, buyBarrier,
          categoryCourseDetailBuyView, categoryCourseDetailUpgradeView, bottomPriceView,
          bottomCourseDetailLimitNum, bottomCourseDetailOldPrice, bottomCourseDetailRealPrice,
          parentViewBuy, parentViewPinTuan, parentViewPinTuanBuy, parentViewPinTuanNormalBuy,
          priceViewPinTuan, priceViewPintuanNormal, textBuyNormal, textBuyPinTuan, tvConsult,
          tvMessageCount);
    }
    // Runs only on a break. concat appends the last name stored in missingId, e.g. "Missing
    // required view with ID: tvConsult" when the consult view is the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
