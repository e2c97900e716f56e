/*
 * Binds a countdown sale row: when both the model and its sale bean are present, the bean goes to
 * the countdown layout; otherwise the layout keeps what it showed before.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.model.WechatSaleModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.wechatsale.widget.WechatSaleCountDownLayout;

public class WechatSaleItemViewHolder extends BaseViewHolder<WechatSaleModel> {

    public WechatSaleCountDownLayout countDownLayout;

    public WechatSaleItemViewHolder(@NonNull View itemView) {
        super(itemView);
        countDownLayout = itemView.findViewById(R.id.wechat_sale_layout);
    }

    @Override
    public void onBindViewHolder(Context ctx, WechatSaleModel item, int pos) {
        if (item != null && item.getSaleBean() != null) {
            countDownLayout.bind(item.getSaleBean(), "");
        }
    }
}
