/*
 * Binds the mall_layout_item_course layout, exposing fifteen child views of its ConstraintLayout
 * root: nine TextViews, four LinearLayouts, a RelativeLayout and a nested ConstraintLayout.
 * inflate builds the tree and passes the root to bind. bind resolves the children by ID in the
 * same order as the fields, casts each, and constructs the binding only when every lookup
 * succeeded. Callers read and change the children through the public final fields; the binding
 * itself keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallLayoutItemCourseBinding implements ViewBinding {
  /**
   * The view bind was given and getRoot returns; a separate field from rootViewLayout, which holds
   * whatever view carries R.id.root_view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classCountView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final LinearLayout contentSellPoint;

  @NonNull
  public final LinearLayout contentTeacherImage;

  @NonNull
  public final LinearLayout contentTitle;

  @NonNull
  public final LinearLayout contentTitle2;

  /**
   * Found by R.id.root_view. findViewById checks the view it is called on before its descendants,
   * so if the layout's root carries that ID, this field and rootView refer to the same object;
   * otherwise it is a nested ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootViewLayout;

  @NonNull
  public final TextView buyNumberView;

  @NonNull
  public final TextView courseNameView;

  @NonNull
  public final TextView courseName2View;

  @NonNull
  public final TextView priceFinalView;

  @NonNull
  public final TextView priceOriginalView;

  @NonNull
  public final TextView youhuiquanView;

  @NonNull
  public final TextView promotionView;

  @NonNull
  public final TextView promotion2View;

  private MallLayoutItemCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classCountView, @NonNull RelativeLayout contentContainer,
      @NonNull LinearLayout contentSellPoint, @NonNull LinearLayout contentTeacherImage,
      @NonNull LinearLayout contentTitle, @NonNull LinearLayout contentTitle2,
      @NonNull ConstraintLayout rootViewLayout, @NonNull TextView buyNumberView,
      @NonNull TextView courseNameView, @NonNull TextView courseName2View,
      @NonNull TextView priceFinalView, @NonNull TextView priceOriginalView,
      @NonNull TextView youhuiquanView, @NonNull TextView promotionView,
      @NonNull TextView promotion2View) {
    this.rootView = rootView;
    this.classCountView = classCountView;
    this.contentContainer = contentContainer;
    this.contentSellPoint = contentSellPoint;
    this.contentTeacherImage = contentTeacherImage;
    this.contentTitle = contentTitle;
    this.contentTitle2 = contentTitle2;
    this.rootViewLayout = rootViewLayout;
    this.buyNumberView = buyNumberView;
    this.courseNameView = courseNameView;
    this.courseName2View = courseName2View;
    this.priceFinalView = priceFinalView;
    this.priceOriginalView = priceOriginalView;
    this.youhuiquanView = youhuiquanView;
    this.promotionView = promotionView;
    this.promotion2View = promotion2View;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallLayoutItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallLayoutItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root instead of parent because attach is false, and parent
    // still provides LayoutParams. addView then attaches it, and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mall_layout_item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallLayoutItemCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    String missingId;
    // Each name is stored before its lookup, so a break leaves missingId on the absent view. For
    // example, a layout lacking R.id.text_youhuiquan, with the twelve earlier children present,
    // fails with Missing required view with ID: textYouhuiquan. Names keep the digits of their
    // IDs, so contentTitle2 and textCourseName2 stay distinct from contentTitle and
    // textCourseName.
    missingId: {
      missingId = "classCount";
      TextView classCountView = (TextView) rootView.findViewById(R.id.class_count);
      if (classCountView == null) {
        break missingId;
      }

      missingId = "contentContainer";
      RelativeLayout contentContainer = (RelativeLayout) rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      missingId = "contentSellPoint";
      LinearLayout contentSellPoint = (LinearLayout) rootView.findViewById(R.id.content_sell_point);
      if (contentSellPoint == null) {
        break missingId;
      }

      missingId = "contentTeacherImage";
      LinearLayout contentTeacherImage = (LinearLayout) rootView.findViewById(R.id.content_teacher_image);
      if (contentTeacherImage == null) {
        break missingId;
      }

      missingId = "contentTitle";
      LinearLayout contentTitle = (LinearLayout) rootView.findViewById(R.id.content_title);
      if (contentTitle == null) {
        break missingId;
      }

      missingId = "contentTitle2";
      LinearLayout contentTitle2 = (LinearLayout) rootView.findViewById(R.id.content_title2);
      if (contentTitle2 == null) {
        break missingId;
      }

      missingId = "rootView";
      // The cast is to ConstraintLayout, so a view of another type under R.id.root_view throws
      // ClassCastException instead of being reported as missing.
      ConstraintLayout rootViewLayout = (ConstraintLayout) rootView.findViewById(R.id.root_view);
      if (rootViewLayout == null) {
        break missingId;
      }

      missingId = "textBuyNumber";
      TextView buyNumberView = (TextView) rootView.findViewById(R.id.text_buy_number);
      if (buyNumberView == null) {
        break missingId;
      }

      missingId = "textCourseName";
      TextView courseNameView = (TextView) rootView.findViewById(R.id.text_course_name);
      if (courseNameView == null) {
        break missingId;
      }

      missingId = "textCourseName2";
      TextView courseName2View = (TextView) rootView.findViewById(R.id.text_course_name2);
      if (courseName2View == null) {
        break missingId;
      }

      missingId = "textPriceFinal";
      TextView priceFinalView = (TextView) rootView.findViewById(R.id.text_price_final);
      if (priceFinalView == null) {
        break missingId;
      }

      missingId = "textPriceOriginal";
      TextView priceOriginalView = (TextView) rootView.findViewById(R.id.text_price_original);
      if (priceOriginalView == null) {
        break missingId;
      }

      missingId = "textYouhuiquan";
      TextView youhuiquanView = (TextView) rootView.findViewById(R.id.text_youhuiquan);
      if (youhuiquanView == null) {
        break missingId;
      }

      missingId = "tvPromotion";
      TextView promotionView = (TextView) rootView.findViewById(R.id.tv_promotion);
      if (promotionView == null) {
        break missingId;
      }

      missingId = "tvPromotion2";
      TextView promotion2View = (TextView) rootView.findViewById(R.id.tv_promotion2);
      if (promotion2View == null) {
        break missingId;
      }

      // Reachable only after all fifteen lookups. rootView is cast to ConstraintLayout here, and
      // the constructor arguments must stay in field order: many share a type, so a swap would
      // still compile.
      return new MallLayoutItemCourseBinding((ConstraintLayout) rootView, classCountView,
          contentContainer, contentSellPoint, contentTeacherImage, contentTitle, contentTitle2,
          rootViewLayout, buyNumberView, courseNameView, courseName2View, priceFinalView,
          priceOriginalView, youhuiquanView, promotionView, promotion2View);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
