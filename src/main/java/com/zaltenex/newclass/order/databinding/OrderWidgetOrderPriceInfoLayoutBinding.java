/*
 * Holds typed references to the children of R.layout.order_widget_order_price_info_layout, whose
 * root is a ConstraintLayout, so callers can fill in text and wire buttons without repeated
 * lookups. An instance is made only by bind, which looks up each required child by id in a fixed
 * order and throws on the first one absent. The two inflate methods build the view tree and then
 * hand its root to bind. The fields are final and set once in the private constructor, so every
 * reference stays tied to the one tree passed to bind.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the inflated tree
 * through getRoot.
 */
public final class OrderWidgetOrderPriceInfoLayoutBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout; getRoot returns it so a caller can
   * place the tree in a parent or window.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public child reference is non-null by construction, because bind only calls the
   * constructor after each lookup has returned a view.
   */
  @NonNull
  public final TextView actualPay;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnInvoice;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnStudy;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView dividerLine;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView labelActualPay;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelDiscountCoupon;

  @NonNull
  public final TextView labelNeedPay;

  @NonNull
  public final TextView labelOriginalPrice;

  @NonNull
  public final TextView labelStudyCard;

  @NonNull
  public final TextView needPay;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView studyCard;

  @NonNull
  public final TextView tvFreightLabel;

  @NonNull
  public final TextView tvFreightPrice;

  @NonNull
  public final TextView tvInvoiceState;

  @NonNull
  public final TextView tvNotSupportStudyCardTips;

  /**
   * Private so that bind is the only way to get an instance; it stores its arguments without
   * checking them and relies on bind's null checks.
   */
  private OrderWidgetOrderPriceInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualPay, @NonNull Button btnCancel, @NonNull Button btnInvoice,
      @NonNull Button btnPay, @NonNull Button btnStudy, @NonNull TextView coupon,
      @NonNull TextView discount, @NonNull ImageView dividerLine, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull TextView labelActualPay,
      @NonNull TextView labelDiscount, @NonNull TextView labelDiscountCoupon,
      @NonNull TextView labelNeedPay, @NonNull TextView labelOriginalPrice,
      @NonNull TextView labelStudyCard, @NonNull TextView needPay, @NonNull TextView originalPrice,
      @NonNull TextView studyCard, @NonNull TextView tvFreightLabel,
      @NonNull TextView tvFreightPrice, @NonNull TextView tvInvoiceState,
      @NonNull TextView tvNotSupportStudyCardTips) {
    this.rootView = rootView;
    this.actualPay = actualPay;
    this.btnCancel = btnCancel;
    this.btnInvoice = btnInvoice;
    this.btnPay = btnPay;
    this.btnStudy = btnStudy;
    this.coupon = coupon;
    this.discount = discount;
    this.dividerLine = dividerLine;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.labelActualPay = labelActualPay;
    this.labelDiscount = labelDiscount;
    this.labelDiscountCoupon = labelDiscountCoupon;
    this.labelNeedPay = labelNeedPay;
    this.labelOriginalPrice = labelOriginalPrice;
    this.labelStudyCard = labelStudyCard;
    this.needPay = needPay;
    this.originalPrice = originalPrice;
    this.studyCard = studyCard;
    this.tvFreightLabel = tvFreightLabel;
    this.tvFreightPrice = tvFreightPrice;
    this.tvInvoiceState = tvInvoiceState;
    this.tvNotSupportStudyCardTips = tvNotSupportStudyCardTips;
  }

  /**
   * The return type narrows the interface's View to ConstraintLayout, so callers need no cast to
   * use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no LayoutParams from a
   * container and the tree stays detached until a caller adds getRoot() somewhere.
   */
  @NonNull
  public static OrderWidgetOrderPriceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWidgetOrderPriceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that suit it; false makes
    // the inflater return the layout root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.order_widget_order_price_info_layout, parent, false);
    // Attaching is done by hand, so attachToParent true needs a non-null parent because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id throws only after the tree may already
    // sit inside parent.
    return bind(root);
  }

  /**
   * The lookups sit in a labeled block: the first one that returns null breaks out with missingId
   * naming that field, and the throw after the block reports it. For example, if R.id.btn_pay is
   * absent, the checks for actualPay, btnCancel and btnInvoice pass, the fourth check breaks, and
   * the message ends with "btnPay". Views after the failing one are never looked up.
   */
  @NonNull
  public static OrderWidgetOrderPriceInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "actualPay";
      // findViewById searches rootView and its descendants; the cast requires the view with that
      // id to be a TextView and throws ClassCastException otherwise.
      TextView actualPay = (TextView) rootView.findViewById(R.id.actual_pay);
      if (actualPay == null) {
        break missingId;
      }

      missingId = "btnCancel";
      Button btnCancel = (Button) rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnInvoice";
      Button btnInvoice = (Button) rootView.findViewById(R.id.btn_invoice);
      if (btnInvoice == null) {
        break missingId;
      }

      missingId = "btnPay";
      Button btnPay = (Button) rootView.findViewById(R.id.btn_pay);
      if (btnPay == null) {
        break missingId;
      }

      missingId = "btnStudy";
      Button btnStudy = (Button) rootView.findViewById(R.id.btn_study);
      if (btnStudy == null) {
        break missingId;
      }

      missingId = "coupon";
      TextView coupon = (TextView) rootView.findViewById(R.id.coupon);
      if (coupon == null) {
        break missingId;
      }

      missingId = "discount";
      TextView discount = (TextView) rootView.findViewById(R.id.discount);
      if (discount == null) {
        break missingId;
      }

      missingId = "dividerLine";
      ImageView dividerLine = (ImageView) rootView.findViewById(R.id.divider_line);
      if (dividerLine == null) {
        break missingId;
      }

      missingId = "imageView7";
      ImageView imageView7 = (ImageView) rootView.findViewById(R.id.imageView7);
      if (imageView7 == null) {
        break missingId;
      }

      missingId = "imageView8";
      ImageView imageView8 = (ImageView) rootView.findViewById(R.id.imageView8);
      if (imageView8 == null) {
        break missingId;
      }

      missingId = "labelActualPay";
      TextView labelActualPay = (TextView) rootView.findViewById(R.id.label_actual_pay);
      if (labelActualPay == null) {
        break missingId;
      }

      missingId = "labelDiscount";
      TextView labelDiscount = (TextView) rootView.findViewById(R.id.label_discount);
      if (labelDiscount == null) {
        break missingId;
      }

      missingId = "labelDiscountCoupon";
      TextView labelDiscountCoupon = (TextView) rootView.findViewById(R.id.label_discount_coupon);
      if (labelDiscountCoupon == null) {
        break missingId;
      }

      missingId = "labelNeedPay";
      TextView labelNeedPay = (TextView) rootView.findViewById(R.id.label_need_pay);
      if (labelNeedPay == null) {
        break missingId;
      }

      missingId = "labelOriginalPrice";
      TextView labelOriginalPrice = (TextView) rootView.findViewById(R.id.label_original_price);
      if (labelOriginalPrice == null) {
        break missingId;
      }

      missingId = "labelStudyCard";
      TextView labelStudyCard = (TextView) rootView.findViewById(R.id.label_study_card);
      if (labelStudyCard == null) {
        break missingId;
      }

      missingId = "needPay";
      TextView needPay = (TextView) rootView.findViewById(R.id.need_pay);
      if (needPay == null) {
        break missingId;
      }

      missingId = "originalPrice";
      TextView originalPrice = (TextView) rootView.findViewById(R.id.original_price);
      if (originalPrice == null) {
        break missingId;
      }

      missingId = "studyCard";
      TextView studyCard = (TextView) rootView.findViewById(R.id.study_card);
      if (studyCard == null) {
        break missingId;
      }

      missingId = "tvFreightLabel";
      TextView tvFreightLabel = (TextView) rootView.findViewById(R.id.tv_freight_label);
      if (tvFreightLabel == null) {
        break missingId;
      }

      missingId = "tvFreightPrice";
      TextView tvFreightPrice = (TextView) rootView.findViewById(R.id.tv_freight_price);
      if (tvFreightPrice == null) {
        break missingId;
      }

      missingId = "tvInvoiceState";
      TextView tvInvoiceState = (TextView) rootView.findViewById(R.id.tv_invoice_state);
      if (tvInvoiceState == null) {
        break missingId;
      }

      missingId = "tvNotSupportStudyCardTips";
      TextView tvNotSupportStudyCardTips =
          (TextView) rootView.findViewById(R.id.tv_not_support_study_card_tips);
      if (tvNotSupportStudyCardTips == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the root cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new OrderWidgetOrderPriceInfoLayoutBinding((ConstraintLayout) rootView, actualPay,
          btnCancel, btnInvoice, btnPay, btnStudy, coupon, discount, dividerLine, imageView7,
          imageView8, labelActualPay, labelDiscount, labelDiscountCoupon, labelNeedPay,
          labelOriginalPrice, labelStudyCard, needPay, originalPrice, studyCard, tvFreightLabel,
          tvFreightPrice, tvInvoiceState, tvNotSupportStudyCardTips);
    }
    // Only reachable through a break, so missingId always holds the camel-case field name of the
    // absent view, for example "labelNeedPay", not the resource name label_need_pay.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
