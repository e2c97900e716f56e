/*
 * Gives typed, non-null access to the thirteen child views of the pay-multiple-context layout, so
 * calling code reads fields instead of repeating ID lookups. Both inflate overloads end in bind,
 * which resolves every view under a given root and either builds the binding or throws. The
 * constructor is private, so bind is the only way to obtain an instance, and every field is final
 * and assigned exactly once.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.widget.PayTypeLayout;

/**
 * Immutable holder; nothing here reads or changes view state, so any work on these views stays
 * with the caller.
 */
public final class OrderIncludeLayoutPayMultipleContextBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which is what ViewBinding users pass to
   * setContentView or return from a fragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerH;

  @NonNull
  public final EditText etPayMoney;

  /**
   * A ConstraintLayout Group, a helper that refers to other views by ID, so its visibility applies
   * to them as a set rather than to one view.
   */
  @NonNull
  public final Group gPay;

  @NonNull
  public final ConstraintLayout infoPanel;

  @NonNull
  public final PayTypeLayout payTypeLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNoPay;

  @NonNull
  public final TextView tvPayed;

  @NonNull
  public final TextView tvPrice;

  private OrderIncludeLayoutPayMultipleContextBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View dividerH, @NonNull EditText etPayMoney,
      @NonNull Group gPay, @NonNull ConstraintLayout infoPanel, @NonNull PayTypeLayout payTypeLayout,
      @NonNull TextView textTitle, @NonNull TextView textView22, @NonNull TextView textView28,
      @NonNull TextView tvGoodsName, @NonNull TextView tvNoPay, @NonNull TextView tvPayed,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerH = dividerH;
    this.etPayMoney = etPayMoney;
    this.gPay = gPay;
    this.infoPanel = infoPanel;
    this.payTypeLayout = payTypeLayout;
    this.textTitle = textTitle;
    this.textView22 = textView22;
    this.textView28 = textView28;
    this.tvGoodsName = tvGoodsName;
    this.tvNoPay = tvNoPay;
    this.tvPayed = tvPayed;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater has no container to build layout params for the root; the
   * caller's container supplies them when the root is added later.
   */
  @NonNull
  public static OrderIncludeLayoutPayMultipleContextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static OrderIncludeLayoutPayMultipleContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent build correct layout params for the
    // root while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.order_include_layout_pay_multiple_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works whether or not the root was just attached, since it searches only the root and
    // its descendants.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException after
   * all lookups succeed; any view can be passed, including one inflated elsewhere.
   */
  @NonNull
  public static OrderIncludeLayoutPayMultipleContextBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing names the exception.
    int id;
    // Holds the name of the view being looked up at each moment, so it names the failing view when
    // the block is left early.
    String missingId;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below; when every lookup succeeds the return leaves the method and the throw is never
    // reached.
    missingId: {
      id = R.id.divider;
      missingId = "divider";
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_h;
      missingId = "dividerH";
      View dividerH = rootView.findViewById(id);
      if (dividerH == null) {
        break missingId;
      }

      id = R.id.et_pay_money;
      missingId = "etPayMoney";
      EditText etPayMoney = rootView.findViewById(id);
      if (etPayMoney == null) {
        break missingId;
      }

      id = R.id.g_pay;
      missingId = "gPay";
      Group gPay = rootView.findViewById(id);
      if (gPay == null) {
        break missingId;
      }

      id = R.id.info_panel;
      missingId = "infoPanel";
      ConstraintLayout infoPanel = rootView.findViewById(id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.pay_type_layout;
      missingId = "payTypeLayout";
      PayTypeLayout payTypeLayout = rootView.findViewById(id);
      if (payTypeLayout == null) {
        break missingId;
      }

      id = R.id.text_title;
      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textView22;
      missingId = "textView22";
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView28;
      missingId = "textView28";
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      missingId = "tvGoodsName";
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The exception text uses the ID-derived name "tvNopay", not the field name tvNoPay, so
      // search the layout by the ID spelling.
      id = R.id.tv_nopay;
      missingId = "tvNopay";
      TextView tvNoPay = rootView.findViewById(id);
      if (tvNoPay == null) {
        break missingId;
      }

      id = R.id.tv_payed;
      missingId = "tvPayed";
      TextView tvPayed = rootView.findViewById(id);
      if (tvPayed == null) {
        break missingId;
      }

      id = R.id.tv_price;
      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new OrderIncludeLayoutPayMultipleContextBinding((ConstraintLayout) rootView, divider,
          dividerH, etPayMoney, gPay, infoPanel, payTypeLayout, textTitle, textView22, textView28,
          tvGoodsName, tvNoPay, tvPayed, tvPrice);
    }
    // For example, if the layout lacks tv_price, the message reads "Missing required view with ID:
    // tvPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
