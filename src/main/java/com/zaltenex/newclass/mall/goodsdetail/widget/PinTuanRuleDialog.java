/*
 * Shows the group-buy rules as a full-width bottom sheet closed by its OK button, and tints one
 * fixed range of the second rule's text in the primary blue.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.BaseBottomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PinTuanRuleDialog extends BaseBottomDialog {

    private TextView okView;

    public PinTuanRuleDialog(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_pin_tuan_rule_dialog);
        okView = (TextView) findViewById(R.id.text_ok);
        okView.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView ruleDetailView = (TextView) findViewById(R.id.text_rule2_detail);
        String ruleText = getContext().getString(R.string.mall_pin_tuan_rule2_detail);
        SpannableString spannableString = new SpannableString(ruleText);
        // Colors characters 10 to 13, as the end index 14 is exclusive. The string resource must
        // be at least 14 characters long in every locale or setSpan throws, and a translation that
        // moves the phrase changes which characters turn blue.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.primary_blue)), 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ruleDetailView.setText(spannableString);
    }
}
