/*
 * Exposes the eleven required children of the order_include_layout_pay_context layout as typed
 * fields, including a Group, an inner ConstraintLayout and a PayTypeLayout. Both inflate overloads
 * inflate the layout and call bind. bind resolves each child by ID in declaration order and throws
 * on the first that is missing, so the constructor runs only with the full set. The binding holds
 * references only and sets no text or listeners.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.widget.PayTypeLayout;

public final class OrderIncludeLayoutPayContextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    /**
     * A ConstraintLayout Group; its visibility is applied to the views it references.
     */
    @NonNull
    public final Group gPay;

    @NonNull
    public final ConstraintLayout infoPanel;

    /**
     * PayTypeLayout comes from this module's widget package; findViewById casts to it, so a view
     * of another class under pay_type_layout throws ClassCastException.
     */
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
    public final TextView tvNopay;

    @NonNull
    public final TextView tvPayed;

    @NonNull
    public final TextView tvPrice;

    private OrderIncludeLayoutPayContextBinding(@NonNull ConstraintLayout rootView,
        @NonNull View divider, @NonNull Group gPay, @NonNull ConstraintLayout infoPanel,
        @NonNull PayTypeLayout payTypeLayout, @NonNull TextView textTitle,
        @NonNull TextView textView22, @NonNull TextView textView28, @NonNull TextView tvGoodsName,
        @NonNull TextView tvNopay, @NonNull TextView tvPayed, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.divider = divider;
        this.gPay = gPay;
        this.infoPanel = infoPanel;
        this.payTypeLayout = payTypeLayout;
        this.textTitle = textTitle;
        this.textView22 = textView22;
        this.textView28 = textView28;
        this.tvGoodsName = tvGoodsName;
        this.tvNopay = tvNopay;
        this.tvPayed = tvPayed;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderIncludeLayoutPayContextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params are built from the root's layout
        // attributes and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderIncludeLayoutPayContextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the layout root for bind. When
        // attachToParent is true, the root is added after inflation and parent must be non-null.
        View root = inflater.inflate(R.layout.order_include_layout_pay_context, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderIncludeLayoutPayContextBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // With eleven lookups, only the first missing child is reported. A layout lacking both
        // tv_nopay and tv_price fails with "Missing required view with ID: tvNopay", and tvPrice
        // is reported only once tv_nopay is present.
        missingId: {
            id = R.id.divider;
            name = "divider";
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.g_pay;
            name = "gPay";
            Group gPay = rootView.findViewById(id);
            if (gPay == null) {
                break missingId;
            }

            id = R.id.info_panel;
            name = "infoPanel";
            ConstraintLayout infoPanel = rootView.findViewById(id);
            if (infoPanel == null) {
                break missingId;
            }

            // Each child follows the same pattern: assign id and name, look up, break on null.
            // Keep the three steps together when adding a view so the message names the right
            // child.
            id = R.id.pay_type_layout;
            name = "payTypeLayout";
            PayTypeLayout payTypeLayout = rootView.findViewById(id);
            if (payTypeLayout == null) {
                break missingId;
            }

            id = R.id.text_title;
            name = "textTitle";
            TextView textTitle = rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textView22;
            name = "textView22";
            TextView textView22 = rootView.findViewById(id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textView28;
            name = "textView28";
            TextView textView28 = rootView.findViewById(id);
            if (textView28 == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            name = "tvGoodsName";
            TextView tvGoodsName = rootView.findViewById(id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_nopay;
            name = "tvNopay";
            TextView tvNopay = rootView.findViewById(id);
            if (tvNopay == null) {
                break missingId;
            }

            id = R.id.tv_payed;
            name = "tvPayed";
            TextView tvPayed = rootView.findViewById(id);
            if (tvPayed == null) {
                break missingId;
            }

            id = R.id.tv_price;
            name = "tvPrice";
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // Reached only with all eleven children found; the cast requires a ConstraintLayout
            // root.
            return new OrderIncludeLayoutPayContextBinding((ConstraintLayout) rootView, divider,
                gPay, infoPanel, payTypeLayout, textTitle, textView22, textView28, tvGoodsName,
                tvNopay, tvPayed, tvPrice);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
