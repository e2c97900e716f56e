/*
 * Binds the live goods item layout and exposes twelve child views as typed fields under a
 * RelativeLayout root: six TextViews, three ImageViews, a CircleImageView, a StaticOrderView and a
 * plain View divider. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks the children up in a fixed order and builds the binding only when all twelve are found.
 * The first missing child ends the search and is named in the thrown exception, so later ones are
 * not checked.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.liveinfo.widget.StaticOrderView;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class ItemGoodsLiveLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's root must remain one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StaticOrderView alreadyOrderCountView;

  @NonNull
  public final TextView categoryNameView;

  @NonNull
  public final ImageView classTypeView;

  /**
   * Plain View, so item_goods_live_divide_view may be any view class.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final CircleImageView teacherImageView;

  @NonNull
  public final TextView livingTextView;

  @NonNull
  public final ImageView livingView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView saleTagView;

  @NonNull
  public final TextView statusImplView;

  @NonNull
  public final TextView teacherNameView;

  @NonNull
  public final TextView toLiveTimeView;

  /**
   * Parameters are positional and several share a type, so the order here must match the call in
   * bind. Swapping two TextView arguments would still compile.
   */
  private ItemGoodsLiveLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull StaticOrderView alreadyOrderCountView, @NonNull TextView categoryNameView,
      @NonNull ImageView classTypeView, @NonNull View divideView,
      @NonNull CircleImageView teacherImageView, @NonNull TextView livingTextView,
      @NonNull ImageView livingView, @NonNull TextView nameView, @NonNull ImageView saleTagView,
      @NonNull TextView statusImplView, @NonNull TextView teacherNameView,
      @NonNull TextView toLiveTimeView) {
    this.rootView = rootView;
    this.alreadyOrderCountView = alreadyOrderCountView;
    this.categoryNameView = categoryNameView;
    this.classTypeView = classTypeView;
    this.divideView = divideView;
    this.teacherImageView = teacherImageView;
    this.livingTextView = livingTextView;
    this.livingView = livingView;
    this.nameView = nameView;
    this.saleTagView = saleTagView;
    this.statusImplView = statusImplView;
    this.teacherNameView = teacherNameView;
    this.toLiveTimeView = toLiveTimeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. The addView below attaches it and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLiveLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // Reported names follow the layout ids, not the field names. A missing
    // item_goods_live_image_teacher is reported as itemGoodsLiveImageTeacher, not
    // teacherImageView. If both the order-count view and the to-live-time view are absent, the
    // message ends in itemGoodsLiveAlreadyOrderCountView.
    missingId: {
      missingId = "itemGoodsLiveAlreadyOrderCountView";
      StaticOrderView alreadyOrderCountView =
          rootView.findViewById(R.id.item_goods_live_already_order_count_view);
      if (alreadyOrderCountView == null) {
        break missingId;
      }

      missingId = "itemGoodsLiveCategoryNameView";
      TextView categoryNameView = rootView.findViewById(R.id.item_goods_live_category_name_view);
      if (categoryNameView == null) {
        break missingId;
      }

      missingId = "itemGoodsLiveClassTypeView";
      ImageView classTypeView = rootView.findViewById(R.id.item_goods_live_class_type_view);
      if (classTypeView == null) {
        break missingId;
      }

      missingId = "itemGoodsLiveDivideView";
      View divideView = rootView.findViewById(R.id.item_goods_live_divide_view);
      if (divideView == null) {
        break missingId;
      }

      missingId = "itemGoodsLiveImageTeacher";
      CircleImageView teacherImageView = rootView.findViewById(R.id.item_goods_live_image_teacher);
      if (teacherImageView == null) {
        break missingId;
      }

      missingId = "itemGoodsLiveLivingTextView";
      TextView livingTextView = rootView.findViewById(R.id.item_goods_live_living_text_view);
      if (livingTextView == null) {
        break missingId;
      }

      missingId = "itemGoodsLiveLivingView";
      ImageView livingView = rootView.findViewById(R.id.item_goods_live_living_view);
      if (livingView == null) {
        break missingId;
      }

      missingId = "itemGoodsLiveNameView";
      TextView nameView = rootView.findViewById(R.id.item_goods_live_name_view);
      if (nameView == null) {
        break missingId;
      }

      missingId = "itemGoodsLiveSaleTagView";
      ImageView saleTagView = rootView.findViewById(R.id.item_goods_live_sale_tag_view);
      if (saleTagView == null) {
        break missingId;
      }

      missingId = "itemGoodsLiveStatusImplView";
      TextView statusImplView = rootView.findViewById(R.id.item_goods_live_status_impl_view);
      if (statusImplView == null) {
        break missingId;
      }

      // Likewise, item_goods_live_text_teacher_name backs teacherNameView but is reported as
      // itemGoodsLiveTextTeacherName.
      missingId = "itemGoodsLiveTextTeacherName";
      TextView teacherNameView = rootView.findViewById(R.id.item_goods_live_text_teacher_name);
      if (teacherNameView == null) {
        break missingId;
      }

      missingId = "itemGoodsLiveToLiveTimeView";
      TextView toLiveTimeView = rootView.findViewById(R.id.item_goods_live_to_live_time_view);
      if (toLiveTimeView == null) {
        break missingId;
      }

      // Every lookup above has succeeded by this point. The arguments go to the constructor in the
      // same order as its parameters, so each field receives the view found under its own id.
      return new ItemGoodsLiveLayoutBinding((RelativeLayout) rootView, alreadyOrderCountView,
          categoryNameView, classTypeView, divideView, teacherImageView, livingTextView, livingView,
          nameView, saleTagView, statusImplView, teacherNameView, toLiveTimeView);
    }
    // Reached only through a break, so missingId holds the name of the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
