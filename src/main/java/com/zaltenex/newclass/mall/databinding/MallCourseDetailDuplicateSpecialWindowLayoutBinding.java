/*
 * Gives typed access to the views of the mall_course_detail_duplicate_special_window_layout
 * layout, whose root is a FrameLayout. Both inflate overloads inflate that layout and pass the
 * root to bind. bind looks up twenty-two child views by ID in a fixed order and calls the private
 * constructor only once all of them are found. Code that already holds the inflated tree can call
 * bind directly instead. Each instance keeps references only into the one view tree it was built
 * from, and instances share no state.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.order.widget.HBFQPriceDetailRecycleView;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

/**
 * Instances can only come from bind, so every field of a constructed binding has already passed a
 * null check; the fields are final and are never reassigned.
 */
public final class MallCourseDetailDuplicateSpecialWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  public final TextView categoryCoursePopWindowClassName;
  @NonNull
  public final TextView categoryCoursePopWindowIntegrationValueView;
  @NonNull
  public final TextView categoryCoursePopWindowOldPrice;
  @NonNull
  public final LinearLayout categoryCoursePopWindowPriceLayout;
  @NonNull
  public final PriceView categoryCoursePopWindowRealPrice;
  @NonNull
  public final RecyclerView courseAreaFlowlayout;
  @NonNull
  public final LinearLayout courseAreaView;
  @NonNull
  public final LinearLayout courseContainsGoodsView;
  @NonNull
  public final TagFlowLayout courseContainsService;
  @NonNull
  public final TextView coursePopWindowBuyView;
  @NonNull
  public final RecyclerView coursePopWindowFlowlayout;
  @NonNull
  public final NestedScrollView coursePopWindowScrollView;
  @NonNull
  public final View coursePopWindowSelectNoticeDivideView;
  @NonNull
  public final TextView coursePopWindowSelectNoticeView;
  @NonNull
  public final RecyclerView giftRecyclerView;
  @NonNull
  public final HBFQPriceDetailRecycleView hbfqRecycleview;
  @NonNull
  public final TextView textHbfqTitle;
  @NonNull
  public final TextView textPayModeTips;
  @NonNull
  public final TextView tvCouponInfo;
  @NonNull
  public final LinearLayout viewGiftContent;
  @NonNull
  public final ConstraintLayout viewHbfq;
  @NonNull
  public final LinearLayout viewServiceContent;

  /**
   * Stores the references as given without checking them; the null checks live in bind, which is
   * the only caller.
   */
  private MallCourseDetailDuplicateSpecialWindowLayoutBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView categoryCoursePopWindowClassName,
      @NonNull TextView categoryCoursePopWindowIntegrationValueView,
      @NonNull TextView categoryCoursePopWindowOldPrice,
      @NonNull LinearLayout categoryCoursePopWindowPriceLayout,
      @NonNull PriceView categoryCoursePopWindowRealPrice,
      @NonNull RecyclerView courseAreaFlowlayout, @NonNull LinearLayout courseAreaView,
      @NonNull LinearLayout courseContainsGoodsView, @NonNull TagFlowLayout courseContainsService,
      @NonNull TextView coursePopWindowBuyView, @NonNull RecyclerView coursePopWindowFlowlayout,
      @NonNull NestedScrollView coursePopWindowScrollView,
      @NonNull View coursePopWindowSelectNoticeDivideView,
      @NonNull TextView coursePopWindowSelectNoticeView, @NonNull RecyclerView giftRecyclerView,
      @NonNull HBFQPriceDetailRecycleView hbfqRecycleview, @NonNull TextView textHbfqTitle,
      @NonNull TextView textPayModeTips, @NonNull TextView tvCouponInfo,
      @NonNull LinearLayout viewGiftContent, @NonNull ConstraintLayout viewHbfq,
      @NonNull LinearLayout viewServiceContent) {
    this.rootLayout = rootLayout;
    this.categoryCoursePopWindowClassName = categoryCoursePopWindowClassName;
    this.categoryCoursePopWindowIntegrationValueView = categoryCoursePopWindowIntegrationValueView;
    this.categoryCoursePopWindowOldPrice = categoryCoursePopWindowOldPrice;
    this.categoryCoursePopWindowPriceLayout = categoryCoursePopWindowPriceLayout;
    this.categoryCoursePopWindowRealPrice = categoryCoursePopWindowRealPrice;
    this.courseAreaFlowlayout = courseAreaFlowlayout;
    this.courseAreaView = courseAreaView;
    this.courseContainsGoodsView = courseContainsGoodsView;
    this.courseContainsService = courseContainsService;
    this.coursePopWindowBuyView = coursePopWindowBuyView;
    this.coursePopWindowFlowlayout = coursePopWindowFlowlayout;
    this.coursePopWindowScrollView = coursePopWindowScrollView;
    this.coursePopWindowSelectNoticeDivideView = coursePopWindowSelectNoticeDivideView;
    this.coursePopWindowSelectNoticeView = coursePopWindowSelectNoticeView;
    this.giftRecyclerView = giftRecyclerView;
    this.hbfqRecycleview = hbfqRecycleview;
    this.textHbfqTitle = textHbfqTitle;
    this.textPayModeTips = textPayModeTips;
    this.tvCouponInfo = tvCouponInfo;
    this.viewGiftContent = viewGiftContent;
    this.viewHbfq = viewHbfq;
    this.viewServiceContent = viewServiceContent;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout_ attributes get no parent
   * layout params; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static MallCourseDetailDuplicateSpecialWindowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallCourseDetailDuplicateSpecialWindowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets parent build layout params for the
    // root. It also makes inflate return the inflated root instead of parent, and the root is the
    // view bind needs to search and cast.
    View root = inflater.inflate(R.layout.mall_course_detail_duplicate_special_window_layout, parent, false);
    // Adding the root by hand here gives the same tree as inflating with attachToRoot true, while
    // keeping the reference to the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws and attachToParent was true, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Expects rootView to be a FrameLayout whose subtree holds every ID below. findViewById also
   * matches rootView itself and returns the first match of a depth-first search, so a duplicated
   * ID binds whichever view comes first.
   */
  @NonNull
  public static MallCourseDetailDuplicateSpecialWindowLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is named in the exception.
    int id;
    String missingId;
    // Every failed lookup breaks out of this labelled block, skipping the return and landing on
    // the throw. The label and the String share a name, which Java allows because labels have
    // their own namespace.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both the old
      // price view and gift_recycler_view are absent, the message names
      // categoryCoursePopWindowOldPrice, since it is checked earlier.
      id = R.id.category_course_pop_window_class_name;
      // findViewById infers its type from the assignment, so a view with this ID but of another
      // class throws ClassCastException here instead of reaching the null check.
      TextView className = rootView.findViewById(id);
      if (className == null) {
        missingId = "categoryCoursePopWindowClassName";
        break missingId;
      }

      id = R.id.category_course_pop_window_integration_value_view;
      TextView integrationValueView = rootView.findViewById(id);
      if (integrationValueView == null) {
        missingId = "categoryCoursePopWindowIntegrationValueView";
        break missingId;
      }

      id = R.id.category_course_pop_window_old_price;
      TextView oldPrice = rootView.findViewById(id);
      if (oldPrice == null) {
        missingId = "categoryCoursePopWindowOldPrice";
        break missingId;
      }

      id = R.id.category_course_pop_window_price_layout;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        missingId = "categoryCoursePopWindowPriceLayout";
        break missingId;
      }

      id = R.id.category_course_pop_window_real_price;
      PriceView realPrice = rootView.findViewById(id);
      if (realPrice == null) {
        missingId = "categoryCoursePopWindowRealPrice";
        break missingId;
      }

      id = R.id.course_area_flowlayout;
      RecyclerView courseAreaFlowLayout = rootView.findViewById(id);
      if (courseAreaFlowLayout == null) {
        missingId = "courseAreaFlowlayout";
        break missingId;
      }

      id = R.id.course_area_view;
      LinearLayout courseAreaView = rootView.findViewById(id);
      if (courseAreaView == null) {
        missingId = "courseAreaView";
        break missingId;
      }

      id = R.id.course_contains_goods_view;
      LinearLayout courseContainsGoodsView = rootView.findViewById(id);
      if (courseContainsGoodsView == null) {
        missingId = "courseContainsGoodsView";
        break missingId;
      }

      id = R.id.course_contains_service;
      TagFlowLayout courseContainsService = rootView.findViewById(id);
      if (courseContainsService == null) {
        missingId = "courseContainsService";
        break missingId;
      }

      id = R.id.course_pop_window_buy_view;
      TextView buyView = rootView.findViewById(id);
      if (buyView == null) {
        missingId = "coursePopWindowBuyView";
        break missingId;
      }

      id = R.id.course_pop_window_flowlayout;
      RecyclerView popWindowFlowLayout = rootView.findViewById(id);
      if (popWindowFlowLayout == null) {
        missingId = "coursePopWindowFlowlayout";
        break missingId;
      }

      id = R.id.course_pop_window_scroll_view;
      NestedScrollView popWindowScrollView = rootView.findViewById(id);
      if (popWindowScrollView == null) {
        missingId = "coursePopWindowScrollView";
        break missingId;
      }

      id = R.id.course_pop_window_select_notice_divide_view;
      // Declared as a plain View, so a view of any class with this ID passes.
      View selectNoticeDivideView = rootView.findViewById(id);
      if (selectNoticeDivideView == null) {
        missingId = "coursePopWindowSelectNoticeDivideView";
        break missingId;
      }

      id = R.id.course_pop_window_select_notice_view;
      TextView selectNoticeView = rootView.findViewById(id);
      if (selectNoticeView == null) {
        missingId = "coursePopWindowSelectNoticeView";
        break missingId;
      }

      id = R.id.gift_recycler_view;
      RecyclerView giftRecyclerView = rootView.findViewById(id);
      if (giftRecyclerView == null) {
        missingId = "giftRecyclerView";
        break missingId;
      }

      id = R.id.hbfq_recycleview;
      HBFQPriceDetailRecycleView hbfqRecycleView = rootView.findViewById(id);
      if (hbfqRecycleView == null) {
        missingId = "hbfqRecycleview";
        break missingId;
      }

      id = R.id.text_hbfq_title;
      TextView hbfqTitleView = rootView.findViewById(id);
      if (hbfqTitleView == null) {
        missingId = "textHbfqTitle";
        break missingId;
      }

      id = R.id.text_pay_mode_tips;
      TextView payModeTipsView = rootView.findViewById(id);
      if (payModeTipsView == null) {
        missingId = "textPayModeTips";
        break missingId;
      }

      id = R.id.tv_coupon_info;
      TextView couponInfoView = rootView.findViewById(id);
      if (couponInfoView == null) {
        missingId = "tvCouponInfo";
        break missingId;
      }

      id = R.id.view_gift_content;
      LinearLayout giftContentView = rootView.findViewById(id);
      if (giftContentView == null) {
        missingId = "viewGiftContent";
        break missingId;
      }

      id = R.id.view_hbfq;
      ConstraintLayout hbfqView = rootView.findViewById(id);
      if (hbfqView == null) {
        missingId = "viewHbfq";
        break missingId;
      }

      id = R.id.view_service_content;
      LinearLayout serviceContentView = rootView.findViewById(id);
      if (serviceContentView == null) {
        missingId = "viewServiceContent";
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; the cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new MallCourseDetailDuplicateSpecialWindowLayoutBinding((FrameLayout) rootView,
          className, integrationValueView, oldPrice, priceLayout, realPrice, courseAreaFlowLayout,
          courseAreaView, courseContainsGoodsView, courseContainsService, buyView,
          popWindowFlowLayout, popWindowScrollView, selectNoticeDivideView, selectNoticeView,
          giftRecyclerView, hbfqRecycleView, hbfqTitleView, payModeTipsView, couponInfoView,
          giftContentView, hbfqView, serviceContentView);
    }
    // Only reached through a break, so missingId is always assigned. With every earlier view
    // present, a missing tv_coupon_info gives the message "Missing required view with ID:
    // tvCouponInfo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
