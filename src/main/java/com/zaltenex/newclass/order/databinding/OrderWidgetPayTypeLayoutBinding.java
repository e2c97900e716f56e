/*
 * Binds R.layout.order_widget_pay_type_layout, whose root is a RadioGroup, to typed fields for six
 * radio buttons, two plain views and a RadioGroup found by id rg_pay_type. Creation follows an
 * inflate-then-bind path. bind looks each child up in order and throws naming the first one
 * missing; otherwise it passes them all to the private constructor.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderWidgetPayTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  /**
   * Typed as plain View, so bind stores the lookup result without a cast and the layout may use
   * any view class for this id.
   */
  @NonNull
  public final View lineHuabei;

  @NonNull
  public final View lineJd;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbIxlelorPay;

  @NonNull
  public final RadioButton rbHbfqPay;

  @NonNull
  public final RadioButton rbJdPay;

  @NonNull
  public final RadioButton rbStudyCardPay;

  @NonNull
  public final RadioButton rbWechatPay;

  /**
   * Looked up by id rather than taken from the root; findViewById also checks the view it is
   * called on, so this can be the root itself when the root carries that id.
   */
  @NonNull
  public final RadioGroup rgPayType;

  /**
   * Private, so instances come only from bind, whose null checks guarantee every argument is
   * non-null.
   */
  private OrderWidgetPayTypeLayoutBinding(@NonNull RadioGroup rootView, @NonNull View lineHuabei,
      @NonNull View lineJd, @NonNull RadioButton rbAlipay, @NonNull RadioButton rbIxlelorPay,
      @NonNull RadioButton rbHbfqPay, @NonNull RadioButton rbJdPay,
      @NonNull RadioButton rbStudyCardPay, @NonNull RadioButton rbWechatPay,
      @NonNull RadioGroup rgPayType) {
    this.rootView = rootView;
    this.lineHuabei = lineHuabei;
    this.lineJd = lineJd;
    this.rbAlipay = rbAlipay;
    this.rbIxlelorPay = rbIxlelorPay;
    this.rbHbfqPay = rbHbfqPay;
    this.rbJdPay = rbJdPay;
    this.rbStudyCardPay = rbStudyCardPay;
    this.rbWechatPay = rbWechatPay;
    this.rgPayType = rgPayType;
  }

  /**
   * Narrowed to RadioGroup, so callers can use group methods such as checking a button without
   * casting.
   */
  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWidgetPayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWidgetPayTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated RadioGroup itself, and the parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.order_widget_pay_type_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWidgetPayTypeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // The first null lookup breaks out with missingId set to that field's name. For example, if
    // R.id.rb_jd_pay is absent, the five earlier checks pass and the message ends with "rbJdPay";
    // rbStudyCardPay and later views are never looked up.
    missingId: {
      missingId = "lineHuabei";
      View lineHuabei = rootView.findViewById(R.id.line_huabei);
      if (lineHuabei == null) {
        break missingId;
      }

      missingId = "lineJd";
      View lineJd = rootView.findViewById(R.id.line_jd);
      if (lineJd == null) {
        break missingId;
      }

      missingId = "rbAlipay";
      RadioButton rbAlipay = (RadioButton) rootView.findViewById(R.id.rb_alipay);
      if (rbAlipay == null) {
        break missingId;
      }

      missingId = "rbIxlelorPay";
      RadioButton rbIxlelorPay = (RadioButton) rootView.findViewById(R.id.rb_ixlelor_pay);
      if (rbIxlelorPay == null) {
        break missingId;
      }

      missingId = "rbHbfqPay";
      RadioButton rbHbfqPay = (RadioButton) rootView.findViewById(R.id.rb_hbfq_pay);
      if (rbHbfqPay == null) {
        break missingId;
      }

      missingId = "rbJdPay";
      RadioButton rbJdPay = (RadioButton) rootView.findViewById(R.id.rb_jd_pay);
      if (rbJdPay == null) {
        break missingId;
      }

      missingId = "rbStudyCardPay";
      RadioButton rbStudyCardPay = (RadioButton) rootView.findViewById(R.id.rb_study_card_pay);
      if (rbStudyCardPay == null) {
        break missingId;
      }

      missingId = "rbWechatPay";
      RadioButton rbWechatPay = (RadioButton) rootView.findViewById(R.id.rb_wechat_pay);
      if (rbWechatPay == null) {
        break missingId;
      }

      missingId = "rgPayType";
      RadioGroup rgPayType = (RadioGroup) rootView.findViewById(R.id.rg_pay_type);
      if (rgPayType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or supplied root is not a
      // RadioGroup.
      return new OrderWidgetPayTypeLayoutBinding((RadioGroup) rootView, lineHuabei, lineJd,
          rbAlipay, rbIxlelorPay, rbHbfqPay, rbJdPay, rbStudyCardPay, rbWechatPay, rgPayType);
    }
    // Reached only via a break, so missingId names the field of the absent view rather than its
    // resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
