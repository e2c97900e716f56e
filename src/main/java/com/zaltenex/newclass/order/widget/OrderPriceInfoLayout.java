/*
 * Shows an order's price breakdown: original price, discount, coupon, actual pay, study card,
 * amount due and freight, plus an invoice state and four action buttons, all hidden at first. Each
 * setter reveals its label and value and writes a ¥-prefixed amount through formatPrice, which
 * draws the symbol smaller than the digits. Most setters act only for a positive amount, and only
 * setFreight and hideFreight ever hide a row again. The buttons are never shown here; callers get
 * them through getters to show and wire up. Tapping the freight label opens a tips dialog.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OrderPriceInfoLayout extends FrameLayout {

    TextView labelOriginalPrice;
    TextView originalPriceText;
    TextView labelDiscount;
    TextView discountText;
    TextView labelDiscountCoupon;
    TextView couponText;
    TextView labelActualPay;
    TextView actualPayText;
    TextView labelStudyCard;
    TextView studyCardText;
    TextView labelNeedPay;
    TextView needPayText;
    Button studyBtn;
    Button invoiceBtn;
    Button cancelBtn;
    Button payBtn;
    TextView invoiceStateText;
    TextView freightLabelText;
    TextView freightPriceText;

    public OrderPriceInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    public OrderPriceInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderPriceInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both constructors that call super directly run initViews, so the layout is inflated once
        // whichever constructor is used.
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public OrderPriceInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // With a non-null root and no attachToRoot argument, inflate attaches the layout to this
        // view, so the findViewById calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.order_widget_order_price_info_layout, this);
        labelOriginalPrice = findViewById(R.id.label_original_price);
        originalPriceText = findViewById(R.id.original_price);
        labelDiscount = findViewById(R.id.label_discount);
        discountText = findViewById(R.id.discount);
        labelDiscountCoupon = findViewById(R.id.label_discount_coupon);
        couponText = findViewById(R.id.coupon);
        labelActualPay = findViewById(R.id.label_actual_pay);
        actualPayText = findViewById(R.id.actual_pay);
        labelStudyCard = findViewById(R.id.label_study_card);
        studyCardText = findViewById(R.id.study_card);
        labelNeedPay = findViewById(R.id.label_need_pay);
        needPayText = findViewById(R.id.need_pay);
        studyBtn = findViewById(R.id.btn_study);
        invoiceBtn = findViewById(R.id.btn_invoice);
        cancelBtn = findViewById(R.id.btn_cancel);
        payBtn = findViewById(R.id.btn_pay);
        invoiceStateText = findViewById(R.id.tv_invoice_state);
        freightLabelText = findViewById(R.id.tv_freight_label);
        freightPriceText = findViewById(R.id.tv_freight_price);

        // Every row starts GONE so a screen shows only what its setters turn on; a row whose
        // setter is never called stays hidden.
        labelOriginalPrice.setVisibility(View.GONE);
        originalPriceText.setVisibility(View.GONE);
        labelDiscount.setVisibility(View.GONE);
        discountText.setVisibility(View.GONE);
        labelDiscountCoupon.setVisibility(View.GONE);
        couponText.setVisibility(View.GONE);
        labelActualPay.setVisibility(View.GONE);
        actualPayText.setVisibility(View.GONE);
        labelStudyCard.setVisibility(View.GONE);
        studyCardText.setVisibility(View.GONE);
        labelNeedPay.setVisibility(View.GONE);
        needPayText.setVisibility(View.GONE);
        studyBtn.setVisibility(View.GONE);
        invoiceBtn.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.GONE);
        payBtn.setVisibility(View.GONE);
        invoiceStateText.setVisibility(View.GONE);
        freightLabelText.setVisibility(View.GONE);
        freightPriceText.setVisibility(View.GONE);

        freightLabelText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The dialog view is inflated without a parent and handed to the dialog; its
                // btn_know button dismisses the dialog, which the inner listener captures as a
                // local.
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.order_dialog_freight_tips, null);
                CommonDialog dialog = new CommonDialog.Builder(getContext()).setView(dialogView).setCancelable(true).show();
                dialog.setWindowPadding(0,0);
                dialogView.findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Looks the tips view up on each call and only ever shows it.
     */
    public void showNotSupportStudyCardTips() {
        findViewById(R.id.tv_not_support_study_card_tips).setVisibility(View.VISIBLE);
    }

    /**
     * The returned buttons start GONE; a caller must make them visible as well as set their
     * listeners.
     */
    public Button getCancelBtn() {
        return cancelBtn;
    }

    public Button getInvoiceBtn() {
        return invoiceBtn;
    }

    public Button getPayBtn() {
        return payBtn;
    }

    public Button getStudyBtn() {
        return studyBtn;
    }

    /**
     * A zero or negative amount leaves the row as it was, so a row already shown keeps its old
     * text; 5 becomes "-¥" followed by formatNumber(5).
     */
    public void setCoupon(double price) {
        if (price > 0) {
            couponText.setVisibility(View.VISIBLE);
            labelDiscountCoupon.setVisibility(View.VISIBLE);
            couponText.setText(formatPrice("-¥" + StringUtils.formatNumber(price)));
        }
    }

    public void setDiscount(double price) {
        if (price > 0) {
            discountText.setVisibility(View.VISIBLE);
            labelDiscount.setVisibility(View.VISIBLE);
            discountText.setText(formatPrice("-¥" + StringUtils.formatNumber(price)));
        }
    }

    /**
     * Shows whatever text is passed, including an empty one.
     */
    public void setInvoiceState(String content) {
        invoiceStateText.setVisibility(View.VISIBLE);
        invoiceStateText.setText(content);
    }

    public void setNeedPay(double price) {
        if (price > 0) {
            needPayText.setVisibility(View.VISIBLE);
            labelNeedPay.setVisibility(View.VISIBLE);
            needPayText.setText(formatPrice("¥" + StringUtils.formatNumber(price)));
        }
    }

    /**
     * Unlike most amounts here, this is shown even for zero.
     */
    public void setOriginalPrice(double price) {
        originalPriceText.setVisibility(View.VISIBLE);
        labelOriginalPrice.setVisibility(View.VISIBLE);
        originalPriceText.setText(formatPrice("¥" + StringUtils.formatNumber(price)));
    }

    /**
     * Replaces the label text, then shows the amount the same way setOriginalPrice does.
     */
    public void setOriginalPriceWithLabel(String label, double price) {
        labelOriginalPrice.setText(label);
        setOriginalPrice(price);
    }

    /**
     * Weight is divided by 1000 and labelled kg, e.g. 2500 becomes 2.5 before formatNumber; a
     * price of zero or less hides both freight views instead.
     */
    public void setFreight(double weight, double price) {
        if (price > 0) {
            freightLabelText.setVisibility(VISIBLE);
            freightPriceText.setVisibility(VISIBLE);
            StringBuilder builder = new StringBuilder();
            builder.append("运费（总重:").append(StringUtils.formatNumber(weight / 1000)).append("kg)");
            freightLabelText.setText(builder);
            freightPriceText.setText(formatPrice("¥" + StringUtils.formatNumber(price)));
        } else {
            hideFreight();
        }
    }

    public void hideFreight() {
        freightLabelText.setVisibility(GONE);
        freightPriceText.setVisibility(GONE);
    }

    /**
     * isNeedShow forces the row on even for zero, e.g. price 0 with isNeedShow true shows ¥
     * followed by formatNumber(0).
     */
    public void setActualPay(double price, boolean isNeedShow) {
        if (isNeedShow || price > 0) {
            actualPayText.setVisibility(View.VISIBLE);
            labelActualPay.setVisibility(View.VISIBLE);
            actualPayText.setText(formatPrice("¥" + StringUtils.formatNumber(price)));
        }
    }

    /**
     * As with the other positive-only setters, a zero study-card amount leaves the row hidden or
     * unchanged.
     */
    public void setStudyCard(double price) {
        if (price > 0) {
            studyCardText.setVisibility(View.VISIBLE);
            labelStudyCard.setVisibility(View.VISIBLE);
            studyCardText.setText(formatPrice("¥" + StringUtils.formatNumber(price)));
        }
    }

    /**
     * Text up to and including the first ¥ is 12dp and the rest 15dp; for "-¥12.5" the index is 1,
     * so "-¥" is 12dp and "12.5" is 15dp. Without a ¥ the index is -1, the first span is empty and
     * the whole string is 15dp. The true flag makes both sizes dip values.
     */
    private CharSequence formatPrice(String price) {
        SpannableString spannableString = new SpannableString(price);
        int index = price.indexOf("¥");
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, index + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), index + 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

}
