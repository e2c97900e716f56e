/*
 * Binds one entry of a delivery tracking timeline: date, time, status text, a status icon, the
 * tracking message and a dotted connector to the next entry. First and last flags from the model
 * choose rounded top or bottom backgrounds, darker text for the first entry and no connector for
 * the last. A phone number found in the message becomes a TelephoneClickableSpan wired to the
 * listener passed to the constructor. A hide-state flag switches between a compact gray-dot layout
 * and a full layout whose icon depends on the delivery state code.
 */
package com.zaltenex.newclass.order.delivery.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrono.data.server.entity.BuyOrderDeliveryNo100;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.model.DeliveryDetailModel;
import com.zaltenex.newclass.order.delivery.text.TelephoneClickableSpan;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.widgets.TextViewFixTouchConsume;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DeliveryDetailItemViewHolder extends BaseViewHolder<DeliveryDetailModel> {
    private TextView dateView;
    private TextView contextView;
    private TextView statusTextView;
    private ImageView statusIcon;
    private TextView timeView;
    private View dottedLineView;
    /**
     * Given to every span this holder creates; when it is null, tapping a number only shows the
     * dialog.
     */
    private TelephoneClickableSpan.OnPhoneNumberClickListener phoneNumberClickListener;

    /**
     * Created once per holder and reused on each bind, using the device default locale. For
     * example, 3 March at 14:05 gives "03-03" here and "14:05" below.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * The first entry uses the darker color and every other entry uses the lighter one.
     */
    private int primaryTextColor = Color.parseColor("#2A2C34");
    private int secondaryTextColor = Color.parseColor("#9698A2");

    public DeliveryDetailItemViewHolder(View itemView, TelephoneClickableSpan.OnPhoneNumberClickListener listener) {
        super(itemView);
        dateView = itemView.findViewById(R.id.text_date);
        timeView = itemView.findViewById(R.id.text_time);
        statusIcon = itemView.findViewById(R.id.delivery_status);
        statusTextView = itemView.findViewById(R.id.text_delivery_status);
        contextView = itemView.findViewById(R.id.text_delivery_context);
        dottedLineView = itemView.findViewById(R.id.dotted_line);
        this.phoneNumberClickListener = listener;
    }

    @Override
    public void onBindViewHolder(Context context, DeliveryDetailModel data) {

        // This is the same object as iconLayoutParams further down, so changes made through either
        // one apply to the status icon.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) statusIcon.getLayoutParams();

        // The last and first checks are independent. A single-entry timeline gets the 15dp padding
        // and no connector here, then the first branch replaces the bottom-rounded background with
        // the top-rounded one.
        if (data.isLast()) {
            // 最后一条
            dottedLineView.setVisibility(View.GONE);
            // 配送的最后一条 无分隔线
            itemView.setBackgroundResource(R.drawable.order_shape_white_bottom_round);
            itemView.setPadding(0, 0, 0, DisplayUtils.dip2px(15));
        } else {
            dottedLineView.setVisibility(View.VISIBLE);
            // Padding is reset on every bind because a recycled holder may still carry the 15dp
            // from a last entry.
            itemView.setPadding(0, 0, 0, DisplayUtils.dip2px(0));
        }

        if (data.isFirst()) {
            // 第一条显示
            layoutParams.topMargin = DisplayUtils.dip2px(20);
            itemView.setBackgroundResource(R.drawable.order_shape_white_top_round);
            // The selected state is set on every bind, true for the first entry and false for all
            // others, so a recycled icon does not keep an earlier state.
            statusIcon.setSelected(true);
            // 字体
            statusTextView.setTextColor(primaryTextColor);
            contextView.setTextColor(primaryTextColor);
            dateView.setTextColor(primaryTextColor);

        } else {
            itemView.setBackgroundColor(Color.WHITE);
            statusIcon.setSelected(false);
            // 字体
            statusTextView.setTextColor(secondaryTextColor);
            contextView.setTextColor(secondaryTextColor);
            dateView.setTextColor(secondaryTextColor);

            layoutParams.topMargin = DisplayUtils.dip2px(5);
        }
        BuyOrderDeliveryNo100 delivery = data.getDelivery();

        // 物流日期
        dateView.setText(dateFormat.format(delivery.getTime()));
        // 物流时间
        timeView.setText(timeFormat.format(delivery.getTime()));

        // 物流信息
        String contextStr = delivery.getContext();
        // Returns null when the message has no phone number. Otherwise it returns start and end
        // indexes, with end exclusive for both substring and setSpan; for example, {5, 16} covers
        // an 11-digit number at characters 5 through 15.
        int range[] = StringUtils.findPhoneNumberRange(contextStr);
        if (range != null) {
            // This movement method lets the clickable span receive taps inside this TextView.
            contextView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            String phoneNumber = contextStr.substring(range[0], range[1]);
            SpannableString spannableString = new SpannableString(contextStr);
            TelephoneClickableSpan telephoneClickableSpan = new TelephoneClickableSpan(context, phoneNumber);
            telephoneClickableSpan.setPhoneNumberClickListener(phoneNumberClickListener);
            // With exclusive-exclusive flags, text inserted at either edge of the number does not
            // become part of the link.
            spannableString.setSpan(telephoneClickableSpan, range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contextView.setText(spannableString);
        } else {
            contextView.setText(contextStr);
        }

        ConstraintLayout.LayoutParams iconLayoutParams = (ConstraintLayout.LayoutParams) statusIcon.getLayoutParams();
        ConstraintLayout.LayoutParams contextLayoutParams = (ConstraintLayout.LayoutParams) contextView.getLayoutParams();
        ConstraintLayout.LayoutParams dottedLineLayoutParams = (ConstraintLayout.LayoutParams) dottedLineView.getLayoutParams();
        // 不显示状态文字时，用小灰点并让内容顶部对齐参考线
        if (data.isHideState()) {
            // Only the gray dot is set in this branch; the state switch below runs only in the
            // full layout.
            statusIcon.setImageResource(R.drawable.order_delivery_detail_item_sate_gray);
            statusTextView.setVisibility(View.INVISIBLE);
            // -1 is ConstraintLayout's unset value. It removes the link to the status text, which
            // is only invisible and still takes space, so the content aligns with the guide
            // instead.
            contextLayoutParams.topToBottom = -1;
            // 对齐日期
            contextLayoutParams.topMargin = 0;
            contextLayoutParams.topToTop = R.id.text_delivery_context_guide;

            // The compact layout uses a 6dp dot with a 36dp connector; the full layout uses a 20dp
            // icon with a 58dp connector.
            iconLayoutParams.width = iconLayoutParams.height = DisplayUtils.dip2px(6);
            dottedLineLayoutParams.height = DisplayUtils.dip2px(36);
        } else {
            statusTextView.setVisibility(View.VISIBLE);
            contextView.setVisibility(View.VISIBLE);
            // Undoes the compact constraints: the content sits below the status text with a 10dp
            // gap, and the guide constraint is cleared.
            contextLayoutParams.topToBottom = statusTextView.getId();
            contextLayoutParams.topMargin = DisplayUtils.dip2px(10);
            contextLayoutParams.topToTop = -1;

            iconLayoutParams.width = iconLayoutParams.height = DisplayUtils.dip2px(20);
            dottedLineLayoutParams.height = DisplayUtils.dip2px(58);
            // 0未发货 1已揽货 2疑难 3已签收 4退签  5 派件 6配送中  7其他 8 已下单
            switch (delivery.getState()) {
                case 0:
                    statusIcon.setImageResource(R.drawable.order_delivery_state_on_load);
                    break;
                case 1:
                    statusIcon.setImageResource(R.drawable.order_delivery_state_got);
                    break;
                case 2:
                case 4:
                case 6:
                case 7:
                    statusIcon.setImageResource(R.mipmap.order_delivery_error);
                    break;
                case 3:
                    statusIcon.setImageResource(R.mipmap.order_delivery_state_sign);
                    break;
                case 5:
                    statusIcon.setImageResource(R.drawable.order_delivery_state_sending);
                    break;
                case 8:
                    statusIcon.setImageResource(R.drawable.order_delivery_state_order);
                    break;
                default:
                    break;
            }
        }

        // The status text is set in both layouts, including the compact one, where the view is
        // invisible.
        statusTextView.setText(delivery.getStateMsg());

    }
}
