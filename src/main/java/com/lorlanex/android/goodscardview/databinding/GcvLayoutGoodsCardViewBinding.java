/*
 * Gives typed access to the goods-card layout's text views, containers and nested skeleton card.
 * Callers obtain an instance through inflate, which builds the layout and may add it to a parent
 * before calling bind, or through bind on a tree that is already inflated. bind looks up each
 * required child in a fixed order, wraps the skeleton child in its own
 * GcvLayoutSkeletonCardBinding, and throws if any lookup fails, so the private constructor is
 * reached only with every reference found. The references are set once at construction and never
 * change.
 */
package com.lorlanex.android.goodscardview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.goodscardview.R;

public final class GcvLayoutGoodsCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classCountSellPoint;

  @NonNull
  public final LinearLayout contentTeacherImage;

  @NonNull
  public final LinearLayout couponIouContainer;

  /**
   * Built by GcvLayoutSkeletonCardBinding.bind on the child with id gcv_st_card, so its fields
   * refer to views inside that subtree, not to the whole card.
   */
  @NonNull
  public final GcvLayoutSkeletonCardBinding gcvStCard;

  /**
   * Separate from rootView: this is whatever findViewById returns for the root_view id. It may be
   * the root itself if the root carries that id. A failed lookup is reported under the name
   * rootView, not rootView1.
   */
  @NonNull
  public final ConstraintLayout rootView1;

  @NonNull
  public final TextView textBuyNumber;

  @NonNull
  public final TextView textCourseName;

  @NonNull
  public final TextView textPriceFinal;

  @NonNull
  public final TextView textPriceOriginal;

  @NonNull
  public final TextView textYouhuiquan;

  private GcvLayoutGoodsCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classCountSellPoint, @NonNull LinearLayout contentTeacherImage,
      @NonNull LinearLayout couponIouContainer, @NonNull GcvLayoutSkeletonCardBinding gcvStCard,
      @NonNull ConstraintLayout rootView1, @NonNull TextView textBuyNumber,
      @NonNull TextView textCourseName, @NonNull TextView textPriceFinal,
      @NonNull TextView textPriceOriginal, @NonNull TextView textYouhuiquan) {
    this.rootView = rootView;
    this.classCountSellPoint = classCountSellPoint;
    this.contentTeacherImage = contentTeacherImage;
    this.couponIouContainer = couponIouContainer;
    this.gcvStCard = gcvStCard;
    this.rootView1 = rootView1;
    this.textBuyNumber = textBuyNumber;
    this.textCourseName = textCourseName;
    this.textPriceFinal = textPriceFinal;
    this.textPriceOriginal = textPriceOriginal;
    this.textYouhuiquan = textYouhuiquan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GcvLayoutGoodsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container against which to resolve the layout params
    // declared on the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GcvLayoutGoodsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, and the parent, if given, only supplies layout params. Attaching
    // happens separately below, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.gcv_layout_goods_card_view, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GcvLayoutGoodsCardViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and names it in the exception.
    String missingId;
    // Each step stores a name before its lookup, so a break leaves missingId naming the view that
    // failed. For example, if text_price_final is absent, the seven earlier lookups succeed and
    // the message ends in textPriceFinal; the later views are not checked.
    missingId: {
      missingId = "classCountSellPoint";
      TextView classCountSellPoint = (TextView) rootView.findViewById(R.id.class_count_sell_point);
      if (classCountSellPoint == null) {
        break missingId;
      }

      missingId = "contentTeacherImage";
      LinearLayout contentTeacherImage = (LinearLayout) rootView.findViewById(R.id.content_teacher_image);
      if (contentTeacherImage == null) {
        break missingId;
      }

      missingId = "couponIouContainer";
      LinearLayout couponIouContainer = (LinearLayout) rootView.findViewById(R.id.coupon_iou_container);
      if (couponIouContainer == null) {
        break missingId;
      }

      missingId = "gcvStCard";
      View gcvStCard = rootView.findViewById(R.id.gcv_st_card);
      if (gcvStCard == null) {
        break missingId;
      }
      // If a child of the skeleton is missing, the nested bind throws its own exception naming
      // that child, such as gcvStTitle, rather than gcvStCard.
      GcvLayoutSkeletonCardBinding binding_gcvStCard = GcvLayoutSkeletonCardBinding.bind(gcvStCard);

      missingId = "rootView";
      ConstraintLayout rootView1 = (ConstraintLayout) rootView.findViewById(R.id.root_view);
      if (rootView1 == null) {
        break missingId;
      }

      missingId = "textBuyNumber";
      TextView textBuyNumber = (TextView) rootView.findViewById(R.id.text_buy_number);
      if (textBuyNumber == null) {
        break missingId;
      }

      missingId = "textCourseName";
      TextView textCourseName = (TextView) rootView.findViewById(R.id.text_course_name);
      if (textCourseName == null) {
        break missingId;
      }

      missingId = "textPriceFinal";
      TextView textPriceFinal = (TextView) rootView.findViewById(R.id.text_price_final);
      if (textPriceFinal == null) {
        break missingId;
      }

      missingId = "textPriceOriginal";
      TextView textPriceOriginal = (TextView) rootView.findViewById(R.id.text_price_original);
      if (textPriceOriginal == null) {
        break missingId;
      }

      missingId = "textYouhuiquan";
      TextView textYouhuiquan = (TextView) rootView.findViewById(R.id.text_youhuiquan);
      if (textYouhuiquan == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new GcvLayoutGoodsCardViewBinding((ConstraintLayout) rootView, classCountSellPoint,
          contentTeacherImage, couponIouContainer, binding_gcvStCard, rootView1, textBuyNumber,
          textCourseName, textPriceFinal, textPriceOriginal, textYouhuiquan);
    }
    // Reached only by a break, never by falling through, because the block ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
