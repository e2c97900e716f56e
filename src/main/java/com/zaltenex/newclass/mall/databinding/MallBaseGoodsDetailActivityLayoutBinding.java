/*
 * Wraps R.layout.mall_base_goods_detail_activity_layout, a RelativeLayout-rooted detail layout, in
 * one object with a final typed field for each of the 31 views it binds. These include a title
 * bar, an app bar, a tab layout, a recycler view, coupon, present and service rows, a view stub
 * and several custom widgets. Either inflate overload builds the hierarchy and passes its root to
 * bind. Bind looks up every id in a fixed order inside a labeled block, and the private
 * constructor runs only when none is missing. Instances hold references only and add no behavior.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.widget.CustomCoordinatorLayout;
import com.zaltenex.newclass.mall.goodsdetail.widget.GoodsDetailActivityView;
import com.zaltenex.newclass.mall.goodsdetail.widget.GoodsGroupPurchaseInfoView;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.wechatsale.widget.WeChatSaleSimpleLayout;

public final class MallBaseGoodsDetailActivityLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level RelativeLayout, returned by getRoot; it is private and separate from
   * the public rootView1 field, which is whatever view carries the root_view id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout categoryCourseContentLayout;

  @NonNull
  public final TextView categoryCourseDetailClassName;

  @NonNull
  public final TabLayout categoryCourseDetailTabLayout;

  @NonNull
  public final TextView categoryCourseDetailTimeRange;

  /**
   * Keeps referring to the stub object after it is inflated; inflation removes the stub from the
   * hierarchy, so inflated content must be reached through the view the stub's inflate returns,
   * not through this field.
   */
  @NonNull
  public final ViewStub categoryCourseDetailViewStub;

  @NonNull
  public final View categoryCourseInfoDivideView;

  @NonNull
  public final LinearLayout categoryCourseInfoLayout;

  @NonNull
  public final LinearLayout categorySaleTotalLayout;

  @NonNull
  public final View consultDivider;

  @NonNull
  public final FrameLayout courseDetailBottomContentLayout;

  @NonNull
  public final LoadingDataStatusView courseDetailDataErrorView;

  @NonNull
  public final LinearLayout courseInfoView;

  @NonNull
  public final GoodsDetailActivityView goodsDetailActivityView;

  @NonNull
  public final GoodsGroupPurchaseInfoView groupPurchaseView;

  @NonNull
  public final LinearLayout header;

  /**
   * Typed as CustomCoordinatorLayout, so main_content must be declared as that class in the
   * layout, not as a plain coordinator layout.
   */
  @NonNull
  public final CustomCoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.root_view; because findViewById also checks the view it is called on, this can
   * be the same object as the root if the root itself carries that id.
   */
  @NonNull
  public final RelativeLayout rootView1;

  @NonNull
  public final View serviceDivider;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView textCouponContent;

  @NonNull
  public final TextView textPresentContent;

  @NonNull
  public final TextView textServiceContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout viewCouponContent;

  @NonNull
  public final LinearLayout viewHbfqTips;

  @NonNull
  public final LinearLayout viewPresentContent;

  @NonNull
  public final LinearLayout viewServiceContent;

  @NonNull
  public final ConstraintLayout wechatConsult;

  @NonNull
  public final WeChatSaleSimpleLayout wechatSaleLayout;

  /**
   * Takes one argument per field, in declaration order; bind passes them by position, so adding or
   * reordering a view means changing the field, this list, the assignments and the call in bind
   * together.
   */
  private MallBaseGoodsDetailActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout categoryCourseContentLayout,
      @NonNull TextView categoryCourseDetailClassName,
      @NonNull TabLayout categoryCourseDetailTabLayout,
      @NonNull TextView categoryCourseDetailTimeRange,
      @NonNull ViewStub categoryCourseDetailViewStub, @NonNull View categoryCourseInfoDivideView,
      @NonNull LinearLayout categoryCourseInfoLayout, @NonNull LinearLayout categorySaleTotalLayout,
      @NonNull View consultDivider, @NonNull FrameLayout courseDetailBottomContentLayout,
      @NonNull LoadingDataStatusView courseDetailDataErrorView,
      @NonNull LinearLayout courseInfoView, @NonNull GoodsDetailActivityView goodsDetailActivityView,
      @NonNull GoodsGroupPurchaseInfoView groupPurchaseView, @NonNull LinearLayout header,
      @NonNull CustomCoordinatorLayout mainContent, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rootView1, @NonNull View serviceDivider, @NonNull ImageView shadow,
      @NonNull TextView textCouponContent, @NonNull TextView textPresentContent,
      @NonNull TextView textServiceContent, @NonNull TitleBar titleBar,
      @NonNull LinearLayout viewCouponContent, @NonNull LinearLayout viewHbfqTips,
      @NonNull LinearLayout viewPresentContent, @NonNull LinearLayout viewServiceContent,
      @NonNull ConstraintLayout wechatConsult,
      @NonNull WeChatSaleSimpleLayout wechatSaleLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.categoryCourseContentLayout = categoryCourseContentLayout;
    this.categoryCourseDetailClassName = categoryCourseDetailClassName;
    this.categoryCourseDetailTabLayout = categoryCourseDetailTabLayout;
    this.categoryCourseDetailTimeRange = categoryCourseDetailTimeRange;
    this.categoryCourseDetailViewStub = categoryCourseDetailViewStub;
    this.categoryCourseInfoDivideView = categoryCourseInfoDivideView;
    this.categoryCourseInfoLayout = categoryCourseInfoLayout;
    this.categorySaleTotalLayout = categorySaleTotalLayout;
    this.consultDivider = consultDivider;
    this.courseDetailBottomContentLayout = courseDetailBottomContentLayout;
    this.courseDetailDataErrorView = courseDetailDataErrorView;
    this.courseInfoView = courseInfoView;
    this.goodsDetailActivityView = goodsDetailActivityView;
    this.groupPurchaseView = groupPurchaseView;
    this.header = header;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.rootView1 = rootView1;
    this.serviceDivider = serviceDivider;
    this.shadow = shadow;
    this.textCouponContent = textCouponContent;
    this.textPresentContent = textPresentContent;
    this.textServiceContent = textServiceContent;
    this.titleBar = titleBar;
    this.viewCouponContent = viewCouponContent;
    this.viewHbfqTips = viewHbfqTips;
    this.viewPresentContent = viewPresentContent;
    this.viewServiceContent = viewServiceContent;
    this.wechatConsult = wechatConsult;
    this.wechatSaleLayout = wechatSaleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed in as the root, not rootView1.
    return rootView;
  }

  @NonNull
  public static MallBaseGoodsDetailActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must put getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallBaseGoodsDetailActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the new RelativeLayout
    // rather than parent and bind gets the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mall_base_goods_detail_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true and a required id is missing, bind throws after the root has
    // already been added to parent, so it stays attached.
    return bind(root);
  }

  @NonNull
  public static MallBaseGoodsDetailActivityLayoutBinding bind(@NonNull View rootView) {
    // Set just before each break out of the labeled block, so it is definitely assigned whenever
    // the throw below runs and is unused when every view is found.
    String missingId;
    missingId: {
      // Lookups run in field order; when several views are missing, only the first in this order
      // is reported, so fixing one may reveal the next on the following run.
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        missingId = "appbar";
        break missingId;
      }

      RelativeLayout categoryCourseContentLayout =
          rootView.findViewById(R.id.category_course_content_layout);
      if (categoryCourseContentLayout == null) {
        missingId = "categoryCourseContentLayout";
        break missingId;
      }

      TextView categoryCourseDetailClassName =
          rootView.findViewById(R.id.category_course_detail_class_name);
      if (categoryCourseDetailClassName == null) {
        missingId = "categoryCourseDetailClassName";
        break missingId;
      }

      TabLayout categoryCourseDetailTabLayout =
          rootView.findViewById(R.id.category_course_detail_tab_layout);
      if (categoryCourseDetailTabLayout == null) {
        missingId = "categoryCourseDetailTabLayout";
        break missingId;
      }

      TextView categoryCourseDetailTimeRange =
          rootView.findViewById(R.id.category_course_detail_time_range);
      if (categoryCourseDetailTimeRange == null) {
        missingId = "categoryCourseDetailTimeRange";
        break missingId;
      }

      // Must be bound before the stub is inflated: inflating removes the stub from the tree, and a
      // later bind on the same root would fail here with categoryCourseDetailViewStub.
      ViewStub categoryCourseDetailViewStub =
          rootView.findViewById(R.id.category_course_detail_view_stub);
      if (categoryCourseDetailViewStub == null) {
        missingId = "categoryCourseDetailViewStub";
        break missingId;
      }

      // Declared only as View, so a widget of any type with this id passes; the same holds for
      // consultDivider and serviceDivider.
      View categoryCourseInfoDivideView =
          rootView.findViewById(R.id.category_course_info_divide_view);
      if (categoryCourseInfoDivideView == null) {
        missingId = "categoryCourseInfoDivideView";
        break missingId;
      }

      LinearLayout categoryCourseInfoLayout =
          rootView.findViewById(R.id.category_course_info_layout);
      if (categoryCourseInfoLayout == null) {
        missingId = "categoryCourseInfoLayout";
        break missingId;
      }

      LinearLayout categorySaleTotalLayout =
          rootView.findViewById(R.id.category_sale_total_layout);
      if (categorySaleTotalLayout == null) {
        missingId = "categorySaleTotalLayout";
        break missingId;
      }

      View consultDivider = rootView.findViewById(R.id.consult_divider);
      if (consultDivider == null) {
        missingId = "consultDivider";
        break missingId;
      }

      FrameLayout courseDetailBottomContentLayout =
          rootView.findViewById(R.id.course_detail_bottom_content_layout);
      if (courseDetailBottomContentLayout == null) {
        missingId = "courseDetailBottomContentLayout";
        break missingId;
      }

      LoadingDataStatusView courseDetailDataErrorView =
          rootView.findViewById(R.id.course_detail_data_error_view);
      if (courseDetailDataErrorView == null) {
        missingId = "courseDetailDataErrorView";
        break missingId;
      }

      LinearLayout courseInfoView = rootView.findViewById(R.id.course_info_view);
      if (courseInfoView == null) {
        missingId = "courseInfoView";
        break missingId;
      }

      // The custom widget type comes from generic inference on findViewById, so a view with this
      // id but another class passes the null check and then throws ClassCastException on
      // assignment.
      GoodsDetailActivityView goodsDetailActivityView =
          rootView.findViewById(R.id.goods_detail_activity_view);
      if (goodsDetailActivityView == null) {
        missingId = "goodsDetailActivityView";
        break missingId;
      }

      GoodsGroupPurchaseInfoView groupPurchaseView =
          rootView.findViewById(R.id.group_purchase_view);
      if (groupPurchaseView == null) {
        missingId = "groupPurchaseView";
        break missingId;
      }

      LinearLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        missingId = "header";
        break missingId;
      }

      CustomCoordinatorLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        missingId = "mainContent";
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      // The failure name here is rootView, not rootView1, so a message ending in rootView refers
      // to the root_view id and not to the outer root.
      RelativeLayout rootView1 = rootView.findViewById(R.id.root_view);
      if (rootView1 == null) {
        missingId = "rootView";
        break missingId;
      }

      View serviceDivider = rootView.findViewById(R.id.service_divider);
      if (serviceDivider == null) {
        missingId = "serviceDivider";
        break missingId;
      }

      ImageView shadow = rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        missingId = "shadow";
        break missingId;
      }

      TextView textCouponContent = rootView.findViewById(R.id.text_coupon_content);
      if (textCouponContent == null) {
        missingId = "textCouponContent";
        break missingId;
      }

      TextView textPresentContent = rootView.findViewById(R.id.text_present_content);
      if (textPresentContent == null) {
        missingId = "textPresentContent";
        break missingId;
      }

      TextView textServiceContent = rootView.findViewById(R.id.text_service_content);
      if (textServiceContent == null) {
        missingId = "textServiceContent";
        break missingId;
      }

      // Looked up within this root only, so the same title_bar id in other layouts does not clash
      // with it.
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      LinearLayout viewCouponContent = rootView.findViewById(R.id.view_coupon_content);
      if (viewCouponContent == null) {
        missingId = "viewCouponContent";
        break missingId;
      }

      // A view that is present but hidden still satisfies this check, since findViewById ignores
      // visibility; the layout must keep the id even when the row is not shown.
      LinearLayout viewHbfqTips = rootView.findViewById(R.id.view_hbfq_tips);
      if (viewHbfqTips == null) {
        missingId = "viewHbfqTips";
        break missingId;
      }

      LinearLayout viewPresentContent = rootView.findViewById(R.id.view_present_content);
      if (viewPresentContent == null) {
        missingId = "viewPresentContent";
        break missingId;
      }

      LinearLayout viewServiceContent = rootView.findViewById(R.id.view_service_content);
      if (viewServiceContent == null) {
        missingId = "viewServiceContent";
        break missingId;
      }

      ConstraintLayout wechatConsult = rootView.findViewById(R.id.wechat_consult);
      if (wechatConsult == null) {
        missingId = "wechatConsult";
        break missingId;
      }

      WeChatSaleSimpleLayout wechatSaleLayout = rootView.findViewById(R.id.wechat_sale_layout);
      if (wechatSaleLayout == null) {
        missingId = "wechatSaleLayout";
        break missingId;
      }

      // Reached only after all 31 lookups succeed; the cast assumes the top-level element is a
      // RelativeLayout, and any other type throws ClassCastException instead of the missing-view
      // error.
      return new MallBaseGoodsDetailActivityLayoutBinding((RelativeLayout) rootView, appbar,
          categoryCourseContentLayout, categoryCourseDetailClassName, categoryCourseDetailTabLayout,
          categoryCourseDetailTimeRange, categoryCourseDetailViewStub,
          categoryCourseInfoDivideView, categoryCourseInfoLayout, categorySaleTotalLayout,
          consultDivider, courseDetailBottomContentLayout, courseDetailDataErrorView, courseInfoView,
          goodsDetailActivityView, groupPurchaseView, header, mainContent, recyclerView, rootView1,
          serviceDivider, shadow, textCouponContent, textPresentContent, textServiceContent,
          titleBar, viewCouponContent, viewHbfqTips, viewPresentContent, viewServiceContent,
          wechatConsult, wechatSaleLayout);
    }
    // For example, if the layout lost group_purchase_view, every lookup before it succeeds,
    // groupPurchaseView is recorded, and the message ends in groupPurchaseView, while header and
    // every later view are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
