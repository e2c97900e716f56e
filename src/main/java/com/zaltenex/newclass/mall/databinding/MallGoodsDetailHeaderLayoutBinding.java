/*
 * Binds the goods detail header layout, whose FrameLayout root holds a play icon, back, banner and
 * share images, a RelativeLayout around the images, and a FrameLayout for course content. The
 * inflate overloads build the view tree and hand its root to bind. bind can also be called
 * directly on a root that was inflated elsewhere. It resolves all six children by ID and throws if
 * any of them is missing, and the resulting instance exposes the children as final fields and the
 * root through getRoot.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

/**
 * Only bind creates instances, because the constructor is private, and each instance is tied to
 * one FrameLayout root.
 */
public final class MallGoodsDetailHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCoursePlayIcon;

  @NonNull
  public final ImageView categoryDetailBackImg;

  @NonNull
  public final ImageView categoryDetailBannerImg;

  @NonNull
  public final RelativeLayout categoryDetailImgLayout;

  @NonNull
  public final ImageView categoryDetailShareImg;

  @NonNull
  public final FrameLayout courseContentLayout;

  private MallGoodsDetailHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCoursePlayIcon, @NonNull ImageView categoryDetailBackImg,
      @NonNull ImageView categoryDetailBannerImg, @NonNull RelativeLayout categoryDetailImgLayout,
      @NonNull ImageView categoryDetailShareImg, @NonNull FrameLayout courseContentLayout) {
    this.rootView = rootView;
    this.btnCoursePlayIcon = btnCoursePlayIcon;
    this.categoryDetailBackImg = categoryDetailBackImg;
    this.categoryDetailBannerImg = categoryDetailBannerImg;
    this.categoryDetailImgLayout = categoryDetailImgLayout;
    this.categoryDetailShareImg = categoryDetailShareImg;
    this.courseContentLayout = courseContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation. The root is attached
   * with addView afterward, only when attachToParent is true, and that case needs a non-null
   * parent.
   */
  @NonNull
  public static MallGoodsDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run from btnCoursePlayIcon to courseContentLayout. If a layout has the first four
   * children but lacks category_detail_share_img, the exception names "categoryDetailShareImg".
   * The FrameLayout cast comes last, so a root of another type that has all six children throws
   * ClassCastException.
   */
  @NonNull
  public static MallGoodsDetailHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the error can report which view is missing.
    String missingId;
    missingId: {
      missingId = "btnCoursePlayIcon";
      ImageView btnCoursePlayIcon = rootView.findViewById(R.id.btn_course_play_icon);
      if (btnCoursePlayIcon == null) {
        break missingId;
      }

      missingId = "categoryDetailBackImg";
      ImageView categoryDetailBackImg = rootView.findViewById(R.id.category_detail_back_img);
      if (categoryDetailBackImg == null) {
        break missingId;
      }

      missingId = "categoryDetailBannerImg";
      ImageView categoryDetailBannerImg = rootView.findViewById(R.id.category_detail_banner_img);
      if (categoryDetailBannerImg == null) {
        break missingId;
      }

      missingId = "categoryDetailImgLayout";
      RelativeLayout categoryDetailImgLayout = rootView.findViewById(R.id.category_detail_img_layout);
      if (categoryDetailImgLayout == null) {
        break missingId;
      }

      missingId = "categoryDetailShareImg";
      ImageView categoryDetailShareImg = rootView.findViewById(R.id.category_detail_share_img);
      if (categoryDetailShareImg == null) {
        break missingId;
      }

      missingId = "courseContentLayout";
      FrameLayout courseContentLayout = rootView.findViewById(R.id.course_content_layout);
      if (courseContentLayout == null) {
        break missingId;
      }

      return new MallGoodsDetailHeaderLayoutBinding((FrameLayout) rootView, btnCoursePlayIcon,
          categoryDetailBackImg, categoryDetailBannerImg, categoryDetailImgLayout,
          categoryDetailShareImg, courseContentLayout);
    }
    // Reached only through a break, so the message always names the first child that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
