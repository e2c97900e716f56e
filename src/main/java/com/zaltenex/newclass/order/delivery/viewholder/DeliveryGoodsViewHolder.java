/*
 * Binds a goods row in the delivery list: the item name, an extra icon shown when the buy type is
 * 2, and a circle marker the model can hide. When a child goods entry is present, it supplies the
 * name and buy type; otherwise they come from the order delivery itself. The row stores the order
 * delivery as its tag and uses the model's click listener, and only the first row gets the
 * top-rounded background.
 */
package com.zaltenex.newclass.order.delivery.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.delivery.model.DeliveryGoodsModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class DeliveryGoodsViewHolder extends BaseViewHolder<DeliveryGoodsModel> {

    private View circleView;
    private TextView detailInfoView;
    private View iconView;

    public DeliveryGoodsViewHolder(View itemView) {
        super(itemView);
        circleView = itemView.findViewById(R.id.circle);
        iconView = itemView.findViewById(R.id.icon);
        detailInfoView = itemView.findViewById(R.id.text_detail_info);

    }

    @Override
    public void onBindViewHolder(Context context, DeliveryGoodsModel data) {
        circleView.setVisibility(data.isHideCircle() ? View.GONE : View.VISIBLE);
        // When a child goods entry exists, its name and buy type take precedence over the
        // delivery's own.
        if (data.getChildGoods() != null) {
            iconView.setVisibility(data.getChildGoods().getBuyType() == 2 ? View.VISIBLE: View.GONE);
            detailInfoView.setText(data.getChildGoods().getObjName());
        } else {
            iconView.setVisibility(data.getOrderDelivery().getBuyType() == 2 ? View.VISIBLE: View.GONE);
            detailInfoView.setText(data.getOrderDelivery().getObjName());
        }

        itemView.setTag(data.getOrderDelivery());
        itemView.setOnClickListener(data.getOnClickListener());

        // 判断是物流的第一条
        if (data.isFirst()) {
            itemView.setBackgroundResource(R.drawable.order_shape_white_top_round);
        } else {
            itemView.setBackgroundColor(Color.WHITE);
        }

    }
}
