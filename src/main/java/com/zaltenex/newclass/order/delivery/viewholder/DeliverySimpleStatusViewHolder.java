/*
 * Binds a delivery header with a shipping status label and a second line, both chosen from the
 * order delivery's status code, plus a copy button for the waybill number. Long-pressing the
 * second line or tapping the copy button goes through one long-click listener. That listener reads
 * the delivery number from the tapped view's tag, copies it to the clipboard and shows a success
 * toast. The clipboard needs the context, which is stored only at bind time, so the listener
 * relies on a bind having happened first.
 */
package com.zaltenex.newclass.order.delivery.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.model.DeliveryModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.ClipboardUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DeliverySimpleStatusViewHolder extends BaseViewHolder<DeliveryModel> {

    private TextView logisticsStateView;
    private TextView orderNumberView;

    private View guideLineView;

    /**
     * Protected so the subclass can also assign it; the long-click listener reads it for the
     * clipboard and the toast.
     */
    protected Context context;

    private View copyView;

    public DeliverySimpleStatusViewHolder(View itemView) {
        super(itemView);
        logisticsStateView = itemView.findViewById(R.id.text_logistics_state);
        orderNumberView = itemView.findViewById(R.id.text_order_number);
        copyView = itemView.findViewById(R.id.image_copy);
        // The tap reuses the long-click logic, so the copy button and a long press on the number
        // act the same way.
        copyView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (longClickListener != null)
                    longClickListener.onLongClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        guideLineView = itemView.findViewById(R.id.guide_line);

    }
    // 0 未发货  100 待发货 200 已发货 300 已取消
    @Override
    public void onBindViewHolder(Context context, DeliveryModel data) {
        this.context = context;
        // The guide line and copy button are reset on each bind. Only status 300 hides the line,
        // and only status 200 with a delivery number can show the button.
        guideLineView.setVisibility(View.VISIBLE);
        copyView.setVisibility(View.GONE);

        switch (data.getOrderDelivery().getStatus()){
            case 0:
                logisticsStateView.setText("未发货");
                orderNumberView.setText("教材未出版");
                orderNumberView.setVisibility(View.VISIBLE);
                break;
            case 100:
                logisticsStateView.setText("待发货");
                orderNumberView.setText("等待配货");
                orderNumberView.setVisibility(View.VISIBLE);
                break;
            case 200:
                // 已发货
                logisticsStateView.setText("已发货");
                orderNumberView.setVisibility(View.VISIBLE);
                // With a delivery number, the line reads carrier name, a full-width colon, then
                // the number. Without one, the line stays visible but empty.
                if (!TextUtils.isEmpty(data.getOrderDelivery().getDeliveryNo())) {
                    copyView.setVisibility(data.isShowCopy() ? View.VISIBLE : View.GONE);
                    orderNumberView.setText( data.getOrderDelivery().getDeliveryTypeName() + "：" + data.getOrderDelivery().getDeliveryNo());
                } else {
                    // 如果没有运单号 则不显示
                    orderNumberView.setText("");
                }
                break;
            case 300:
                logisticsStateView.setText("已取消");
                orderNumberView.setVisibility(View.GONE);
                guideLineView.setVisibility(View.GONE);
                break;
        }
        // Tags are set after the switch for every status. For an empty or null number, copying
        // does nothing, because the listener checks for emptiness.
        orderNumberView.setOnLongClickListener(longClickListener);
        orderNumberView.setTag(data.getOrderDelivery().getDeliveryNo());
        copyView.setTag(data.getOrderDelivery().getDeliveryNo());
        itemView.setOnClickListener(data.getOnClickListener());
        itemView.setTag(data.getOrderDelivery());

    }

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            String copyStr = (String) v.getTag();
            if (!TextUtils.isEmpty(copyStr)) {
                ClipboardUtils.copyToClipboard(context, copyStr);
                ToastUtil.showSuccessMessage(context, "复制成功");
            }
            // Returns true so the long press counts as handled even when nothing was copied.
            return true;
        }
    };
}
