/*
 * Extends the simple status header with the latest tracking message and a group of views shown
 * only when that message is non-empty. The parent binds the status lines first. This class then
 * fills in the message and turns any phone number in it into a TelephoneClickableSpan that reports
 * to the listener given at construction.
 */
package com.zaltenex.newclass.order.delivery.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.model.DeliveryModel;
import com.zaltenex.newclass.order.delivery.text.TelephoneClickableSpan;
import com.lorlanex.android.platform.utils.StringUtils;

public class DeliveryStatusViewHolder extends DeliverySimpleStatusViewHolder {
    private TextView detailInfoView;
    private Group groupView;
    private TelephoneClickableSpan.OnPhoneNumberClickListener phoneNumberClickListener;

    public DeliveryStatusViewHolder(View itemView, TelephoneClickableSpan.OnPhoneNumberClickListener listener) {
        super(itemView);
        detailInfoView = itemView.findViewById(R.id.text_detail_info);
        // Set once here, not on each bind, so spans in the message can be tapped.
        detailInfoView.setMovementMethod(LinkMovementMethod.getInstance());
        groupView = itemView.findViewById(R.id.group);
        this.phoneNumberClickListener = listener;
    }

    @Override
    public void onBindViewHolder(Context context, DeliveryModel data) {
        super.onBindViewHolder(context, data);
        this.context = context;
        // The group is hidden first and shown only after a message has been set, so a recycled
        // holder does not show earlier info.
        groupView.setVisibility(View.GONE);
        // 有最新物流信息时显示
        if (data.getOrderDelivery().getLastBuyOrderDeliveryNo100() != null && !TextUtils.isEmpty(data.getOrderDelivery().getLastBuyOrderDeliveryNo100().getContext())) {
            String contextStr = data.getOrderDelivery().getLastBuyOrderDeliveryNo100().getContext();
            // Null when the message has no phone number; otherwise start and end indexes, with end
            // exclusive for both substring and the span.
            int range[] = StringUtils.findPhoneNumberRange(contextStr);
            if (range != null) {

                String phoneNumber = contextStr.substring(range[0], range[1]);
                SpannableString spannableString = new SpannableString(contextStr);
                TelephoneClickableSpan telephoneClickableSpan = new TelephoneClickableSpan(context, phoneNumber);
                telephoneClickableSpan.setPhoneNumberClickListener(phoneNumberClickListener);
                spannableString.setSpan(telephoneClickableSpan, range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                detailInfoView.setText(spannableString);
            } else {
                detailInfoView.setText(contextStr);
            }
            groupView.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared so a recycled holder keeps no earlier message, even while the
            // group is hidden.
            detailInfoView.setText("");
            groupView.setVisibility(View.GONE);
        }
    }
}
