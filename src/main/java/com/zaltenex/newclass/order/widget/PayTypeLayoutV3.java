/*
 * Shows a fixed set of pay methods as radio buttons inflated from a layout and reports which one
 * is checked. initView wires the buttons and styles the WeChat, JD and instalment titles with
 * spans placed at fixed character positions of string resources. It sends each checked change to
 * OnPayTypeSelectedListener and then to an analytics tracking call. Setting the listener also
 * checks WeChat, which fires the change event so the new listener hears about the default. The
 * other setters toggle button visibility or replace button text with styled promotional text.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 描述：支付布局（v3）
 */
public class PayTypeLayoutV3 extends FrameLayout {

    RadioButton rbWechatPay;
    RadioButton rbAlipay;
    RadioButton rbHbfqPay;
    RadioButton rbJdPay;
    RadioButton rbStudyCardPay;
    RadioButton rbIxlelorPay;
    /**
     * Every view reference is assigned in initView, which each constructor calls, so they are
     * non-null once construction finishes.
     */
    RadioGroup rgPayType;

    private OnPayTypeSelectedListener listener;

    public PayTypeLayoutV3(@NonNull Context context) {
        this(context, null);
    }

    public PayTypeLayoutV3(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayTypeLayoutV3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PayTypeLayoutV3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(getContext())
                .inflate(R.layout.order_widget_pay_type_layout, this, true);
        rbWechatPay = (RadioButton) root.findViewById(R.id.rb_wechat_pay);
        View lineJdPay = root.findViewById(R.id.line_jd);
        View lineHbfqPay = root.findViewById(R.id.line_huabei);
        rbAlipay = (RadioButton) root.findViewById(R.id.rb_alipay);
        rbHbfqPay = (RadioButton) root.findViewById(R.id.rb_hbfq_pay);
        rbJdPay = (RadioButton) root.findViewById(R.id.rb_jd_pay);
        rbStudyCardPay = (RadioButton) root.findViewById(R.id.rb_study_card_pay);
        rbIxlelorPay = root.findViewById(R.id.rb_ixlelor_pay);
        rgPayType = (RadioGroup) root.findViewById(R.id.rg_pay_type);

        // Titles are styled once here; setJdIOUInfo can later replace the JD text.
        setJdPayTitle();
        setWechatPayTitle();
        setIxlelorPayTitle();

        rgPayType.setOnCheckedChangeListener((group, checkedId) -> {
            // With no listener the change is still reported to analytics; with one, the matching
            // callback runs first and then the same tracking call.
            if (listener == null) {
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                return;
            }
            if (checkedId == R.id.rb_alipay) {
                listener.onAliPaySelected();
            } else if (checkedId == R.id.rb_jd_pay) {
                listener.onJdPaySelected();
            } else if (checkedId == R.id.rb_wechat_pay) {
                listener.onWechatPaySelected();
            } else if (checkedId == R.id.rb_study_card_pay) {
                listener.onStudyCardPaySelected();
            } else if (checkedId == R.id.rb_hbfq_pay) {
                listener.onHbfqPaySelected();
            } else if (checkedId == R.id.rb_ixlelor_pay) {
                listener.onIxlelorPaySelected();
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });

        // Every optional row starts visible; the enable setters below change only the buttons,
        // while the separator lines found above keep this state.
        rbJdPay.setVisibility(View.VISIBLE);
        lineJdPay.setVisibility(View.VISIBLE);
        rbHbfqPay.setVisibility(View.VISIBLE);
        lineHbfqPay.setVisibility(View.VISIBLE);
        rbStudyCardPay.setVisibility(View.VISIBLE);
    }

    /**
     * The listener is stored before WeChat is checked, so the change event that check raises
     * reaches it; if WeChat is already checked, RadioGroup raises no event and no callback runs.
     */
    public void setOnPayTypeSelectedListener(OnPayTypeSelectedListener listener) {
        this.listener = listener;
        // 默认选中微信
        rbWechatPay.setChecked(true);
    }

    /**
     * 设置是否显示花呗分期
     */
    public void setHBFQPayEnable(boolean enable) {
        // GONE also removes the button from the radio group's layout space, unlike INVISIBLE.
        if (enable) {
            rbHbfqPay.setVisibility(VISIBLE);
        } else {
            rbHbfqPay.setVisibility(GONE);
        }
    }

    /**
     * 设置是否显示课程卡支付
     */
    public void setStudyCardPayEnable(boolean enable) {
        if (enable) {
            rbStudyCardPay.setVisibility(VISIBLE);
        } else {
            rbStudyCardPay.setVisibility(GONE);
        }
    }

    /**
     * 京东白条文案
     */
    public void setJdIOUInfo(String iou) {
        // Needs at least 10 characters. The first five stay plain, the middle part from index 5 to
        // length minus 5 goes to IconTextSpan with its own copy of that text at 13dp, and the last
        // five get a separate color at 12dp. Example: a 20-character string gives a middle of 5 to
        // 15 and a tail of 15 to 20. Null or empty input keeps the current title.
        if (!TextUtils.isEmpty(iou)) {
            SpannableString spanStringJD = new SpannableString(iou);
            IconTextSpan span = new IconTextSpan(getContext(), 0xffffe7e5, iou.substring(5, iou.length() - 5), DisplayUtils.dp2px(19F), 0xfff54030);
            span.setHorizontalPadding(6);
            spanStringJD.setSpan(span, 5, (iou.length() - 5), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanStringJD.setSpan(new AbsoluteSizeSpan(13, true), 5, (iou.length() - 5), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanStringJD.setSpan(new ForegroundColorSpan(0xff999999), (iou.length() - 5), iou.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanStringJD.setSpan(new AbsoluteSizeSpan(12, true), (iou.length() - 5), iou.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            rbJdPay.setText(spanStringJD);
        }
    }

    /**
     * 京东支付加红
     */
    public void setJdPayTitle() {
        // The resource must be at least 11 characters long. Characters 5 to 10 take the app's red
        // at 13dp, characters from 11 onward take a muted color at 12dp, and character 10 keeps
        // the default style.
        String title = getContext().getString(R.string.order_jd_pay);
        SpannableString spanstring = new SpannableString(title);
        spanstring.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.order_default_red)), 5, 10, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanstring.setSpan(new AbsoluteSizeSpan(13, true), 5, 10, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanstring.setSpan(new ForegroundColorSpan(0xff999999), 11, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanstring.setSpan(new AbsoluteSizeSpan(12, true), 11, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        rbJdPay.setText(spanstring);
    }

    public void setIxlelorPayTitle() {
        String title = getContext().getString(R.string.order_fen_qi_le_pay);
        SpannableString spanstring = new SpannableString(title);
        // Characters from index 6 onward get the smaller, muted styling, so the resource must be
        // at least 6 characters long.
        spanstring.setSpan(new ForegroundColorSpan(0xff999999), 6, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanstring.setSpan(new AbsoluteSizeSpan(12, true), 6, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        rbIxlelorPay.setText(spanstring);
    }

    /**
     * 微信推荐用户UI
     */
    private void setWechatPayTitle() {
        String title = getContext().getString(R.string.order_wechat_pay);
        SpannableString spannableString = new SpannableString(title);
        // The icon is drawn in place of the single character at index 4, and text from index 6
        // onward gets the smaller, muted styling.
        ImageSpan imageSpan = new ImageSpan(getContext(), R.mipmap.order_ic_recommend, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, 4, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xff999999), 6, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 6, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        rbWechatPay.setText(spannableString);
    }

    public void setHbfqInfo(String hbfqInfo) {
        // Non-empty info goes on a second line under a fixed label, fully colored and at 12dp;
        // null or empty info shows the label alone.
        if (!TextUtils.isEmpty(hbfqInfo)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("花呗\n");
            SpannableString spannableString = new SpannableString(hbfqInfo);
            spannableString.setSpan(new ForegroundColorSpan(0xfff54030), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.append(spannableString);
            rbHbfqPay.setText(spannableStringBuilder);
        } else {
            rbHbfqPay.setText("花呗");
        }
    }

    /**
     * 支付方式选中Listener
     */
    public interface OnPayTypeSelectedListener {

        /**
         * 微信支付
         */
        void onWechatPaySelected();

        /**
         * 支付宝支付
         */
        void onAliPaySelected();

        /**
         * 花呗分期
         */
        void onHbfqPaySelected();

        /**
         * 京东支付
         */
        void onJdPaySelected();

        /**
         * 分期乐
         */
        void onIxlelorPaySelected();

        /**
         * 课程卡支付
         */
        void onStudyCardPaySelected();
    }
}
